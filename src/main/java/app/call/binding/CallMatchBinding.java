/*
 * Binds the constraint layout root to its 23 child views: a banner, an avatar animation container,
 * a content frame, image buttons, linear and shadow layouts, text views and two inset
 * placeholders. Either inflate overload builds the tree from a single layout resource and forwards
 * the root to bind. bind resolves each child in a fixed sequence and constructs the binding only
 * when every one is present; the first absent view stops the process with an exception naming its
 * resource. The result is immutable: each field keeps referring to the same view for the binding's
 * lifetime, and all of them sit under the root returned by getRoot.
 */
package app.call.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.call.weight.CallMatchAvatarAnimContainer;
import com.solvotec.commonbase.edgetoedge.WindowInsetPlaceView;
import com.solvotec.commonbase.weight.CommonTextView;
import com.lihang.ShadowLayout;
import com.youth.banner.Banner;

public final class CallMatchBinding implements ViewBinding {
    /**
     * Root of the whole tree. Every other field references a descendant of this view, never the
     * view itself, because lookups skip the root.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Banner banner;

    @NonNull
    public final CallMatchAvatarAnimContainer containerAvatarAnim;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final AppCompatImageView ivAvatar;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final AppCompatImageView ivEarth;

    @NonNull
    public final AppCompatImageView ivExplain;

    @NonNull
    public final AppCompatImageView ivMusic;

    @NonNull
    public final LinearLayout llMatching;

    @NonNull
    public final LinearLayout llStartMatch;

    @NonNull
    public final LinearLayout row3;

    @NonNull
    public final ShadowLayout slCancelMatch;

    @NonNull
    public final ShadowLayout slVip;

    @NonNull
    public final CommonTextView text4;

    @NonNull
    public final CommonTextView text5;

    @NonNull
    public final CommonTextView text7;

    @NonNull
    public final CommonTextView tvBeautySetting;

    @NonNull
    public final CommonTextView tvBuyMatchTimes;

    @NonNull
    public final CommonTextView tvNext;

    @NonNull
    public final CommonTextView tvSoundCallBack;

    @NonNull
    public final CommonTextView tvVideoCallBack;

    @NonNull
    public final WindowInsetPlaceView insetPlace1;

    @NonNull
    public final WindowInsetPlaceView insetPlace2;

    /**
     * Takes 24 arguments whose order must match the call at the end of bind. Swapping two
     * arguments of the same type, such as text4 and text5, would compile but bind the wrong views.
     */
    public CallMatchBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
            @NonNull CallMatchAvatarAnimContainer containerAvatarAnim, @NonNull FrameLayout contentFrame,
            @NonNull AppCompatImageView ivAvatar, @NonNull AppCompatImageView ivClose,
            @NonNull AppCompatImageView ivEarth, @NonNull AppCompatImageView ivExplain,
            @NonNull AppCompatImageView ivMusic, @NonNull LinearLayout llMatching,
            @NonNull LinearLayout llStartMatch, @NonNull LinearLayout row3, @NonNull ShadowLayout slCancelMatch,
            @NonNull ShadowLayout slVip, @NonNull CommonTextView text4, @NonNull CommonTextView text5,
            @NonNull CommonTextView text7, @NonNull CommonTextView tvBeautySetting,
            @NonNull CommonTextView tvBuyMatchTimes, @NonNull CommonTextView tvNext,
            @NonNull CommonTextView tvSoundCallBack, @NonNull CommonTextView tvVideoCallBack,
            @NonNull WindowInsetPlaceView insetPlace1,
            @NonNull WindowInsetPlaceView insetPlace2) {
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
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CallMatchBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent leaves the root without container-derived layout params until the
        // caller attaches it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CallMatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so that the inflater hands back this layout's root, which bind
        // requires, instead of the parent.
        View root = inflater.inflate(2131493012, parent, false);
        if (attachToParent) {
            // If attachToParent is true while parent is null, this throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CallMatchBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by name.
        int id;
        missingId: {
            id = 2131296391;
            // Any null result ends the labeled block. A view of a different class throws
            // ClassCastException here rather than being reported as missing.
            Banner banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            // The ids are tried in ascending numeric order, and that order is also the order in
            // which missing views are reported.
            id = 2131296739;
            CallMatchAvatarAnimContainer containerAvatarAnim = ViewBindings.findChildViewById(rootView, id);
            if (containerAvatarAnim == null) {
                break missingId;
            }

            id = 2131296982;
            FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
            if (contentFrame == null) {
                break missingId;
            }

            id = 2131297280;
            AppCompatImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = 2131297346;
            AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = 2131297398;
            AppCompatImageView ivEarth = ViewBindings.findChildViewById(rootView, id);
            if (ivEarth == null) {
                break missingId;
            }

            id = 2131297411;
            AppCompatImageView ivExplain = ViewBindings.findChildViewById(rootView, id);
            if (ivExplain == null) {
                break missingId;
            }

            id = 2131297558;
            AppCompatImageView ivMusic = ViewBindings.findChildViewById(rootView, id);
            if (ivMusic == null) {
                break missingId;
            }

            id = 2131297903;
            LinearLayout llMatching = ViewBindings.findChildViewById(rootView, id);
            if (llMatching == null) {
                break missingId;
            }

            id = 2131297925;
            LinearLayout llStartMatch = ViewBindings.findChildViewById(rootView, id);
            if (llStartMatch == null) {
                break missingId;
            }

            id = 2131297926;
            // This lookup follows the same pattern as the rest, so a missing row3 is reported
            // exactly like any other missing view.
            LinearLayout row3 = ViewBindings.findChildViewById(rootView, id);
            if (row3 == null) {
                break missingId;
            }

            id = 2131298439;
            ShadowLayout slCancelMatch = ViewBindings.findChildViewById(rootView, id);
            if (slCancelMatch == null) {
                break missingId;
            }

            id = 2131298446;
            ShadowLayout slVip = ViewBindings.findChildViewById(rootView, id);
            if (slVip == null) {
                break missingId;
            }

            id = 2131298824;
            CommonTextView text4 = ViewBindings.findChildViewById(rootView, id);
            if (text4 == null) {
                break missingId;
            }

            id = 2131298845;
            CommonTextView text5 = ViewBindings.findChildViewById(rootView, id);
            if (text5 == null) {
                break missingId;
            }

            id = 2131298858;
            CommonTextView text7 = ViewBindings.findChildViewById(rootView, id);
            if (text7 == null) {
                break missingId;
            }

            id = 2131299190;
            CommonTextView tvBeautySetting = ViewBindings.findChildViewById(rootView, id);
            if (tvBeautySetting == null) {
                break missingId;
            }

            id = 2131299192;
            CommonTextView tvBuyMatchTimes = ViewBindings.findChildViewById(rootView, id);
            if (tvBuyMatchTimes == null) {
                break missingId;
            }

            id = 2131299194;
            CommonTextView tvNext = ViewBindings.findChildViewById(rootView, id);
            if (tvNext == null) {
                break missingId;
            }

            id = 2131299384;
            CommonTextView tvSoundCallBack = ViewBindings.findChildViewById(rootView, id);
            if (tvSoundCallBack == null) {
                break missingId;
            }

            id = 2131299494;
            CommonTextView tvVideoCallBack = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoCallBack == null) {
                break missingId;
            }

            id = 2131299882;
            // The two inset placeholders are the last lookups. If either is absent, the 21 lookups
            // before it have already run, and the failure is only detected here.
            WindowInsetPlaceView insetPlace1 = ViewBindings.findChildViewById(rootView, id);
            if (insetPlace1 == null) {
                break missingId;
            }

            id = 2131299884;
            WindowInsetPlaceView insetPlace2 = ViewBindings.findChildViewById(rootView, id);
            if (insetPlace2 == null) {
                break missingId;
            }

            // Reached only when all 23 lookups succeed. The cast still throws ClassCastException
            // if the root is not a ConstraintLayout.
            return new CallMatchBinding((ConstraintLayout) rootView, banner, containerAvatarAnim, contentFrame, ivAvatar,
                    ivClose, ivEarth, ivExplain, ivMusic, llMatching,
                    llStartMatch, row3, slCancelMatch, slVip, text4, text5, text7,
                    tvBeautySetting, tvBuyMatchTimes, tvNext, tvSoundCallBack, tvVideoCallBack,
                    insetPlace1, insetPlace2);
        }
        // id holds the value assigned just before the failing lookup. For example, if tvNext and
        // insetPlace2 are both missing, the message names tvNext's resource, because tvNext is the
        // nineteenth lookup and the search stops there.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
