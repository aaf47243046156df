package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solvotec.commonbase.weight.CommonToolbarViewV2;
import com.solvotec.commonbase.weight.PasswordInputView;

/**
 * 密码输入页面ViewBinding
 */
public final class PasswordInputBinding4 implements m1.a_2 {
    /**
     * Holds the password input layout's root and five child views. bind sets them only when all
     * five lookups are non-null, and the root must be a ConstraintLayout or the final cast throws
     * ClassCastException.
     */
    @i.N_2
    public final ConstraintLayout rootLayout;

    @i.N_2
    public final CommonToolbarViewV2 commonToolbar;

    @i.N_2
    public final PasswordInputView passwordInput;

    @i.N_2
    public final AppCompatTextView textFirst;

    @i.N_2
    public final AppCompatTextView textSecond;


    @androidx.annotation.NonNull
    public final com.solvotec.commonbase.weight.PasswordInputView pivPwd;
    public PasswordInputBinding4(
            @i.N_2 ConstraintLayout rootLayout,
            @i.N_2 CommonToolbarViewV2 commonToolbar,
            @i.N_2 PasswordInputView passwordInput,
            @i.N_2 AppCompatTextView textFirst,
            @i.N_2 AppCompatTextView textSecond
    ) {
        this.pivPwd = (com.solvotec.commonbase.weight.PasswordInputView) rootLayout.findViewById(R.id.pivPwd);
        this.rootLayout = rootLayout;
        this.commonToolbar = commonToolbar;
        this.passwordInput = passwordInput;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
    }

    @i.N_2
    public static PasswordInputBinding4 bind(@i.N_2 View root) {
        int id;
        missingId:
        {
            // Lookups run toolbar, input, first text, second text. Only the first absent id is
            // named in the NullPointerException, and a present view of the wrong class fails its
            // cast with ClassCastException.
            id = R.id.commonToolbar;
            CommonToolbarViewV2 commonToolbar = (CommonToolbarViewV2) m1.b_2.a(root, id);
            if (commonToolbar != null) {
                id = R.id.passwordInput;
                PasswordInputView passwordInput = (PasswordInputView) m1.b_2.a(root, id);
                if (passwordInput != null) {
                    id = R.id.textFirst;
                    AppCompatTextView textFirst = (AppCompatTextView) m1.b_2.a(root, id);
                    if (textFirst != null) {
                        id = R.id.textSecond;
                        AppCompatTextView textSecond = (AppCompatTextView) m1.b_2.a(root, id);
                        if (textSecond != null) {
                            id = R.id.pivPwd;
                            if (m1.b_2.a(root, id) == null) {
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
            break missingId;
        }
        String name = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @i.N_2
    public static PasswordInputBinding4 inflate(@i.N_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @i.N_2
    public static PasswordInputBinding4 inflate(@i.N_2 LayoutInflater inflater, @i.P_2 ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that bind gets the layout's own root rather than parent.
        // Calling with a null parent and attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.password_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @i.N_2
    public ConstraintLayout j() {
        return rootLayout;
    }
}
