/*
 * Binds the password_input_b layout: a PasswordInputView and three text views under a
 * ConstraintLayout root. The inflate overloads build the tree and pass it to bind. bind looks up
 * each view by id in order and returns a binding only when all four exist; otherwise it throws
 * naming the first missing id.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.solvotec.commonbase.weight.PasswordInputView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** The views of layout password_input_b that its screen reads. */
public final class PasswordInputBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PasswordInputView pivCode;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvResent;

  /**
   * Private, so bind is the only way to obtain an instance; every binding therefore holds four
   * non-null views found under the same root.
   */
  private PasswordInputBinding2(@NonNull ConstraintLayout rootView, @NonNull PasswordInputView pivCode, @NonNull TextView titleText, @NonNull TextView tvConfirm, @NonNull TextView tvResent) {
    this.rootView = rootView;
    this.pivCode = pivCode;
    this.titleText = titleText;
    this.tvConfirm = tvConfirm;
    this.tvResent = tvResent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PasswordInputBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PasswordInputBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params while attach stays false; the view is added below only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.password_input_b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Throws NullPointerException naming the first view the layout lacks. */
  @NonNull
  public static PasswordInputBinding2 bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here with id holding the id just tried; if tvConfirm is missing,
    // pivCode and titleText pass and tvResent is never looked up.
    missingId: {
      id = R.id.pivCode;
      PasswordInputView pivCode = ViewBindings.findChildViewById(rootView, id);
      if (pivCode == null) {
        break missingId;
      }
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }
      id = R.id.tvResent;
      TextView tvResent = ViewBindings.findChildViewById(rootView, id);
      if (tvResent == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the layout's top view is not a ConstraintLayout.
      return new PasswordInputBinding2((ConstraintLayout) rootView, pivCode, titleText, tvConfirm, tvResent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
