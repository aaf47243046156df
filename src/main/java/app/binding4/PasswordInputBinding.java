/*
 * Binds the password_input layout: a ConstraintLayout root with two Group helpers, a toolbar, two
 * PasswordInputView fields, and three text views with ids title, hint and action. bind looks up
 * the eight children in a fixed order and builds the binding only if every one is present;
 * otherwise it throws, naming the first missing id. inflate and inflateAttach inflate the layout
 * detached from any parent, optionally add it with addView, and then run bind, so the same checks
 * apply whichever entry point is used.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonToolbarViewV2;
import com.solvotec.commonbase.weight.PasswordInputView;

public final class PasswordInputBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * A ConstraintLayout Group is a helper view whose visibility is applied to the views it
     * references, so hiding groupTop or groupBottom hides their members together.
     */
    @NonNull
    public final Group groupTop;

    @NonNull
    public final Group groupBottom;

    @NonNull
    public final CommonToolbarViewV2 toolbar;

    /**
     * passwordInput and confirmInput share the type PasswordInputView and differ only by id,
     * password_input and confirm_input. The casts in bind cannot tell them apart, so only the ids
     * keep them from being swapped.
     */
    @NonNull
    public final PasswordInputView passwordInput;

    @NonNull
    public final PasswordInputView confirmInput;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView hintText;

    @NonNull
    public final AppCompatTextView actionText;

    public PasswordInputBinding(
            @NonNull ConstraintLayout root,
            @NonNull Group groupTop,
            @NonNull Group groupBottom,
            @NonNull CommonToolbarViewV2 toolbar,
            @NonNull PasswordInputView passwordInput,
            @NonNull PasswordInputView confirmInput,
            @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView hintText,
            @NonNull AppCompatTextView actionText
    ) {
        this.root = root;
        this.groupTop = groupTop;
        this.groupBottom = groupBottom;
        this.toolbar = toolbar;
        this.passwordInput = passwordInput;
        this.confirmInput = confirmInput;
        this.titleText = titleText;
        this.hintText = hintText;
        this.actionText = actionText;
    }

    @NonNull
    public static PasswordInputBinding bind(@NonNull View view) {
        // Group helpers are looked up like ordinary children because they are views in the
        // hierarchy. If group_top is found but group_bottom is not, id holds group_bottom when the
        // block exits, and that name goes into the message.
        int id = R.id.group_top;
        missingId: {
            Group groupTop = (Group) ViewBindings.findChildViewById(view, id);
            if (groupTop == null) {
                break missingId;
            }

            id = R.id.group_bottom;
            Group groupBottom = (Group) ViewBindings.findChildViewById(view, id);
            if (groupBottom == null) {
                break missingId;
            }

            id = R.id.toolbar;
            CommonToolbarViewV2 toolbar = (CommonToolbarViewV2) ViewBindings.findChildViewById(view, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.password_input;
            PasswordInputView passwordInput = (PasswordInputView) ViewBindings.findChildViewById(view, id);
            if (passwordInput == null) {
                break missingId;
            }

            id = R.id.confirm_input;
            PasswordInputView confirmInput = (PasswordInputView) ViewBindings.findChildViewById(view, id);
            if (confirmInput == null) {
                break missingId;
            }

            id = R.id.title;
            AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.hint;
            AppCompatTextView hintText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (hintText == null) {
                break missingId;
            }

            id = R.id.action;
            AppCompatTextView actionText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (actionText == null) {
                break missingId;
            }

            // All eight references are non-null here. The root must be a ConstraintLayout for the
            // cast to succeed.
            return new PasswordInputBinding((ConstraintLayout) view, groupTop, groupBottom, toolbar, passwordInput, confirmInput, titleText, hintText, actionText);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PasswordInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAttach(inflater, null, false);
    }

    @NonNull
    public static PasswordInputBinding inflateAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.password_input, parent,
                false);
        // Requires a non-null parent whenever attachToParent is true, because addView is called on
        // it directly.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
