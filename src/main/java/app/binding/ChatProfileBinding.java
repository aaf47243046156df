package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.solvotec.chat.relation.ChatRelationView;
import com.solvotec.commonbase.edgetoedge.WindowInsetPlaceView;
import com.solvotec.commonbase.weight.CommonAvatarView;
import com.solvotec.commonbase.weight.IconTextView;
import com.solvotec.commonbase.weight.noble.TvNickname;
import com.solvotec.relation_export.RelationLevelView;
import com.lihang.ShadowLayout;

import i.N_2;
import i.P_2;
import m1.a_2;
import m1.b_2;

// Binding for R.layout.chat_profile.
public final class ChatProfileBinding implements a_2 {
    @N_2
    public final FrameLayout rootView;
    @N_2
    public final View bgSpace;
    @N_2
    public final Group cgGroup;
    @N_2
    public final Group cgUser;
    @N_2
    public final ConstraintLayout clDialogBg;
    @N_2
    public final CommonAvatarView commonAvatar;
    @N_2
    public final ShadowLayout slRiskBehaviorTip;
    @N_2
    public final FrameLayout badgeFrame;
    @N_2
    public final IconTextView itvTime;
    @N_2
    public final AppCompatImageView ivBack;
    @N_2
    public final AppCompatImageView ivCloseRiskBehavior;
    @N_2
    public final AppCompatImageView ivContainerBg;
    @N_2
    public final AppCompatImageView ivOfficialLabel;
    @N_2
    public final View dividerView;
    @N_2
    public final AppCompatImageView ivVipLabel;
    @N_2
    public final ChatRelationView relationView;
    @N_2
    public final RelationLevelView relationLevelView;
    @N_2
    public final ShadowLayout nameShadow;
    @N_2
    public final WindowInsetPlaceView insetPlace;
    @N_2
    public final AppCompatTextView tvGroupId;
    @N_2
    public final AppCompatTextView tvGroupName;
    @N_2
    public final AppCompatTextView tvInviteJoinRoom;
    @N_2
    public final TvNickname nicknameView;

    /**
     * The constructor checks nothing, and every argument is positional. Only bind() guarantees
     * that all 23 views are non-null and in the expected order.
     */

    @androidx.annotation.NonNull
    public final android.widget.TextView tvUserName;
    public ChatProfileBinding(@N_2 FrameLayout rootView,
                              @N_2 View bgSpace,
                              @N_2 Group cgGroup,
                              @N_2 Group cgUser,
                              @N_2 ConstraintLayout clDialogBg,
                              @N_2 CommonAvatarView commonAvatar,
                              @N_2 ShadowLayout slRiskBehaviorTip,
                              @N_2 FrameLayout badgeFrame,
                              @N_2 IconTextView itvTime,
                              @N_2 AppCompatImageView ivBack,
                              @N_2 AppCompatImageView ivCloseRiskBehavior,
                              @N_2 AppCompatImageView ivContainerBg,
                              @N_2 AppCompatImageView ivOfficialLabel,
                              @N_2 View dividerView,
                              @N_2 AppCompatImageView ivVipLabel,
                              @N_2 ChatRelationView relationView,
                              @N_2 RelationLevelView relationLevelView,
                              @N_2 ShadowLayout nameShadow,
                              @N_2 WindowInsetPlaceView insetPlace,
                              @N_2 AppCompatTextView tvGroupId,
                              @N_2 AppCompatTextView tvGroupName,
                              @N_2 AppCompatTextView tvInviteJoinRoom,
                              @N_2 TvNickname nicknameView) {
        this.tvUserName = (android.widget.TextView) rootView.findViewById(R.id.tv_user_name);
        this.rootView = rootView;
        this.bgSpace = bgSpace;
        this.cgGroup = cgGroup;
        this.cgUser = cgUser;
        this.clDialogBg = clDialogBg;
        this.commonAvatar = commonAvatar;
        this.slRiskBehaviorTip = slRiskBehaviorTip;
        this.badgeFrame = badgeFrame;
        this.itvTime = itvTime;
        this.ivBack = ivBack;
        this.ivCloseRiskBehavior = ivCloseRiskBehavior;
        this.ivContainerBg = ivContainerBg;
        this.ivOfficialLabel = ivOfficialLabel;
        this.dividerView = dividerView;
        this.ivVipLabel = ivVipLabel;
        this.relationView = relationView;
        this.relationLevelView = relationLevelView;
        this.nameShadow = nameShadow;
        this.insetPlace = insetPlace;
        this.tvGroupId = tvGroupId;
        this.tvGroupName = tvGroupName;
        this.tvInviteJoinRoom = tvInviteJoinRoom;
        this.nicknameView = nicknameView;
    }

    // Returns the root view of the inflated layout.
    @Override
    @N_2
    public FrameLayout j() {
        return rootView;
    }

    @N_2
    public static ChatProfileBinding inflate(@N_2 LayoutInflater inflater) {
        // With no parent, the inflater has no ViewGroup to build layout params from, so layout_
        // attributes on the root tag of chat_profile are not applied.
        return inflate(inflater, null, false);
    }

