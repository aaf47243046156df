package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import i.N_2;
import i.P_2;

import m1.a_2;
import m1.b_2;

import com.solvotec.commonbase.weight.CommonToolbarView;

/**
 * Binding for R.layout.toolbar_search. The toolbar, the input and the clear icon are all required.
 * Fields are final and set only by the constructor.
 */
public final class ToolbarSearchBinding implements a_2 {
    @N_2
    public final ConstraintLayout rootLayout;

    @N_2
    public final CommonToolbarView toolbar;

    @N_2
    public final AppCompatEditText etName;

    @N_2
    public final AppCompatImageView ivDeleteInput;

    public ToolbarSearchBinding(@N_2 ConstraintLayout rootLayout,
        @N_2 CommonToolbarView toolbar, @N_2 AppCompatEditText etName,
        @N_2 AppCompatImageView ivDeleteInput) {
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
        this.etName = etName;
        this.ivDeleteInput = ivDeleteInput;
    }

    @Override
    @N_2
    public ConstraintLayout j() {
        return rootLayout;
    }

    @N_2
    public static ToolbarSearchBinding inflate(@N_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @N_2
    public static ToolbarSearchBinding inflate(@N_2 LayoutInflater inflater,
        @P_2 ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here. The add happens below, and attachToParent with
        // a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.toolbar_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @N_2
    public static ToolbarSearchBinding bind(@N_2 View rootView) {
        // Breaking out of the block reports the id of the first missing view.
        int id;
        missingId: {
            id = R.id.toolbar;
            CommonToolbarView toolbar = (CommonToolbarView) b_2.a(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.etName;
            AppCompatEditText etName = (AppCompatEditText) b_2.a(rootView, id);
            if (etName == null) {
                break missingId;
            }

            id = R.id.ivDeleteInput;
            AppCompatImageView ivDeleteInput = (AppCompatImageView) b_2.a(rootView, id);
            if (ivDeleteInput == null) {
                break missingId;
            }

            // The root is cast only after all three lookups succeed. A root of another type throws
            // ClassCastException.
            return new ToolbarSearchBinding((ConstraintLayout) rootView, toolbar, etName,
                ivDeleteInput);
        }
        // Reached only through a break, with id still naming the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
