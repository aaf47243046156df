package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import i.N_2;
import i.P_2;
import m1.a_2;
import m1.b_2;

/**
 * Holds the confirm_dialog views: title, negative and positive texts and a divider, all required.
 */
public final class ConfirmDialogBinding implements a_2 {
  @N_2
  public final ConstraintLayout rootView;

  @N_2
  public final AppCompatTextView tvNegative;

  @N_2
  public final AppCompatTextView tvPositive;

  @N_2
  public final AppCompatTextView tvTitle;

  @N_2
  public final View dialogDivider;

  /**
   * The last argument is stored as dialogDivider, whatever the parameter is called.
   */
  public ConfirmDialogBinding(@N_2 ConstraintLayout rootView,
      @N_2 AppCompatTextView tvNegative, @N_2 AppCompatTextView tvPositive,
      @N_2 AppCompatTextView tvTitle, @N_2 View vCommonBottomConfirmDialogV2Divider) {
    this.rootView = rootView;
    this.tvNegative = tvNegative;
    this.tvPositive = tvPositive;
    this.tvTitle = tvTitle;
    this.dialogDivider = vCommonBottomConfirmDialogV2Divider;
  }

  @Override
  @N_2
  public ConstraintLayout j() {
    return rootView;
  }

  @N_2
  public static ConfirmDialogBinding inflate(@N_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @N_2
  public static ConfirmDialogBinding inflate(@N_2 LayoutInflater inflater,
      @P_2 ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.confirm_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @N_2
  public static ConfirmDialogBinding bind(@N_2 View rootView) {
    // Look up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.tv_negative;
      AppCompatTextView tvNegative = b_2.a(rootView, id);
      if (tvNegative == null) {
        break missingId;
      }

      id = R.id.tv_positive;
      AppCompatTextView tvPositive = b_2.a(rootView, id);
      if (tvPositive == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = b_2.a(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The layout id view_diver1 backs the dialogDivider field. Renaming either side needs the
      // other kept in step.
      id = R.id.view_diver1;
      View dialogDivider = b_2.a(rootView, id);
      if (dialogDivider == null) {
        break missingId;
      }

      // A root other than ConstraintLayout throws ClassCastException.
      return new ConfirmDialogBinding((ConstraintLayout) rootView, tvNegative, tvPositive, tvTitle,
          dialogDivider);
    }
    // Converts the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
