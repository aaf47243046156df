package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.solvotec.commonbase.edgetoedge.WindowInsetPlaceView;
import com.solvotec.commonbase.weight.AvatarAdornView;
import com.solvotec.commonbase.weight.CommonTextView;
import com.solvotec.commonbase.weight.FamilyBadgeView;
import com.solvotec.commonbase.weight.IconTextView;
import com.solvotec.commonbase.weight.SexAgeViewV3;
import com.solvotec.commonbase.weight.noble.NobleMedalSvgaView;
import com.solvotec.commonbase.weight.noble.TvNickname;
import com.solvotec.commonbase.weight.pet.PetContainerView;
import com.solvotec.user.mine.HomepageVisitorsView;
import com.solvotec.user.view.HomepagePropertyEntranceView;
import com.lihang.ShadowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 首页ViewBinding
 */
public final class HomepageBinding implements m1.a_2 {
    /**
     * Each field holds one view from the homepage layout and is fixed once the binding exists. The
     * bind method sets every field only after all lookups have returned non-null, so a binding
     * built by bind never holds a null view. The public constructor makes no such check.
     * rootLayout is the same object that was passed to bind, cast to ConstraintLayout, and it is
     * what j returns.
     */
    @i.N_2
    public final ConstraintLayout rootLayout;

    /**
     * appBarLayout is the first id that bind looks up. A layout without it is reported under this
     * id, even when later views are also absent.
     */
    @i.N_2
    public final AppBarLayout appBarLayout;

    @i.N_2
    public final AvatarAdornView avatarAdornView;

    /**
     * groupFirst, groupSecond and groupThird are ConstraintLayout Group helpers. A Group applies
     * its own visibility to every view it references. Changing the visibility of one referenced
     * view directly can therefore be undone when the group next updates before layout.
     */
    @i.N_2
    public final Group groupFirst;

    @i.N_2
    public final Group groupSecond;

    @i.N_2
    public final Group groupThird;

    @i.N_2
    public final CircleImageView avatarImage;

    @i.N_2
    public final CircleImageView avatarFrame;

    /**
     * coordinatorLayout is cast in bind like every other typed field. If the layout puts a view of
     * another class under this id, bind fails with ClassCastException instead of the missing-view
     * error.
     */
    @i.N_2
    public final CoordinatorLayout coordinatorLayout;

    @i.N_2
    public final AppCompatImageView backIcon;

    @i.N_2
    public final AppCompatImageView shareIcon;

    @i.N_2
    public final AppCompatImageView moreIcon;

    @i.N_2
    public final CircleImageView circleAvatar;

    @i.N_2
    public final AppCompatImageView genderIcon;

    @i.N_2
    public final AppCompatImageView levelIcon;

    @i.N_2
    public final AppCompatImageView vipIcon;

    @i.N_2
    public final AppCompatImageView badgeIcon;

    @i.N_2
    public final AppCompatImageView decorIcon;

    @i.N_2
    public final AppCompatImageView followIcon;

    @i.N_2
    public final AppCompatImageView messageIcon;

    @i.N_2
    public final AppCompatImageView giftIcon;

    @i.N_2
    public final CircleImageView circleBadge;

    @i.N_2
    public final AppCompatImageView iconStart;

    @i.N_2
    public final AppCompatImageView iconEnd;

    /**
     * This class never starts, pauses or cancels the animation. It only holds the reference.
     */
    @i.N_2
    public final LottieAnimationView animationView;

    @i.N_2
    public final PetContainerView petContainer;

    @i.N_2
    public final HomepagePropertyEntranceView propertyEntranceFirst;

    @i.N_2
    public final HomepagePropertyEntranceView propertyEntranceSecond;

    @i.N_2
    public final SexAgeViewV3 sexAgeView;

    @i.N_2
    public final ShadowLayout shadowLayout;

    /**
     * spaceFirst and spaceSecond are Space views, which take up room in layout and draw nothing.
     * Changing their size or visibility only changes the room they take.
     */
    @i.N_2
    public final Space spaceFirst;

