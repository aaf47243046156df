package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.solvotec.commonbase.weight.CommonTextView;

import i.N_2;
import i.P_2;
import m1.a_2;
import m1.b_2;

/**
 * Holds the root and one text view. contentLayout is the root itself, so both fields refer to the
 * same LinearLayout.
 */
public final class HintBinding implements a_2 {
  @N_2
  public final LinearLayout rootView;

  @N_2
  public final LinearLayout contentLayout;

  @N_2
  public final CommonTextView messageText;

  public HintBinding(@N_2 LinearLayout rootView, @N_2 LinearLayout contentLayout,
      @N_2 CommonTextView messageText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.messageText = messageText;
  }

  @Override
  @N_2
  public LinearLayout j() {
    return rootView;
  }

  @N_2
  public static HintBinding inflate(@N_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @N_2
  public static HintBinding inflate(@N_2 LayoutInflater inflater, @P_2 ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout params here. It is attached below only if requested, which needs
    // a non-null parent.
    View root = inflater.inflate(2131493316, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @N_2
  public static HintBinding bind(@N_2 View rootView) {
    // The cast comes before the lookup, so a root of another type throws ClassCastException before
    // messageText is checked.
    LinearLayout contentLayout = (LinearLayout) rootView;

    // There is only one required view, so the failure is thrown inline.
    int id = 2131298912;
    CommonTextView messageText = (CommonTextView) b_2.a(rootView, id);
    if (messageText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new HintBinding((LinearLayout) rootView, contentLayout, messageText);
  }
}
