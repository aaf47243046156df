package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import i.N_2;
import i.P_2;
import m1.a_2;
import m1.b_2;

public final class EditTextBinding implements a_2 {
  @N_2
  public final ConstraintLayout rootView;

  @N_2
  public final AppCompatEditText etReason;

  public EditTextBinding(@N_2 ConstraintLayout rootView,
      @N_2 AppCompatEditText etReason) {
    this.rootView = rootView;
    this.etReason = etReason;
  }

  @Override
  @N_2
  public ConstraintLayout j() {
    return rootView;
  }

  @N_2
  public static EditTextBinding inflate(@N_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @N_2
  public static EditTextBinding inflate(@N_2 LayoutInflater inflater,
      @P_2 ViewGroup parent, boolean attachToParent) {
    // Passing false defers attaching, so the parent only supplies layout params. Attaching with a
    // null parent would fail in addView.
    View root = inflater.inflate(R.layout.edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @N_2
  public static EditTextBinding bind(@N_2 View rootView) {
    // id keeps the last looked-up view, so a missing one can be reported by name.
    int id;
    missingId: {
      // The etReason field is bound from input_edit_text, not from an id named edit_text.
      id = R.id.input_edit_text;
      AppCompatEditText etReason = (AppCompatEditText) b_2.a(rootView, id);
      if (etReason == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new EditTextBinding((ConstraintLayout) rootView, etReason);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
