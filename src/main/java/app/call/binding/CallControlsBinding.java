/*
 * Binds a constraint layout root to the five image views it must contain. An inflate overload
 * builds the tree and calls bind, or bind wraps a tree the caller already has. bind resolves the
 * images in a fixed order before it constructs anything, so a binding is only created when all
 * five exist.
 */
package app.call.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CallControlsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView image1;

    @NonNull
    public final AppCompatImageView image2;

    @NonNull
    public final AppCompatImageView image3;

    @NonNull
    public final AppCompatImageView image4;

    @NonNull
    public final AppCompatImageView image5;

    /**
     * Stores references only. bind is the path that guarantees all five images really sit under
     * this root.
     */
    public CallControlsBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView image1, @NonNull AppCompatImageView image2,
            @NonNull AppCompatImageView image3, @NonNull AppCompatImageView image4,
            @NonNull AppCompatImageView image5) {
        this.rootView = rootView;
        this.image1 = image1;
        this.image2 = image2;
        this.image3 = image3;
        this.image4 = image4;
        this.image5 = image5;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CallControlsBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root gets no layout params from any container, so the caller must
        // supply them when it adds the view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CallControlsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes the return value the layout's own root. bind
        // needs that root, not the parent.
        View root = inflater.inflate(2131493022, parent, false);
        if (attachToParent) {
            // parent is nullable in the signature, but this line needs it to be non-null whenever
            // attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CallControlsBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by name.
        int id;
        missingId: {
            id = 2131297463;
            // A missing image gives null here. An image of another class throws ClassCastException
            // instead of reaching the null check.
            AppCompatImageView image1 = ViewBindings.findChildViewById(rootView, id);
            if (image1 == null) {
                break missingId;
            }

            id = 2131297464;
            AppCompatImageView image2 = ViewBindings.findChildViewById(rootView, id);
            if (image2 == null) {
                break missingId;
            }

            id = 2131297465;
            AppCompatImageView image3 = ViewBindings.findChildViewById(rootView, id);
            if (image3 == null) {
                break missingId;
            }

            id = 2131297466;
            AppCompatImageView image4 = ViewBindings.findChildViewById(rootView, id);
            if (image4 == null) {
                break missingId;
            }

            id = 2131297467;
            AppCompatImageView image5 = ViewBindings.findChildViewById(rootView, id);
            if (image5 == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout fails at this cast only after all five lookups
            // have succeeded.
            return new CallControlsBinding((ConstraintLayout) rootView, image1, image2,
                    image3, image4, image5);
        }
        // The message comes from the id set just before the failed lookup. For example, if image3
        // is missing, it names image3's resource even when image4 is missing too.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
