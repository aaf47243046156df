/*
 * Binds a FrameLayout-rooted card layout: a ShadowLayout, two child FrameLayouts, a close image, a
 * plain View, plus a dialogContent FrameLayout and a Space. bind resolves the first five by
 * numeric ID and calls the constructor, which then looks up dialogContent and space_bottom itself
 * through R.id and throws if either is absent. So the layout must contain all seven children, and
 * errors for the last two are raised from the constructor rather than from bind.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;

public final class ShadowCardBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final ShadowLayout shadowLayout;
    @NonNull
    public final FrameLayout firstFrameLayout;
    /**
     * When built by bind, rootFrameLayout refers to the same object as root; it is not a separate
     * child view.
     */
    @NonNull
    public final FrameLayout rootFrameLayout;
    @NonNull
    public final FrameLayout secondFrameLayout;
    @NonNull
    public final AppCompatImageView ivClose;
    @NonNull
    public final View view;


    @androidx.annotation.NonNull
    public final android.widget.Space spaceBottom;

    @androidx.annotation.NonNull
    public final android.widget.FrameLayout dialogContent;
    /**
     * dialogContent and spaceBottom are found with findViewById on the root, which, unlike the
     * child lookups in bind, also matches the root itself. Both checks run before any other field
     * is assigned.
     */
    public ShadowCardBinding(@NonNull FrameLayout frameLayout, @NonNull ShadowLayout shadowLayout, @NonNull FrameLayout frameLayout2, @NonNull FrameLayout frameLayout3, @NonNull FrameLayout frameLayout4, @NonNull AppCompatImageView appCompatImageView, @NonNull View view) {
        this.dialogContent = (android.widget.FrameLayout) frameLayout.findViewById(R.id.dialogContent);
        this.spaceBottom = (android.widget.Space) frameLayout.findViewById(R.id.space_bottom);
        // Checked in this order, so a layout missing both views reports dialogContent.
        if (this.dialogContent == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(frameLayout.getResources().getResourceName(R.id.dialogContent)));
        }
        if (this.spaceBottom == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(frameLayout.getResources().getResourceName(R.id.space_bottom)));
        }
        this.root = frameLayout;
        this.shadowLayout = shadowLayout;
        this.firstFrameLayout = frameLayout2;
        this.rootFrameLayout = frameLayout3;
        this.secondFrameLayout = frameLayout4;
        this.ivClose = appCompatImageView;
        this.view = view;
    }

    @NonNull
    public static ShadowCardBinding bind(@NonNull View rootView) {
        int missingId;
        ShadowLayout shadowLayout = (ShadowLayout) ViewBindings.findChildViewById(rootView, 2131296831);
        if (shadowLayout != null) {
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, 2131296943);
            if (frameLayout != null) {
                // the root view is also exposed as rootFrameLayout
                FrameLayout frameLayout2 = (FrameLayout) rootView;
                // frameLayout3 becomes secondFrameLayout, while frameLayout, found earlier,
                // becomes firstFrameLayout.
                FrameLayout frameLayout3 = (FrameLayout) ViewBindings.findChildViewById(rootView, 2131296970);
                if (frameLayout3 != null) {
                    AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131297346);
                    if (appCompatImageView != null) {
                        View view = ViewBindings.findChildViewById(rootView, 2131298539);
                        if (view != null) {
                            // frameLayout2 is passed twice, once as root and once as
                            // rootFrameLayout; this call can still throw from the constructor if
                            // dialogContent or space_bottom is missing.
                            return new ShadowCardBinding(frameLayout2, shadowLayout, frameLayout, frameLayout2, frameLayout3, appCompatImageView, view);
                        }
                        missingId = 2131298539;
                    } else {
                        missingId = 2131297346;
                    }
                } else {
                    missingId = 2131296970;
                }
            } else {
                missingId = 2131296943;
            }
        } else {
            missingId = 2131296831;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static ShadowCardBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ShadowCardBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Not attached here so bind receives the card's root; attachToParent true requires a
        // non-null viewGroup for the addView call.
        View inflate = layoutInflater.inflate(2131492901, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.root;
    }
}
