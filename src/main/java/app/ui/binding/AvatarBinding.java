/*
 * Binds a layout whose root is a ConstraintLayout holding one AvatarAdornView and two
 * CircleImageViews, exposed as adornView, avatar and national. The inflate overloads inflate the
 * layout and pass the root to bind. bind resolves the three children in a fixed order and returns
 * the binding only if all of them are found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.AvatarAdornView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class AvatarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AvatarAdornView adornView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final CircleImageView national;

  /**
   * Parameters map by position: ivAvatar fills the avatar field and ivNational fills national.
   * Both have the same type, so swapping them at a call site would swap the two images with no
   * error.
   */
  public AvatarBinding(@NonNull ConstraintLayout rootView, @NonNull AvatarAdornView adornView,
      @NonNull CircleImageView ivAvatar, @NonNull CircleImageView ivNational) {
    this.rootView = rootView;
    this.adornView = adornView;
    this.avatar = ivAvatar;
    this.national = ivNational;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(2131493735, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvatarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = 2131296346;
      AvatarAdornView adornView = ViewBindings.findChildViewById(rootView, id);
      if (adornView == null) {
        break missingId;
      }

      // Checks run in order. If the adorn view exists but this one does not, id still holds this
      // value when the block is left, and the exception names this resource.
      id = 2131297280;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = 2131297560;
      CircleImageView ivNational = ViewBindings.findChildViewById(rootView, id);
      if (ivNational == null) {
        break missingId;
      }

      return new AvatarBinding((ConstraintLayout) rootView, adornView, ivAvatar, ivNational);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
