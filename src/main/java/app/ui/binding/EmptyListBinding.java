package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.airbnb.lottie.LottieAnimationView;

import i.N_2;
import i.P_2;
import m1.a_2;
import m1.b_2;

public final class EmptyListBinding implements a_2 {
    @N_2
    public final LinearLayout rootView;
    @N_2
    public final LinearLayout clEmpty;
    @N_2
    public final AppCompatImageView ivEmpty;
    @N_2
    public final LottieAnimationView lavEmpty;
    @N_2
    public final AppCompatTextView tvEmpty;

    /**
     * bind passes one LinearLayout as both rootView and clEmpty, so clEmpty is the root view
     * itself, not a separate container.
     */
    public EmptyListBinding(@N_2 LinearLayout linearLayout, @N_2 LinearLayout linearLayout2, @N_2 AppCompatImageView appCompatImageView, @N_2 LottieAnimationView lottieAnimationView, @N_2 AppCompatTextView appCompatTextView) {
        this.rootView = linearLayout;
        this.clEmpty = linearLayout2;
        this.ivEmpty = appCompatImageView;
        this.lavEmpty = lottieAnimationView;
        this.tvEmpty = appCompatTextView;
    }

    @Override
    @N_2
    public LinearLayout j() {
        return this.rootView;
    }

    @N_2
    public static EmptyListBinding inflate(@N_2 LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @N_2
    public static EmptyListBinding inflate(@N_2 LayoutInflater layoutInflater, @P_2 ViewGroup viewGroup, boolean attachToParent) {
        // Given false, inflate returns the inflated root rather than the parent. The parent, when
        // passed, only supplies layout params.
        View inflate = layoutInflater.inflate(2131493748, viewGroup, false);
        // With attachToParent true, viewGroup must not be null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    // The root view doubles as the empty-list container; its children are looked up in order.
    @N_2
    public static EmptyListBinding bind(@N_2 View view) {
        // The cast comes first. A root of another type throws ClassCastException before any child
        // is looked up or reported missing.
        LinearLayout linearLayout = (LinearLayout) view;
        int id = R.id.ivEmpty;
        AppCompatImageView appCompatImageView = (AppCompatImageView) b_2.a(view, R.id.ivEmpty);
        if (appCompatImageView != null) {
            id = R.id.lavEmpty;
            LottieAnimationView lottieAnimationView = (LottieAnimationView) b_2.a(view, R.id.lavEmpty);
            if (lottieAnimationView != null) {
                id = R.id.tvEmpty;
                AppCompatTextView appCompatTextView = (AppCompatTextView) b_2.a(view, R.id.tvEmpty);
                if (appCompatTextView != null) {
                    return new EmptyListBinding(linearLayout, linearLayout, appCompatImageView, lottieAnimationView, appCompatTextView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
