/*
 * Binds the view_image_grid layout: a ConstraintLayout root holding five image views with ids
 * item_1 through item_5, exposed as ivGradeLight1 through ivGradeLight5 in that order. bind
 * resolves the five children one after another and returns a binding only when all are found.
 * inflate and inflateAttach inflate the layout and hand the result to bind, so every instance they
 * return has passed the same checks; the public constructor takes the views as given.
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

public final class ImageGridBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatImageView ivGradeLight1;

    @NonNull
    public final AppCompatImageView ivGradeLight2;

    @NonNull
    public final AppCompatImageView ivGradeLight3;

    @NonNull
    public final AppCompatImageView ivGradeLight4;

    @NonNull
    public final AppCompatImageView ivGradeLight5;

    public ImageGridBinding(
            @NonNull ConstraintLayout root,
            @NonNull AppCompatImageView ivGradeLight1,
            @NonNull AppCompatImageView ivGradeLight2,
            @NonNull AppCompatImageView ivGradeLight3,
            @NonNull AppCompatImageView ivGradeLight4,
            @NonNull AppCompatImageView ivGradeLight5
    ) {
        this.root = root;
        this.ivGradeLight1 = ivGradeLight1;
        this.ivGradeLight2 = ivGradeLight2;
        this.ivGradeLight3 = ivGradeLight3;
        this.ivGradeLight4 = ivGradeLight4;
        this.ivGradeLight5 = ivGradeLight5;
    }

    @NonNull
    public static ImageGridBinding bind(@NonNull View view) {
        // Lookups run in order from item_1 to item_5. For example, if item_1 and item_2 exist but
        // item_3 does not, the block is left at the third check with id equal to item_3, and
        // item_4 and item_5 are never searched.
        int id = R.id.item_1;
        missingId: {
            AppCompatImageView ivGradeLight1 = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (ivGradeLight1 == null) {
                break missingId;
            }

            id = R.id.item_2;
            AppCompatImageView ivGradeLight2 = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (ivGradeLight2 == null) {
                break missingId;
            }

            id = R.id.item_3;
            AppCompatImageView ivGradeLight3 = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (ivGradeLight3 == null) {
                break missingId;
            }

            id = R.id.item_4;
            AppCompatImageView ivGradeLight4 = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (ivGradeLight4 == null) {
                break missingId;
            }

            id = R.id.item_5;
            AppCompatImageView ivGradeLight5 = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (ivGradeLight5 == null) {
                break missingId;
            }

            return new ImageGridBinding((ConstraintLayout) view, ivGradeLight1, ivGradeLight2, ivGradeLight3, ivGradeLight4, ivGradeLight5);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the exception
        // reports a readable id instead of an integer.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ImageGridBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAttach(inflater, null, false);
    }

    @NonNull
    public static ImageGridBinding inflateAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.view_image_grid, parent,
                false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
