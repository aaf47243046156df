/*
 * Inflates a small layout and binds its ConstraintLayout root with two required descendants, an
 * image view and a text view. bind finds both by ID and, if either is absent, throws and names the
 * missing one.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonTextView;

public final class ImageTextBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final CommonTextView label;
    @NonNull
    public final ConstraintLayout root;

    /**
     * Stores the three views as given; it does no lookup or check of its own.
     */
    public ImageTextBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageView icon, @NonNull CommonTextView label) {
        this.root = root;
        this.icon = icon;
        this.label = label;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ImageTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false and adding the view afterwards keeps the returned value the layout root,
        // which bind needs; parent must be non-null when attaching.
        View root = inflater.inflate(2131493266, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageTextBinding bind(@NonNull View rootView) {
        // missingId starts at the icon's ID and switches to the label's ID before the label
        // lookup, so the exception names whichever view was not found first.
        int missingId = 2131297691;
        AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131297691);
        if (icon != null) {
            missingId = 2131298912;
            CommonTextView label = (CommonTextView) ViewBindings.findChildViewById(rootView, 2131298912);
            if (label != null) {
                // The ConstraintLayout cast throws ClassCastException if the inflated root is
                // another class.
                return new ImageTextBinding((ConstraintLayout) rootView, icon, label);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }
}
