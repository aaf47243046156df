/*
 * Gives typed access to the views of the room_avatar2 layout, whose root is a FrameLayout. inflate
 * builds the layout and passes its root to bind. bind looks up a Lottie view, a room avatar view
 * and two ShadowLayout views in turn and constructs the binding from them. The first one not found
 * ends binding with an exception naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.solvotec.commonbase.weight.RoomSimpleAvatarView;
import com.lihang.ShadowLayout;

public final class RoomAvatarBinding2 implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView ivBgLight;

  @NonNull
  public final RoomSimpleAvatarView roomAvatar;

  /**
   * Both shadow fields share a type, so mixing them up still compiles; only the id lookups in bind
   * tie each field to its view.
   */
  @NonNull
  public final ShadowLayout shadowLayoutOne;

  @NonNull
  public final ShadowLayout shadowLayoutTwo;

  public RoomAvatarBinding2(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView ivBgLight, @NonNull RoomSimpleAvatarView roomAvatar,
      @NonNull ShadowLayout shadowLayoutOne, @NonNull ShadowLayout shadowLayoutTwo) {
    this.rootView = rootView;
    this.ivBgLight = ivBgLight;
    this.roomAvatar = roomAvatar;
    this.shadowLayoutOne = shadowLayoutOne;
    this.shadowLayoutTwo = shadowLayoutTwo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomAvatarBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, nothing is attached and the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomAvatarBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which is what bind and the
    // FrameLayout cast below need.
    View root = inflater.inflate(R.layout.room_avatar2, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomAvatarBinding2 bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivBgLight;
      LottieAnimationView ivBgLight = ViewBindings.findChildViewById(rootView, id);
      if (ivBgLight == null) {
        break missingId;
      }

      // These ids use underscores (room_avatar, shadow_layout_one, shadow_layout_two) while the
      // fields use camel case, so search by the id shown, not the field name.
      id = R.id.room_avatar;
      RoomSimpleAvatarView roomAvatar = ViewBindings.findChildViewById(rootView, id);
      if (roomAvatar == null) {
        break missingId;
      }

      id = R.id.shadow_layout_one;
      ShadowLayout shadowLayoutOne = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayoutOne == null) {
        break missingId;
      }

      id = R.id.shadow_layout_two;
      ShadowLayout shadowLayoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayoutTwo == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a FrameLayout.
      return new RoomAvatarBinding2((FrameLayout) rootView, ivBgLight, roomAvatar, shadowLayoutOne,
          shadowLayoutTwo);
    }
    // Reached only after a break, with id still holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
