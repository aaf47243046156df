/*
 * Binds a screen layout built on a ConstraintLayout that holds a toolbar, a password input view
 * and four AppCompatTextView children. inflate builds the tree and defers to bind. bind resolves
 * the six children by ID in declaration order and constructs the binding only when every one is
 * found; otherwise it throws with the resource name of the first missing ID. The toolbar, input,
 * hintText and actionText IDs are the same values PasswordSetupBinding looks up, but that binding
 * expects CommonTextView for its text views.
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

import com.solvotec.commonbase.weight.CommonToolbarView;
import com.solvotec.commonbase.weight.PasswordInputView;

/**
 * A view binding implementation for input password.
 */
public final class PasswordInputBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final CommonToolbarView toolbar;

    @NonNull
    public final PasswordInputView passwordInput;

    @NonNull
    public final AppCompatTextView hintText;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView actionText;

    @NonNull
    public final AppCompatTextView footerText;

    public PasswordInputBinding2(
            @NonNull ConstraintLayout root,
            @NonNull CommonToolbarView toolbar,
            @NonNull PasswordInputView passwordInput,
            @NonNull AppCompatTextView hintText,
            @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView actionText,
            @NonNull AppCompatTextView footerText
    ) {
        this.root = root;
        this.toolbar = toolbar;
        this.passwordInput = passwordInput;
        this.hintText = hintText;
        this.titleText = titleText;
        this.actionText = actionText;
        this.footerText = footerText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static PasswordInputBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root is neither attached nor given parent layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PasswordInputBinding2 inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // false stops the inflater from attaching. The addView below attaches only on request and
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(2131493010, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PasswordInputBinding2 bind(@NonNull View rootView) {
        // Each lookup records its ID first so a missing view can be named in the exception.
        int id;
        missingId: {
            id = 2131296733;
            CommonToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = 2131298135;
            PasswordInputView passwordInput = ViewBindings.findChildViewById(rootView, id);
            if (passwordInput == null) {
                break missingId;
            }

            id = 2131298899;
            // If the view under this ID is not an AppCompatTextView, the assignment throws
            // ClassCastException instead of reaching the null check.
            AppCompatTextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = 2131299310;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131299399;
            AppCompatTextView actionText = ViewBindings.findChildViewById(rootView, id);
            if (actionText == null) {
                break missingId;
            }

            id = 2131299539;
            AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // Runs only after all six lookups succeed, and the root must be a ConstraintLayout for
            // the cast to pass.
            return new PasswordInputBinding2((ConstraintLayout) rootView, toolbar, passwordInput,
                    hintText, titleText, actionText, footerText);
        }
        // A missing toolbar leaves id at 2131296733, so that name goes into the message and the
        // other five lookups never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
