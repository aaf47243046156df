/*
 * Binds R.layout.item_user_gift_all, a ConstraintLayout root with three FrameLayouts, a
 * LinearLayout, a ProgressBar and two TextViews. inflate builds the tree and passes its root to
 * bind. bind resolves the seven children in a fixed order and builds the binding only once all are
 * found, otherwise it reports the first missing ID in a NullPointerException.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Field names differ from layout IDs: firstFrame, secondFrame and thirdFrame are rl_gift,
 * rl_magcnt and rl_magipr, linearContainer is rl_progress, primaryText is tv_name and
 * secondaryText is tv_starlevel.
 */
public final class ProgressTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout firstFrame;

    @NonNull
    public final FrameLayout secondFrame;

    @NonNull
    public final FrameLayout thirdFrame;

    /**
     * rl_progress is typed LinearLayout while the three other rl_ IDs are FrameLayouts, so each
     * must be declared with a matching class in the layout or bind throws ClassCastException.
     */
    @NonNull
    public final LinearLayout linearContainer;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView secondaryText;

    /**
     * Three FrameLayout parameters come first in a row, and the two TextViews share a type, so
     * swapping arguments of the same type compiles yet binds the wrong views.
     */
    public ProgressTextBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull FrameLayout firstFrame,
            @NonNull FrameLayout secondFrame,
            @NonNull FrameLayout thirdFrame,
            @NonNull LinearLayout linearContainer,
            @NonNull ProgressBar progressBar,
            @NonNull TextView primaryText,
            @NonNull TextView secondaryText
    ) {
        this.rootView = rootView;
        this.firstFrame = firstFrame;
        this.secondFrame = secondFrame;
        this.thirdFrame = thirdFrame;
        this.linearContainer = linearContainer;
        this.progressBar = progressBar;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProgressTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProgressTextBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The inflater uses parent only for layout params; addView below attaches the root, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_user_gift_all, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProgressTextBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the lookup in progress. For example, if rl_gift and rl_magcnt are found but
        // rl_magipr is not, the chain falls through with id set to rl_magipr and the message names
        // it; later IDs are never checked.
        id = R.id.rl_gift;
        FrameLayout firstFrame = ViewBindings.findChildViewById(rootView, id);
        if (firstFrame != null) {
            id = R.id.rl_magcnt;
            FrameLayout secondFrame = ViewBindings.findChildViewById(rootView, id);
            if (secondFrame != null) {
                id = R.id.rl_magipr;
                FrameLayout thirdFrame = ViewBindings.findChildViewById(rootView, id);
                if (thirdFrame != null) {
                    id = R.id.rl_progress;
                    LinearLayout linearContainer = ViewBindings.findChildViewById(rootView, id);
                    if (linearContainer != null) {
                        id = R.id.pb_progress;
                        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
                        if (progressBar != null) {
                            id = R.id.tv_name;
                            TextView primaryText = ViewBindings.findChildViewById(rootView, id);
                            if (primaryText != null) {
                                id = R.id.tv_starlevel;
                                TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
                                if (secondaryText != null) {
                                    // A root that is not a ConstraintLayout throws
                                    // ClassCastException here, after all seven children were
                                    // found.
                                    return new ProgressTextBinding(
                                            (ConstraintLayout) rootView,
                                            firstFrame,
                                            secondFrame,
                                            thirdFrame,
                                            linearContainer,
                                            progressBar,
                                            primaryText,
                                            secondaryText
                                    );
                                }
                            }
                        }
                    }
                }
            }
        }
        // Runs only on a null lookup, and turns id into its full resource name for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