    @i.N_2
    public final Space spaceSecond;

    @i.N_2
    public final NobleMedalSvgaView nobleMedalView;

    /**
     * refreshLayout is looked up like any plain child. No listener or refresh behaviour is set up
     * in this class.
     */
    @i.N_2
    public final SmartRefreshLayout refreshLayout;

    /**
     * magicIndicator and pager are bound independently. Nothing in this class links the indicator
     * to the pager's pages.
     */
    @i.N_2
    public final MagicIndicator magicIndicator;

    @i.N_2
    public final Toolbar toolbar;

    @i.N_2
    public final CommonTextView titleText;

    @i.N_2
    public final FamilyBadgeView familyBadgeView;

    @i.N_2
    public final CommonTextView contentText;

    @i.N_2
    public final CommonTextView subtitleText;

    @i.N_2
    public final CommonTextView countText;

    @i.N_2
    public final CommonTextView followerText;

    @i.N_2
    public final CommonTextView fansText;

    @i.N_2
    public final IconTextView iconText;

    @i.N_2
    public final CommonTextView valueText;

    /**
     * nicknameView and nicknameSecondView are two distinct views of the same class under different
     * ids. Swapping their ids in the layout still passes bind.
     */
    @i.N_2
    public final TvNickname nicknameView;

    @i.N_2
    public final CommonTextView labelText;

    @i.N_2
    public final TvNickname nicknameSecondView;

    @i.N_2
    public final CommonTextView descriptionText;

    @i.N_2
    public final CommonTextView footerText;

    @i.N_2
    public final WindowInsetPlaceView insetPlaceView;

    /**
     * dividerFirst through dividerFifth are typed as plain View. bind does not cast them, so any
     * view class under these ids is accepted.
     */
    @i.N_2
    public final View dividerFirst;

    @i.N_2
    public final View dividerSecond;

    @i.N_2
    public final View dividerThird;

    @i.N_2
    public final View dividerFourth;

    @i.N_2
    public final View dividerFifth;

    @i.N_2
    public final HomepageVisitorsView visitorsView;

    /**
     * pager is the last of the 57 lookups in bind. A binding is returned only when this lookup and
     * the 56 before it are all non-null.
     */
    @i.N_2
    public final ViewPager2 pager;

