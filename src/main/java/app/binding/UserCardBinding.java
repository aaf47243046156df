package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solvotec.commonbase.weight.CommonAvatarView;

import i.N_2;
import i.P_2;
import m1.a_2;
import m1.b_2;

/**
 * Holds ten required views. Here container is a child found by its own id, not the root, and the
 * root is only cast when the binding is built.
 */
public final class UserCardBinding implements a_2 {
  @N_2
  public final ConstraintLayout rootView;

  @N_2
  public final ConstraintLayout container;

  @N_2
  public final CommonAvatarView avatar;

  @N_2
  public final AppCompatTextView tvCancel;

  @N_2
  public final AppCompatTextView tvManagerManage;

  @N_2
  public final AppCompatTextView descText;

  @N_2
  public final AppCompatTextView tvRemoveFromGroup;

  @N_2
  public final AppCompatTextView tvSendMsg;

  @N_2
  public final AppCompatTextView tvToHomepage;

  @N_2
  public final View divider;

  public UserCardBinding(@N_2 ConstraintLayout rootView, @N_2 ConstraintLayout container,
      @N_2 CommonAvatarView avatar, @N_2 AppCompatTextView tvCancel,
      @N_2 AppCompatTextView tvManagerManage, @N_2 AppCompatTextView descText,
      @N_2 AppCompatTextView tvRemoveFromGroup, @N_2 AppCompatTextView tvSendMsg,
      @N_2 AppCompatTextView tvToHomepage, @N_2 View divider) {
    this.rootView = rootView;
    this.container = container;
    this.avatar = avatar;
    this.tvCancel = tvCancel;
    this.tvManagerManage = tvManagerManage;
    this.descText = descText;
    this.tvRemoveFromGroup = tvRemoveFromGroup;
    this.tvSendMsg = tvSendMsg;
    this.tvToHomepage = tvToHomepage;
    this.divider = divider;
  }

  @Override
  @N_2
  public ConstraintLayout j() {
    return rootView;
  }

  @N_2
  public static UserCardBinding inflate(@N_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @N_2
  public static UserCardBinding inflate(@N_2 LayoutInflater inflater,
      @P_2 ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens below and only when asked, so
    // attachToParent true with a null parent throws.
    View root = inflater.inflate(2131493108, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @N_2
  public static UserCardBinding bind(@N_2 View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Nine lookups in field order. The first null exits the block with id naming that view, so
    // later missing views go unreported.
    missingId: {
      id = 2131296416;
      ConstraintLayout container = (ConstraintLayout) b_2.a(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = 2131296702;
      CommonAvatarView avatar = (CommonAvatarView) b_2.a(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = 2131298858;
      AppCompatTextView tvCancel = (AppCompatTextView) b_2.a(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvManagerManage;
      AppCompatTextView tvManagerManage = (AppCompatTextView) b_2.a(rootView, id);
      if (tvManagerManage == null) {
        break missingId;
      }

      id = 2131299244;
      AppCompatTextView descText = (AppCompatTextView) b_2.a(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tvRemoveFromGroup;
      AppCompatTextView tvRemoveFromGroup = (AppCompatTextView) b_2.a(rootView, id);
      if (tvRemoveFromGroup == null) {
        break missingId;
      }

      id = R.id.tvSendMsg;
      AppCompatTextView tvSendMsg = (AppCompatTextView) b_2.a(rootView, id);
      if (tvSendMsg == null) {
        break missingId;
      }

      id = R.id.tvToHomepage;
      AppCompatTextView tvToHomepage = (AppCompatTextView) b_2.a(rootView, id);
      if (tvToHomepage == null) {
        break missingId;
      }

      id = 2131299773;
      // divider is kept as a plain View with no cast, so a view of any type with this id is
      // accepted.
      View divider = b_2.a(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root is cast only after all nine lookups pass. A wrong root type therefore shows up as
      // ClassCastException only when every child is present.
      return new UserCardBinding((ConstraintLayout) rootView, container, avatar, tvCancel,
          tvManagerManage, descText, tvRemoveFromGroup, tvSendMsg, tvToHomepage, divider);
    }
    // id still holds the value of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
