/*
 * Wraps an inflated layout with a ConstraintLayout root, holding typed references to two avatars,
 * an image, a ring view, a ShadowLayout and four text views. Both inflate overloads build the tree
 * from a fixed layout id and pass the root to bind. bind first casts the root for contentLayout,
 * then finds nine children by id in a set order, throwing with the first id it cannot find.
 * rootLayout and contentLayout end up as the same view object.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonAvatarView;
import com.solvotec.commonbase.weight.CommonTextView;
import com.solvotec.commonbase.weight.LoveManorRingView;
import com.lihang.ShadowLayout;

public final class LoveManorBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final CommonAvatarView avatarPrimary;

    @NonNull
    public final CommonAvatarView avatarSecondary;

    @NonNull
    public final AppCompatImageView imageBadge;

    @NonNull
    public final LoveManorRingView ringView;

    @NonNull
    public final ShadowLayout shadowLayout;

    @NonNull
    public final CommonTextView titleText;

    @NonNull
    public final CommonTextView subtitleText;

    @NonNull
    public final CommonTextView labelText;

    @NonNull
    public final CommonTextView footerText;

    /**
     * Stores the views unchecked; to match bind, a direct caller passes the root as both
     * rootLayout and contentLayout.
     */
    public LoveManorBinding(@NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout contentLayout,
            @NonNull CommonAvatarView avatarPrimary, @NonNull CommonAvatarView avatarSecondary,
            @NonNull AppCompatImageView imageBadge, @NonNull LoveManorRingView ringView,
            @NonNull ShadowLayout shadowLayout, @NonNull CommonTextView titleText,
            @NonNull CommonTextView subtitleText, @NonNull CommonTextView labelText,
            @NonNull CommonTextView footerText) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.avatarPrimary = avatarPrimary;
        this.avatarSecondary = avatarSecondary;
        this.imageBadge = imageBadge;
        this.ringView = ringView;
        this.shadowLayout = shadowLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.labelText = labelText;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LoveManorBinding inflate(@NonNull LayoutInflater inflater) {
        // The one-argument form inflates with no parent and no attaching, so no parent layout
        // params reach the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoveManorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // With attachToRoot false, a non-null parent still provides layout params. The addView
        // below attaches the root itself, so bind receives the layout root.
        View root = inflater.inflate(2131493749, parent, false);
        // Requires a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoveManorBinding bind(@NonNull View rootView) {
        // The id of the last looked-up view is kept so a missing one can be reported by name.
        int id;
        // Every break comes after an assignment to id, so the error path below always has the id
        // of the view that was not found.
        missingId: {
            // The cast comes before any lookup. A root that is not a ConstraintLayout fails with a
            // ClassCastException before any child id is checked.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = 2131296720;
            CommonAvatarView avatarPrimary = ViewBindings.findChildViewById(rootView, id);
            if (avatarPrimary == null) {
                break missingId;
            }

            id = 2131296728;
            CommonAvatarView avatarSecondary = ViewBindings.findChildViewById(rootView, id);
            if (avatarSecondary == null) {
                break missingId;
            }

            id = 2131297356;
            AppCompatImageView imageBadge = ViewBindings.findChildViewById(rootView, id);
            if (imageBadge == null) {
                break missingId;
            }

            id = 2131298230;
            LoveManorRingView ringView = ViewBindings.findChildViewById(rootView, id);
            if (ringView == null) {
                break missingId;
            }

            id = 2131298478;
            // The ShadowLayout here is a child found by id, not the root.
            ShadowLayout shadowLayout = ViewBindings.findChildViewById(rootView, id);
            if (shadowLayout == null) {
                break missingId;
            }

            id = 2131298837;
            CommonTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131298838;
            CommonTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = 2131299161;
            CommonTextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = 2131299411;
            CommonTextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // The root is passed as rootLayout and, through the earlier cast, as contentLayout, so
            // both fields point at one view.
            return new LoveManorBinding((ConstraintLayout) rootView, contentLayout, avatarPrimary,
                    avatarSecondary, imageBadge, ringView, shadowLayout, titleText, subtitleText,
                    labelText, footerText);
        }
        // The stored id is turned into its full resource name for the message. getResourceName
        // throws if the id is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
