/*
 * Binds R.layout.item_refresh_trending, whose FrameLayout root holds three AppCompatImageViews and
 * a RecyclerView. inflate builds the tree and passes the root to bind. bind checks the four
 * children in order and returns a binding only when all exist, otherwise it throws a
 * NullPointerException with the first missing ID.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * rootView and container are the same FrameLayout object, because bind passes the root for both,
 * so either field reaches the root.
 */
public final class ImageListBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    /**
     * No lookup backs this field; it is the cast root, not a child, so it can never be the ID
     * named in the missing-view message.
     */
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final AppCompatImageView firstImage;

    @NonNull
    public final AppCompatImageView secondImage;

    @NonNull
    public final AppCompatImageView thirdImage;

    @NonNull
    public final RecyclerView recyclerView;

    public ImageListBinding(
            @NonNull FrameLayout rootView,
            @NonNull FrameLayout container,
            @NonNull AppCompatImageView firstImage,
            @NonNull AppCompatImageView secondImage,
            @NonNull AppCompatImageView thirdImage,
            @NonNull RecyclerView recyclerView
    ) {
        this.rootView = rootView;
        this.container = container;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageListBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // parent only shapes the layout params; attaching goes through addView below, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_refresh_trending, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageListBinding bind(@NonNull View rootView) {
        // The cast runs before any lookup, so a root that is not a FrameLayout throws
        // ClassCastException even when all four children exist.
        FrameLayout container = (FrameLayout) rootView;
        int id;
        // The three IDs ending in _image_container are assigned to AppCompatImageView fields, so
        // the layout must declare those views as AppCompatImageView or a subclass, or the
        // assignment throws ClassCastException.
        id = R.id.first_image_container;
        AppCompatImageView firstImage = ViewBindings.findChildViewById(rootView, id);
        if (firstImage != null) {
            id = R.id.second_image_container;
            AppCompatImageView secondImage = ViewBindings.findChildViewById(rootView, id);
            if (secondImage != null) {
                id = R.id.third_image_container;
                AppCompatImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
                if (thirdImage != null) {
                    id = R.id.recycler_view;
                    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                    if (recyclerView != null) {
                        return new ImageListBinding(
                                container,
                                container,
                                firstImage,
                                secondImage,
                                thirdImage,
                                recyclerView
                        );
                    }
                }
            }
        }
        // Reached only when a lookup returned null; id then names the first missing child, for
        // example third_image_container when the first two were found.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
