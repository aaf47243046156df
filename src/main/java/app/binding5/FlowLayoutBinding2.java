/*
 * Binds R.layout.fragment_victory_back, whose root is a FrameLayout, exposing two ConstraintLayout
 * containers and two Flow helpers. inflate builds the tree and passes its root to bind. bind finds
 * the four children by ID in a fixed order and constructs the binding only when all are present,
 * otherwise it throws a NullPointerException naming the first missing ID.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * leftFlow and rightFlow are ConstraintLayout Flow helpers, which arrange the views they reference
 * instead of drawing content; the binding only exposes them and changes nothing about their
 * references.
 */
public final class FlowLayoutBinding2 implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ConstraintLayout leftContainer;

    @NonNull
    public final ConstraintLayout rightContainer;

    @NonNull
    public final Flow leftFlow;

    @NonNull
    public final Flow rightFlow;

    public FlowLayoutBinding2(
            @NonNull FrameLayout rootView,
            @NonNull ConstraintLayout leftContainer,
            @NonNull ConstraintLayout rightContainer,
            @NonNull Flow leftFlow,
            @NonNull Flow rightFlow
    ) {
        this.rootView = rootView;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.leftFlow = leftFlow;
        this.rightFlow = rightFlow;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FlowLayoutBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FlowLayoutBinding2 inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // parent is passed only so layout params match its type; the view is attached by the
        // explicit addView, and only when attachToParent is true, which then needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.fragment_victory_back, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FlowLayoutBinding2 bind(@NonNull View rootView) {
        int id;
        // When more than one ID is absent, only the first in the order cl_left, cl_right,
        // flow_left, flow_right reaches the message, because each later lookup sits inside the
        // previous null check.
        id = R.id.cl_left;
        ConstraintLayout leftContainer = ViewBindings.findChildViewById(rootView, id);
        if (leftContainer != null) {
            id = R.id.cl_right;
            ConstraintLayout rightContainer = ViewBindings.findChildViewById(rootView, id);
            if (rightContainer != null) {
                id = R.id.flow_left;
                Flow leftFlow = ViewBindings.findChildViewById(rootView, id);
                if (leftFlow != null) {
                    id = R.id.flow_right;
                    Flow rightFlow = ViewBindings.findChildViewById(rootView, id);
                    if (rightFlow != null) {
                        // A tree whose root is not a FrameLayout throws ClassCastException here,
                        // after all four children were found.
                        return new FlowLayoutBinding2(
                                (FrameLayout) rootView,
                                leftContainer,
                                rightContainer,
                                leftFlow,
                                rightFlow
                        );
                    }
                }
            }
        }
        // Only reached from a failed lookup, so id holds a real resource ID whose full name goes
        // into the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
