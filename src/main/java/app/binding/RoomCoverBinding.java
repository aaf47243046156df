/*
 * Gives typed access to the views of the room_cover layout. The inflate methods inflate it and
 * pass the root to bind, which finds each required child by id, throws naming the first one that
 * is absent, and otherwise builds the binding. The root is a LinearLayout and is stored twice, as
 * rootLayout and as containerLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.solvotec.commonbase.weight.RoomCoverView;
import com.lihang.ShadowLayout;

public final class RoomCoverBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final LottieAnimationView animationView;

    /**
     * Refers to the same object as rootLayout, because bind passes the root view for both
     * constructor arguments.
     */
    @NonNull
    public final LinearLayout containerLayout;

    @NonNull
    public final RoomCoverView roomCoverView;

    @NonNull
    public final ShadowLayout shadowLayout;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Assigns the arguments without checks; bind is the caller that guarantees they are non-null.
     */
    public RoomCoverBinding(@NonNull LinearLayout rootLayout,
        @NonNull ConstraintLayout contentLayout, @NonNull LottieAnimationView animationView,
        @NonNull LinearLayout containerLayout, @NonNull RoomCoverView roomCoverView,
        @NonNull ShadowLayout shadowLayout, @NonNull AppCompatTextView titleText) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.animationView = animationView;
        this.containerLayout = containerLayout;
        this.roomCoverView = roomCoverView;
        this.shadowLayout = shadowLayout;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static RoomCoverBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoomCoverBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to derive layout params here; the inflated root, not the parent,
        // is returned and bound.
        View root = inflater.inflate(R.layout.room_cover, parent, false);
        // With attachToParent true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoomCoverBinding bind(@NonNull View rootView) {
        // Breaking out of the block reports the id of the first missing view.
        int id;
        // The lookups run in a fixed order, and id is updated before each one. For example, if
        // contentLayout, animationView and roomCoverView are found but shadowLayout is not, the
        // block exits with id equal to R.id.shadowLayout and titleText is never searched.
        missingId: {
            id = R.id.contentLayout;
            ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.animationView;
            LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            // The root is cast rather than looked up; a root that is not a LinearLayout throws
            // ClassCastException here, unless contentLayout or animationView was already missing.
            LinearLayout rootLayout = (LinearLayout) rootView;

            id = R.id.roomCoverView;
            RoomCoverView roomCoverView = (RoomCoverView) ViewBindings.findChildViewById(rootView, id);
            if (roomCoverView == null) {
                break missingId;
            }

            id = R.id.shadowLayout;
            ShadowLayout shadowLayout = (ShadowLayout) ViewBindings.findChildViewById(rootView, id);
            if (shadowLayout == null) {
                break missingId;
            }

            id = R.id.titleText;
            AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Reached only when all five lookups returned a view.
            return new RoomCoverBinding(rootLayout, contentLayout, animationView, rootLayout,
                roomCoverView, shadowLayout, titleText);
        }
        // The resource name, not the raw integer, goes into the message, so the log shows which
        // view was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
