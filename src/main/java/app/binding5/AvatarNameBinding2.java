/*
 * Binds the avatar_name2 layout: an avatar view, an image and a name text, held in final fields
 * under a ConstraintLayout root. The inflate overloads create the view tree and hand it to bind.
 * bind resolves the three children in order and throws a NullPointerException that names the first
 * id it could not resolve.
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

public final class AvatarNameBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CommonAvatarView avatarView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatTextView nameView;

  /**
   * bind reaches this only once every lookup has succeeded, so no field is ever null when the
   * constructor comes from bind.
   */
  public AvatarNameBinding2(@NonNull ConstraintLayout rootView,
      @NonNull CommonAvatarView avatarView, @NonNull AppCompatImageView imageView,
      @NonNull AppCompatTextView nameView) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.imageView = imageView;
    this.nameView = nameView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvatarNameBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching. The caller adds getRoot() to a container later if
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvatarNameBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here; attachToParent decides that in the next step. A
    // true flag with a null parent fails in addView.
    View root = inflater.inflate(R.layout.avatar_name2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvatarNameBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avatar_view;
      // findChildViewById returns a generic type, so a view with this id but a different class
      // throws ClassCastException at this assignment rather than breaking out.
      CommonAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      // The image is looked up under avatar_name_image_view, not the avatar_icon_image_view that
      // AvatarIconBinding uses. Each layout therefore keeps its own image id.
      id = R.id.avatar_name_image_view;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.name_view;
      AppCompatTextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      // Casting to ConstraintLayout assumes the inflated root has that type.
      return new AvatarNameBinding2((ConstraintLayout) rootView, avatarView, imageView, nameView);
    }
    // At this point id is the last id assigned before the break. Only one missing view is ever
    // reported per call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
