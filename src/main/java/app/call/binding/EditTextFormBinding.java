package app.call.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatEditText;

import com.solvotec.commonbase.weight.CommonTextView;

import i.N_2;
import i.P_2;

/**
 * Holds a FrameLayout root, four required edit texts and one text view, all final and set once.
 */
public final class EditTextFormBinding implements m1.a_2 {
    @N_2
    public final FrameLayout rootView;

    @N_2
    public final AppCompatEditText editText1;

    @N_2
    public final AppCompatEditText editText2;

    @N_2
    public final AppCompatEditText editText3;

    @N_2
    public final AppCompatEditText editText4;

    @N_2
    public final CommonTextView submitText;

    public EditTextFormBinding(@N_2 FrameLayout rootView,
            @N_2 AppCompatEditText editText1, @N_2 AppCompatEditText editText2,
            @N_2 AppCompatEditText editText3, @N_2 AppCompatEditText editText4,
            @N_2 CommonTextView submitText) {
        // Arguments are stored unchecked; bind verifies each exists before construction.
        this.rootView = rootView;
        this.editText1 = editText1;
        this.editText2 = editText2;
        this.editText3 = editText3;
        this.editText4 = editText4;
        this.submitText = submitText;
    }

    @Override
    @N_2
    public FrameLayout j() {
        return rootView;
    }

    @Override
    @androidx.annotation.NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @N_2
    public static EditTextFormBinding inflate(@N_2 LayoutInflater inflater) {
        // Without a parent, the root's layout attributes are not resolved and the view stays
        // detached.
        return inflate(inflater, null, false);
    }

    @N_2
    public static EditTextFormBinding inflate(@N_2 LayoutInflater inflater,
            @P_2 ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with false supplies layout params yet returns the root. parent
        // must be non-null when attachToParent is true, or addView throws.
        View root = inflater.inflate(2131493067, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @N_2
    public static EditTextFormBinding bind(@N_2 View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by name.
        int id;
        missingId: {
            // The four edit-text IDs are not consecutive: 2131296891, 2131296908, 2131296910,
            // 2131296913.
            id = 2131296891;
            AppCompatEditText editText1 = m1.b_2.a(rootView, id);
            if (editText1 == null) {
                break missingId;
            }

            id = 2131296908;
            AppCompatEditText editText2 = m1.b_2.a(rootView, id);
            if (editText2 == null) {
                break missingId;
            }

            id = 2131296910;
            AppCompatEditText editText3 = m1.b_2.a(rootView, id);
            if (editText3 == null) {
                break missingId;
            }

            id = 2131296913;
            AppCompatEditText editText4 = m1.b_2.a(rootView, id);
            if (editText4 == null) {
                break missingId;
            }

            id = 2131298899;
            CommonTextView submitText = m1.b_2.a(rootView, id);
            if (submitText == null) {
                break missingId;
            }

            // The cast runs after every lookup, so a missing child is reported before a wrong root
            // type.
            return new EditTextFormBinding((FrameLayout) rootView, editText1, editText2, editText3,
                    editText4, submitText);
        }
        // Reached only by a break; id is the first lookup that found nothing.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
