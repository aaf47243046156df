/*
 * Binds a layout whose ConstraintLayout root holds a CommonToolbarViewV2, a PasswordInputView and
 * three text views to typed fields. inflate ends in bind, which finds the five children in order
 * and either returns a fully filled binding or throws, naming the first missing id.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonTextView;
import com.solvotec.commonbase.weight.CommonToolbarViewV2;
import com.solvotec.commonbase.weight.PasswordInputView;

public final class PasswordInputBinding3 implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final CommonToolbarViewV2 toolbar;

  @NonNull
  public final PasswordInputView passwordInput;

  @NonNull
  public final AppCompatTextView text1;

  @NonNull
  public final AppCompatTextView text2;

  @NonNull
  public final CommonTextView text3;

  /**
   * Only assigns the references; bind is what guarantees that each view exists.
   */
  public PasswordInputBinding3(@NonNull ConstraintLayout root,
      @NonNull CommonToolbarViewV2 toolbar, @NonNull PasswordInputView passwordInput,
      @NonNull AppCompatTextView text1, @NonNull AppCompatTextView text2,
      @NonNull CommonTextView text3) {
    this.root = root;
    this.toolbar = toolbar;
    this.passwordInput = passwordInput;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PasswordInputBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PasswordInputBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params but never attached by the inflater; addView below
    // attaches only on request, and then needs a non-null parent.
    View root = inflater.inflate(2131492914, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PasswordInputBinding3 bind(@NonNull View rootView) {
    // Holds the id of the view being looked up so a missing one can be reported.
    int id;
    // A failed lookup breaks out here, so the return is skipped and id still holds the missing
    // view's id; for example, if toolbar is found and passwordInput is not, the second id is
    // reported and the last three lookups are not attempted.
    missingId: {
      id = 2131296733;
      CommonToolbarViewV2 toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131298138;
      PasswordInputView passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = 2131298882;
      AppCompatTextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = 2131299344;
      AppCompatTextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = 2131299536;
      CommonTextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the bound view is not a ConstraintLayout.
      return new PasswordInputBinding3((ConstraintLayout) rootView, toolbar, passwordInput, text1,
          text2, text3);
    }
    // Converts the numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
