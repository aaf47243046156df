package app.binding5;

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
 * Holds the two text views of R.layout.status_text under a LinearLayout root. Both are required
 * and never null once built.
 */
public final class StatusTextBinding implements a_2 {
  @N_2
  public final LinearLayout rootView;

  @N_2
  public final CommonTextView leftText;

  @N_2
  public final CommonTextView rightText;

  public StatusTextBinding(@N_2 LinearLayout rootView, @N_2 CommonTextView leftText,
      @N_2 CommonTextView rightText) {
    this.rootView = rootView;
    this.leftText = leftText;
    this.rightText = rightText;
  }

  @Override
  @N_2
  public LinearLayout j() {
    return rootView;
  }

  @N_2
  public static StatusTextBinding inflate(@N_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @N_2
  public static StatusTextBinding inflate(@N_2 LayoutInflater inflater,
      @P_2 ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so the returned root is the inflated layout itself.
    View root = inflater.inflate(R.layout.status_text, parent, false);
    // attachToParent true with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @N_2
  public static StatusTextBinding bind(@N_2 View rootView) {
    int id;
    // A null lookup breaks out with id set to the missing view, so the left text is reported first
    // when both are absent.
    missingId: {
      id = R.id.left_text;
      CommonTextView leftText = b_2.a(rootView, id);
      if (leftText == null) {
        break missingId;
      }

      id = R.id.right_text;
      CommonTextView rightText = b_2.a(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new StatusTextBinding((LinearLayout) rootView, leftText, rightText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
