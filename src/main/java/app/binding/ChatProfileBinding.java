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
    public final View bgView;
    @N_2
    public final Group groupFirst;
    @N_2
    public final Group groupSecond;
    @N_2
    public final ConstraintLayout contentLayout;
    @N_2
    public final CommonAvatarView avatarView;
    @N_2
    public final ShadowLayout avatarShadow;
    @N_2
    public final FrameLayout badgeFrame;
    @N_2
    public final IconTextView iconText;
    @N_2
    public final AppCompatImageView imageOne;
    @N_2
    public final AppCompatImageView imageTwo;
    @N_2
    public final AppCompatImageView imageThree;
    @N_2
    public final AppCompatImageView imageFour;
    @N_2
    public final View dividerView;
    @N_2
    public final AppCompatImageView imageFive;
    @N_2
    public final ChatRelationView relationView;
    @N_2
    public final RelationLevelView relationLevelView;
    @N_2
    public final ShadowLayout nameShadow;
    @N_2
    public final WindowInsetPlaceView insetPlace;
    @N_2
    public final AppCompatTextView textOne;
    @N_2
    public final AppCompatTextView textTwo;
    @N_2
    public final AppCompatTextView textThree;
    @N_2
    public final TvNickname nicknameView;

    /**
     * The constructor checks nothing, and every argument is positional. Only bind() guarantees
     * that all 23 views are non-null and in the expected order.
     */
    public ChatProfileBinding(@N_2 FrameLayout rootView,
                              @N_2 View bgView,
                              @N_2 Group groupFirst,
                              @N_2 Group groupSecond,
                              @N_2 ConstraintLayout contentLayout,
                              @N_2 CommonAvatarView avatarView,
                              @N_2 ShadowLayout avatarShadow,
                              @N_2 FrameLayout badgeFrame,
                              @N_2 IconTextView iconText,
                              @N_2 AppCompatImageView imageOne,
                              @N_2 AppCompatImageView imageTwo,
                              @N_2 AppCompatImageView imageThree,
                              @N_2 AppCompatImageView imageFour,
                              @N_2 View dividerView,
                              @N_2 AppCompatImageView imageFive,
                              @N_2 ChatRelationView relationView,
                              @N_2 RelationLevelView relationLevelView,
                              @N_2 ShadowLayout nameShadow,
                              @N_2 WindowInsetPlaceView insetPlace,
                              @N_2 AppCompatTextView textOne,
                              @N_2 AppCompatTextView textTwo,
                              @N_2 AppCompatTextView textThree,
                              @N_2 TvNickname nicknameView) {
        this.rootView = rootView;
        this.bgView = bgView;
        this.groupFirst = groupFirst;
        this.groupSecond = groupSecond;
        this.contentLayout = contentLayout;
        this.avatarView = avatarView;
        this.avatarShadow = avatarShadow;
        this.badgeFrame = badgeFrame;
        this.iconText = iconText;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.dividerView = dividerView;
        this.imageFive = imageFive;
        this.relationView = relationView;
        this.relationLevelView = relationLevelView;
        this.nameShadow = nameShadow;
        this.insetPlace = insetPlace;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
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
     * Binds an already inflated chat_profile tree. All 22 child IDs are required, and the first
     * one missing, in the order below, ends binding with a NullPointerException naming it.
     */
    @N_2
    public static ChatProfileBinding bind(@N_2 View rootView) {
        // bgView and dividerView stay plain View with no cast, so any view type under those IDs is
        // accepted.
        View bgView = b_2.a(rootView, R.id.bg_view);
        if (bgView == null) {
            throw missingId(rootView, R.id.bg_view);
        }

        // Each cast runs before its null check. Casting null succeeds, so a missing ID still
        // reaches missingId, while a view of the wrong type throws ClassCastException instead.
        Group groupFirst = (Group) b_2.a(rootView, R.id.group_first);
        if (groupFirst == null) {
            throw missingId(rootView, R.id.group_first);
        }

        Group groupSecond = (Group) b_2.a(rootView, R.id.group_second);
        if (groupSecond == null) {
            throw missingId(rootView, R.id.group_second);
        }

        ConstraintLayout contentLayout = (ConstraintLayout) b_2.a(rootView, R.id.content_layout);
        if (contentLayout == null) {
            throw missingId(rootView, R.id.content_layout);
        }

        CommonAvatarView avatarView = (CommonAvatarView) b_2.a(rootView, R.id.avatar_view);
        if (avatarView == null) {
            throw missingId(rootView, R.id.avatar_view);
        }

        ShadowLayout avatarShadow = (ShadowLayout) b_2.a(rootView, R.id.avatar_shadow);
        if (avatarShadow == null) {
            throw missingId(rootView, R.id.avatar_shadow);
        }

        FrameLayout badgeFrame = (FrameLayout) b_2.a(rootView, R.id.badge_frame);
        if (badgeFrame == null) {
            throw missingId(rootView, R.id.badge_frame);
        }

        IconTextView iconText = (IconTextView) b_2.a(rootView, R.id.icon_text);
        if (iconText == null) {
            throw missingId(rootView, R.id.icon_text);
        }

        AppCompatImageView imageOne = (AppCompatImageView) b_2.a(rootView, R.id.image_one);
        if (imageOne == null) {
            throw missingId(rootView, R.id.image_one);
        }

        AppCompatImageView imageTwo = (AppCompatImageView) b_2.a(rootView, R.id.image_two);
        if (imageTwo == null) {
            throw missingId(rootView, R.id.image_two);
        }

        AppCompatImageView imageThree = (AppCompatImageView) b_2.a(rootView, R.id.image_three);
        if (imageThree == null) {
            throw missingId(rootView, R.id.image_three);
        }

        AppCompatImageView imageFour = (AppCompatImageView) b_2.a(rootView, R.id.image_four);
        if (imageFour == null) {
            throw missingId(rootView, R.id.image_four);
        }

        View dividerView = b_2.a(rootView, R.id.divider_view);
        if (dividerView == null) {
            throw missingId(rootView, R.id.divider_view);
        }

        AppCompatImageView imageFive = (AppCompatImageView) b_2.a(rootView, R.id.image_five);
        if (imageFive == null) {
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

        AppCompatTextView textOne = (AppCompatTextView) b_2.a(rootView, R.id.text_one);
        if (textOne == null) {
            throw missingId(rootView, R.id.text_one);
        }

        AppCompatTextView textTwo = (AppCompatTextView) b_2.a(rootView, R.id.text_two);
        if (textTwo == null) {
            throw missingId(rootView, R.id.text_two);
        }

        AppCompatTextView textThree = (AppCompatTextView) b_2.a(rootView, R.id.text_three);
        if (textThree == null) {
            throw missingId(rootView, R.id.text_three);
        }

        TvNickname nicknameView = (TvNickname) b_2.a(rootView, R.id.nickname_view);
        if (nicknameView == null) {
            throw missingId(rootView, R.id.nickname_view);
        }

        // The root is cast to FrameLayout only after all 22 lookups succeed. A wrong root type
        // therefore surfaces as ClassCastException only when every child is present.
        return new ChatProfileBinding((FrameLayout) rootView, bgView, groupFirst, groupSecond, contentLayout,
                avatarView, avatarShadow, badgeFrame, iconText, imageOne, imageTwo, imageThree,
                imageFour, dividerView, imageFive, relationView, relationLevelView, nameShadow,
                insetPlace, textOne, textTwo, textThree, nicknameView);
    }

    @N_2
    private static NullPointerException missingId(@N_2 View rootView, int id) {
        // Building the message needs the id to exist in rootView's resources, or getResourceName
        // throws Resources.NotFoundException instead.
        String resourceName = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + resourceName);
    }
}
