package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solvotec.commonbase.weight.CommonAvatarView;

/**
 * Binding for a layout with a ConstraintLayout root, one commonAvatar view and five text views. It is
 * built only after every lookup has returned non-null.
 */
public final class AvatarHeaderBinding implements m1.a_2 {
    @i.N_2
    public final ConstraintLayout root;
    @i.N_2
    public final CommonAvatarView commonAvatar;
    @i.N_2
    public final AppCompatTextView tvCancel;
    @i.N_2
    public final AppCompatTextView tvGiveUpBind;
    @i.N_2
    public final AppCompatTextView tvNickname;
    @i.N_2
    public final AppCompatTextView tvUserId;
    @i.N_2
    public final AppCompatTextView text5;

    public AvatarHeaderBinding(@i.N_2 ConstraintLayout constraintLayout, @i.N_2 CommonAvatarView commonAvatarView, @i.N_2 AppCompatTextView appCompatTextView, @i.N_2 AppCompatTextView appCompatTextView2, @i.N_2 AppCompatTextView appCompatTextView3, @i.N_2 AppCompatTextView appCompatTextView4, @i.N_2 AppCompatTextView appCompatTextView5) {
        this.root = constraintLayout;
        this.commonAvatar = commonAvatarView;
        this.tvCancel = appCompatTextView;
        this.tvGiveUpBind = appCompatTextView2;
        this.tvNickname = appCompatTextView3;
        this.tvUserId = appCompatTextView4;
        this.text5 = appCompatTextView5;
    }

    // Looks up every required child; i holds the id reported when one is missing.
    @i.N_2
    public static AvatarHeaderBinding bind(@i.N_2 View view) {
        // Starts at the commonAvatar id because a miss on that first lookup falls straight to the throw
        // without setting i.
        int i = 2131296702;
        // Lookups stop at the first miss, so only the earliest absent child in this order is
        // reported.
        CommonAvatarView commonAvatarView = (CommonAvatarView) m1.b_2.a(view, 2131296702);
        if (commonAvatarView != null) {
            AppCompatTextView appCompatTextView = (AppCompatTextView) m1.b_2.a(view, 2131298767);
            if (appCompatTextView != null) {
                AppCompatTextView appCompatTextView2 = (AppCompatTextView) m1.b_2.a(view, 2131298820);
                if (appCompatTextView2 != null) {
                    AppCompatTextView appCompatTextView3 = (AppCompatTextView) m1.b_2.a(view, 2131299063);
                    if (appCompatTextView3 != null) {
                        AppCompatTextView appCompatTextView4 = (AppCompatTextView) m1.b_2.a(view, 2131299244);
                        if (appCompatTextView4 != null) {
                            AppCompatTextView appCompatTextView5 = (AppCompatTextView) m1.b_2.a(view, 2131299539);
                            if (appCompatTextView5 != null) {
                                // The root is cast to ConstraintLayout only after all six lookups
                                // succeed. Any other root type throws ClassCastException here.
                                return new AvatarHeaderBinding((ConstraintLayout) view, commonAvatarView, appCompatTextView, appCompatTextView2, appCompatTextView3, appCompatTextView4, appCompatTextView5);
                            }
                            // Every failure depth needs its own assignment. A new child lookup
                            // without one reports the previous id.
                            i = 2131299539;
                        } else {
                            i = 2131299244;
                        }
                    } else {
                        i = 2131299063;
                    }
                } else {
                    i = 2131298820;
                }
            } else {
                i = 2131298767;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @i.N_2
    public static AvatarHeaderBinding inflate(@i.N_2 LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @i.N_2
    public static AvatarHeaderBinding inflate(@i.N_2 LayoutInflater layoutInflater, @i.P_2 ViewGroup viewGroup, boolean z) {
        // attachToRoot stays false so bind receives the inflated root rather than the parent.
        View viewInflate = layoutInflater.inflate(2131493072, viewGroup, false);
        if (z) {
            // z true with a null viewGroup throws NullPointerException here.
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
