/*
 * Wraps one inflated card layout and exposes typed references to its views: a ConstraintLayout
 * root holding an image container, an image, a title and a body text. inflate builds the view tree
 * from a fixed layout id and passes its root to bind. bind looks up each child by id and either
 * returns a filled holder or throws naming the first view it could not find. All fields are final
 * and set only by the constructor, so a holder keeps pointing at the views it was bound to.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonTextView;

public final class CardBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout imageContainer;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final AppCompatTextView titleView;

    @NonNull
    public final CommonTextView bodyView;

    public CardBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout imageContainer, @NonNull AppCompatImageView imageView, @NonNull AppCompatTextView titleView, @NonNull CommonTextView bodyView) {
        this.rootView = rootView;
        this.imageContainer = imageContainer;
        this.imageView = imageView;
        this.titleView = titleView;
        this.bodyView = bodyView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no container to build the root's layout params from, so
        // layout_* attributes on the root element are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater size the root against the
        // parent without adding it; the add is done by hand below so the method can return the
        // root rather than the parent.
        View root = inflater.inflate(2131493311, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup after the first leave through one break; when
        // the throw is reached, id still holds the id whose lookup returned null.
        missingId: {
            id = 2131296965;
            // The same id value is looked up as avatarContainer in ProfileHeaderBinding; ids are
            // app-wide, so different layouts can reuse one.
            FrameLayout imageContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (imageContainer != null) {
                id = 2131297736;
                AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                if (imageView != null) {
                    id = 2131299221;
                    AppCompatTextView titleView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                    if (titleView != null) {
                        id = 2131299512;
                        CommonTextView bodyView = (CommonTextView) ViewBindings.findChildViewById(rootView, id);
                        if (bodyView != null) {
                            return new CardBinding((ConstraintLayout) rootView, imageContainer, imageView, titleView, bodyView);
                        }
                    }
                }
                break missingId;
            }
        }
        // If the first lookup fails, control leaves the outer if without the break and lands here
        // directly, with id still 2131296965.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
