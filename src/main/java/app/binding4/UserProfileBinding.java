/*
 * Binds a large ConstraintLayout tree into one object with a final field for each of 55 required
 * descendants, each found by a fixed id. inflate builds the tree from a layout id, with or without
 * a parent to supply layout params, and passes the inflated root to bind. bind looks the children
 * up one after another in ascending id order and stops at the first absent one, throwing with that
 * id's resource name. Only when all are found does it cast the root and call the constructor,
 * which stores the references without checking them. Callers then reach the views through the
 * fields and the root through getRoot.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.solvotec.commonbase.edgetoedge.WindowInsetPlaceView;
import com.solvotec.commonbase.weight.AvatarAdornView;
import com.solvotec.commonbase.weight.CommonTextView;
import com.solvotec.commonbase.weight.FamilyBadgeView;
import com.solvotec.commonbase.weight.IconTextView;
import com.solvotec.commonbase.weight.OnlineStatusViewV2;
import com.solvotec.commonbase.weight.SexAgeViewV3;
import com.solvotec.commonbase.weight.noble.NobleMedalSvgaView;
import com.solvotec.commonbase.weight.noble.TvNickname;
import com.solvotec.commonbase.weight.pet.PetContainerView;
import com.solvotec.relation_export.RelationLevelView;
import com.solvotec.user.view.LangInfoView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Instances are fixed holders: every field is public and final, so callers read views directly but
 * cannot repoint them, and a different tree needs a new instance from bind.
 */
public final class UserProfileBinding implements ViewBinding {
    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final AvatarAdornView avatarAdornView;

    /**
     * Barrier, groupFirst and groupSecond are ConstraintLayout helpers that draw nothing
     * themselves; a Group applies its visibility to the views it references, so toggling one group
     * can show or hide several views in this tree at once.
     */
    @NonNull
    public final Barrier barrier;

    @NonNull
    public final Group groupFirst;

    @NonNull
    public final Group groupSecond;

    @NonNull
    public final CircleImageView primaryAvatarView;

    @NonNull
    public final CircleImageView secondaryAvatarView;

    /**
     * A second ConstraintLayout found inside the tree, distinct from rootView, which is the top
     * view and is never looked up by id.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * The exact view passed to bind, cast to ConstraintLayout; findChildViewById searches only
     * below it, so it is not matched by id.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final OnlineStatusViewV2 onlineStatusView;

    /**
     * The badge icons are declared here in text order (1, 10, 11, 12, 13, 2, ...), but bind looks
     * them up and passes them to the constructor in numeric order 1 to 13, each with its own id.
     */
    @NonNull
    public final AppCompatImageView badgeIcon1;

    @NonNull
    public final AppCompatImageView badgeIcon10;

    @NonNull
    public final AppCompatImageView badgeIcon11;

    @NonNull
    public final AppCompatImageView badgeIcon12;

    @NonNull
    public final AppCompatImageView badgeIcon13;

    @NonNull
    public final AppCompatImageView badgeIcon2;

    @NonNull
    public final AppCompatImageView badgeIcon3;

    @NonNull
    public final AppCompatImageView badgeIcon4;

    @NonNull
    public final AppCompatImageView badgeIcon5;

    @NonNull
    public final AppCompatImageView badgeIcon6;

    @NonNull
    public final AppCompatImageView badgeIcon7;

    @NonNull
    public final AppCompatImageView badgeIcon8;

    @NonNull
    public final AppCompatImageView badgeIcon9;

    @NonNull
    public final LangInfoView langInfoView;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final LinearLayout linearLayoutSecond;

    @NonNull
    public final PetContainerView petContainerView;

    @NonNull
    public final RelationLevelView relationLevelView;

    @NonNull
    public final SexAgeViewV3 sexAgeView;

    /**
     * Space views take up room in the layout without drawing anything.
     */
    @NonNull
    public final Space spacer1;

    @NonNull
    public final Space spacer2;

    @NonNull
    public final Space spacer3;

    @NonNull
    public final NobleMedalSvgaView nobleMedalSvgaView;

    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    @NonNull
    public final MagicIndicator magicIndicator;

    @NonNull
    public final CommonTextView commonTextView1;

    @NonNull
    public final FamilyBadgeView familyBadgeView;

    @NonNull
    public final CommonTextView commonTextView2;

    @NonNull
    public final CommonTextView commonTextView3;

    @NonNull
    public final CommonTextView commonTextView4;

    @NonNull
    public final CommonTextView commonTextView5;

    @NonNull
    public final CommonTextView commonTextView6;

    @NonNull
    public final IconTextView iconTextView;