    /**
     * Stores the given views as they are, with no null checks and no lookups. A caller that skips
     * bind must pass non-null views from one inflated tree. Many parameters share a type: 13
     * AppCompatImageView, 10 CommonTextView, 5 View and 4 CircleImageView. Two of the same type
     * given in the wrong order still compile, but then bind the wrong view to a field.
     */
    public HomepageBinding(
            @i.N_2 ConstraintLayout rootLayout,
            @i.N_2 AppBarLayout appBarLayout,
            @i.N_2 AvatarAdornView avatarAdornView,
            @i.N_2 Group groupFirst,
            @i.N_2 Group groupSecond,
            @i.N_2 Group groupThird,
            @i.N_2 CircleImageView avatarImage,
            @i.N_2 CircleImageView avatarFrame,
            @i.N_2 CoordinatorLayout coordinatorLayout,
            @i.N_2 AppCompatImageView backIcon,
            @i.N_2 AppCompatImageView shareIcon,
            @i.N_2 AppCompatImageView moreIcon,
            @i.N_2 CircleImageView circleAvatar,
            @i.N_2 AppCompatImageView genderIcon,
            @i.N_2 AppCompatImageView levelIcon,
            @i.N_2 AppCompatImageView vipIcon,
            @i.N_2 AppCompatImageView badgeIcon,
            @i.N_2 AppCompatImageView decorIcon,
            @i.N_2 AppCompatImageView followIcon,
            @i.N_2 AppCompatImageView messageIcon,
            @i.N_2 AppCompatImageView giftIcon,
            @i.N_2 CircleImageView circleBadge,
            @i.N_2 AppCompatImageView iconStart,
            @i.N_2 AppCompatImageView iconEnd,
            @i.N_2 LottieAnimationView animationView,
            @i.N_2 PetContainerView petContainer,
            @i.N_2 HomepagePropertyEntranceView propertyEntranceFirst,
            @i.N_2 HomepagePropertyEntranceView propertyEntranceSecond,
            @i.N_2 SexAgeViewV3 sexAgeView,
            @i.N_2 ShadowLayout shadowLayout,
            @i.N_2 Space spaceFirst,
            @i.N_2 Space spaceSecond,
            @i.N_2 NobleMedalSvgaView nobleMedalView,
            @i.N_2 SmartRefreshLayout refreshLayout,
            @i.N_2 MagicIndicator magicIndicator,
            @i.N_2 Toolbar toolbar,
            @i.N_2 CommonTextView titleText,
            @i.N_2 FamilyBadgeView familyBadgeView,
            @i.N_2 CommonTextView contentText,
            @i.N_2 CommonTextView subtitleText,
            @i.N_2 CommonTextView countText,
            @i.N_2 CommonTextView followerText,
            @i.N_2 CommonTextView fansText,
            @i.N_2 IconTextView iconText,
            @i.N_2 CommonTextView valueText,
            @i.N_2 TvNickname nicknameView,
            @i.N_2 CommonTextView labelText,
            @i.N_2 TvNickname nicknameSecondView,
            @i.N_2 CommonTextView descriptionText,
            @i.N_2 CommonTextView footerText,
            @i.N_2 WindowInsetPlaceView insetPlaceView,
            @i.N_2 View dividerFirst,
            @i.N_2 View dividerSecond,
            @i.N_2 View dividerThird,
            @i.N_2 View dividerFourth,
            @i.N_2 View dividerFifth,
            @i.N_2 HomepageVisitorsView visitorsView,
            @i.N_2 ViewPager2 pager
    ) {
        this.rootLayout = rootLayout;
        this.appBarLayout = appBarLayout;
        this.avatarAdornView = avatarAdornView;
        this.groupFirst = groupFirst;
        this.groupSecond = groupSecond;
        this.groupThird = groupThird;
        this.avatarImage = avatarImage;
        this.avatarFrame = avatarFrame;
        this.coordinatorLayout = coordinatorLayout;
        this.backIcon = backIcon;
        this.shareIcon = shareIcon;
        this.moreIcon = moreIcon;
        this.circleAvatar = circleAvatar;
        this.genderIcon = genderIcon;
        this.levelIcon = levelIcon;
        this.vipIcon = vipIcon;
        this.badgeIcon = badgeIcon;
        this.decorIcon = decorIcon;
        this.followIcon = followIcon;
        this.messageIcon = messageIcon;
        this.giftIcon = giftIcon;
        this.circleBadge = circleBadge;
        this.iconStart = iconStart;
        this.iconEnd = iconEnd;
        this.animationView = animationView;
        this.petContainer = petContainer;
        this.propertyEntranceFirst = propertyEntranceFirst;
        this.propertyEntranceSecond = propertyEntranceSecond;
        this.sexAgeView = sexAgeView;
        this.shadowLayout = shadowLayout;
        this.spaceFirst = spaceFirst;
        this.spaceSecond = spaceSecond;
        this.nobleMedalView = nobleMedalView;
        this.refreshLayout = refreshLayout;
        this.magicIndicator = magicIndicator;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.familyBadgeView = familyBadgeView;
        this.contentText = contentText;
        this.subtitleText = subtitleText;
        this.countText = countText;
        this.followerText = followerText;
        this.fansText = fansText;
        this.iconText = iconText;
        this.valueText = valueText;
        this.nicknameView = nicknameView;
        this.labelText = labelText;
        this.nicknameSecondView = nicknameSecondView;
        this.descriptionText = descriptionText;
        this.footerText = footerText;
        this.insetPlaceView = insetPlaceView;
        this.dividerFirst = dividerFirst;
        this.dividerSecond = dividerSecond;
        this.dividerThird = dividerThird;
        this.dividerFourth = dividerFourth;
        this.dividerFifth = dividerFifth;
        this.visitorsView = visitorsView;
        this.pager = pager;
    }

