/*
 * Binds a layout whose LinearLayout root holds an image, a Lottie animation view and a text view;
 * inflate builds the tree and bind looks up the three children in turn, throwing with the name of
 * the first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

public final class EmptyStateBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    /**
     * Not a separate view: bind hands the root in for both this field and rootView.
     */
    @NonNull
    public final LinearLayout clEmpty;
    @NonNull
    public final AppCompatImageView ivEmpty;
    @NonNull
    public final LottieAnimationView lavEmpty;
    @NonNull
    public final AppCompatTextView tvEmpty;

    public EmptyStateBinding(@NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull AppCompatImageView appCompatImageView, @NonNull LottieAnimationView lottieAnimationView, @NonNull AppCompatTextView appCompatTextView) {
        this.rootView = linearLayout;
        this.clEmpty = linearLayout2;
        this.ivEmpty = appCompatImageView;
        this.lavEmpty = lottieAnimationView;
        this.tvEmpty = appCompatTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static EmptyStateBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static EmptyStateBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The returned view stays the inflated root because attachToRoot is false; addView
        // attaches it afterwards when asked, which needs a non-null parent.
        View inflate = layoutInflater.inflate(2131493747, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    // The root view doubles as the empty-state container; its children are looked up in order.
    @NonNull
    public static EmptyStateBinding bind(@NonNull View view) {
        // The root is cast first, so a root of another class fails with ClassCastException before
        // any child lookup.
        LinearLayout linearLayout = (LinearLayout) view;
        int id = R.id.ivEmpty;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivEmpty);
        if (appCompatImageView != null) {
            id = R.id.lavEmpty;
            LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(view, R.id.lavEmpty);
            if (lottieAnimationView != null) {
                id = R.id.tvEmpty;
                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvEmpty);
                if (appCompatTextView != null) {
                    // The same linearLayout fills both rootView and clEmpty.
                    return new EmptyStateBinding(linearLayout, linearLayout, appCompatImageView, lottieAnimationView, appCompatTextView);
                }
            }
        }
        // For example, if tvEmpty alone is missing, the first two lookups pass and id is
        // R.id.tvEmpty when the nesting falls through.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
