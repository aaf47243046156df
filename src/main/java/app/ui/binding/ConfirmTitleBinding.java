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
 * Holds the confirm_title views: title, negative and positive texts, all required.
 */
public final class ConfirmTitleBinding implements a_2 {
  @N_2
  public final ConstraintLayout rootView;

  @N_2
  public final AppCompatTextView tvNegative;

  @N_2
  public final AppCompatTextView tvPositive;

  @N_2
  public final AppCompatTextView tvTitle;

  public ConfirmTitleBinding(@N_2 ConstraintLayout rootView,
      @N_2 AppCompatTextView tvNegative, @N_2 AppCompatTextView tvPositive,
      @N_2 AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.tvNegative = tvNegative;
    this.tvPositive = tvPositive;
    this.tvTitle = tvTitle;
  }

  @Override
  @N_2
  public ConstraintLayout j() {
    return rootView;
  }

  @N_2
  public static ConfirmTitleBinding inflate(@N_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @N_2
  public static ConfirmTitleBinding inflate(@N_2 LayoutInflater inflater,
      @P_2 ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and adding is done separately. attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.confirm_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @N_2
  public static ConfirmTitleBinding bind(@N_2 View rootView) {
    // Look up each required child; the first missing one breaks out with its id.
    int id;
    // Lookups run in field order, so the first absent id is the one reported.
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

      // Runs only once all three children were found. A root other than ConstraintLayout throws
      // ClassCastException.
      return new ConfirmTitleBinding((ConstraintLayout) rootView, tvNegative, tvPositive, tvTitle);
    }
    // id holds the failed lookup, so the message names that view. An id with no resource makes
    // getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
