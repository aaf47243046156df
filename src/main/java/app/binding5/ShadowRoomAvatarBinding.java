package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import i.N_2;
import i.P_2;
import m1.a_2;
import m1.b_2;

import com.solvotec.commonbase.weight.CommonAvatarView;
import com.solvotec.commonbase.weight.CommonTextView;
import com.solvotec.commonbase.weight.RoomSimpleAvatarView;
import com.lihang.ShadowLayout;

/**
 * Requires a LinearLayout root, unlike the ConstraintLayout bindings. j() returns it typed as
 * LinearLayout.
 */
public final class ShadowRoomAvatarBinding implements a_2 {
  @N_2
  public final LinearLayout rootView;

  @N_2
  public final CommonAvatarView avatar;

  @N_2
  public final AppCompatImageView image;

  @N_2
  public final ShadowLayout shadowLayout;

  @N_2
  public final CommonTextView text1;

  @N_2
  public final CommonTextView text2;

  @N_2
  public final RoomSimpleAvatarView roomAvatar;

  public ShadowRoomAvatarBinding(@N_2 LinearLayout rootView, @N_2 CommonAvatarView avatar,
      @N_2 AppCompatImageView image, @N_2 ShadowLayout shadowLayout,
      @N_2 CommonTextView text1, @N_2 CommonTextView text2,
      @N_2 RoomSimpleAvatarView roomAvatar) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.image = image;
    this.shadowLayout = shadowLayout;
    this.text1 = text1;
    this.text2 = text2;
    this.roomAvatar = roomAvatar;
  }

  @Override
  @N_2
  public LinearLayout j() {
    return rootView;
  }

  @N_2
  public static ShadowRoomAvatarBinding inflate(@N_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @N_2
  public static ShadowRoomAvatarBinding inflate(@N_2 LayoutInflater inflater,
      @P_2 ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. A non-null parent only provides layout params, and addView
    // attaches once. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(2131493563, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @N_2
  public static ShadowRoomAvatarBinding bind(@N_2 View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups go in ascending id order and end at the first absent view. Views after it are not
    // checked.
    missingId: {
      id = 2131296715;
      CommonAvatarView avatar = (CommonAvatarView) b_2.a(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = 2131297316;
      AppCompatImageView image = (AppCompatImageView) b_2.a(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = 2131298437;
      ShadowLayout shadowLayout = (ShadowLayout) b_2.a(rootView, id);
      if (shadowLayout == null) {
        break missingId;
      }

      // text1 and text2 have adjacent ids and the same type. If the layout swaps them, bind still
      // succeeds and each field holds the other view.
      id = 2131298832;
      CommonTextView text1 = (CommonTextView) b_2.a(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = 2131298833;
      CommonTextView text2 = (CommonTextView) b_2.a(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = 2131299786;
      RoomSimpleAvatarView roomAvatar = (RoomSimpleAvatarView) b_2.a(rootView, id);
      if (roomAvatar == null) {
        break missingId;
      }

      // The LinearLayout cast of the root runs only after all six children are found. It throws
      // ClassCastException for any other root type.
      return new ShadowRoomAvatarBinding((LinearLayout) rootView, avatar, image, shadowLayout,
          text1, text2, roomAvatar);
    }
    // An id with no resource name makes getResourceName throw Resources.NotFoundException here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
