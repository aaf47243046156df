package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import i.N_2;
import i.P_2;
import m1.a_2;
import m1.b_2;

/**
 * Holds the options_dialog views: an options list, a cancel text and a divider, all required.
 */
public final class OptionsDialogBinding implements a_2 {
  @N_2
  public final ConstraintLayout rootView;

  @N_2
  public final RecyclerView rvOptions;

  @N_2
  public final AppCompatTextView tvCancel;

  /**
   * Typed as a plain View, so whatever class view_diver has in the layout is accepted.
   */
  @N_2
  public final View viewDiver;

  public OptionsDialogBinding(@N_2 ConstraintLayout rootView, @N_2 RecyclerView rvOptions,
      @N_2 AppCompatTextView tvCancel, @N_2 View viewDiver) {
    this.rootView = rootView;
    this.rvOptions = rvOptions;
    this.tvCancel = tvCancel;
    this.viewDiver = viewDiver;
  }

  @Override
  @N_2
  public ConstraintLayout j() {
    return rootView;
  }

  @N_2
  public static OptionsDialogBinding inflate(@N_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @N_2
  public static OptionsDialogBinding inflate(@N_2 LayoutInflater inflater,
      @P_2 ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.options_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @N_2
  public static OptionsDialogBinding bind(@N_2 View rootView) {
    // Look up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.rv_options;
      RecyclerView rvOptions = b_2.a(rootView, id);
      if (rvOptions == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = b_2.a(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.view_diver;
      View viewDiver = b_2.a(rootView, id);
      if (viewDiver == null) {
        break missingId;
      }

      // A root other than ConstraintLayout throws ClassCastException.
      return new OptionsDialogBinding((ConstraintLayout) rootView, rvOptions, tvCancel, viewDiver);
    }
    // id holds the lookup that failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
