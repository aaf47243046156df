package app.call.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solvotec.call.weight.CallMatchAvatarAnimContainer;
import com.solvotec.commonbase.edgetoedge.WindowInsetPlaceView;
import com.solvotec.commonbase.weight.CommonTextView;
import com.lihang.ShadowLayout;
import com.youth.banner.Banner;

import i.N_2;
import i.P_2;

/**
 * Holds the root and 23 required child views of one layout. Every field is final and public, and
 * is assigned once in the constructor.
 */
public final class CallMatchBinding implements m1.a_2 {
    @N_2
    public final ConstraintLayout rootView;

    @N_2
    public final Banner banner;

    @N_2
    public final CallMatchAvatarAnimContainer cmaMain;

    @N_2
    public final FrameLayout content;

    @N_2
    public final AppCompatImageView ivBack;

    @N_2
    public final AppCompatImageView ivHideOrShow;

    @N_2
    public final AppCompatImageView ivInviteFriendToSoundCall;

    @N_2
    public final AppCompatImageView ivNext;

    @N_2
    public final AppCompatImageView ivVideoEdit;

    @N_2
    public final LinearLayout llTop;

    @N_2
    public final LinearLayout llTopRow1;

    @N_2
    public final LinearLayout llTopRow2;

    @N_2
    public final ShadowLayout slNear;

    @N_2
    public final ShadowLayout slVip;

    @N_2
    public final CommonTextView tabRow;

    @N_2
    public final CommonTextView tabRowNear;

    @N_2
    public final CommonTextView tabRowVip;

    @N_2
    public final CommonTextView tabRowVvip;

    @N_2
    public final CommonTextView tvNear;

    @N_2
    public final CommonTextView tvNext;

    @N_2
    public final CommonTextView tvSoundCallBack;

    @N_2
    public final CommonTextView tvVideoCallBack;

    @N_2
    public final WindowInsetPlaceView viewStatusPlace;

    @N_2
    public final WindowInsetPlaceView viewStatusPlace3;

    /**
     * Stores each argument as given and checks none of them. Only bind confirms that every child
     * exists before calling this. A new view needs a field, a parameter here, a lookup in bind and
     * a matching argument in bind's final call.
     */
    public CallMatchBinding(@N_2 ConstraintLayout rootView, @N_2 Banner banner,
            @N_2 CallMatchAvatarAnimContainer cmaMain, @N_2 FrameLayout content,
            @N_2 AppCompatImageView ivBack, @N_2 AppCompatImageView ivHideOrShow,
            @N_2 AppCompatImageView ivInviteFriendToSoundCall, @N_2 AppCompatImageView ivNext,
            @N_2 AppCompatImageView ivVideoEdit, @N_2 LinearLayout llTop,
            @N_2 LinearLayout llTopRow1, @N_2 LinearLayout llTopRow2, @N_2 ShadowLayout slNear,
            @N_2 ShadowLayout slVip, @N_2 CommonTextView tabRow, @N_2 CommonTextView tabRowNear,
            @N_2 CommonTextView tabRowVip, @N_2 CommonTextView tabRowVvip,
            @N_2 CommonTextView tvNear, @N_2 CommonTextView tvNext,
            @N_2 CommonTextView tvSoundCallBack, @N_2 CommonTextView tvVideoCallBack,
            @N_2 WindowInsetPlaceView viewStatusPlace,
            @N_2 WindowInsetPlaceView viewStatusPlace3) {
        this.rootView = rootView;
        this.banner = banner;
        this.cmaMain = cmaMain;
        this.content = content;
        this.ivBack = ivBack;
        this.ivHideOrShow = ivHideOrShow;
        this.ivInviteFriendToSoundCall = ivInviteFriendToSoundCall;
        this.ivNext = ivNext;
        this.ivVideoEdit = ivVideoEdit;
        this.llTop = llTop;
        this.llTopRow1 = llTopRow1;
        this.llTopRow2 = llTopRow2;
        this.slNear = slNear;
        this.slVip = slVip;
        this.tabRow = tabRow;
        this.tabRowNear = tabRowNear;
        this.tabRowVip = tabRowVip;
        this.tabRowVvip = tabRowVvip;
        this.tvNear = tvNear;
        this.tvNext = tvNext;
        this.tvSoundCallBack = tvSoundCallBack;
        this.tvVideoCallBack = tvVideoCallBack;
        this.viewStatusPlace = viewStatusPlace;
        this.viewStatusPlace3 = viewStatusPlace3;
    }

    @Override
    @N_2
    public ConstraintLayout j() {
        // Returns the same rootView instance on every call.
        return rootView;
    }

    @N_2
    public static CallMatchBinding inflate(@N_2 LayoutInflater inflater) {
        // With no parent, the root's own layout attributes are not resolved against any container,
        // and nothing is attached.
        return inflate(inflater, null, false);
    }

