package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.solvotec.commonbase.weight.CommonTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import m1.a_2;
import m1.b_2;

/**
 * Binding for a layout with two circular avatars and a label. j returns the ConstraintLayout root.
 */
public final class AvatarPairBinding implements a_2 {
  @i.N_2 public final ConstraintLayout root;

  @i.N_2 public final CircleImageView avatarOne;

  @i.N_2 public final CircleImageView avatarTwo;

  @i.N_2 public final CommonTextView label;

  public AvatarPairBinding(@i.N_2 ConstraintLayout root,
      @i.N_2 CircleImageView avatarOne, @i.N_2 CircleImageView avatarTwo,
      @i.N_2 CommonTextView label) {
    this.root = root;
    this.avatarOne = avatarOne;
    this.avatarTwo = avatarTwo;
    this.label = label;
  }

  @Override
  @i.N_2
  public ConstraintLayout j() {
    return root;
  }

  @i.N_2
  public static AvatarPairBinding inflate(@i.N_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @i.N_2
  public static AvatarPairBinding inflate(@i.N_2 LayoutInflater inflater,
      @i.P_2 ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. A true attachToParent with a null parent fails at addView with
    // NullPointerException.
    View root = inflater.inflate(2131493440, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @i.N_2
  public static AvatarPairBinding bind(@i.N_2 View rootView) {
    // On a missing view, id holds the resource id reported in the exception.
    int id;
    // The first null lookup wins: its id is named in the exception and later views are not
    // searched.
    missingId: {
      id = 2131296599;
      CircleImageView avatarOne = b_2.a(rootView, id);
      if (avatarOne == null) {
        break missingId;
      }

      id = 2131296601;
      CircleImageView avatarTwo = b_2.a(rootView, id);
      if (avatarTwo == null) {
        break missingId;
      }

      id = 2131299466;
      CommonTextView label = b_2.a(rootView, id);
      if (label == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new AvatarPairBinding((ConstraintLayout) rootView, avatarOne, avatarTwo, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
