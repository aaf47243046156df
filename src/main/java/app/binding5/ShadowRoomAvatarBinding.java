/*
 * Binds a LinearLayout item with an avatar, an image, a ShadowLayout, two text views and a
 * RoomSimpleAvatarView to final fields. inflate builds the tree from one layout resource and calls
 * bind, which looks up the six children in a fixed order. It throws a NullPointerException with
 * the resource name of the first one not found; otherwise it casts the root and fills the fields
 * through the constructor.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonAvatarView;
import com.solvotec.commonbase.weight.CommonTextView;
import com.solvotec.commonbase.weight.RoomSimpleAvatarView;
import com.lihang.ShadowLayout;

/**
 * Requires a LinearLayout root, unlike the ConstraintLayout bindings. getRoot() returns it typed as
 * LinearLayout.
 */
public final class ShadowRoomAvatarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CommonAvatarView avatar;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final CommonTextView text1;

  @NonNull
  public final CommonTextView text2;

  /**
   * roomAvatar is a RoomSimpleAvatarView, a different type from avatar, and is looked up last in
   * bind.
   */
  @NonNull
  public final RoomSimpleAvatarView roomAvatar;

  public ShadowRoomAvatarBinding(@NonNull LinearLayout rootView, @NonNull CommonAvatarView avatar,
      @NonNull AppCompatImageView image, @NonNull ShadowLayout shadowLayout,
      @NonNull CommonTextView text1, @NonNull CommonTextView text2,
      @NonNull RoomSimpleAvatarView roomAvatar) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.image = image;
    this.shadowLayout = shadowLayout;
    this.text1 = text1;
    this.text2 = text2;
    this.roomAvatar = roomAvatar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShadowRoomAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent, so the caller must add it to a container to show it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShadowRoomAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131493563, parent, false);
    // attachToParent true with a null parent throws a NullPointerException here, after inflation
    // has already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShadowRoomAvatarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = 2131296715;
      CommonAvatarView avatar = (CommonAvatarView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = 2131297316;
      AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = 2131298437;
      ShadowLayout shadowLayout = (ShadowLayout) ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout == null) {
        break missingId;
      }

      id = 2131298832;
      CommonTextView text1 = (CommonTextView) ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = 2131298833;
      CommonTextView text2 = (CommonTextView) ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = 2131299786;
      RoomSimpleAvatarView roomAvatar = (RoomSimpleAvatarView) ViewBindings.findChildViewById(rootView, id);
      if (roomAvatar == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all six children are found, so a wrong root type
      // never hides a missing child's message.
      return new ShadowRoomAvatarBinding((LinearLayout) rootView, avatar, image, shadowLayout,
          text1, text2, roomAvatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing child is named. Once it is added to the layout, the next missing one,
    // if any, is reported on the following bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