    @N_2
    public static ChatProfileBinding inflate(@N_2 LayoutInflater inflater, @P_2 ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. If attachToParent is true, parent must be
        // non-null or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.chat_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds an already inflated chat_profile tree. All 23 child IDs are required, and the first
     * one missing, in the order below, ends binding with a NullPointerException naming it.
     */
    @N_2
    public static ChatProfileBinding bind(@N_2 View rootView) {
        // bgSpace and dividerView stay plain View with no cast, so any view type under those IDs is
        // accepted.
        View bgSpace = b_2.a(rootView, R.id.bg_space);
        if (bgSpace == null) {
            throw missingId(rootView, R.id.bg_space);
        }

        // Each cast runs before its null check. Casting null succeeds, so a missing ID still
        // reaches missingId, while a view of the wrong type throws ClassCastException instead.
        Group cgGroup = (Group) b_2.a(rootView, R.id.group_first);
        if (cgGroup == null) {
            throw missingId(rootView, R.id.group_first);
        }

        Group cgUser = (Group) b_2.a(rootView, R.id.cg_user);
        if (cgUser == null) {
            throw missingId(rootView, R.id.cg_user);
        }

        ConstraintLayout clDialogBg = (ConstraintLayout) b_2.a(rootView, R.id.content_layout);
        if (clDialogBg == null) {
            throw missingId(rootView, R.id.content_layout);
        }

        CommonAvatarView commonAvatar = (CommonAvatarView) b_2.a(rootView, R.id.avatar_view);
        if (commonAvatar == null) {
            throw missingId(rootView, R.id.avatar_view);
        }

        ShadowLayout slRiskBehaviorTip = (ShadowLayout) b_2.a(rootView, R.id.sl_risk_behavior_tip);
        if (slRiskBehaviorTip == null) {
            throw missingId(rootView, R.id.sl_risk_behavior_tip);
        }

        FrameLayout badgeFrame = (FrameLayout) b_2.a(rootView, R.id.badge_frame);
        if (badgeFrame == null) {
            throw missingId(rootView, R.id.badge_frame);
        }

        IconTextView itvTime = (IconTextView) b_2.a(rootView, R.id.icon_text);
        if (itvTime == null) {
            throw missingId(rootView, R.id.icon_text);
        }

        AppCompatImageView ivBack = (AppCompatImageView) b_2.a(rootView, R.id.iv_back);
        if (ivBack == null) {
            throw missingId(rootView, R.id.iv_back);
        }

        AppCompatImageView ivCloseRiskBehavior = (AppCompatImageView) b_2.a(rootView, R.id.iv_close_risk_behavior);
        if (ivCloseRiskBehavior == null) {
            throw missingId(rootView, R.id.iv_close_risk_behavior);
        }

        AppCompatImageView ivContainerBg = (AppCompatImageView) b_2.a(rootView, R.id.image_three);
        if (ivContainerBg == null) {
            throw missingId(rootView, R.id.image_three);
        }

        AppCompatImageView ivOfficialLabel = (AppCompatImageView) b_2.a(rootView, R.id.image_four);
        if (ivOfficialLabel == null) {
            throw missingId(rootView, R.id.image_four);
        }

        View dividerView = b_2.a(rootView, R.id.divider_view);
        if (dividerView == null) {
            throw missingId(rootView, R.id.divider_view);
        }

        AppCompatImageView ivVipLabel = (AppCompatImageView) b_2.a(rootView, R.id.image_five);
        if (ivVipLabel == null) {
            throw missingId(rootView, R.id.image_five);
        }

        ChatRelationView relationView = (ChatRelationView) b_2.a(rootView, R.id.relation_view);
        if (relationView == null) {
            throw missingId(rootView, R.id.relation_view);
        }

        RelationLevelView relationLevelView = (RelationLevelView) b_2.a(rootView, R.id.relation_level_view);
        if (relationLevelView == null) {
            throw missingId(rootView, R.id.relation_level_view);
        }

        ShadowLayout nameShadow = (ShadowLayout) b_2.a(rootView, R.id.name_shadow);
        if (nameShadow == null) {
            throw missingId(rootView, R.id.name_shadow);
        }

        // This layout uses R.id.inset_place. WindowInsetBinding looks up R.id.header_inset_place,
        // so the two IDs are not interchangeable.
        WindowInsetPlaceView insetPlace = (WindowInsetPlaceView) b_2.a(rootView, R.id.inset_place);
        if (insetPlace == null) {
            throw missingId(rootView, R.id.inset_place);
        }

        AppCompatTextView tvGroupId = (AppCompatTextView) b_2.a(rootView, R.id.text_one);
        if (tvGroupId == null) {
            throw missingId(rootView, R.id.text_one);
        }

        AppCompatTextView tvGroupName = (AppCompatTextView) b_2.a(rootView, R.id.text_two);
        if (tvGroupName == null) {
            throw missingId(rootView, R.id.text_two);
        }

        AppCompatTextView tvInviteJoinRoom = (AppCompatTextView) b_2.a(rootView, R.id.tv_invite_join_room);
        if (tvInviteJoinRoom == null) {
            throw missingId(rootView, R.id.tv_invite_join_room);
        }

        TvNickname nicknameView = (TvNickname) b_2.a(rootView, R.id.nickname_view);
        if (nicknameView == null) {
            throw missingId(rootView, R.id.nickname_view);
        }

        if (b_2.a(rootView, R.id.tv_user_name) == null) {
            throw missingId(rootView, R.id.tv_user_name);
        }

        // The root is cast to FrameLayout only after all 23 lookups succeed. A wrong root type
        // therefore surfaces as ClassCastException only when every child is present.
        return new ChatProfileBinding((FrameLayout) rootView, bgSpace, cgGroup, cgUser, clDialogBg,
                commonAvatar, slRiskBehaviorTip, badgeFrame, itvTime, ivBack, ivCloseRiskBehavior, ivContainerBg,
                ivOfficialLabel, dividerView, ivVipLabel, relationView, relationLevelView, nameShadow,
                insetPlace, tvGroupId, tvGroupName, tvInviteJoinRoom, nicknameView);
    }

    @N_2
    private static NullPointerException missingId(@N_2 View rootView, int id) {
        // Building the message needs the id to exist in rootView's resources, or getResourceName
        // throws Resources.NotFoundException instead.
        String resourceName = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + resourceName);
    }
}
