/*
 * Binds a ConstraintLayout that holds twelve required child views, mixing widgets such as
 * CommonAvatarView, CardView, image views, a StrokeTextView and two CommonTextViews with
 * ConstraintLayout helpers (Barrier, Group, Layer), a Space and a plain View. inflate turns a
 * layout resource into a view tree and passes it to bind; bind finds each child by ID in a fixed
 * order and either builds the binding or throws naming the first missing one. The helpers are
 * looked up exactly like the widgets, so a layout without any of them cannot be bound.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonAvatarView;
import com.solvotec.commonbase.weight.CommonTextView;
import com.solvotec.commonbase.weight.StrokeTextView;

/**
 * 封装布局的 ViewBinding 类
 */
public final class ProfileHeaderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final Barrier barrier;

    @NonNull
    public final Group group;

    @NonNull
    public final CommonAvatarView commonAvatar;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final AppCompatImageView ivNoticeBg;

    @NonNull
    public final AppCompatImageView iconEnd;

    @NonNull
    public final Layer layer;

    @NonNull
    public final Space spacer;

    /**
     * nameText is a StrokeTextView while titleText and subtitleText are CommonTextView; a view of
     * another class under any of these IDs makes bind throw ClassCastException.
     */
    @NonNull
    public final StrokeTextView nameText;

    @NonNull
    public final CommonTextView titleText;

    @NonNull
    public final CommonTextView subtitleText;

    /**
     * Typed as plain View, so bind accepts any view class under this ID and no ClassCastException
     * can arise for it.
     */
    @NonNull
    public final View vCloseArea;

    /**
     * Takes the root and the twelve children in the order bind finds them and stores them without
     * checks.
     */
    public ProfileHeaderBinding(
            @NonNull ConstraintLayout root,
            @NonNull Barrier barrier,
            @NonNull Group group,
            @NonNull CommonAvatarView commonAvatar,
            @NonNull CardView cardView,
            @NonNull AppCompatImageView ivNoticeBg,
            @NonNull AppCompatImageView iconEnd,
            @NonNull Layer layer,
            @NonNull Space spacer,
            @NonNull StrokeTextView nameText,
            @NonNull CommonTextView titleText,
            @NonNull CommonTextView subtitleText,
            @NonNull View vCloseArea) {
        this.root = root;
        this.barrier = barrier;
        this.group = group;
        this.commonAvatar = commonAvatar;
        this.cardView = cardView;
        this.ivNoticeBg = ivNoticeBg;
        this.iconEnd = iconEnd;
        this.layer = layer;
        this.spacer = spacer;
        this.nameText = nameText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.vCloseArea = vCloseArea;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ProfileHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand with no parent; the returned root is unattached and callers add it themselves.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileHeaderBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is false so the return value is the inflated root, which bind needs; with
        // true the inflater would return parent instead.
        View root = inflater.inflate(2131493543, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileHeaderBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first writes its ID to id; a break then leaves id pointing at the view that
        // was not found, e.g. a missing Layer leaves id equal to 2131297860.
        missingId: {
            id = 2131296402;
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = 2131296541;
            // group and layer are different helper types, each required under its own ID.
            Group group = ViewBindings.findChildViewById(rootView, id);
            if (group == null) {
                break missingId;
            }

            id = 2131296702;
            CommonAvatarView commonAvatar = ViewBindings.findChildViewById(rootView, id);
            if (commonAvatar == null) {
                break missingId;
            }

            id = 2131296809;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = 2131297480;
            AppCompatImageView ivNoticeBg = ViewBindings.findChildViewById(rootView, id);
            if (ivNoticeBg == null) {
                break missingId;
            }

            id = 2131297589;
            AppCompatImageView iconEnd = ViewBindings.findChildViewById(rootView, id);
            if (iconEnd == null) {
                break missingId;
            }

            id = 2131297860;
            Layer layer = ViewBindings.findChildViewById(rootView, id);
            if (layer == null) {
                break missingId;
            }

            id = 2131298556;
            Space spacer = ViewBindings.findChildViewById(rootView, id);
            if (spacer == null) {
                break missingId;
            }

            id = 2131298627;
            StrokeTextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = 2131299125;
            CommonTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131299319;
            CommonTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = 2131299673;
            View vCloseArea = ViewBindings.findChildViewById(rootView, id);
            if (vCloseArea == null) {
                break missingId;
            }

            // Reached only when all twelve lookups succeed; rootView is cast to ConstraintLayout
            // only at this point.
            return new ProfileHeaderBinding((ConstraintLayout) rootView, barrier, group, commonAvatar,
                    cardView, ivNoticeBg, iconEnd, layer, spacer, nameText, titleText, subtitleText,
                    vCloseArea);
        }
        // This local named missingId is distinct from the block label of the same name; Java keeps
        // labels and variables in separate namespaces.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
