/*
 * Binds a layout with a ConstraintLayout root, five required AppCompatTextViews and eight optional
 * views. bind, reached directly or from either inflate overload, checks the five required children
 * in order and throws naming the first missing id. The constructor then fills the optional fields
 * by searching the root, leaving null any view absent from the inflated layout.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TextRowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final AppCompatTextView text1;
    @NonNull
    public final AppCompatTextView text2;
    @NonNull
    public final AppCompatTextView text3;
    @NonNull
    public final AppCompatTextView text4;
    @NonNull
    public final AppCompatTextView tvChatNotificationsSubtitle;


    /**
     * The eight Nullable fields below are not checked by bind, so callers must test each one for
     * null before use.
     */
    @androidx.annotation.Nullable
    public final android.widget.FrameLayout flNotificationSwitchOpenGuide;

    @androidx.annotation.Nullable
    public final androidx.constraintlayout.widget.Group groupNotificationOpen;

    @androidx.annotation.Nullable
    public final com.solvotec.commonbase.weight.IconTextView itvChatNotifications;

    @androidx.annotation.Nullable
    public final com.solvotec.commonbase.weight.IconTextView itvGetMomentsComments;

    @androidx.annotation.Nullable
    public final com.solvotec.commonbase.weight.IconTextView itvGetMomentsLikes;

    @androidx.annotation.Nullable
    public final android.widget.TextView tvGetMomentsComments;

    @androidx.annotation.Nullable
    public final android.widget.TextView tvGetMomentsLikes;

    /**
     * This reference is taken once, at construction, and is not refreshed. After the stub is
     * inflated and replaced in the hierarchy, the field still holds the stub object.
     */
    @androidx.annotation.Nullable
    public final android.view.ViewStub vsNotificationSwitchOpenGuide;
    /**
     * Unlike bind's lookups, findViewById here also checks the root view itself, and a miss just
     * leaves the field null instead of throwing. A view of another type under one of these ids
     * still throws ClassCastException at the cast.
     */
    public TextRowBinding(@NonNull ConstraintLayout constraintLayout, @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView appCompatTextView2, @NonNull AppCompatTextView appCompatTextView3, @NonNull AppCompatTextView appCompatTextView4, @NonNull AppCompatTextView appCompatTextView5) {
        // These lookups use named R.id constants, while bind uses numeric ids. They read only the
        // constructor argument, so their order relative to the assignment of root does not matter.
        this.flNotificationSwitchOpenGuide = (android.widget.FrameLayout) constraintLayout.findViewById(R.id.fl_notification_switch_open_guide);
        this.groupNotificationOpen = (androidx.constraintlayout.widget.Group) constraintLayout.findViewById(R.id.group_notification_open);
        this.itvChatNotifications = (com.solvotec.commonbase.weight.IconTextView) constraintLayout.findViewById(R.id.itv_chat_notifications);
        this.itvGetMomentsComments = (com.solvotec.commonbase.weight.IconTextView) constraintLayout.findViewById(R.id.itv_get_moments_comments);
        this.itvGetMomentsLikes = (com.solvotec.commonbase.weight.IconTextView) constraintLayout.findViewById(R.id.itv_get_moments_likes);
        this.tvGetMomentsComments = (android.widget.TextView) constraintLayout.findViewById(R.id.tv_get_moments_comments);
        this.tvGetMomentsLikes = (android.widget.TextView) constraintLayout.findViewById(R.id.tv_get_moments_likes);
        this.vsNotificationSwitchOpenGuide = (android.view.ViewStub) constraintLayout.findViewById(R.id.vs_notification_switch_open_guide);
        this.root = constraintLayout;
        this.text1 = appCompatTextView;
        this.text2 = appCompatTextView2;
        this.text3 = appCompatTextView3;
        this.text4 = appCompatTextView4;
        this.tvChatNotificationsSubtitle = appCompatTextView5;
    }

    // Looks up every required child; id holds the view id reported when one is missing.
    @NonNull
    public static TextRowBinding bind(@NonNull View view) {
        // The initial value names the first required text view, reported if that lookup fails or
        // the root is not a ViewGroup.
        int id = 2131298788;
        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131298788);
        if (appCompatTextView != null) {
            AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131298858);
            // This level tests for the miss first, unlike the others. It still only sets id and
            // falls through to the same throw.
            if (appCompatTextView2 == null) {
                id = 2131298858;
            } else {
                AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131299021);
                if (appCompatTextView3 != null) {
                    AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131299282);
                    if (appCompatTextView4 != null) {
                        // This id is also looked up for text5 in the avatar header binding; here
                        // it fills tvChatNotificationsSubtitle.
                        AppCompatTextView appCompatTextView5 = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131299539);
                        if (appCompatTextView5 != null) {
                            // The root is cast only after all five lookups succeed, and the
                            // constructor then runs the optional lookups.
                            return new TextRowBinding((ConstraintLayout) view, appCompatTextView, appCompatTextView2, appCompatTextView3, appCompatTextView4, appCompatTextView5);
                        }
                        id = 2131299539;
                    } else {
                        id = 2131299282;
                    }
                } else {
                    // Example: text1 and text2 are found but text3 is missing. id becomes text3's
                    // id here, and the throw below names it.
                    id = 2131299021;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static TextRowBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static TextRowBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is always false here; attaching, when requested, is done by the addView
        // below.
        View viewInflate = layoutInflater.inflate(2131493082, viewGroup, false);
        if (attachToParent) {
            // A null viewGroup with attachToParent true throws NullPointerException here.
            viewGroup.addView(viewInflate);
        }
        // The view is already in viewGroup when bind runs, so a bind failure leaves it attached.
        return bind(viewInflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
