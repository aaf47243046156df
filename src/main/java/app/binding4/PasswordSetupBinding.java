/*
 * Binds a password-setup screen: a ConstraintLayout root with a toolbar, a password input view and
 * five CommonTextView children. inflate creates the tree and calls bind. bind finds the seven
 * children by ID one after another and either builds the binding or throws, naming the first ID
 * that had no view. Some IDs here match those used in PasswordInputBinding2 and
 * IconTextItemBinding, but this binding requires its own view types under them.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonTextView;
import com.solvotec.commonbase.weight.CommonToolbarView;
import com.solvotec.commonbase.weight.PasswordInputView;

/**
 * A view binding implementation for password setup.
 */
public final class PasswordSetupBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final CommonToolbarView toolbar;

    @NonNull
    public final PasswordInputView passwordInput;

    @NonNull
    public final CommonTextView firstText;

    @NonNull
    public final CommonTextView secondText;

    @NonNull
    public final CommonTextView thirdText;

    @NonNull
    public final CommonTextView fourthText;

    @NonNull
    public final CommonTextView fifthText;

    public PasswordSetupBinding(
            @NonNull ConstraintLayout root,
            @NonNull CommonToolbarView toolbar,
            @NonNull PasswordInputView passwordInput,
            @NonNull CommonTextView firstText,
            @NonNull CommonTextView secondText,
            @NonNull CommonTextView thirdText,
            @NonNull CommonTextView fourthText,
            @NonNull CommonTextView fifthText
    ) {
        this.root = root;
        this.toolbar = toolbar;
        this.passwordInput = passwordInput;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static PasswordSetupBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates the tree with no parent, leaving the root detached and without parent layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PasswordSetupBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The inflater never attaches here. The addView below attaches only when attachToParent is
        // true, and then parent must be non-null.
        View root = inflater.inflate(2131493011, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PasswordSetupBinding bind(@NonNull View rootView) {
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

            // firstText and fourthText use the same IDs as PasswordInputBinding2's hintText and
            // actionText. In this layout they must be CommonTextView instances, or the assignment
            // throws ClassCastException.
            id = 2131298899;
            CommonTextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            // This ID equals IconTextItemBinding's messageText ID, and both bindings type it as
            // CommonTextView.
            id = 2131298912;
            CommonTextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            id = 2131299311;
            CommonTextView thirdText = ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }

            id = 2131299399;
            CommonTextView fourthText = ViewBindings.findChildViewById(rootView, id);
            if (fourthText == null) {
                break missingId;
            }

            id = 2131299569;
            CommonTextView fifthText = ViewBindings.findChildViewById(rootView, id);
            if (fifthText == null) {
                break missingId;
            }

            // Reached only once all seven lookups have succeeded. The cast requires the root to be
            // a ConstraintLayout.
            return new PasswordSetupBinding((ConstraintLayout) rootView, toolbar, passwordInput,
                    firstText, secondText, thirdText, fourthText, fifthText);
        }
        // For example, if the first five views exist but fourthText does not, id is 2131299399
        // here and fifthText is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
