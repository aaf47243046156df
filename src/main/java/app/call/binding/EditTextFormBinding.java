/*
 * Binds a frame root holding four edit text fields and a submit text view. Inflating or binding an
 * existing tree both go through bind, which checks the fields in order, then the submit view, and
 * creates the binding only when all five are present.
 */
package app.call.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonTextView;

public final class EditTextFormBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final AppCompatEditText editText1;

    @NonNull
    public final AppCompatEditText editText2;

    @NonNull
    public final AppCompatEditText editText3;

    @NonNull
    public final AppCompatEditText editText4;

    @NonNull
    public final CommonTextView submitText;

    /**
     * Performs no validation. Views passed here are expected to come from one tree so that getRoot
     * and the fields stay consistent.
     */
    public EditTextFormBinding(@NonNull FrameLayout rootView,
            @NonNull AppCompatEditText editText1, @NonNull AppCompatEditText editText2,
            @NonNull AppCompatEditText editText3, @NonNull AppCompatEditText editText4,
            @NonNull CommonTextView submitText) {
        this.rootView = rootView;
        this.editText1 = editText1;
        this.editText2 = editText2;
        this.editText3 = editText3;
        this.editText4 = editText4;
        this.submitText = submitText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EditTextFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditTextFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater's own attach is turned off so that it returns the layout root that bind
        // needs rather than the parent.
        View root = inflater.inflate(2131493067, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true; otherwise this line
            // throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EditTextFormBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by name.
        int id;
        missingId: {
            id = 2131296891;
            // A view with this id that is not an AppCompatEditText throws ClassCastException here
            // instead of being treated as missing.
            AppCompatEditText editText1 = ViewBindings.findChildViewById(rootView, id);
            if (editText1 == null) {
                break missingId;
            }

            id = 2131296908;
            AppCompatEditText editText2 = ViewBindings.findChildViewById(rootView, id);
            if (editText2 == null) {
                break missingId;
            }

            id = 2131296910;
            AppCompatEditText editText3 = ViewBindings.findChildViewById(rootView, id);
            if (editText3 == null) {
                break missingId;
            }

            id = 2131296913;
            AppCompatEditText editText4 = ViewBindings.findChildViewById(rootView, id);
            if (editText4 == null) {
                break missingId;
            }

            id = 2131298899;
            // The submit view is checked last, so it is reported only when all four edit texts
            // were found.
            CommonTextView submitText = ViewBindings.findChildViewById(rootView, id);
            if (submitText == null) {
                break missingId;
            }

            // Requires the root to be a FrameLayout. Any other root fails this cast after every
            // lookup has succeeded.
            return new EditTextFormBinding((FrameLayout) rootView, editText1, editText2, editText3,
                    editText4, submitText);
        }
        // For example, if editText2 and submitText are both missing, the message names editText2's
        // resource, since the labeled block exits at the first null result.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
