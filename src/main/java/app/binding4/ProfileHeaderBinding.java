/*
 * Binds the view_profile_header layout, a ConstraintLayout root with avatars, Group and Flow
 * helpers, image views, a star container, spacers and several text views. bind checks 24 ids in a
 * fixed order and, once all are present, passes 23 of the found views to the constructor. The
 * constructor then locates loveManorView itself by calling findViewById on the root. inflate and
 * inflateAttach inflate the layout detached, optionally add it to a parent, and finish through
 * bind, so every instance they return has had all 24 ids checked. Instances built with the public
 * constructor skip those checks.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonAvatarView;
import com.solvotec.commonbase.weight.CommonTextView;
import com.solvotec.commonbase.weight.GradientTextView;

public final class ProfileHeaderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final CommonAvatarView cavLeftUserHead;

    @NonNull
    public final CommonAvatarView cavRightUserHead;

    @NonNull
    public final Group cgLoveManorInvite;

    @NonNull
    public final Group cgRightUser;

    /**
     * Flow is a ConstraintLayout helper that arranges the views it references. It is bound here
     * like any other child view.
     */
    @NonNull
    public final Flow tagFlow;

    @NonNull
    public final AppCompatImageView ivExplain;

    @NonNull
    public final AppCompatImageView ivLoveManorInvite;

    /**
     * Holds the view with id icon_3. iconFour through iconEight below take icon_4 through icon_8
     * in the same order.
     */
    @NonNull
    public final AppCompatImageView ivRelationEmpty;

    @NonNull
    public final AppCompatImageView iconFour;

    @NonNull
    public final AppCompatImageView iconFive;

    @NonNull
    public final AppCompatImageView iconSix;

    @NonNull
    public final AppCompatImageView iconSeven;

    @NonNull
    public final AppCompatImageView iconEight;

    @NonNull
    public final LinearLayout llStarContainer;

    /**
     * Typed as a plain View, so whatever widget the layout uses for id divider is accepted without
     * a cast.
     */
    @NonNull
    public final View divider;

    /**
     * The three Space fields come from spacer_1 to spacer_3. A Space draws nothing and only takes
     * up room in the layout.
     */
    @NonNull
    public final Space spacerOne;

    @NonNull
    public final Space spacerTwo;

    @NonNull
    public final Space spacerThree;

    @NonNull
    public final CommonTextView nameText;

    /**
     * nickText and subtitleText are GradientTextView, while the other text fields are
     * CommonTextView. The casts in bind fail if the layout uses another type for these ids.
     */
    @NonNull
    public final GradientTextView nickText;

    @NonNull
    public final CommonTextView tvLoveManorLevel;

    @NonNull
    public final GradientTextView subtitleText;

    @NonNull
    public final CommonTextView footerText;

    /** The love manor entry of the header, shown once a manor exists. */
    @NonNull
    public final View loveManorView;

    public ProfileHeaderBinding(
            @NonNull ConstraintLayout root,
            @NonNull CommonAvatarView cavLeftUserHead,
            @NonNull CommonAvatarView cavRightUserHead,
            @NonNull Group cgLoveManorInvite,
            @NonNull Group cgRightUser,
            @NonNull Flow tagFlow,
            @NonNull AppCompatImageView ivExplain,
            @NonNull AppCompatImageView ivLoveManorInvite,
            @NonNull AppCompatImageView ivRelationEmpty,
            @NonNull AppCompatImageView iconFour,
            @NonNull AppCompatImageView iconFive,
            @NonNull AppCompatImageView iconSix,
            @NonNull AppCompatImageView iconSeven,
            @NonNull AppCompatImageView iconEight,
            @NonNull LinearLayout llStarContainer,
            @NonNull View divider,
            @NonNull Space spacerOne,
            @NonNull Space spacerTwo,
            @NonNull Space spacerThree,
            @NonNull CommonTextView nameText,
            @NonNull GradientTextView nickText,
            @NonNull CommonTextView tvLoveManorLevel,
            @NonNull GradientTextView subtitleText,
            @NonNull CommonTextView footerText
    ) {
        this.root = root;
        // loveManorView is not a constructor argument but is read from the root here. Through
        // bind, its id has already been checked; a direct constructor call relies on the given
        // root containing that id.
        this.loveManorView = root.findViewById(R.id.loveManorView);
        this.cavLeftUserHead = cavLeftUserHead;
        this.cavRightUserHead = cavRightUserHead;
        this.cgLoveManorInvite = cgLoveManorInvite;
        this.cgRightUser = cgRightUser;
        this.tagFlow = tagFlow;
        this.ivExplain = ivExplain;
        this.ivLoveManorInvite = ivLoveManorInvite;
        this.ivRelationEmpty = ivRelationEmpty;
        this.iconFour = iconFour;
        this.iconFive = iconFive;
        this.iconSix = iconSix;
        this.iconSeven = iconSeven;
        this.iconEight = iconEight;
        this.llStarContainer = llStarContainer;
        this.divider = divider;
        this.spacerOne = spacerOne;
        this.spacerTwo = spacerTwo;
        this.spacerThree = spacerThree;
        this.nameText = nameText;
        this.nickText = nickText;
        this.tvLoveManorLevel = tvLoveManorLevel;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

    @NonNull
    public static ProfileHeaderBinding bind(@NonNull View view) {
        // id is reassigned before each lookup. A missing view breaks out with id still naming it,
        // so only the first missing view of the 24 is reported.
        int id = R.id.cav_left_user_head;
        missingId: {
            // Each result is cast to the declared field type, so a view of another type under that
            // id throws ClassCastException instead of reaching the missing-id path.
            CommonAvatarView cavLeftUserHead = (CommonAvatarView) ViewBindings.findChildViewById(view, id);
            if (cavLeftUserHead == null) {
                break missingId;
            }

            id = R.id.cav_right_user_head;
            CommonAvatarView cavRightUserHead = (CommonAvatarView) ViewBindings.findChildViewById(view, id);
            if (cavRightUserHead == null) {
                break missingId;
            }

            id = R.id.cg_love_manor_invite;
            Group cgLoveManorInvite = (Group) ViewBindings.findChildViewById(view, id);
            if (cgLoveManorInvite == null) {
                break missingId;
            }

            id = R.id.cg_right_user;
            Group cgRightUser = (Group) ViewBindings.findChildViewById(view, id);
            if (cgRightUser == null) {
                break missingId;
            }

            id = R.id.tag_flow;
            Flow tagFlow = (Flow) ViewBindings.findChildViewById(view, id);
            if (tagFlow == null) {
                break missingId;
            }

            id = R.id.ivExplain;
            AppCompatImageView ivExplain = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (ivExplain == null) {
                break missingId;
            }

            id = R.id.ivLoveManorInvite;
            AppCompatImageView ivLoveManorInvite = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (ivLoveManorInvite == null) {
                break missingId;
            }

            id = R.id.icon_3;
            AppCompatImageView ivRelationEmpty = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (ivRelationEmpty == null) {
                break missingId;
            }

            id = R.id.icon_4;
            AppCompatImageView iconFour = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (iconFour == null) {
                break missingId;
            }

            id = R.id.icon_5;
            AppCompatImageView iconFive = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (iconFive == null) {
                break missingId;
            }

            id = R.id.icon_6;
            AppCompatImageView iconSix = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (iconSix == null) {
                break missingId;
            }

            id = R.id.icon_7;
            AppCompatImageView iconSeven = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (iconSeven == null) {
                break missingId;
            }

            id = R.id.icon_8;
            AppCompatImageView iconEight = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (iconEight == null) {
                break missingId;
            }

            id = R.id.ll_star_container;
            LinearLayout llStarContainer = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (llStarContainer == null) {
                break missingId;
            }

            id = R.id.divider;
            // No cast is needed because divider is declared as View.
            View divider = ViewBindings.findChildViewById(view, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.spacer_1;
            Space spacerOne = (Space) ViewBindings.findChildViewById(view, id);
            if (spacerOne == null) {
                break missingId;
            }

            id = R.id.spacer_2;
            Space spacerTwo = (Space) ViewBindings.findChildViewById(view, id);
            if (spacerTwo == null) {
                break missingId;
            }

            id = R.id.spacer_3;
            Space spacerThree = (Space) ViewBindings.findChildViewById(view, id);
            if (spacerThree == null) {
                break missingId;
            }

            id = R.id.name_text;
            CommonTextView nameText = (CommonTextView) ViewBindings.findChildViewById(view, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.nick_text;
            GradientTextView nickText = (GradientTextView) ViewBindings.findChildViewById(view, id);
            if (nickText == null) {
                break missingId;
            }

            id = R.id.tv_love_manor_level;
            CommonTextView tvLoveManorLevel = (CommonTextView) ViewBindings.findChildViewById(view, id);
            if (tvLoveManorLevel == null) {
                break missingId;
            }

            id = R.id.subtitle_text;
            GradientTextView subtitleText = (GradientTextView) ViewBindings.findChildViewById(view, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.footer_text;
            CommonTextView footerText = (CommonTextView) ViewBindings.findChildViewById(view, id);
            if (footerText == null) {
                break missingId;
            }

            id = R.id.loveManorView;
            // This check only confirms that loveManorView exists. The found view is discarded and
            // the constructor looks it up again from the root, so this check is what lets bind
            // guarantee that the field is set.
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }

            // Passes 23 views; the 24th, loveManorView, is not an argument and is resolved inside
            // the constructor.
            return new ProfileHeaderBinding((ConstraintLayout) view, cavLeftUserHead, cavRightUserHead, cgLoveManorInvite, cgRightUser, tagFlow, ivExplain, ivLoveManorInvite, ivRelationEmpty, iconFour, iconFive, iconSix, iconSeven, iconEight, llStarContainer, divider, spacerOne, spacerTwo, spacerThree, nameText, nickText, tvLoveManorLevel, subtitleText, footerText);
        }
        String missingId = view.getResources().getResourceName(id);
        // getResourceName gives the package:type/entry form of the id. If the very first check
        // failed, for example, the entry part would be cav_left_user_head.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ProfileHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflateAttach with no parent: the root's layout attributes from the layout file
        // get no parent-specific params until it is added somewhere.
        return inflateAttach(inflater, null, false);
    }

    @NonNull
    public static ProfileHeaderBinding inflateAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so inflate returns the header root rather than the parent, and
        // bind then casts it to ConstraintLayout. A non-null parent is still used to build layout
        // params.
        View view = inflater.inflate(R.layout.view_profile_header, parent,
                false);
        if (attachToParent) {
            // parent must be non-null here; calling inflateAttach with attachToParent true and no
            // parent throws at addView.
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Returns the same ConstraintLayout that bind received, which is the view callers add to
        // or show on screen.
        return root;
    }
}
