/*
 * Wraps an inflated showroom_header layout with a FrameLayout root and six required children,
 * among them a WindowInsetPlaceView. Both inflate overloads end in bind, which looks up each child
 * by ID in order and throws through missingId at the first absent one. Only after all six are
 * found does it cast the root. Nothing beyond view references is kept.
 */
package app.binding;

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

import com.solvotec.commonbase.edgetoedge.WindowInsetPlaceView;
import com.solvotec.commonbase.weight.CommonTextView;

// Binding for R.layout.showroom_header.
public final class WindowInsetBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    /**
     * Filled from the ID bg_view and kept as a plain View, so any view type under that ID is
     * accepted.
     */
    @NonNull
    public final View divider;
    /**
     * Filled from the ID avatar_shadow, which must hold a ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final CommonTextView titleText;
    /**
     * Filled from header_inset_place, not inset_place.
     */
    @NonNull
    public final WindowInsetPlaceView insetPlace;

    public WindowInsetBinding(@NonNull FrameLayout rootView,
                              @NonNull View divider,
                              @NonNull ConstraintLayout contentLayout,
                              @NonNull FrameLayout frameLayout,
                              @NonNull AppCompatImageView imageView,
                              @NonNull CommonTextView titleText,
                              @NonNull WindowInsetPlaceView insetPlace) {
        this.rootView = rootView;
        this.divider = divider;
        this.contentLayout = contentLayout;
        this.frameLayout = frameLayout;
        this.imageView = imageView;
        this.titleText = titleText;
        this.insetPlace = insetPlace;
    }

    // Returns the root view of the inflated layout.
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WindowInsetBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent gives no parent-derived layout params and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WindowInsetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. addView does the attaching and needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.showroom_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WindowInsetBinding bind(@NonNull View rootView) {
        View divider = ViewBindings.findChildViewById(rootView, R.id.bg_view);
        if (divider == null) {
            throw missingId(rootView, R.id.bg_view);
        }

        ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.avatar_shadow);
        if (contentLayout == null) {
            throw missingId(rootView, R.id.avatar_shadow);
        }

        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.frame_layout);
        if (frameLayout == null) {
            throw missingId(rootView, R.id.frame_layout);
        }

        AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.image_view);
        if (imageView == null) {
            throw missingId(rootView, R.id.image_view);
        }

        CommonTextView titleText = (CommonTextView) ViewBindings.findChildViewById(rootView, R.id.title_text);
        if (titleText == null) {
            throw missingId(rootView, R.id.title_text);
        }

        WindowInsetPlaceView insetPlace = (WindowInsetPlaceView) ViewBindings.findChildViewById(rootView, R.id.header_inset_place);
        if (insetPlace == null) {
            throw missingId(rootView, R.id.header_inset_place);
        }

        // The root is cast last, so a root that is not a FrameLayout raises ClassCastException
        // only when all six children were found.
        return new WindowInsetBinding((FrameLayout) rootView, divider, contentLayout, frameLayout, imageView, titleText, insetPlace);
    }

    @NonNull
    private static NullPointerException missingId(@NonNull View rootView, int id) {
        // The message names the full resource, e.g. "Missing required view with ID:
        // <package>:id/bg_view".
        String resourceName = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + resourceName);
    }
}
