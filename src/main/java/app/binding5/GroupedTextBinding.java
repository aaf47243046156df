/*
 * Binds R.layout.item_refresh, a FrameLayout root holding fifteen required child views: a
 * ConstraintLayout Group, a ConstraintLayout, seven CommonTextViews and six plain Views. inflate
 * creates the tree and hands its root to bind, which resolves the children one by one in a nested
 * chain of null checks. The constructor runs only at the innermost level, after all fifteen
 * lookups succeed. Any missing child ends the chain and raises a NullPointerException naming that
 * child's resource, so a returned binding never has a null field.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonTextView;

/**
 * Several field names do not follow their layout IDs: priceText, countText, statusText and tagText
 * bind text_3 to text_6, timeText binds text_timer, vLoadingTarget binds v_load_target, overlay
 * binds light_view and badge binds view_bg. Searching the layout for a field name will not find
 * its view; use the ID set in bind.
 */
public final class GroupedTextBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    /**
     * A ConstraintLayout Group helper: setting its visibility applies to every view the layout
     * lists as its members, so hiding it can hide views that also have their own fields here.
     */
    @NonNull
    public final Group cgConveneContent;

    /**
     * Bound from linear_container but typed as ConstraintLayout, so the layout must declare that
     * view as a ConstraintLayout or a subclass, or bind throws ClassCastException.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final CommonTextView tvGlobalConveneBtn;

    @NonNull
    public final CommonTextView tvInviteFriendBtn;

    @NonNull
    public final CommonTextView priceText;

    @NonNull
    public final CommonTextView countText;

    @NonNull
    public final CommonTextView statusText;

    @NonNull
    public final CommonTextView tagText;

    @NonNull
    public final CommonTextView timeText;

    /**
     * Typed as plain View, so these six IDs bind whatever view class the layout uses for them;
     * only the seven CommonTextView and the two ConstraintLayout-family lookups can fail on a type
     * mismatch.
     */
    @NonNull
    public final View vCloseArea;

    @NonNull
    public final View vLoadingTarget;

    @NonNull
    public final View dividerStart;

    @NonNull
    public final View dividerEnd;

    @NonNull
    public final View overlay;

    @NonNull
    public final View badge;

    /**
     * Takes the sixteen views in the order bind passes them. Many parameters share a type, seven
     * CommonTextView and six View, so swapping two arguments still compiles but silently binds
     * fields to the wrong views.
     */
    public GroupedTextBinding(
            @NonNull FrameLayout rootView,
            @NonNull Group cgConveneContent,
            @NonNull ConstraintLayout container,
            @NonNull CommonTextView tvGlobalConveneBtn,
            @NonNull CommonTextView tvInviteFriendBtn,
            @NonNull CommonTextView priceText,
            @NonNull CommonTextView countText,
            @NonNull CommonTextView statusText,
            @NonNull CommonTextView tagText,
            @NonNull CommonTextView timeText,
            @NonNull View vCloseArea,
            @NonNull View vLoadingTarget,
            @NonNull View dividerStart,
            @NonNull View dividerEnd,
            @NonNull View overlay,
            @NonNull View badge
    ) {
        this.rootView = rootView;
        this.cgConveneContent = cgConveneContent;
        this.container = container;
        this.tvGlobalConveneBtn = tvGlobalConveneBtn;
        this.tvInviteFriendBtn = tvInviteFriendBtn;
        this.priceText = priceText;
        this.countText = countText;
        this.statusText = statusText;
        this.tagText = tagText;
        this.timeText = timeText;
        this.vCloseArea = vCloseArea;
        this.vLoadingTarget = vLoadingTarget;
        this.dividerStart = dividerStart;
        this.dividerEnd = dividerEnd;
        this.overlay = overlay;
        this.badge = badge;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GroupedTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GroupedTextBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The inflater gets parent only to build matching layout params; attaching happens through
        // addView below, which requires a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_refresh, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GroupedTextBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the ID of the lookup in progress, so the error path can name it. For
        // example, if every view up to text_timer exists and v_close_area does not, the chain
        // falls out with id set to v_close_area and the message names that resource.
        id = R.id.cg_convene_content;
        // findChildViewById searches below rootView, not the root itself; the Group is a View
        // inside the ConstraintLayout tree, so it is found like any other child.
        Group cgConveneContent = ViewBindings.findChildViewById(rootView, id);
        if (cgConveneContent != null) {
            id = R.id.linear_container;
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container != null) {
                id = R.id.tv_global_convene_btn;
                // Each of the seven CommonTextView lookups assigns to that type, so a view under
                // one of these IDs declared with a class that is not a CommonTextView fails with
                // ClassCastException instead of the missing-view message.
                CommonTextView tvGlobalConveneBtn = ViewBindings.findChildViewById(rootView, id);
                if (tvGlobalConveneBtn != null) {
                    id = R.id.tv_invite_friend_btn;
                    CommonTextView tvInviteFriendBtn = ViewBindings.findChildViewById(rootView, id);
                    if (tvInviteFriendBtn != null) {
                        id = R.id.text_3;
                        CommonTextView priceText = ViewBindings.findChildViewById(rootView, id);
                        if (priceText != null) {
                            id = R.id.text_4;
                            CommonTextView countText = ViewBindings.findChildViewById(rootView, id);
                            if (countText != null) {
                                id = R.id.text_5;
                                CommonTextView statusText = ViewBindings.findChildViewById(rootView, id);
                                if (statusText != null) {
                                    id = R.id.text_6;
                                    CommonTextView tagText = ViewBindings.findChildViewById(rootView, id);
                                    if (tagText != null) {
                                        id = R.id.text_timer;
                                        CommonTextView timeText = ViewBindings.findChildViewById(rootView, id);
                                        if (timeText != null) {
                                            id = R.id.v_close_area;
                                            View vCloseArea = ViewBindings.findChildViewById(rootView, id);
                                            if (vCloseArea != null) {
                                                id = R.id.v_load_target;
                                                View vLoadingTarget = ViewBindings.findChildViewById(rootView, id);
                                                if (vLoadingTarget != null) {
                                                    id = R.id.start_divider;
                                                    View dividerStart = ViewBindings.findChildViewById(rootView, id);
                                                    if (dividerStart != null) {
                                                        id = R.id.end_divider;
                                                        View dividerEnd = ViewBindings.findChildViewById(rootView, id);
                                                        if (dividerEnd != null) {
                                                            id = R.id.light_view;
                                                            View overlay = ViewBindings.findChildViewById(rootView, id);
                                                            if (overlay != null) {
                                                                id = R.id.view_bg;
                                                                View badge = ViewBindings.findChildViewById(rootView, id);
                                                                if (badge != null) {
                                                                    // The root cast to FrameLayout runs only after all
                                                                    // fifteen children were found, so a wrong root type
                                                                    // surfaces as ClassCastException here, not as a
                                                                    // missing ID.
                                                                    return new GroupedTextBinding(
                                                                            (FrameLayout) rootView,
                                                                            cgConveneContent,
                                                                            container,
                                                                            tvGlobalConveneBtn,
                                                                            tvInviteFriendBtn,
                                                                            priceText,
                                                                            countText,
                                                                            statusText,
                                                                            tagText,
                                                                            timeText,
                                                                            vCloseArea,
                                                                            vLoadingTarget,
                                                                            dividerStart,
                                                                            dividerEnd,
                                                                            overlay,
                                                                            badge
                                                                    );
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reachable only through a null lookup, since every fully successful path returns above;
        // getResourceName converts id to its full resource name for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
