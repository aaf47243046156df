package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.solvotec.commonbase.weight.CommonTextView;

import i.N_2;
import i.P_2;
import m1.a_2;
import m1.b_2;

public final class IconTextRowBinding2 implements a_2 {
  @N_2
  public final LinearLayout rootView;

  @N_2
  public final LinearLayout actionLayout;

  @N_2
  public final LinearLayout contentLayout;

  @N_2
  public final AppCompatImageView iconView;

  @N_2
  public final CommonTextView textView;

  /**
   * Parameter order (iconView, contentLayout, actionLayout) differs from field order, and bind
   * passes arguments in this constructor order.
   */
  public IconTextRowBinding2(@N_2 LinearLayout rootView,
      @N_2 AppCompatImageView iconView, @N_2 LinearLayout contentLayout,
      @N_2 LinearLayout actionLayout, @N_2 CommonTextView textView) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.contentLayout = contentLayout;
    this.iconView = iconView;
    this.textView = textView;
  }

  @Override
  @N_2
  public LinearLayout j() {
    return rootView;
  }

  @N_2
  public static IconTextRowBinding2 inflate(@N_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @N_2
  public static IconTextRowBinding2 inflate(@N_2 LayoutInflater inflater,
      @P_2 ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, a null parent throws NullPointerException at addView.
    View root = inflater.inflate(2131493276, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @N_2
  public static IconTextRowBinding2 bind(@N_2 View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = 2131297323;
      AppCompatImageView iconView = (AppCompatImageView) b_2.a(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      // contentLayout is rootView itself. It needs no lookup, is never reported missing, and both
      // fields share one object.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = 2131297892;
      LinearLayout actionLayout = (LinearLayout) b_2.a(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = 2131298853;
      CommonTextView textView = (CommonTextView) b_2.a(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a LinearLayout.
      return new IconTextRowBinding2((LinearLayout) rootView, iconView, contentLayout, actionLayout,
          textView);
    }
    // id still holds the step that broke out, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
