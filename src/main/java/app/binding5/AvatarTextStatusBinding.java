package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import i.N_2;
import i.P_2;
import m1.a_2;
import m1.b_2;

import com.solvotec.commonbase.weight.CommonAvatarView;
import com.solvotec.commonbase.weight.CommonTextView;

/**
 * image1, image2 and text2 use the ids that NobleNicknameItemBinding looks up for badgeImage, icon
 * and name. The cast types are the same there too.
 */
public final class AvatarTextStatusBinding implements a_2 {
  @N_2
  public final ConstraintLayout rootView;

  @N_2
  public final CommonAvatarView avatar;

  @N_2
  public final AppCompatImageView image1;

  @N_2
  public final AppCompatImageView image2;

  @N_2
  public final CommonTextView text1;

  @N_2
  public final AppCompatTextView text2;

  @N_2
  public final CommonTextView text3;

  public AvatarTextStatusBinding(@N_2 ConstraintLayout rootView,
      @N_2 CommonAvatarView avatar, @N_2 AppCompatImageView image1,
      @N_2 AppCompatImageView image2, @N_2 CommonTextView text1,
      @N_2 AppCompatTextView text2, @N_2 CommonTextView text3) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.image1 = image1;
    this.image2 = image2;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
  }

  @Override
  @N_2
  public ConstraintLayout j() {
    return rootView;
  }

  @N_2
  public static AvatarTextStatusBinding inflate(@N_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @N_2
  public static AvatarTextStatusBinding inflate(@N_2 LayoutInflater inflater,
      @P_2 ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. A non-null parent only supplies layout params, and addView
    // attaches once. Passing true with a null parent throws at addView.
    View root = inflater.inflate(2131493780, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @N_2
  public static AvatarTextStatusBinding bind(@N_2 View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Only the first absent view is reported. The lookups after it never run.
    missingId: {
      id = 2131296702;
      CommonAvatarView avatar = (CommonAvatarView) b_2.a(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = 2131297312;
      AppCompatImageView image1 = (AppCompatImageView) b_2.a(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = 2131297444;
      AppCompatImageView image2 = (AppCompatImageView) b_2.a(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = 2131298912;
      CommonTextView text1 = (CommonTextView) b_2.a(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      // text2 is the one text field cast to AppCompatTextView rather than CommonTextView. The view
      // under this id must be an AppCompatTextView or a subclass.
      id = 2131299050;
      AppCompatTextView text2 = (AppCompatTextView) b_2.a(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = 2131299567;
      CommonTextView text3 = (CommonTextView) b_2.a(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      // The root is cast last. It throws ClassCastException unless it is a ConstraintLayout.
      return new AvatarTextStatusBinding((ConstraintLayout) rootView, avatar, image1, image2, text1,
          text2, text3);
    }
    // getResourceName throws Resources.NotFoundException when the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
