/*
 * Holds typed references to the views of layout_image_pair under its ConstraintLayout root.
 * inflate builds the tree and passes its root to bind. bind looks up frame_container,
 * pair_image_left and iv_close in that order, and the first one that is absent aborts the whole
 * binding with a NullPointerException naming it.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for layout_image_pair with a ConstraintLayout root. Field names differ from the ids:
 * imageLeft and ivClose are read from pair_image_left and pair_image_right.
 */
public final class ImagePairBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final AppCompatImageView imageLeft;

    /**
     * bind fills this field from the iv_close lookup.
     */
    @NonNull
    public final AppCompatImageView ivClose;

    public ImagePairBinding(@NonNull ConstraintLayout rootLayout, @NonNull FrameLayout frameContainer,
            @NonNull AppCompatImageView imageLeft, @NonNull AppCompatImageView ivClose) {
        this.rootLayout = rootLayout;
        this.frameContainer = frameContainer;
        this.imageLeft = imageLeft;
        this.ivClose = ivClose;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ImagePairBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImagePairBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false makes the returned view the layout's own root, which
        // bind expects; the parent only supplies layout params.
        View root = inflater.inflate(R.layout.layout_image_pair, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImagePairBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.frame_container;
            // findChildViewById searches the views below rootView and not rootView itself, so an
            // id placed on the root would count as missing.
            FrameLayout frameContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frameContainer == null) {
                break missingId;
            }

            id = R.id.pair_image_left;
            AppCompatImageView imageLeft = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageLeft == null) {
                break missingId;
            }

            id = R.id.iv_close;
            AppCompatImageView ivClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            // Reached only when all three views are found; a root other than a ConstraintLayout
            // makes this cast throw ClassCastException.
            return new ImagePairBinding((ConstraintLayout) rootView, frameContainer, imageLeft, ivClose);
        }
        // id keeps the value from the failing lookup: with frame_container present and
        // pair_image_left absent, the message ends with pair_image_left.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
