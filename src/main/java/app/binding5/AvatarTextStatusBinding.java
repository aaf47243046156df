/*
 * Binds a ConstraintLayout status item with an avatar, two images and three text views to final
 * fields; text2 is a plain AppCompatTextView, while text1 and text3 are CommonTextView. inflate
 * builds the tree from one layout resource and passes it to bind, which checks the six children
 * one after another. It builds the binding only when none is missing, and otherwise throws a
 * NullPointerException naming the first missing id.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonAvatarView;
import com.solvotec.commonbase.weight.CommonTextView;

public final class AvatarTextStatusBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CommonAvatarView avatar;

  @NonNull
  public final AppCompatImageView image1;

  @NonNull
  public final AppCompatImageView image2;

  @NonNull
  public final CommonTextView text1;

  /**
   * Typed as AppCompatTextView, so the view found under this id must be at least that type or the
   * cast in bind throws a ClassCastException.
   */
  @NonNull
  public final AppCompatTextView text2;

  @NonNull
  public final CommonTextView text3;

  public AvatarTextStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonAvatarView avatar, @NonNull AppCompatImageView image1,
      @NonNull AppCompatImageView image2, @NonNull CommonTextView text1,
      @NonNull AppCompatTextView text2, @NonNull CommonTextView text3) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.image1 = image1;
    this.image2 = image2;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvatarTextStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvatarTextStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131493780, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvatarTextStatusBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // This is the same avatar id as in AvatarCircleItemBinding. The lookups run in this order,
      // and the first null one ends the search.
      id = 2131296702;
      CommonAvatarView avatar = (CommonAvatarView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // image1 and image2 use the same ids as badgeImage and icon in NobleNicknameItemBinding, and
      // text2's id matches name there.
      id = 2131297312;
      AppCompatImageView image1 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = 2131297444;
      AppCompatImageView image2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = 2131298912;
      CommonTextView text1 = (CommonTextView) ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = 2131299050;
      AppCompatTextView text2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = 2131299567;
      CommonTextView text3 = (CommonTextView) ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null; the root must be a ConstraintLayout
      // or the cast throws.
      return new AvatarTextStatusBinding((ConstraintLayout) rootView, avatar, image1, image2, text1,
          text2, text3);
    }
    // Resolves the id left by the failed lookup to its resource name, so the message names the
    // exact child the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
