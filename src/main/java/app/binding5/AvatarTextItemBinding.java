package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import i.N_2;
import i.P_2;
import m1.a_2;
import m1.b_2;

import com.solvotec.commonbase.weight.CommonAvatarView;
import com.solvotec.commonbase.weight.CommonTextView;

/**
 * Holds the avatar and four text views of one inflated layout, each assigned once in the
 * constructor.
 */
public final class AvatarTextItemBinding implements a_2 {
  @N_2
  public final ConstraintLayout rootView;

  @N_2
  public final CommonAvatarView avatar;

  @N_2
  public final CommonTextView text1;

  @N_2
  public final CommonTextView text2;

  @N_2
  public final CommonTextView text3;

  @N_2
  public final CommonTextView text4;

  public AvatarTextItemBinding(@N_2 ConstraintLayout rootView, @N_2 CommonAvatarView avatar,
      @N_2 CommonTextView text1, @N_2 CommonTextView text2, @N_2 CommonTextView text3,
      @N_2 CommonTextView text4) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
  }

  @Override
  @N_2
  public ConstraintLayout j() {
    return rootView;
  }

  @N_2
  public static AvatarTextItemBinding inflate(@N_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @N_2
  public static AvatarTextItemBinding inflate(@N_2 LayoutInflater inflater,
      @P_2 ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. A non-null parent only supplies layout
    // params, and addView does the one attach. Passing true with a null parent throws at addView.
    View root = inflater.inflate(2131493116, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @N_2
  public static AvatarTextItemBinding bind(@N_2 View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The first absent view ends the lookups, so one bind call reports at most one missing id.
    missingId: {
      id = 2131296481;
      CommonAvatarView avatar = (CommonAvatarView) b_2.a(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = 2131296767;
      CommonTextView text1 = (CommonTextView) b_2.a(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = 2131296775;
      CommonTextView text2 = (CommonTextView) b_2.a(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = 2131296789;
      CommonTextView text3 = (CommonTextView) b_2.a(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      // RelationProfileBinding looks up this same id as text8.
      id = 2131299539;
      CommonTextView text4 = (CommonTextView) b_2.a(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      // The root is cast last. Any root that is not a ConstraintLayout throws ClassCastException.
      return new AvatarTextItemBinding((ConstraintLayout) rootView, avatar, text1, text2, text3,
          text4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
