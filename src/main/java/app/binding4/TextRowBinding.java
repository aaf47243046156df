package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding for a ConstraintLayout root with five text views. It is built only when all five lookups
 * return non-null.
 */
public final class TextRowBinding implements m1.a_2 {
    @i.N_2
    public final ConstraintLayout root;
    @i.N_2
    public final AppCompatTextView text1;
    @i.N_2
    public final AppCompatTextView text2;
    @i.N_2
    public final AppCompatTextView text3;
    @i.N_2
    public final AppCompatTextView text4;
    @i.N_2
    public final AppCompatTextView tvChatNotificationsSubtitle;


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

    @androidx.annotation.Nullable
    public final android.view.ViewStub vsNotificationSwitchOpenGuide;
    public TextRowBinding(@i.N_2 ConstraintLayout constraintLayout, @i.N_2 AppCompatTextView appCompatTextView, @i.N_2 AppCompatTextView appCompatTextView2, @i.N_2 AppCompatTextView appCompatTextView3, @i.N_2 AppCompatTextView appCompatTextView4, @i.N_2 AppCompatTextView appCompatTextView5) {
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

    // Looks up every required child; i holds the id reported when one is missing.
    @i.N_2
    public static TextRowBinding bind(@i.N_2 View view) {
        // Preset to the first id because a miss there falls through to the throw without
        // reassignment.
        int i = 2131298788;
        AppCompatTextView appCompatTextView = (AppCompatTextView) m1.b_2.a(view, 2131298788);
        if (appCompatTextView != null) {
            AppCompatTextView appCompatTextView2 = (AppCompatTextView) m1.b_2.a(view, 2131298858);
            // This level tests for the miss first, unlike the others. It still only sets i and
            // falls through to the same throw.
            if (appCompatTextView2 == null) {
                i = 2131298858;
            } else {
                AppCompatTextView appCompatTextView3 = (AppCompatTextView) m1.b_2.a(view, 2131299021);
                if (appCompatTextView3 != null) {
                    AppCompatTextView appCompatTextView4 = (AppCompatTextView) m1.b_2.a(view, 2131299282);
                    if (appCompatTextView4 != null) {
                        AppCompatTextView appCompatTextView5 = (AppCompatTextView) m1.b_2.a(view, 2131299539);
                        if (appCompatTextView5 != null) {
                            // The root is cast only after all lookups succeed. A
                            // non-ConstraintLayout root throws ClassCastException.
                            return new TextRowBinding((ConstraintLayout) view, appCompatTextView, appCompatTextView2, appCompatTextView3, appCompatTextView4, appCompatTextView5);
                        }
                        i = 2131299539;
                    } else {
                        i = 2131299282;
                    }
                } else {
                    i = 2131299021;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @i.N_2
    public static TextRowBinding inflate(@i.N_2 LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @i.N_2
    public static TextRowBinding inflate(@i.N_2 LayoutInflater layoutInflater, @i.P_2 ViewGroup viewGroup, boolean z) {
        // attachToRoot stays false so bind receives the inflated root, not the parent.
        View viewInflate = layoutInflater.inflate(2131493082, viewGroup, false);
        if (z) {
            // A null viewGroup with z true throws NullPointerException here.
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @Override
    @i.N_2
    public ConstraintLayout j() {
        return this.root;
    }
}
