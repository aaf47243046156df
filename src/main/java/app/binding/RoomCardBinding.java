package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.solvotec.commonbase.weight.CommonTextView;
import com.solvotec.commonbase.weight.RoomCoverView;
import com.lihang.ShadowLayout;

import i.N_2;
import i.P_2;
import m1.a_2;
import m1.b_2;

/**
 * Holds the views of the layout inflated by inflate. contentLayout and rootView are the same
 * LinearLayout.
 */
public final class RoomCardBinding implements a_2 {
  @N_2
  public final LinearLayout rootView;

  @N_2
  public final ConstraintLayout container;

  @N_2
  public final LottieAnimationView animationView;

  @N_2
  public final LinearLayout contentLayout;

  @N_2
  public final RoomCoverView coverView;

  @N_2
  public final ShadowLayout shadowLayout;

  @N_2
  public final CommonTextView titleText;

  public RoomCardBinding(@N_2 LinearLayout rootView, @N_2 ConstraintLayout container,
      @N_2 LottieAnimationView animationView, @N_2 LinearLayout contentLayout,
      @N_2 RoomCoverView coverView, @N_2 ShadowLayout shadowLayout,
      @N_2 CommonTextView titleText) {
    this.rootView = rootView;
    this.container = container;
    this.animationView = animationView;
    this.contentLayout = contentLayout;
    this.coverView = coverView;
    this.shadowLayout = shadowLayout;
    this.titleText = titleText;
  }

  @Override
  @N_2
  public LinearLayout j() {
    return rootView;
  }

  @N_2
  public static RoomCardBinding inflate(@N_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @N_2
  public static RoomCardBinding inflate(@N_2 LayoutInflater inflater,
      @P_2 ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The view is added below only when attachToParent is
    // true, so a null parent in that case throws.
    View root = inflater.inflate(2131493317, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @N_2
  public static RoomCardBinding bind(@N_2 View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Lookup order is container, animationView, coverView, shadowLayout, titleText. Only the first
    // missing id is reported.
    missingId: {
      id = 2131296677;
      ConstraintLayout container = (ConstraintLayout) b_2.a(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = 2131297849;
      LottieAnimationView animationView = (LottieAnimationView) b_2.a(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      // Reuses the root, so this step cannot break out. A root that is not a LinearLayout throws
      // ClassCastException here, after the first two lookups have passed.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = 2131298239;
      RoomCoverView coverView = (RoomCoverView) b_2.a(rootView, id);
      if (coverView == null) {
        break missingId;
      }

      id = 2131298504;
      ShadowLayout shadowLayout = (ShadowLayout) b_2.a(rootView, id);
      if (shadowLayout == null) {
        break missingId;
      }

      id = 2131299425;
      CommonTextView titleText = (CommonTextView) b_2.a(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // rootView is passed again as the same object already stored as contentLayout.
      return new RoomCardBinding((LinearLayout) rootView, container, animationView, contentLayout,
          coverView, shadowLayout, titleText);
    }
    // id still holds the value of the failed lookup, so the message names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
