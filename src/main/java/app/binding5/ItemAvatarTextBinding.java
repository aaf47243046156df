/*
 * Wraps an inflated layout whose ConstraintLayout root holds an avatar, two images and a
 * ClickSpanTextView, exposing each as a final field. The inflate overloads build the root and
 * defer to bind, which checks each required child by id and either constructs the binding or
 * throws naming the first child it could not find. contentLayout is not looked up: bind fills it
 * with the root itself. As a result, rootView and contentLayout refer to one view, and changes
 * made through either field affect the same object.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.ClickSpanTextView;
import com.solvotec.commonbase.weight.CommonAvatarView;

public final class ItemAvatarTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CommonAvatarView avatarView;

  /**
   * This always refers to the same object as rootView when the binding comes from bind. It is not
   * a separate child.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView firstImage;

  @NonNull
  public final AppCompatImageView secondImage;

  @NonNull
  public final ClickSpanTextView clickText;

  public ItemAvatarTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonAvatarView avatarView, @NonNull ConstraintLayout contentLayout,
      @NonNull AppCompatImageView firstImage, @NonNull AppCompatImageView secondImage,
      @NonNull ClickSpanTextView clickText) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.contentLayout = contentLayout;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.clickText = clickText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAvatarTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the new root is left detached, and the caller must add it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAvatarTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. When requested, attaching happens afterwards
    // through addView, so a null parent must come with attachToParent set to false.
    View root = inflater.inflate(2131493778, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAvatarTextBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // This id is the same one used for the avatar in ItemAvatarStatsBinding.
      id = 2131296481;
      CommonAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      // The content layout is the root view itself.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // The contentLayout cast has already run at this point. A root that is not a
      // ConstraintLayout therefore throws ClassCastException before any of the image lookups.
      id = 2131297319;
      AppCompatImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = 2131297320;
      AppCompatImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = 2131298841;
      ClickSpanTextView clickText = ViewBindings.findChildViewById(rootView, id);
      if (clickText == null) {
        break missingId;
      }

      // rootView is cast a second time here. It is the same object that was stored in
      // contentLayout.
      return new ItemAvatarTextBinding((ConstraintLayout) rootView, avatarView, contentLayout,
          firstImage, secondImage, clickText);
    }
    // If the avatar and both images are found but 2131298841 is missing, id still holds 2131298841
    // when the block is left. The message then names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
