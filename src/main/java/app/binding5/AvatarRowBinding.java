/*
 * Holds typed references to the avatar, image and text views of the avatar_row layout, whose root
 * is a ConstraintLayout. A caller either inflates the layout, which creates it detached,
 * optionally adds it to a parent and then binds it, or calls bind on a view tree it already has.
 * bind searches for the three children in a fixed order and builds the holder only when all of
 * them are found. Otherwise it throws, naming the first id it could not find.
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

import com.solvotec.commonbase.weight.CommonAvatarView;
import com.solvotec.commonbase.weight.CommonTextView;

public final class AvatarRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CommonAvatarView avatar;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final CommonTextView text;

  public AvatarRowBinding(@NonNull ConstraintLayout rootView, @NonNull CommonAvatarView avatar,
      @NonNull AppCompatImageView image, @NonNull CommonTextView text) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.image = image;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvatarRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvatarRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout params while the returned view
    // stays the layout root rather than the parent; attaching is then done by hand just below.
    // When attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.avatar_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvatarRowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The order of the lookups decides which id is reported. If avatar_view is found but row_image
    // is not, id still holds R.id.row_image at the break, text is never searched, and the
    // exception names row_image.
    missingId: {
      id = R.id.avatar_view;
      CommonAvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.row_image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.text;
      CommonTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; a root of any other type
      // throws ClassCastException here, after all three lookups have succeeded.
      return new AvatarRowBinding((ConstraintLayout) rootView, avatar, image, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
