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
    public final CallMatchAvatarAnimContainer containerAvatarAnim;

    @N_2
    public final FrameLayout contentFrame;

    @N_2
    public final AppCompatImageView ivAvatar;

    @N_2
    public final AppCompatImageView ivClose;

    @N_2
    public final AppCompatImageView ivEarth;

    @N_2
    public final AppCompatImageView ivExplain;

    @N_2
    public final AppCompatImageView ivMusic;

    @N_2
    public final LinearLayout llMatching;

    @N_2
    public final LinearLayout llStartMatch;

    @N_2
    public final LinearLayout row3;

    @N_2
    public final ShadowLayout slCancelMatch;

    @N_2
    public final ShadowLayout slVip;

    @N_2
    public final CommonTextView text4;

    @N_2
    public final CommonTextView text5;

    @N_2
    public final CommonTextView text7;

    @N_2
    public final CommonTextView tvBeautySetting;

    @N_2
    public final CommonTextView tvBuyMatchTimes;

    @N_2
    public final CommonTextView tvNext;

    @N_2
    public final CommonTextView tvSoundCallBack;

    @N_2
    public final CommonTextView tvVideoCallBack;

    @N_2
    public final WindowInsetPlaceView insetPlace1;

    @N_2
    public final WindowInsetPlaceView insetPlace2;

    /**
     * Stores each argument as given and checks none of them. Only bind confirms that every child
     * exists before calling this. A new view needs a field, a parameter here, a lookup in bind and
     * a matching argument in bind's final call.
     */
    public CallMatchBinding(@N_2 ConstraintLayout rootView, @N_2 Banner banner,
            @N_2 CallMatchAvatarAnimContainer containerAvatarAnim, @N_2 FrameLayout contentFrame,
            @N_2 AppCompatImageView ivAvatar, @N_2 AppCompatImageView ivClose,
            @N_2 AppCompatImageView ivEarth, @N_2 AppCompatImageView ivExplain,
            @N_2 AppCompatImageView ivMusic, @N_2 LinearLayout llMatching,
            @N_2 LinearLayout llStartMatch, @N_2 LinearLayout row3, @N_2 ShadowLayout slCancelMatch,
            @N_2 ShadowLayout slVip, @N_2 CommonTextView text4, @N_2 CommonTextView text5,
            @N_2 CommonTextView text7, @N_2 CommonTextView tvBeautySetting,
            @N_2 CommonTextView tvBuyMatchTimes, @N_2 CommonTextView tvNext,
            @N_2 CommonTextView tvSoundCallBack, @N_2 CommonTextView tvVideoCallBack,
            @N_2 WindowInsetPlaceView insetPlace1,
            @N_2 WindowInsetPlaceView insetPlace2) {
        this.rootView = rootView;
        this.banner = banner;
        this.containerAvatarAnim = containerAvatarAnim;
        this.contentFrame = contentFrame;
        this.ivAvatar = ivAvatar;
        this.ivClose = ivClose;
        this.ivEarth = ivEarth;
        this.ivExplain = ivExplain;
        this.ivMusic = ivMusic;
        this.llMatching = llMatching;
        this.llStartMatch = llStartMatch;
        this.row3 = row3;
        this.slCancelMatch = slCancelMatch;
        this.slVip = slVip;
        this.text4 = text4;
        this.text5 = text5;
        this.text7 = text7;
        this.tvBeautySetting = tvBeautySetting;
        this.tvBuyMatchTimes = tvBuyMatchTimes;
        this.tvNext = tvNext;
        this.tvSoundCallBack = tvSoundCallBack;
        this.tvVideoCallBack = tvVideoCallBack;
        this.insetPlace1 = insetPlace1;
        this.insetPlace2 = insetPlace2;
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
            CallMatchAvatarAnimContainer containerAvatarAnim = m1.b_2.a(rootView, id);
            if (containerAvatarAnim == null) {
                break missingId;
            }

            id = 2131296982;
            FrameLayout contentFrame = m1.b_2.a(rootView, id);
            if (contentFrame == null) {
                break missingId;
            }

            id = 2131297280;
            AppCompatImageView ivAvatar = m1.b_2.a(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = 2131297346;
            AppCompatImageView ivClose = m1.b_2.a(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = 2131297398;
            AppCompatImageView ivEarth = m1.b_2.a(rootView, id);
            if (ivEarth == null) {
                break missingId;
            }

            id = 2131297411;
            AppCompatImageView ivExplain = m1.b_2.a(rootView, id);
            if (ivExplain == null) {
                break missingId;
            }

            id = 2131297558;
            AppCompatImageView ivMusic = m1.b_2.a(rootView, id);
            if (ivMusic == null) {
                break missingId;
            }

            id = 2131297903;
            LinearLayout llMatching = m1.b_2.a(rootView, id);
            if (llMatching == null) {
                break missingId;
            }

            id = 2131297925;
            LinearLayout llStartMatch = m1.b_2.a(rootView, id);
            if (llStartMatch == null) {
                break missingId;
            }

            id = 2131297926;
            LinearLayout row3 = m1.b_2.a(rootView, id);
            if (row3 == null) {
                break missingId;
            }

            id = 2131298439;
            ShadowLayout slCancelMatch = m1.b_2.a(rootView, id);
            if (slCancelMatch == null) {
                break missingId;
            }

            id = 2131298446;
            ShadowLayout slVip = m1.b_2.a(rootView, id);
            if (slVip == null) {
                break missingId;
            }

            id = 2131298824;
            CommonTextView text4 = m1.b_2.a(rootView, id);
            if (text4 == null) {
                break missingId;
            }

            id = 2131298845;
            CommonTextView text5 = m1.b_2.a(rootView, id);
            if (text5 == null) {
                break missingId;
            }

            id = 2131298858;
            CommonTextView text7 = m1.b_2.a(rootView, id);
            if (text7 == null) {
                break missingId;
            }

            id = 2131299190;
            CommonTextView tvBeautySetting = m1.b_2.a(rootView, id);
            if (tvBeautySetting == null) {
                break missingId;
            }

            id = 2131299192;
            CommonTextView tvBuyMatchTimes = m1.b_2.a(rootView, id);
            if (tvBuyMatchTimes == null) {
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
            WindowInsetPlaceView insetPlace1 = m1.b_2.a(rootView, id);
            if (insetPlace1 == null) {
                break missingId;
            }

            id = 2131299884;
            WindowInsetPlaceView insetPlace2 = m1.b_2.a(rootView, id);
            if (insetPlace2 == null) {
                break missingId;
            }

            // The cast runs after every lookup, so a missing child is reported before a root that
            // is not a ConstraintLayout causes a ClassCastException.
            return new CallMatchBinding((ConstraintLayout) rootView, banner, containerAvatarAnim, contentFrame, ivAvatar,
                    ivClose, ivEarth, ivExplain, ivMusic, llMatching,
                    llStartMatch, row3, slCancelMatch, slVip, text4, text5, text7,
                    tvBeautySetting, tvBuyMatchTimes, tvNext, tvSoundCallBack, tvVideoCallBack,
                    insetPlace1, insetPlace2);
        }
        // Reached only through a break, with id still holding the lookup that failed.
        // getResourceName throws Resources.NotFoundException instead if rootView's resources do
        // not know that ID.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