    /**
     * Looks up the 57 child views of root by id in a fixed order and builds a binding only when
     * every lookup is non-null. root must be a ConstraintLayout. That is checked only by the cast
     * after all lookups pass, so a root of another class that holds every id still fails, with
     * ClassCastException. A view present under an id but of a different class also throws
     * ClassCastException, at that lookup's own cast.
     */
    @i.N_2
    public static HomepageBinding bind(@i.N_2 View root) {
        // id is overwritten just before each lookup, so it always holds the id of the most recent
        // attempt. When the chain stops, it is the id whose lookup returned null, and the throw
        // after the block reports it. On the success path it is never read.
        int id;
        // The labeled block sends every failed lookup to one shared throw below, so no branch
        // repeats the error. The only way out of the block without returning is a lookup that came
        // back null.
        missingId:
        {
            // Lookups run in the same order as the constructor's parameters. Reordering them
            // changes only which id is reported when several views are absent at once, since only
            // the first null is reported.
            id = R.id.appBarLayout;
            // The cast runs before the null check. In Java, casting null succeeds, so an absent
            // view reaches the null check and the missing-view error. A present view of the wrong
            // class fails right here with ClassCastException.
            AppBarLayout appBarLayout = (AppBarLayout) m1.b_2.a(root, id);
            if (appBarLayout != null) {
                // Because id is rewritten here, a failure from this step on no longer names
                // appBarLayout. For example, if only avatarAdornView is absent, the message names
                // avatarAdornView.
                id = R.id.avatarAdornView;
                AvatarAdornView avatarAdornView = (AvatarAdornView) m1.b_2.a(root, id);
                if (avatarAdornView != null) {
                    id = R.id.groupFirst;
                    Group groupFirst = (Group) m1.b_2.a(root, id);
                    if (groupFirst != null) {
                        id = R.id.groupSecond;
                        Group groupSecond = (Group) m1.b_2.a(root, id);
                        if (groupSecond != null) {
                            id = R.id.groupThird;
                            Group groupThird = (Group) m1.b_2.a(root, id);
                            if (groupThird != null) {
                                id = R.id.avatarImage;
                                CircleImageView avatarImage = (CircleImageView) m1.b_2.a(root, id);
                                if (avatarImage != null) {
                                    id = R.id.avatarFrame;
                                    CircleImageView avatarFrame = (CircleImageView) m1.b_2.a(root, id);
                                    if (avatarFrame != null) {
                                        id = R.id.coordinatorLayout;
                                        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) m1.b_2.a(root, id);
                                        if (coordinatorLayout != null) {
                                            id = R.id.backIcon;
                                            AppCompatImageView backIcon = (AppCompatImageView) m1.b_2.a(root, id);
                                            if (backIcon != null) {
                                                id = R.id.shareIcon;
                                                AppCompatImageView shareIcon = (AppCompatImageView) m1.b_2.a(root, id);
                                                if (shareIcon != null) {
                                                    id = R.id.moreIcon;
                                                    AppCompatImageView moreIcon = (AppCompatImageView) m1.b_2.a(root, id);
                                                    if (moreIcon != null) {
                                                        id = R.id.circleAvatar;
                                                        CircleImageView circleAvatar = (CircleImageView) m1.b_2.a(root, id);
                                                        if (circleAvatar != null) {
                                                            id = R.id.genderIcon;
                                                            AppCompatImageView genderIcon = (AppCompatImageView) m1.b_2.a(root, id);
                                                            if (genderIcon != null) {
                                                                id = R.id.levelIcon;
                                                                AppCompatImageView levelIcon = (AppCompatImageView) m1.b_2.a(root, id);
                                                                if (levelIcon != null) {
                                                                    id = R.id.vipIcon;
                                                                    AppCompatImageView vipIcon = (AppCompatImageView) m1.b_2.a(root, id);
                                                                    if (vipIcon != null) {
                                                                        id = R.id.badgeIcon;
                                                                        AppCompatImageView badgeIcon = (AppCompatImageView) m1.b_2.a(root, id);
                                                                        if (badgeIcon != null) {
                                                                            id = R.id.decorIcon;
                                                                            AppCompatImageView decorIcon = (AppCompatImageView) m1.b_2.a(root, id);
                                                                            if (decorIcon != null) {
                                                                                id = R.id.followIcon;
                                                                                AppCompatImageView followIcon = (AppCompatImageView) m1.b_2.a(root, id);
                                                                                if (followIcon != null) {
                                                                                    id = R.id.messageIcon;
                                                                                    AppCompatImageView messageIcon = (AppCompatImageView) m1.b_2.a(root, id);
                                                                                    if (messageIcon != null) {
                                                                                        id = R.id.giftIcon;
                                                                                        AppCompatImageView giftIcon = (AppCompatImageView) m1.b_2.a(root, id);
                                                                                        if (giftIcon != null) {
                                                                                            id = R.id.circleBadge;
                                                                                            CircleImageView circleBadge = (CircleImageView) m1.b_2.a(root, id);
                                                                                            if (circleBadge != null) {
                                                                                                id = R.id.iconStart;
                                                                                                AppCompatImageView iconStart = (AppCompatImageView) m1.b_2.a(root, id);
                                                                                                if (iconStart != null) {
                                                                                                    id = R.id.iconEnd;
                                                                                                    AppCompatImageView iconEnd = (AppCompatImageView) m1.b_2.a(root, id);
                                                                                                    if (iconEnd != null) {
                                                                                                        id = R.id.animationView;
                                                                                                        LottieAnimationView animationView = (LottieAnimationView) m1.b_2.a(root, id);
                                                                                                        if (animationView != null) {
                                                                                                            id = R.id.petContainer;
                                                                                                            PetContainerView petContainer = (PetContainerView) m1.b_2.a(root, id);
                                                                                                            if (petContainer != null) {
                                                                                                                id = R.id.propertyEntranceFirst;
                                                                                                                HomepagePropertyEntranceView propertyEntranceFirst = (HomepagePropertyEntranceView) m1.b_2.a(root, id);
                                                                                                                if (propertyEntranceFirst != null) {
                                                                                                                    id = R.id.propertyEntranceSecond;
                                                                                                                    HomepagePropertyEntranceView propertyEntranceSecond = (HomepagePropertyEntranceView) m1.b_2.a(root, id);
                                                                                                                    if (propertyEntranceSecond != null) {
                                                                                                                        id = R.id.sexAgeView;
                                                                                                                        SexAgeViewV3 sexAgeView = (SexAgeViewV3) m1.b_2.a(root, id);
                                                                                                                        if (sexAgeView != null) {
                                                                                                                            id = R.id.shadowLayout;
                                                                                                                            ShadowLayout shadowLayout = (ShadowLayout) m1.b_2.a(root, id);
                                                                                                                            if (shadowLayout != null) {
                                                                                                                                id = R.id.spaceFirst;
                                                                                                                                Space spaceFirst = (Space) m1.b_2.a(root, id);
                                                                                                                                if (spaceFirst != null) {
                                                                                                                                    id = R.id.spaceSecond;
                                                                                                                                    Space spaceSecond = (Space) m1.b_2.a(root, id);
                                                                                                                                    if (spaceSecond != null) {
                                                                                                                                        id = R.id.nobleMedalView;
                                                                                                                                        NobleMedalSvgaView nobleMedalView = (NobleMedalSvgaView) m1.b_2.a(root, id);
                                                                                                                                        if (nobleMedalView != null) {
                                                                                                                                            id = R.id.refreshLayout;
                                                                                                                                            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) m1.b_2.a(root, id);
                                                                                                                                            if (refreshLayout != null) {
                                                                                                                                                id = R.id.magicIndicator;
                                                                                                                                                MagicIndicator magicIndicator = (MagicIndicator) m1.b_2.a(root, id);
                                                                                                                                                if (magicIndicator != null) {
                                                                                                                                                    id = R.id.toolbar;
                                                                                                                                                    Toolbar toolbar = (Toolbar) m1.b_2.a(root, id);
                                                                                                                                                    if (toolbar != null) {
                                                                                                                                                        id = R.id.titleText;
                                                                                                                                                        CommonTextView titleText = (CommonTextView) m1.b_2.a(root, id);
                                                                                                                                                        if (titleText != null) {
                                                                                                                                                            id = R.id.familyBadgeView;
                                                                                                                                                            FamilyBadgeView familyBadgeView = (FamilyBadgeView) m1.b_2.a(root, id);
                                                                                                                                                            if (familyBadgeView != null) {
                                                                                                                                                                id = R.id.contentText;
                                                                                                                                                                CommonTextView contentText = (CommonTextView) m1.b_2.a(root, id);
                                                                                                                                                                if (contentText != null) {
                                                                                                                                                                    id = R.id.subtitleText;
                                                                                                                                                                    CommonTextView subtitleText = (CommonTextView) m1.b_2.a(root, id);
                                                                                                                                                                    if (subtitleText != null) {
                                                                                                                                                                        id = R.id.countText;
                                                                                                                                                                        CommonTextView countText = (CommonTextView) m1.b_2.a(root, id);
                                                                                                                                                                        if (countText != null) {
                                                                                                                                                                            id = R.id.followerText;
                                                                                                                                                                            CommonTextView followerText = (CommonTextView) m1.b_2.a(root, id);
                                                                                                                                                                            if (followerText != null) {
                                                                                                                                                                                id = R.id.fansText;
                                                                                                                                                                                CommonTextView fansText = (CommonTextView) m1.b_2.a(root, id);
                                                                                                                                                                                if (fansText != null) {
                                                                                                                                                                                    id = R.id.iconText;
                                                                                                                                                                                    // iconText is an IconTextView, not a CommonTextView
                                                                                                                                                                                    // like its neighbours. Moving one of the
                                                                                                                                                                                    // CommonTextView ids onto an IconTextView in the
                                                                                                                                                                                    // layout, or the reverse, fails that cast.
                                                                                                                                                                                    IconTextView iconText = (IconTextView) m1.b_2.a(root, id);
                                                                                                                                                                                    if (iconText != null) {
                                                                                                                                                                                        id = R.id.valueText;
                                                                                                                                                                                        CommonTextView valueText = (CommonTextView) m1.b_2.a(root, id);
                                                                                                                                                                                        if (valueText != null) {
                                                                                                                                                                                            id = R.id.nicknameView;
                                                                                                                                                                                            TvNickname nicknameView = (TvNickname) m1.b_2.a(root, id);
                                                                                                                                                                                            if (nicknameView != null) {
                                                                                                                                                                                                id = R.id.labelText;
                                                                                                                                                                                                CommonTextView labelText = (CommonTextView) m1.b_2.a(root, id);
                                                                                                                                                                                                if (labelText != null) {
                                                                                                                                                                                                    id = R.id.nicknameSecondView;
                                                                                                                                                                                                    TvNickname nicknameSecondView = (TvNickname) m1.b_2.a(root, id);
                                                                                                                                                                                                    if (nicknameSecondView != null) {
                                                                                                                                                                                                        id = R.id.descriptionText;
                                                                                                                                                                                                        CommonTextView descriptionText = (CommonTextView) m1.b_2.a(root, id);
                                                                                                                                                                                                        if (descriptionText != null) {
                                                                                                                                                                                                            id = R.id.footerText;
                                                                                                                                                                                                            CommonTextView footerText = (CommonTextView) m1.b_2.a(root, id);
                                                                                                                                                                                                            if (footerText != null) {
                                                                                                                                                                                                                id = R.id.insetPlaceView;
                                                                                                                                                                                                                WindowInsetPlaceView insetPlaceView = (WindowInsetPlaceView) m1.b_2.a(root, id);
                                                                                                                                                                                                                if (insetPlaceView != null) {
                                                                                                                                                                                                                    id = R.id.dividerFirst;
                                                                                                                                                                                                                    // The five divider lookups have no cast, so only
                                                                                                                                                                                                                    // absence, never type, can stop the chain at these
                                                                                                                                                                                                                    // steps.
                                                                                                                                                                                                                    View dividerFirst = m1.b_2.a(root, id);
                                                                                                                                                                                                                    if (dividerFirst != null) {
                                                                                                                                                                                                                        id = R.id.dividerSecond;
                                                                                                                                                                                                                        View dividerSecond = m1.b_2.a(root, id);
                                                                                                                                                                                                                        if (dividerSecond != null) {
                                                                                                                                                                                                                            id = R.id.dividerThird;
                                                                                                                                                                                                                            View dividerThird = m1.b_2.a(root, id);
                                                                                                                                                                                                                            if (dividerThird != null) {
                                                                                                                                                                                                                                id = R.id.dividerFourth;
                                                                                                                                                                                                                                View dividerFourth = m1.b_2.a(root, id);
                                                                                                                                                                                                                                if (dividerFourth != null) {
                                                                                                                                                                                                                                    id = R.id.dividerFifth;
                                                                                                                                                                                                                                    View dividerFifth = m1.b_2.a(root, id);
                                                                                                                                                                                                                                    if (dividerFifth != null) {
                                                                                                                                                                                                                                        id = R.id.visitorsView;
                                                                                                                                                                                                                                        HomepageVisitorsView visitorsView = (HomepageVisitorsView) m1.b_2.a(root, id);
                                                                                                                                                                                                                                        if (visitorsView != null) {
                                                                                                                                                                                                                                            id = R.id.pager;
                                                                                                                                                                                                                                            // Reaching this line means the 56 earlier lookups
                                                                                                                                                                                                                                            // all returned non-null views.
                                                                                                                                                                                                                                            ViewPager2 pager = (ViewPager2) m1.b_2.a(root, id);
                                                                                                                                                                                                                                            if (pager != null) {
                                                                                                                                                                                                                                                // This is the only place the type of root is
                                                                                                                                                                                                                                                // checked. Because it comes after every lookup, a
                                                                                                                                                                                                                                                // wrong root class is reported as ClassCastException
                                                                                                                                                                                                                                                // and never as a missing view.
                                                                                                                                                                                                                                                return new HomepageBinding(
                                                                                                                                                                                                                                                        (ConstraintLayout) root,
                                                                                                                                                                                                                                                        appBarLayout,
                                                                                                                                                                                                                                                        avatarAdornView,
                                                                                                                                                                                                                                                        groupFirst,
                                                                                                                                                                                                                                                        groupSecond,
                                                                                                                                                                                                                                                        groupThird,
                                                                                                                                                                                                                                                        avatarImage,
                                                                                                                                                                                                                                                        avatarFrame,
                                                                                                                                                                                                                                                        coordinatorLayout,
                                                                                                                                                                                                                                                        backIcon,
                                                                                                                                                                                                                                                        shareIcon,
                                                                                                                                                                                                                                                        moreIcon,
                                                                                                                                                                                                                                                        circleAvatar,
                                                                                                                                                                                                                                                        genderIcon,
                                                                                                                                                                                                                                                        levelIcon,
                                                                                                                                                                                                                                                        vipIcon,
                                                                                                                                                                                                                                                        badgeIcon,
                                                                                                                                                                                                                                                        decorIcon,
                                                                                                                                                                                                                                                        followIcon,
                                                                                                                                                                                                                                                        messageIcon,
                                                                                                                                                                                                                                                        giftIcon,
                                                                                                                                                                                                                                                        circleBadge,
                                                                                                                                                                                                                                                        iconStart,
                                                                                                                                                                                                                                                        iconEnd,
                                                                                                                                                                                                                                                        animationView,
                                                                                                                                                                                                                                                        petContainer,
                                                                                                                                                                                                                                                        propertyEntranceFirst,
                                                                                                                                                                                                                                                        propertyEntranceSecond,
                                                                                                                                                                                                                                                        sexAgeView,
                                                                                                                                                                                                                                                        shadowLayout,
                                                                                                                                                                                                                                                        spaceFirst,
                                                                                                                                                                                                                                                        spaceSecond,
                                                                                                                                                                                                                                                        nobleMedalView,
                                                                                                                                                                                                                                                        refreshLayout,
                                                                                                                                                                                                                                                        magicIndicator,
                                                                                                                                                                                                                                                        toolbar,
                                                                                                                                                                                                                                                        titleText,
                                                                                                                                                                                                                                                        familyBadgeView,
                                                                                                                                                                                                                                                        contentText,
                                                                                                                                                                                                                                                        subtitleText,
                                                                                                                                                                                                                                                        countText,
                                                                                                                                                                                                                                                        followerText,
                                                                                                                                                                                                                                                        fansText,
                                                                                                                                                                                                                                                        iconText,
                                                                                                                                                                                                                                                        valueText,
                                                                                                                                                                                                                                                        nicknameView,
                                                                                                                                                                                                                                                        labelText,
                                                                                                                                                                                                                                                        nicknameSecondView,
                                                                                                                                                                                                                                                        descriptionText,
                                                                                                                                                                                                                                                        footerText,
                                                                                                                                                                                                                                                        insetPlaceView,
                                                                                                                                                                                                                                                        dividerFirst,
                                                                                                                                                                                                                                                        dividerSecond,
                                                                                                                                                                                                                                                        dividerThird,
                                                                                                                                                                                                                                                        dividerFourth,
                                                                                                                                                                                                                                                        dividerFifth,
                                                                                                                                                                                                                                                        visitorsView,
                                                                                                                                                                                                                                                        pager
                                                                                                                                                                                                                                                );
                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                }
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                }
                                                                                                                                                                                                            }
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when some lookup returned null, because every path on which all views
            // are found returns inside the block.
            break missingId;
        }
        // getResourceName turns the numeric id into its full resource name, for example a name
        // ending in ":id/pager" when pager is the absent view. If the resources cannot resolve the
        // id, this call throws Resources.NotFoundException instead of the exception below.
        String name = root.getResources().getResourceName(id);
        // The error type is NullPointerException even though nothing was dereferenced. Callers
        // that want to catch a missing view must catch this type. The message is the fixed text
        // followed by the resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    /**
     * Inflates with no parent. LayoutInflater turns the root element's layout_ attributes into
     * LayoutParams only when a parent is given, so the caller must supply suitable params before
     * adding the returned root to a container.
     */
    @i.N_2
    public static HomepageBinding inflate(@i.N_2 LayoutInflater inflater) {
        // attachToParent must stay false here. With a null parent, true would reach parent.addView
        // and throw NullPointerException.
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false. When attachToParent is true, parent
     * must be non-null or addView throws. When parent is given, it supplies the LayoutParams for
     * the root even if the root is not attached.
     */
    @i.N_2
    public static HomepageBinding inflate(@i.N_2 LayoutInflater inflater, @i.P_2 ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so inflate returns the layout's own root and not parent.
        // bind casts that result to ConstraintLayout, and passing parent in its place would fail
        // that cast or look ids up in the wrong tree. Attaching is done separately below.
        View root = inflater.inflate(R.layout.homepage, parent, false);
        // The root is added to parent before bind runs. If a lookup then fails, the exception
        // propagates with the inflated view still attached to parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns rootLayout: the view passed to bind, which is also the view added to parent when
     * inflate was asked to attach.
     */
    @Override
    @i.N_2
    public ConstraintLayout j() {
        return rootLayout;
    }
}
