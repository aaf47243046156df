/*
 * Binds the password input layout. inflate inflates R.layout.password_input and hands the root to
 * bind, which requires five child ids in the order commonToolbar, passwordInput, textFirst,
 * textSecond, pivPwd. The first four views it finds become constructor arguments, while pivPwd is
 * only checked for presence and is found again by the constructor with findViewById. A missing id
 * throws NullPointerException naming that id.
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

import com.solvotec.commonbase.weight.CommonToolbarViewV2;
import com.solvotec.commonbase.weight.PasswordInputView;

/**
 * 密码输入页面ViewBinding
 */
public final class PasswordInputBinding4 implements ViewBinding {
    /**
     * Holds the password input layout's root and five child views. bind sets them only when all
     * five lookups are non-null, and the root must be a ConstraintLayout or the final cast throws
     * ClassCastException.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final CommonToolbarViewV2 commonToolbar;

    /**
     * passwordInput and pivPwd are both PasswordInputView under different ids, so swapping those
     * ids passes bind. Only passwordInput is a constructor argument.
     */
    @NonNull
    public final PasswordInputView passwordInput;

    /**
     * textFirst and textSecond share AppCompatTextView, so swapping their ids passes bind and only
     * exchanges the fields.
     */
    @NonNull
    public final AppCompatTextView textFirst;

    @NonNull
    public final AppCompatTextView textSecond;


    @androidx.annotation.NonNull
    public final com.solvotec.commonbase.weight.PasswordInputView pivPwd;
    /**
     * pivPwd is set by its own lookup under rootLayout before the other fields are assigned. If
     * this constructor is called directly with a root that lacks R.id.pivPwd, pivPwd is left null.
     */
    public PasswordInputBinding4(
            @NonNull ConstraintLayout rootLayout,
            @NonNull CommonToolbarViewV2 commonToolbar,
            @NonNull PasswordInputView passwordInput,
            @NonNull AppCompatTextView textFirst,
            @NonNull AppCompatTextView textSecond
    ) {
        this.pivPwd = (com.solvotec.commonbase.weight.PasswordInputView) rootLayout.findViewById(R.id.pivPwd);
        this.rootLayout = rootLayout;
        this.commonToolbar = commonToolbar;
        this.passwordInput = passwordInput;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
    }

    @NonNull
    public static PasswordInputBinding4 bind(@NonNull View root) {
        int id;
        missingId:
        {
            id = R.id.commonToolbar;
            CommonToolbarViewV2 commonToolbar = (CommonToolbarViewV2) ViewBindings.findChildViewById(root, id);
            if (commonToolbar != null) {
                id = R.id.passwordInput;
                PasswordInputView passwordInput = (PasswordInputView) ViewBindings.findChildViewById(root, id);
                if (passwordInput != null) {
                    id = R.id.textFirst;
                    AppCompatTextView textFirst = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
                    if (textFirst != null) {
                        id = R.id.textSecond;
                        AppCompatTextView textSecond = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
                        if (textSecond != null) {
                            id = R.id.pivPwd;
                            // Unlike the four lookups above, this result is not kept. It only
                            // decides whether bind may go on, and id already names pivPwd if it
                            // fails.
                            if (ViewBindings.findChildViewById(root, id) == null) {
                                break missingId;
                            }

                            return new PasswordInputBinding4(
                                    (ConstraintLayout) root,
                                    commonToolbar,
                                    passwordInput,
                                    textFirst,
                                    textSecond
                            );
                        }
                    }
                }
            }
            // Reached when any of the four typed lookups returns null. id still holds that view's
            // resource id for the message.
            break missingId;
        }
        String name = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @NonNull
    public static PasswordInputBinding4 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PasswordInputBinding4 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // As in the homepage binding, a parent only supplies layout params here, attaching is done
        // by addView, and attachToParent true with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.password_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
