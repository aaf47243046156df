/*
 * Wraps an inflated chat_profile layout with a FrameLayout root and typed references to its
 * children, several of them library or app-specific widgets. Both inflate overloads end in bind,
 * which looks up 23 child IDs in a fixed order and throws through missingId at the first absent
 * one. It then hands 22 of those views to the constructor. The remaining one, tvUserName, is not a
 * constructor argument: the constructor fetches it from the root itself, so bind only checks that
 * it exists. Only view references are kept.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.chat.relation.ChatRelationView;
import com.solvotec.commonbase.edgetoedge.WindowInsetPlaceView;
import com.solvotec.commonbase.weight.CommonAvatarView;
import com.solvotec.commonbase.weight.IconTextView;
import com.solvotec.commonbase.weight.noble.TvNickname;
import com.solvotec.relation_export.RelationLevelView;
import com.lihang.ShadowLayout;

// Binding for R.layout.chat_profile.
public final class ChatProfileBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final View bgSpace;
    @NonNull
    public final Group cgGroup;
    @NonNull
    public final Group cgUser;
    @NonNull
    public final ConstraintLayout clDialogBg;
    @NonNull
    public final CommonAvatarView commonAvatar;
    @NonNull
    public final ShadowLayout slRiskBehaviorTip;
    @NonNull
    public final FrameLayout badgeFrame;
    @NonNull
    public final IconTextView itvTime;
    @NonNull
    public final AppCompatImageView ivBack;
    @NonNull
    public final AppCompatImageView ivCloseRiskBehavior;
    @NonNull
    public final AppCompatImageView ivContainerBg;
    @NonNull
    public final AppCompatImageView ivOfficialLabel;
    @NonNull
    public final View dividerView;
    @NonNull
    public final AppCompatImageView ivVipLabel;
    @NonNull
    public final ChatRelationView relationView;
    @NonNull
    public final RelationLevelView relationLevelView;
    @NonNull
    public final ShadowLayout nameShadow;
    @NonNull
    public final WindowInsetPlaceView insetPlace;
    @NonNull
    public final AppCompatTextView tvGroupId;
    @NonNull
    public final AppCompatTextView tvGroupName;
    @NonNull
    public final AppCompatTextView tvInviteJoinRoom;
    @NonNull
    public final TvNickname nicknameView;


    /**
     * The one field that is not passed in: the constructor fills it by its own lookup. It is typed
     * as plain TextView, unlike the AppCompatTextView fields.
     */
    @androidx.annotation.NonNull
    public final android.widget.TextView tvUserName;
    public ChatProfileBinding(@NonNull FrameLayout rootView,
                              @NonNull View bgSpace,
                              @NonNull Group cgGroup,
                              @NonNull Group cgUser,
                              @NonNull ConstraintLayout clDialogBg,
                              @NonNull CommonAvatarView commonAvatar,
                              @NonNull ShadowLayout slRiskBehaviorTip,
                              @NonNull FrameLayout badgeFrame,
                              @NonNull IconTextView itvTime,
                              @NonNull AppCompatImageView ivBack,
                              @NonNull AppCompatImageView ivCloseRiskBehavior,
                              @NonNull AppCompatImageView ivContainerBg,
                              @NonNull AppCompatImageView ivOfficialLabel,
                              @NonNull View dividerView,
                              @NonNull AppCompatImageView ivVipLabel,
                              @NonNull ChatRelationView relationView,
                              @NonNull RelationLevelView relationLevelView,
                              @NonNull ShadowLayout nameShadow,
                              @NonNull WindowInsetPlaceView insetPlace,
                              @NonNull AppCompatTextView tvGroupId,
                              @NonNull AppCompatTextView tvGroupName,
                              @NonNull AppCompatTextView tvInviteJoinRoom,
                              @NonNull TvNickname nicknameView) {
        // findViewById searches the tree from rootView downward. Through bind, the tv_user_name ID
        // has already been checked as present. A direct constructor call has no such check, and
        // the cast here requires the found view to be a TextView or subclass.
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
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means no parent-derived layout params and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so it can build the root's layout params. Attaching happens
        // through addView, so attachToParent true needs a non-null parent.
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
    @NonNull
    public static ChatProfileBinding bind(@NonNull View rootView) {
        // bgSpace and dividerView stay plain View with no cast, so any view type under those IDs is
        // accepted.
        View bgSpace = ViewBindings.findChildViewById(rootView, R.id.bg_space);
        if (bgSpace == null) {
            throw missingId(rootView, R.id.bg_space);
        }

        // From here on, several field names differ from their IDs; this one reads group_first into
        // cgGroup. Renaming an ID in the layout must follow the ID, not the field name.
        Group cgGroup = (Group) ViewBindings.findChildViewById(rootView, R.id.group_first);
        if (cgGroup == null) {
            throw missingId(rootView, R.id.group_first);
        }

        Group cgUser = (Group) ViewBindings.findChildViewById(rootView, R.id.cg_user);
        if (cgUser == null) {
            throw missingId(rootView, R.id.cg_user);
        }

        // content_layout fills clDialogBg, and the next lookup reads avatar_view into
        // commonAvatar.
        ConstraintLayout clDialogBg = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.content_layout);
        if (clDialogBg == null) {
            throw missingId(rootView, R.id.content_layout);
        }

        CommonAvatarView commonAvatar = (CommonAvatarView) ViewBindings.findChildViewById(rootView, R.id.avatar_view);
        if (commonAvatar == null) {
            throw missingId(rootView, R.id.avatar_view);
        }

        ShadowLayout slRiskBehaviorTip = (ShadowLayout) ViewBindings.findChildViewById(rootView, R.id.sl_risk_behavior_tip);
        if (slRiskBehaviorTip == null) {
            throw missingId(rootView, R.id.sl_risk_behavior_tip);
        }

        FrameLayout badgeFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.badge_frame);
        if (badgeFrame == null) {
            throw missingId(rootView, R.id.badge_frame);
        }

        // icon_text fills itvTime.
        IconTextView itvTime = (IconTextView) ViewBindings.findChildViewById(rootView, R.id.icon_text);
        if (itvTime == null) {
            throw missingId(rootView, R.id.icon_text);
        }

        AppCompatImageView ivBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_back);
        if (ivBack == null) {
            throw missingId(rootView, R.id.iv_back);
        }

        AppCompatImageView ivCloseRiskBehavior = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_close_risk_behavior);
        if (ivCloseRiskBehavior == null) {
            throw missingId(rootView, R.id.iv_close_risk_behavior);
        }

        // The numbered IDs map as image_three to ivContainerBg, image_four to ivOfficialLabel and
        // image_five to ivVipLabel.
        AppCompatImageView ivContainerBg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.image_three);
        if (ivContainerBg == null) {
            throw missingId(rootView, R.id.image_three);
        }

        AppCompatImageView ivOfficialLabel = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.image_four);
        if (ivOfficialLabel == null) {
            throw missingId(rootView, R.id.image_four);
        }

        View dividerView = ViewBindings.findChildViewById(rootView, R.id.divider_view);
        if (dividerView == null) {
            throw missingId(rootView, R.id.divider_view);
        }

        AppCompatImageView ivVipLabel = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.image_five);
        if (ivVipLabel == null) {
            throw missingId(rootView, R.id.image_five);
        }

        ChatRelationView relationView = (ChatRelationView) ViewBindings.findChildViewById(rootView, R.id.relation_view);
        if (relationView == null) {
            throw missingId(rootView, R.id.relation_view);
        }

        RelationLevelView relationLevelView = (RelationLevelView) ViewBindings.findChildViewById(rootView, R.id.relation_level_view);
        if (relationLevelView == null) {
            throw missingId(rootView, R.id.relation_level_view);
        }

        ShadowLayout nameShadow = (ShadowLayout) ViewBindings.findChildViewById(rootView, R.id.name_shadow);
        if (nameShadow == null) {
            throw missingId(rootView, R.id.name_shadow);
        }

        WindowInsetPlaceView insetPlace = (WindowInsetPlaceView) ViewBindings.findChildViewById(rootView, R.id.inset_place);
        if (insetPlace == null) {
            throw missingId(rootView, R.id.inset_place);
        }

        // text_one fills tvGroupId and text_two fills tvGroupName.
        AppCompatTextView tvGroupId = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.text_one);
        if (tvGroupId == null) {
            throw missingId(rootView, R.id.text_one);
        }

        AppCompatTextView tvGroupName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.text_two);
        if (tvGroupName == null) {
            throw missingId(rootView, R.id.text_two);
        }

        AppCompatTextView tvInviteJoinRoom = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_invite_join_room);
        if (tvInviteJoinRoom == null) {
            throw missingId(rootView, R.id.tv_invite_join_room);
        }

        TvNickname nicknameView = (TvNickname) ViewBindings.findChildViewById(rootView, R.id.nickname_view);
        if (nicknameView == null) {
            throw missingId(rootView, R.id.nickname_view);
        }

        // Only presence is checked here, with no cast; the found view is discarded. The
        // constructor looks it up again and casts it to TextView, so a non-text view under this ID
        // passes this check but fails there with ClassCastException.
        if (ViewBindings.findChildViewById(rootView, R.id.tv_user_name) == null) {
            throw missingId(rootView, R.id.tv_user_name);
        }

        // The root is cast to FrameLayout only after all 23 lookups succeed. A wrong root type
        // therefore surfaces as ClassCastException only when every child is present.
        return new ChatProfileBinding((FrameLayout) rootView, bgSpace, cgGroup, cgUser, clDialogBg,
                commonAvatar, slRiskBehaviorTip, badgeFrame, itvTime, ivBack, ivCloseRiskBehavior, ivContainerBg,
                ivOfficialLabel, dividerView, ivVipLabel, relationView, relationLevelView, nameShadow,
                insetPlace, tvGroupId, tvGroupName, tvInviteJoinRoom, nicknameView);
    }

    @NonNull
    private static NullPointerException missingId(@NonNull View rootView, int id) {
        // The message names the full resource, e.g. "Missing required view with ID:
        // <package>:id/bg_space". getResourceName itself throws if the ID is unknown to these
        // resources.
        String resourceName = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + resourceName);
    }
}