    @N_2
    public static CallMatchBinding inflate(@N_2 LayoutInflater inflater, @P_2 ViewGroup parent,
            boolean attachToParent) {
        // Passing parent lets the inflater build the root's layout params from the XML. Passing
        // false keeps it unattached, so the root itself is returned and attaching happens only
        // through addView below.
        View root = inflater.inflate(2131493012, parent, false);
        if (attachToParent) {
            // parent may be null only when attachToParent is false; with true and a null parent
            // this call throws a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @N_2
    public static CallMatchBinding bind(@N_2 View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by name.
        int id;
        missingId: {
            // Lookups run in ascending ID order. Reordering them changes only which view is named
            // when several are missing.
            id = 2131296391;
            Banner banner = m1.b_2.a(rootView, id);
            if (banner == null) {
                break missingId;
            }

            id = 2131296739;
            CallMatchAvatarAnimContainer cmaMain = m1.b_2.a(rootView, id);
            if (cmaMain == null) {
                break missingId;
            }

            id = 2131296982;
            FrameLayout content = m1.b_2.a(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = 2131297280;
            AppCompatImageView ivBack = m1.b_2.a(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = 2131297346;
            AppCompatImageView ivHideOrShow = m1.b_2.a(rootView, id);
            if (ivHideOrShow == null) {
                break missingId;
            }

            id = 2131297398;
            AppCompatImageView ivInviteFriendToSoundCall = m1.b_2.a(rootView, id);
            if (ivInviteFriendToSoundCall == null) {
                break missingId;
            }

            id = 2131297411;
            AppCompatImageView ivNext = m1.b_2.a(rootView, id);
            if (ivNext == null) {
                break missingId;
            }

            id = 2131297558;
            AppCompatImageView ivVideoEdit = m1.b_2.a(rootView, id);
            if (ivVideoEdit == null) {
                break missingId;
            }

            id = 2131297903;
            LinearLayout llTop = m1.b_2.a(rootView, id);
            if (llTop == null) {
                break missingId;
            }

            id = 2131297925;
            LinearLayout llTopRow1 = m1.b_2.a(rootView, id);
            if (llTopRow1 == null) {
                break missingId;
            }

            id = 2131297926;
            LinearLayout llTopRow2 = m1.b_2.a(rootView, id);
            if (llTopRow2 == null) {
                break missingId;
            }

            id = 2131298439;
            ShadowLayout slNear = m1.b_2.a(rootView, id);
            if (slNear == null) {
                break missingId;
            }

            id = 2131298446;
            ShadowLayout slVip = m1.b_2.a(rootView, id);
            if (slVip == null) {
                break missingId;
            }

            id = 2131298824;
            CommonTextView tabRow = m1.b_2.a(rootView, id);
            if (tabRow == null) {
                break missingId;
            }

            id = 2131298845;
            CommonTextView tabRowNear = m1.b_2.a(rootView, id);
            if (tabRowNear == null) {
                break missingId;
            }

            id = 2131298858;
            CommonTextView tabRowVip = m1.b_2.a(rootView, id);
            if (tabRowVip == null) {
                break missingId;
            }

            id = 2131299190;
            CommonTextView tabRowVvip = m1.b_2.a(rootView, id);
            if (tabRowVvip == null) {
                break missingId;
            }

            id = 2131299192;
            CommonTextView tvNear = m1.b_2.a(rootView, id);
            if (tvNear == null) {
                break missingId;
            }

            id = 2131299194;
            CommonTextView tvNext = m1.b_2.a(rootView, id);
            if (tvNext == null) {
                break missingId;
            }

            id = 2131299384;
            CommonTextView tvSoundCallBack = m1.b_2.a(rootView, id);
            if (tvSoundCallBack == null) {
                break missingId;
            }

            id = 2131299494;
            CommonTextView tvVideoCallBack = m1.b_2.a(rootView, id);
            if (tvVideoCallBack == null) {
                break missingId;
            }

            id = 2131299882;
            WindowInsetPlaceView viewStatusPlace = m1.b_2.a(rootView, id);
            if (viewStatusPlace == null) {
                break missingId;
            }

            id = 2131299884;
            WindowInsetPlaceView viewStatusPlace3 = m1.b_2.a(rootView, id);
            if (viewStatusPlace3 == null) {
                break missingId;
            }

            // The cast runs after every lookup, so a missing child is reported before a root that
            // is not a ConstraintLayout causes a ClassCastException.
            return new CallMatchBinding((ConstraintLayout) rootView, banner, cmaMain, content, ivBack,
                    ivHideOrShow, ivInviteFriendToSoundCall, ivNext, ivVideoEdit, llTop,
                    llTopRow1, llTopRow2, slNear, slVip, tabRow, tabRowNear, tabRowVip,
                    tabRowVvip, tvNear, tvNext, tvSoundCallBack, tvVideoCallBack,
                    viewStatusPlace, viewStatusPlace3);
        }
        // Reached only through a break, with id still holding the lookup that failed.
        // getResourceName throws Resources.NotFoundException instead if rootView's resources do
        // not know that ID.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
