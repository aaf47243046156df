package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import i.N_2;
import i.P_2;
import m1.a_2;
import m1.b_2;

import com.solvotec.commonbase.weight.CommonAvatarView;
import com.solvotec.commonbase.weight.CommonTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the avatar, two image views and one text view. bind produces an instance only when all
 * four are present.
 */
public final class AvatarCircleItemBinding implements a_2 {
  @N_2
  public final ConstraintLayout rootView;

  @N_2
  public final CommonAvatarView avatar;

  @N_2
  public final AppCompatImageView image;

  @N_2
  public final CircleImageView circleImage;

  @N_2
  public final CommonTextView text;

  public AvatarCircleItemBinding(@N_2 ConstraintLayout rootView,
      @N_2 CommonAvatarView avatar, @N_2 AppCompatImageView image,
      @N_2 CircleImageView circleImage, @N_2 CommonTextView text) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.image = image;
    this.circleImage = circleImage;
    this.text = text;
  }

  @Override
  @N_2
  public ConstraintLayout j() {
    return rootView;
  }

  @N_2
  public static AvatarCircleItemBinding inflate(@N_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @N_2
  public static AvatarCircleItemBinding inflate(@N_2 LayoutInflater inflater,
      @P_2 ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater. addView attaches exactly once, and a
    // true attachToParent with a null parent throws there.
    View root = inflater.inflate(2131493353, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @N_2
  public static AvatarCircleItemBinding bind(@N_2 View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Stops at the first absent view, so one call names at most one missing id.
    missingId: {
      // AvatarTextStatusBinding looks up this same avatar id.
      id = 2131296702;
      CommonAvatarView avatar = (CommonAvatarView) b_2.a(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = 2131297609;
      AppCompatImageView image = (AppCompatImageView) b_2.a(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = 2131297658;
      CircleImageView circleImage = (CircleImageView) b_2.a(rootView, id);
      if (circleImage == null) {
        break missingId;
      }

      id = 2131299244;
      CommonTextView text = (CommonTextView) b_2.a(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Every child cast has already succeeded here. The root must also be a ConstraintLayout.
      return new AvatarCircleItemBinding((ConstraintLayout) rootView, avatar, image, circleImage,
          text);
    }
    // getResourceName throws Resources.NotFoundException for an id with no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
