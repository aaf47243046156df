/*
 * Inflates a layout and binds its ConstraintLayout root with one required text view; bind throws,
 * naming that view's resource, when the view is absent.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonTextView;

public final class TextOnlyBinding implements ViewBinding {
    @NonNull
    public final CommonTextView label;
    @NonNull
    public final ConstraintLayout root;

    /**
     * Stores both views without checking them; bind is what ensures the label exists.
     */
    public TextOnlyBinding(@NonNull ConstraintLayout root, @NonNull CommonTextView label) {
        this.root = root;
        this.label = label;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static TextOnlyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TextOnlyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so bind receives the layout's root, then added to parent only if
        // requested; in that case parent must be non-null.
        View root = inflater.inflate(2131493542, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TextOnlyBinding bind(@NonNull View rootView) {
        // With a single required view there is no missingId tracking, so the same ID appears again
        // in the throw below.
        CommonTextView label = (CommonTextView) ViewBindings.findChildViewById(rootView, 2131299081);
        if (label != null) {
            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new TextOnlyBinding((ConstraintLayout) rootView, label);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131299081)));
    }
}
