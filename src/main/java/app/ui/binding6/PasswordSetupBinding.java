/*
 * Holds the password input view and four text views of the password_setup layout, under a
 * ConstraintLayout root. inflate builds the tree and passes it to bind. bind finds each view by id
 * in field order and returns a binding only when all five exist. Three fields read ids with
 * different names, so the layout ids are listed in bind, not implied by the fields.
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

/** The views of layout password_setup that its screen reads. */
public final class PasswordSetupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Read from id fifth_step_content.
   */
  @NonNull
  public final TextView fifthText;

  /**
   * Read from id fir_step_submit_view, typed as TextView.
   */
  @NonNull
  public final TextView firstText;

  /**
   * Read from id fourth_step_title.
   */
  @NonNull
  public final TextView fourthText;

  @NonNull
  public final PasswordInputView passwordInput;

  @NonNull
  public final TextView thirdText;

  /**
   * Four of the five parameters are TextViews, so a swapped argument still compiles but binds the
   * wrong view; bind passes them in field order.
   */
  public PasswordSetupBinding(@NonNull ConstraintLayout rootView, @NonNull TextView fifthText, @NonNull TextView firstText, @NonNull TextView fourthText, @NonNull PasswordInputView passwordInput, @NonNull TextView thirdText) {
    this.rootView = rootView;
    this.fifthText = fifthText;
    this.firstText = firstText;
    this.fourthText = fourthText;
    this.passwordInput = passwordInput;
    this.thirdText = thirdText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PasswordSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PasswordSetupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params, and the manual add below requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.password_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Throws NullPointerException naming the first view the layout lacks. */
  @NonNull
  public static PasswordSetupBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run fifthText, firstText, fourthText, passwordInput, thirdText. If passwordInput is
    // missing, three lookups pass and the break leaves id set to passwordInput's id, so the
    // message names passwordInput.
    missingId: {
      id = R.id.fifth_step_content;
      TextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }
      id = R.id.fir_step_submit_view;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }
      id = R.id.fourth_step_title;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }
      id = R.id.passwordInput;
      PasswordInputView passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }
      id = R.id.thirdText;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the root view is not a ConstraintLayout.
      return new PasswordSetupBinding((ConstraintLayout) rootView, fifthText, firstText, fourthText, passwordInput, thirdText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
