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

/**
 * Typed references to the five image views of the view_image_grid layout, plus its
 * ConstraintLayout root.
 */
public final class ImageGridBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatImageView imageOne;

    @NonNull
    public final AppCompatImageView imageTwo;

    @NonNull
    public final AppCompatImageView imageThree;

    @NonNull
    public final AppCompatImageView imageFour;

    @NonNull
    public final AppCompatImageView imageFive;

    public ImageGridBinding(
            @NonNull ConstraintLayout root,
            @NonNull AppCompatImageView imageOne,
            @NonNull AppCompatImageView imageTwo,
            @NonNull AppCompatImageView imageThree,
            @NonNull AppCompatImageView imageFour,
            @NonNull AppCompatImageView imageFive
    ) {
        this.root = root;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.imageFive = imageFive;
    }

    @NonNull
    public static ImageGridBinding bind(@NonNull View view) {
        // Lookups run from item_1 through item_5 in order. id keeps the current one, so the
        // exception reports the first absent item and nothing after it is checked.
        int id = R.id.item_1;
        missingId: {
            AppCompatImageView imageOne = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (imageOne == null) {
                break missingId;
            }

            id = R.id.item_2;
            AppCompatImageView imageTwo = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (imageTwo == null) {
                break missingId;
            }

            id = R.id.item_3;
            AppCompatImageView imageThree = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (imageThree == null) {
                break missingId;
            }

            id = R.id.item_4;
            AppCompatImageView imageFour = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (imageFour == null) {
                break missingId;
            }

            id = R.id.item_5;
            AppCompatImageView imageFive = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (imageFive == null) {
                break missingId;
            }

            // Throws ClassCastException if the bound view is not a ConstraintLayout.
            return new ImageGridBinding((ConstraintLayout) view, imageOne, imageTwo, imageThree, imageFour, imageFive);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ImageGridBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout parameters declared on the layout's root are not applied and
        // nothing is attached.
        return inflateAttach(inflater, null, false);
    }

    @NonNull
    public static ImageGridBinding inflateAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching makes inflate return the layout root, which is the view bind
        // needs. Attachment, when asked for, happens once through addView.
        View view = inflater.inflate(R.layout.view_image_grid, parent,
                false);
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
