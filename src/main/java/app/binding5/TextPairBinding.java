/*
 * Inflates a layout whose root is itself a text view and exposes that view through the binding.
 * There is no descendant lookup: bind casts the root and stores it in both fields.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class TextPairBinding implements ViewBinding {
    @NonNull
    public final AppCompatTextView root;
    @NonNull
    public final AppCompatTextView secondaryText;

    public TextPairBinding(@NonNull AppCompatTextView root, @NonNull AppCompatTextView secondaryText) {
        this.root = root;
        this.secondaryText = secondaryText;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public AppCompatTextView getRoot() {
        return this.root;
    }

    @NonNull
    public static TextPairBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TextPairBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the returned view is the text view itself; it is added to parent
        // only when asked, and that needs a non-null parent.
        View root = inflater.inflate(2131493289, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TextPairBinding bind(@NonNull View rootView) {
        // Only a null rootView fails here. A non-null root of another class fails instead at the
        // cast, with ClassCastException.
        if (rootView != null) {
            // The root text view is also the bound child view
            AppCompatTextView primaryText = (AppCompatTextView) rootView;
            // root and secondaryText therefore refer to the same object, so any change made
            // through either field affects that one view.
            return new TextPairBinding(primaryText, primaryText);
        }
        throw new NullPointerException("rootView");
    }
}
