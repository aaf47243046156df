package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solvotec.chat.weight.GradientUnderlineTextView;
import com.solvotec.commonbase.weight.CommonTextView;

import i.N_2;
import i.P_2;
import m1.a_2;
import m1.b_2;

public final class GradientTitleBinding implements a_2 {
  @N_2
  public final LinearLayout rootView;

  @N_2
  public final ConstraintLayout containerLayout;

  @N_2
  public final AppCompatImageView imageView;

  @N_2
  public final GradientUnderlineTextView gradientTextView;

  @N_2
  public final CommonTextView commonTextView;

  @N_2
  public final LinearLayout contentLayout;

  /**
   * contentLayout comes before gradientTextView in the parameters but after it in field order, and
   * bind follows the parameter order.
   */
  public GradientTitleBinding(@N_2 LinearLayout rootView,
      @N_2 ConstraintLayout containerLayout, @N_2 AppCompatImageView imageView,
      @N_2 LinearLayout contentLayout, @N_2 GradientUnderlineTextView gradientTextView,
      @N_2 CommonTextView commonTextView) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.imageView = imageView;
    this.gradientTextView = gradientTextView;
    this.commonTextView = commonTextView;
    this.contentLayout = contentLayout;
  }

  @Override
  @N_2
  public LinearLayout j() {
    return rootView;
  }

  @N_2
  public static GradientTitleBinding inflate(@N_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @N_2
  public static GradientTitleBinding inflate(@N_2 LayoutInflater inflater,
      @P_2 ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params. With attachToParent true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(2131493394, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @N_2
  public static GradientTitleBinding bind(@N_2 View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // This id also names container in ProfileSettingsBinding, so a resource change affects both
      // bindings.
      id = 2131296637;
      ConstraintLayout containerLayout = (ConstraintLayout) b_2.a(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = 2131297312;
      AppCompatImageView imageView = (AppCompatImageView) b_2.a(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // contentLayout is rootView itself. It needs no lookup, is never missing, and is the same
      // object as rootView.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = 2131298843;
      GradientUnderlineTextView gradientTextView = (GradientUnderlineTextView) b_2.a(rootView, id);
      if (gradientTextView == null) {
        break missingId;
      }

      id = 2131299617;
      CommonTextView commonTextView = (CommonTextView) b_2.a(rootView, id);
      if (commonTextView == null) {
        break missingId;
      }

      return new GradientTitleBinding((LinearLayout) rootView, containerLayout, imageView,
          contentLayout, gradientTextView, commonTextView);
    }
    // getResourceName turns the failing id into a package:type/name string. An id unknown to these
    // resources makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
