/*
 * Binds R.layout.view_stroke_lottie_text, a ConstraintLayout root holding an AppCompatImageView, a
 * Lottie LottieAnimationView and a CommonTextView. inflate builds the tree and passes it to bind.
 * bind resolves the three children in order and constructs the binding only if each is present,
 * otherwise it throws with the missing ID.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.solvotec.commonbase.weight.CommonTextView;

/**
 * The label ID count_410_1wan_321_1ge_520laibowokanxiaopian is also bound, as a CommonTextView, by
 * StrokeTextBinding for its titleText field.
 */
public final class LottieTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView iconView;

    /**
     * The binding only holds this reference; it neither starts nor configures the animation.
     */
    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final CommonTextView labelText;

    public LottieTextBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView iconView,
            @NonNull LottieAnimationView animationView,
            @NonNull CommonTextView labelText
    ) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.animationView = animationView;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LottieTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LottieTextBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // parent supplies layout params only; the view is added by the explicit addView, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.view_stroke_lottie_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LottieTextBinding bind(@NonNull View rootView) {
        int id;
        // If this image is missing, the chain stops at once, the two later IDs are never looked
        // up, and the message names count_11_1flybackground.
        id = R.id.count_11_1flybackground;
        AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
        if (iconView != null) {
            id = R.id.tool_lotties_gba_sk;
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView != null) {
                id = R.id.count_410_1wan_321_1ge_520laibowokanxiaopian;
                CommonTextView labelText = ViewBindings.findChildViewById(rootView, id);
                if (labelText != null) {
                    return new LottieTextBinding(
                            (ConstraintLayout) rootView,
                            iconView,
                            animationView,
                            labelText
                    );
                }
            }
        }
        // Only a failed lookup gets here; id still holds the ID that returned null.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
