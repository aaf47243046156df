package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import m1.a_2;
import m1.b_2;

/**
 * Binding with six circular images and three plain images under a ConstraintLayout root. j returns
 * that root.
 */
public final class CircleAvatarGridBinding implements a_2 {
  @i.N_2 public final ConstraintLayout root;

  @i.N_2 public final CircleImageView circleA;

  @i.N_2 public final CircleImageView circleB;

  @i.N_2 public final CircleImageView circleC;

  @i.N_2 public final CircleImageView circleD;

  @i.N_2 public final CircleImageView circleE;

  @i.N_2 public final CircleImageView circleF;

  @i.N_2 public final AppCompatImageView imageA;

  @i.N_2 public final AppCompatImageView imageB;

  @i.N_2 public final AppCompatImageView imageC;

  /**
   * Arguments are positional: six CircleImageView and then three AppCompatImageView. A swap within
   * a run compiles and binds the wrong view, so keep this order in step with bind.
   */
  public CircleAvatarGridBinding(@i.N_2 ConstraintLayout root,
      @i.N_2 CircleImageView circleA, @i.N_2 CircleImageView circleB,
      @i.N_2 CircleImageView circleC, @i.N_2 CircleImageView circleD,
      @i.N_2 CircleImageView circleE, @i.N_2 CircleImageView circleF,
      @i.N_2 AppCompatImageView imageA, @i.N_2 AppCompatImageView imageB,
      @i.N_2 AppCompatImageView imageC) {
    this.root = root;
    this.circleA = circleA;
    this.circleB = circleB;
    this.circleC = circleC;
    this.circleD = circleD;
    this.circleE = circleE;
    this.circleF = circleF;
    this.imageA = imageA;
    this.imageB = imageB;
    this.imageC = imageC;
  }

  @Override
  @i.N_2
  public ConstraintLayout j() {
    return root;
  }

  @i.N_2
  public static CircleAvatarGridBinding inflate(@i.N_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @i.N_2
  public static CircleAvatarGridBinding inflate(@i.N_2 LayoutInflater inflater,
      @i.P_2 ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. A true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(2131493441, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @i.N_2
  public static CircleAvatarGridBinding bind(@i.N_2 View rootView) {
    // On a missing view, id holds the resource id reported in the exception.
    int id;
    // All nine views are required. Lookups stop at the first null, so only that id is reported
    // even if others are also missing.
    missingId: {
      id = 2131296592;
      CircleImageView circleA = b_2.a(rootView, id);
      if (circleA == null) {
        break missingId;
      }

      id = 2131296593;
      CircleImageView circleB = b_2.a(rootView, id);
      if (circleB == null) {
        break missingId;
      }

      id = 2131296594;
      CircleImageView circleC = b_2.a(rootView, id);
      if (circleC == null) {
        break missingId;
      }

      id = 2131296602;
      CircleImageView circleD = b_2.a(rootView, id);
      if (circleD == null) {
        break missingId;
      }

      id = 2131296603;
      CircleImageView circleE = b_2.a(rootView, id);
      if (circleE == null) {
        break missingId;
      }

      id = 2131296604;
      CircleImageView circleF = b_2.a(rootView, id);
      if (circleF == null) {
        break missingId;
      }

      id = 2131297263;
      AppCompatImageView imageA = b_2.a(rootView, id);
      if (imageA == null) {
        break missingId;
      }

      id = 2131297264;
      AppCompatImageView imageB = b_2.a(rootView, id);
      if (imageB == null) {
        break missingId;
      }

      id = 2131297265;
      AppCompatImageView imageC = b_2.a(rootView, id);
      if (imageC == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all lookups
      // succeeded.
      return new CircleAvatarGridBinding((ConstraintLayout) rootView, circleA, circleB, circleC,
          circleD, circleE, circleF, imageA, imageB, imageC);
    }
    // Reached only through a break. The NullPointerException names the failing resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
