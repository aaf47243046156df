/*
 * Binds a layout whose ConstraintLayout root has one required AppCompatImageView child. bind finds
 * it by ID or throws naming that ID, and inflate inflates the layout resource then defers to bind.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SingleImageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final AppCompatImageView imageView;

    public SingleImageBinding(@NonNull ConstraintLayout constraintLayout, @NonNull AppCompatImageView appCompatImageView) {
        this.root = constraintLayout;
        this.imageView = appCompatImageView;
    }

    @NonNull
    public static SingleImageBinding bind(@NonNull View rootView) {
        // With only one lookup there is no missingId variable; the same ID is used for the search
        // and for the error message below.
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131297257);
        if (appCompatImageView != null) {
            // Casts the root, so passing a view that is not a ConstraintLayout throws
            // ClassCastException.
            return new SingleImageBinding((ConstraintLayout) rootView, appCompatImageView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131297257)));
    }

    @NonNull
    public static SingleImageBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static SingleImageBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflated unattached so that bind gets the layout's root; when attachToParent is true the
        // caller must supply a non-null viewGroup.
        View inflate = layoutInflater.inflate(2131493509, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
