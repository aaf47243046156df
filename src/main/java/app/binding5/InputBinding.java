package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solvotec.commonbase.edgetoedge.WindowInsetPlaceView;
import com.solvotec.commonbase.weight.CommonTextView;

import i.N_2;
import i.P_2;
import m1.a_2;
import m1.b_2;

/**
 * Holds the views of R.layout.input. All fields are required and set once, so none is null after
 * bind returns.
 */
public final class InputBinding implements a_2 {
  @N_2
  public final ConstraintLayout rootView;

  @N_2
  public final AppCompatEditText editText;

  @N_2
  public final AppCompatImageView icon;

  @N_2
  public final CommonTextView titleText;

  @N_2
  public final CommonTextView actionText;

  @N_2
  public final WindowInsetPlaceView insetPlace;

  public InputBinding(@N_2 ConstraintLayout rootView, @N_2 AppCompatEditText editText,
      @N_2 AppCompatImageView icon, @N_2 CommonTextView titleText,
      @N_2 CommonTextView actionText, @N_2 WindowInsetPlaceView insetPlace) {
    this.rootView = rootView;
    this.editText = editText;
    this.icon = icon;
    this.titleText = titleText;
    this.actionText = actionText;
    this.insetPlace = insetPlace;
  }

  @Override
  @N_2
  public ConstraintLayout j() {
    return rootView;
  }

  @N_2
  public static InputBinding inflate(@N_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @N_2
  public static InputBinding inflate(@N_2 LayoutInflater inflater, @P_2 ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches, so the returned root is the inflated layout. Attaching happens
    // below.
    View root = inflater.inflate(R.layout.input, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @N_2
  public static InputBinding bind(@N_2 View rootView) {
    int id;
    // A null lookup breaks out with id still holding that view's ID, so the exception names the
    // first missing view in this order.
    missingId: {
      id = R.id.edit_text_input;
      AppCompatEditText editText = b_2.a(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = b_2.a(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // titleText is filled from commit_text, and actionText below from footer_text. Field names
      // and IDs differ here, so changes to either side must keep these pairings.
      id = R.id.commit_text;
      CommonTextView titleText = b_2.a(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.footer_text;
      CommonTextView actionText = b_2.a(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.inset_place;
      WindowInsetPlaceView insetPlace = b_2.a(rootView, id);
      if (insetPlace == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new InputBinding((ConstraintLayout) rootView, editText, icon, titleText, actionText,
          insetPlace);
    }
    // Runs only after a break. getResourceName throws Resources.NotFoundException for an unknown
    // ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