    @NonNull
    public final TvNickname nicknameView;

    @NonNull
    public final TvNickname nicknameSecondView;

    @NonNull
    public final CommonTextView commonTextView7;

    /**
     * Typed as plain View, so only View methods are available without a cast; any view class at
     * this id satisfies the lookup.
     */
    @NonNull
    public final View placeholderView1;

    @NonNull
    public final View placeholderView2;

    @NonNull
    public final View placeholderView3;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Once a ViewStub is inflated it removes itself from its parent and puts the inflated view in
     * its place, so after that this field still points at the detached stub rather than at
     * anything shown on screen.
     */
    @NonNull
    public final ViewStub viewStub1;

    @NonNull
    public final ViewStub viewStub2;

    @NonNull
    public final WindowInsetPlaceView windowInsetPlaceView1;

    @NonNull
    public final WindowInsetPlaceView windowInsetPlaceView2;

    /**
     * Stores each argument in the field of the same name and validates nothing, so a caller other
     * than bind can pass null or mismatched views despite the annotations; bind is the path that
     * ensures every view exists.
     */
    public UserProfileBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBarLayout,
            @NonNull AvatarAdornView avatarAdornView,
            @NonNull Barrier barrier, @NonNull Group groupFirst, @NonNull Group groupSecond,
            @NonNull CircleImageView primaryAvatarView, @NonNull CircleImageView secondaryAvatarView,
            @NonNull ConstraintLayout contentLayout, @NonNull CoordinatorLayout coordinatorLayout,
            @NonNull OnlineStatusViewV2 onlineStatusView, @NonNull AppCompatImageView badgeIcon1,
            @NonNull AppCompatImageView badgeIcon2, @NonNull AppCompatImageView badgeIcon3,
            @NonNull AppCompatImageView badgeIcon4, @NonNull AppCompatImageView badgeIcon5,
            @NonNull AppCompatImageView badgeIcon6, @NonNull AppCompatImageView badgeIcon7,
            @NonNull AppCompatImageView badgeIcon8, @NonNull AppCompatImageView badgeIcon9,
            @NonNull AppCompatImageView badgeIcon10, @NonNull AppCompatImageView badgeIcon11,
            @NonNull AppCompatImageView badgeIcon12, @NonNull AppCompatImageView badgeIcon13,
            @NonNull LangInfoView langInfoView, @NonNull LottieAnimationView animationView,
            @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayoutSecond,
            @NonNull PetContainerView petContainerView, @NonNull RelationLevelView relationLevelView,
            @NonNull SexAgeViewV3 sexAgeView, @NonNull Space spacer1, @NonNull Space spacer2,
            @NonNull Space spacer3, @NonNull NobleMedalSvgaView nobleMedalSvgaView,
            @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull MagicIndicator magicIndicator,
            @NonNull CommonTextView commonTextView1, @NonNull FamilyBadgeView familyBadgeView,
            @NonNull CommonTextView commonTextView2, @NonNull CommonTextView commonTextView3,
            @NonNull CommonTextView commonTextView4, @NonNull CommonTextView commonTextView5,
            @NonNull CommonTextView commonTextView6, @NonNull IconTextView iconTextView,
            @NonNull TvNickname nicknameView, @NonNull TvNickname nicknameSecondView,
            @NonNull CommonTextView commonTextView7, @NonNull View placeholderView1,
            @NonNull View placeholderView2, @NonNull View placeholderView3,
            @NonNull ViewPager2 viewPager, @NonNull ViewStub viewStub1,
            @NonNull ViewStub viewStub2, @NonNull WindowInsetPlaceView windowInsetPlaceView1,
            @NonNull WindowInsetPlaceView windowInsetPlaceView2) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.avatarAdornView = avatarAdornView;
        this.barrier = barrier;
        this.groupFirst = groupFirst;
        this.groupSecond = groupSecond;
        this.primaryAvatarView = primaryAvatarView;
        this.secondaryAvatarView = secondaryAvatarView;
        this.contentLayout = contentLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.onlineStatusView = onlineStatusView;
        this.badgeIcon1 = badgeIcon1;
        this.badgeIcon2 = badgeIcon2;
        this.badgeIcon3 = badgeIcon3;
        this.badgeIcon4 = badgeIcon4;
        this.badgeIcon5 = badgeIcon5;
        this.badgeIcon6 = badgeIcon6;
        this.badgeIcon7 = badgeIcon7;
        this.badgeIcon8 = badgeIcon8;
        this.badgeIcon9 = badgeIcon9;
        this.badgeIcon10 = badgeIcon10;
        this.badgeIcon11 = badgeIcon11;
        this.badgeIcon12 = badgeIcon12;
        this.badgeIcon13 = badgeIcon13;
        this.langInfoView = langInfoView;
        this.animationView = animationView;
        this.linearLayout = linearLayout;
        this.linearLayoutSecond = linearLayoutSecond;
        this.petContainerView = petContainerView;
        this.relationLevelView = relationLevelView;
        this.sexAgeView = sexAgeView;
        this.spacer1 = spacer1;
        this.spacer2 = spacer2;
        this.spacer3 = spacer3;
        this.nobleMedalSvgaView = nobleMedalSvgaView;
        this.smartRefreshLayout = smartRefreshLayout;
        this.magicIndicator = magicIndicator;
        this.commonTextView1 = commonTextView1;
        this.familyBadgeView = familyBadgeView;
        this.commonTextView2 = commonTextView2;
        this.commonTextView3 = commonTextView3;
        this.commonTextView4 = commonTextView4;
        this.commonTextView5 = commonTextView5;
        this.commonTextView6 = commonTextView6;
        this.iconTextView = iconTextView;
        this.nicknameView = nicknameView;
        this.nicknameSecondView = nicknameSecondView;
        this.commonTextView7 = commonTextView7;
        this.placeholderView1 = placeholderView1;
        this.placeholderView2 = placeholderView2;
        this.placeholderView3 = placeholderView3;
        this.viewPager = viewPager;
        this.viewStub1 = viewStub1;
        this.viewStub2 = viewStub2;
        this.windowInsetPlaceView1 = windowInsetPlaceView1;
        this.windowInsetPlaceView2 = windowInsetPlaceView2;
    }

    /**
     * Returns the same object bind received, so this is the view to add to a window or parent when
     * the binding was inflated without attaching.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach, so the root's own layout attributes get no
        // parent to build layout params from and the caller must attach the root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false so inflate returns the inflated root rather than parent;
        // attaching, when asked for, happens by hand below, and parent still supplies the root's
        // layout params.
        View root = inflater.inflate(2131492975, parent, false);
        if (attachToParent) {
            // attachToParent set to true needs a non-null parent, since addView is called on it
            // directly.
            parent.addView(root);
        }
        // bind runs after any attach, so when a child is missing the root has already been added
        // to parent by the time the exception is thrown.
        return bind(root);
    }

    @NonNull
    public static UserProfileBinding bind(@NonNull View rootView) {
        // Looks up every required child; the first missing one is reported by its resource name.
        int id;
        // A failed lookup breaks out of this block with id still holding the id it just tried, so
        // the code after the block knows which view was absent; reaching the return inside means
        // all 55 were found.
        missingId: {
            // The lookups run in ascending id order, and only the first absent view is reported:
            // with both the AppBarLayout and the Barrier missing, the break happens here and id is
            // 2131296370.
            id = 2131296370;
            // findChildViewById searches the descendants of rootView, not rootView itself, and its
            // generic result is cast to the declared type, so a view of the wrong class at this id
            // throws ClassCastException instead of being reported as missing.
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = 2131296380;
            AvatarAdornView avatarAdornView = ViewBindings.findChildViewById(rootView, id);
            if (avatarAdornView == null) {
                break missingId;
            }

            id = 2131296403;
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = 2131296538;
            Group groupFirst = ViewBindings.findChildViewById(rootView, id);
            if (groupFirst == null) {
                break missingId;
            }

            id = 2131296539;
            Group groupSecond = ViewBindings.findChildViewById(rootView, id);
            if (groupSecond == null) {
                break missingId;
            }

            id = 2131296590;
            CircleImageView primaryAvatarView = ViewBindings.findChildViewById(rootView, id);
            if (primaryAvatarView == null) {
                break missingId;
            }

            id = 2131296601;
            CircleImageView secondaryAvatarView = ViewBindings.findChildViewById(rootView, id);
            if (secondaryAvatarView == null) {
                break missingId;
            }

            id = 2131296637;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = 2131296758;
            CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
            if (coordinatorLayout == null) {
                break missingId;
            }

            id = 2131297202;
            OnlineStatusViewV2 onlineStatusView = ViewBindings.findChildViewById(rootView, id);
            if (onlineStatusView == null) {
                break missingId;
            }

            // Each badge lookup must succeed before the next is tried, so a missing early icon
            // hides whether the later ones exist.
            id = 2131297306;
            AppCompatImageView badgeIcon1 = ViewBindings.findChildViewById(rootView, id);
            if (badgeIcon1 == null) {
                break missingId;
            }

            id = 2131297375;
            AppCompatImageView badgeIcon2 = ViewBindings.findChildViewById(rootView, id);
            if (badgeIcon2 == null) {
                break missingId;
            }

            id = 2131297378;
            AppCompatImageView badgeIcon3 = ViewBindings.findChildViewById(rootView, id);
            if (badgeIcon3 == null) {
                break missingId;
            }

            id = 2131297406;
            AppCompatImageView badgeIcon4 = ViewBindings.findChildViewById(rootView, id);
            if (badgeIcon4 == null) {
                break missingId;
            }

            id = 2131297419;
            AppCompatImageView badgeIcon5 = ViewBindings.findChildViewById(rootView, id);
            if (badgeIcon5 == null) {
                break missingId;
            }

            id = 2131297482;
            AppCompatImageView badgeIcon6 = ViewBindings.findChildViewById(rootView, id);
            if (badgeIcon6 == null) {
                break missingId;
            }

            id = 2131297485;
            AppCompatImageView badgeIcon7 = ViewBindings.findChildViewById(rootView, id);
            if (badgeIcon7 == null) {
                break missingId;
            }

            id = 2131297536;
            AppCompatImageView badgeIcon8 = ViewBindings.findChildViewById(rootView, id);
            if (badgeIcon8 == null) {
                break missingId;
            }

            id = 2131297552;
            AppCompatImageView badgeIcon9 = ViewBindings.findChildViewById(rootView, id);
            if (badgeIcon9 == null) {
                break missingId;
            }

            id = 2131297709;
            AppCompatImageView badgeIcon10 = ViewBindings.findChildViewById(rootView, id);
            if (badgeIcon10 == null) {
                break missingId;
            }

            id = 2131297739;
            AppCompatImageView badgeIcon11 = ViewBindings.findChildViewById(rootView, id);
            if (badgeIcon11 == null) {
                break missingId;
            }

            id = 2131297775;
            AppCompatImageView badgeIcon12 = ViewBindings.findChildViewById(rootView, id);
            if (badgeIcon12 == null) {
                break missingId;
            }

            id = 2131297792;
            AppCompatImageView badgeIcon13 = ViewBindings.findChildViewById(rootView, id);
            if (badgeIcon13 == null) {
                break missingId;
            }

            id = 2131297824;
            LangInfoView langInfoView = ViewBindings.findChildViewById(rootView, id);
            if (langInfoView == null) {
                break missingId;
            }

            id = 2131297836;
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            id = 2131297896;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = 2131297921;
            LinearLayout linearLayoutSecond = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutSecond == null) {
                break missingId;
            }

            id = 2131298131;
            PetContainerView petContainerView = ViewBindings.findChildViewById(rootView, id);
            if (petContainerView == null) {
                break missingId;
            }

            id = 2131298234;
            RelationLevelView relationLevelView = ViewBindings.findChildViewById(rootView, id);
            if (relationLevelView == null) {
                break missingId;
            }

            id = 2131298420;
            SexAgeViewV3 sexAgeView = ViewBindings.findChildViewById(rootView, id);
            if (sexAgeView == null) {
                break missingId;
            }

            id = 2131298549;
            Space spacer1 = ViewBindings.findChildViewById(rootView, id);
            if (spacer1 == null) {
                break missingId;
            }

            id = 2131298577;
            Space spacer2 = ViewBindings.findChildViewById(rootView, id);
            if (spacer2 == null) {
                break missingId;
            }

            id = 2131298587;
            Space spacer3 = ViewBindings.findChildViewById(rootView, id);
            if (spacer3 == null) {
                break missingId;
            }

            id = 2131298649;
            NobleMedalSvgaView nobleMedalSvgaView = ViewBindings.findChildViewById(rootView, id);
            if (nobleMedalSvgaView == null) {
                break missingId;
            }

            id = 2131298657;
            SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (smartRefreshLayout == null) {
                break missingId;
            }

            id = 2131298665;
            MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
            if (magicIndicator == null) {
                break missingId;
            }

            id = 2131298964;
            CommonTextView commonTextView1 = ViewBindings.findChildViewById(rootView, id);
            if (commonTextView1 == null) {
                break missingId;
            }

            id = 2131299002;
            FamilyBadgeView familyBadgeView = ViewBindings.findChildViewById(rootView, id);
            if (familyBadgeView == null) {
                break missingId;
            }

            id = 2131299009;
            CommonTextView commonTextView2 = ViewBindings.findChildViewById(rootView, id);
            if (commonTextView2 == null) {
                break missingId;
            }

            id = 2131299010;
            CommonTextView commonTextView3 = ViewBindings.findChildViewById(rootView, id);
            if (commonTextView3 == null) {
                break missingId;
            }

            id = 2131299019;
            CommonTextView commonTextView4 = ViewBindings.findChildViewById(rootView, id);
            if (commonTextView4 == null) {
                break missingId;
            }

            id = 2131299020;
            CommonTextView commonTextView5 = ViewBindings.findChildViewById(rootView, id);
            if (commonTextView5 == null) {
                break missingId;
            }

            id = 2131299099;
            CommonTextView commonTextView6 = ViewBindings.findChildViewById(rootView, id);
            if (commonTextView6 == null) {
                break missingId;
            }

            id = 2131299171;
            IconTextView iconTextView = ViewBindings.findChildViewById(rootView, id);
            if (iconTextView == null) {
                break missingId;
            }

            id = 2131299481;
            TvNickname nicknameView = ViewBindings.findChildViewById(rootView, id);
            if (nicknameView == null) {
                break missingId;
            }

            id = 2131299540;
            TvNickname nicknameSecondView = ViewBindings.findChildViewById(rootView, id);
            if (nicknameSecondView == null) {
                break missingId;
            }

            id = 2131299563;
            CommonTextView commonTextView7 = ViewBindings.findChildViewById(rootView, id);
            if (commonTextView7 == null) {
                break missingId;
            }

            // Requested as plain View, so no class check applies; only absence stops the binding.
            id = 2131299728;
            View placeholderView1 = ViewBindings.findChildViewById(rootView, id);
            if (placeholderView1 == null) {
                break missingId;
            }

            id = 2131299770;
            View placeholderView2 = ViewBindings.findChildViewById(rootView, id);
            if (placeholderView2 == null) {
                break missingId;
            }

            id = 2131299778;
            View placeholderView3 = ViewBindings.findChildViewById(rootView, id);
            if (placeholderView3 == null) {
                break missingId;
            }

            id = 2131299836;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // This succeeds only while the stub is still in the tree; once the stub is inflated it
            // is removed, so binding the same root again reaches the throw here unless another
            // view in the tree holds this id.
            id = 2131299841;
            ViewStub viewStub1 = ViewBindings.findChildViewById(rootView, id);
            if (viewStub1 == null) {
                break missingId;
            }

            id = 2131299850;
            ViewStub viewStub2 = ViewBindings.findChildViewById(rootView, id);
            if (viewStub2 == null) {
                break missingId;
            }

            id = 2131299882;
            WindowInsetPlaceView windowInsetPlaceView1 = ViewBindings.findChildViewById(rootView, id);
            if (windowInsetPlaceView1 == null) {
                break missingId;
            }

            // The last lookup; passing it is the only way to reach the return below.
            id = 2131299884;
            WindowInsetPlaceView windowInsetPlaceView2 = ViewBindings.findChildViewById(rootView, id);
            if (windowInsetPlaceView2 == null) {
                break missingId;
            }

            // Arguments are positional and many share a type, such as the thirteen badge icons or
            // the seven CommonTextView views, so swapping two compiles and silently binds each
            // field to the other's view; this list must follow the constructor's parameter order
            // exactly. The root cast also throws ClassCastException if the root is not a
            // ConstraintLayout, and that only happens after every child lookup has passed.
            return new UserProfileBinding((ConstraintLayout) rootView, appBarLayout, avatarAdornView,
                    barrier, groupFirst, groupSecond, primaryAvatarView, secondaryAvatarView,
                    contentLayout, coordinatorLayout, onlineStatusView, badgeIcon1, badgeIcon2,
                    badgeIcon3, badgeIcon4, badgeIcon5, badgeIcon6, badgeIcon7, badgeIcon8,
                    badgeIcon9, badgeIcon10, badgeIcon11, badgeIcon12, badgeIcon13, langInfoView,
                    animationView, linearLayout, linearLayoutSecond, petContainerView, relationLevelView,
                    sexAgeView, spacer1, spacer2, spacer3, nobleMedalSvgaView, smartRefreshLayout,
                    magicIndicator, commonTextView1, familyBadgeView, commonTextView2, commonTextView3,
                    commonTextView4, commonTextView5, commonTextView6, iconTextView, nicknameView,
                    nicknameSecondView, commonTextView7, placeholderView1, placeholderView2,
                    placeholderView3, viewPager, viewStub1, viewStub2, windowInsetPlaceView1,
                    windowInsetPlaceView2);
        }
        // Reached only through a break; getResourceName turns the failing id into its
        // package:type/entry name, and throws Resources.NotFoundException instead if these
        // resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers see a plain NullPointerException rather than a dedicated type, so only the
        // message, which carries the id's name, tells this failure apart from other null errors.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
