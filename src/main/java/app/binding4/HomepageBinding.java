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
    public final AvatarAdornView avatarAdorn;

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
    public final CircleImageView civAvatar;

    @i.N_2
    public final CircleImageView civNationFlag;

    /**
     * clContent is cast in bind like every other typed field. If the layout puts a view of
     * another class under this id, bind fails with ClassCastException instead of the missing-view
     * error.
     */
    @i.N_2
    public final CoordinatorLayout clContent;

    @i.N_2
    public final AppCompatImageView ivBack;

    @i.N_2
    public final AppCompatImageView ivCopyIdentity;

    @i.N_2
    public final AppCompatImageView ivMore;

    @i.N_2
    public final CircleImageView ivCover;

    @i.N_2
    public final AppCompatImageView ivEndorse;

    @i.N_2
    public final AppCompatImageView ivFamilyBadge;

    @i.N_2
    public final AppCompatImageView ivVipLabel;

    @i.N_2
    public final AppCompatImageView ivMedal;

    @i.N_2
    public final AppCompatImageView ivInRoom;

    @i.N_2
    public final AppCompatImageView ivSendGift;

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
    public final LottieAnimationView lavInRoom;

    @i.N_2
    public final PetContainerView petView;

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
    public final NobleMedalSvgaView svgaNobleMedal;

    /**
     * smartRefreshLayout is looked up like any plain child. No listener or refresh behaviour is set up
     * in this class.
     */
    @i.N_2
    public final SmartRefreshLayout smartRefreshLayout;

    /**
     * tabIndicator and vpOtherHomepage are bound independently. Nothing in this class links the indicator
     * to the vpOtherHomepage's pages.
     */
    @i.N_2
    public final MagicIndicator tabIndicator;

    @i.N_2
    public final Toolbar toolbar;

    @i.N_2
    public final CommonTextView tvDesc;

    @i.N_2
    public final FamilyBadgeView familyBadgeView;

    @i.N_2
    public final com.solvotec.commonbase.weight.FamilyBadgeView tvFamilyBadge;

    @i.N_2
    public final CommonTextView tvFans;

    @i.N_2
    public final CommonTextView tvFansNum;

    @i.N_2
    public final CommonTextView tvFollow;

    @i.N_2
    public final CommonTextView tvFollowNum;

    @i.N_2
    public final IconTextView itvOnline;

    @i.N_2
    public final CommonTextView tvIdentity;

    /**
     * tvShowName and tvTitleNickname are two distinct views of the same class under different
     * ids. Swapping their ids in the layout still passes bind.
     */
    @i.N_2
    public final TvNickname tvShowName;

    @i.N_2
    public final CommonTextView tvLocationInfo;

    @i.N_2
    public final TvNickname tvTitleNickname;

    @i.N_2
    public final CommonTextView tvTranslatedDesc;

    @i.N_2
    public final CommonTextView footerText;

    @i.N_2
    public final WindowInsetPlaceView windowInsetPlaceView1;

    /**
     * coverMask through dividerFifth are typed as plain View. bind does not cast them, so any
     * view class under these ids is accepted.
     */
    @i.N_2
    public final View coverMask;

    @i.N_2
    public final View titleBackground;

    @i.N_2
    public final View dividerThird;

    @i.N_2
    public final View dividerFourth;

    @i.N_2
    public final View dividerFifth;

    @i.N_2
    public final HomepageVisitorsView visitorsView;

    /**
     * vpOtherHomepage is the 57th of the 61 lookups in bind. A binding is returned only when this lookup and
     * the 56 before it are all non-null.
     */
    @i.N_2
    public final ViewPager2 vpOtherHomepage;

    /**
     * Stores the given views as they are, with no null checks and no lookups. A caller that skips
     * bind must pass non-null views from one inflated tree. Many parameters share a type: 13
     * AppCompatImageView, 10 CommonTextView, 5 View and 4 CircleImageView. Two of the same type
     * given in the wrong order still compile, but then bind the wrong view to a field.
     */

    @androidx.annotation.NonNull
    public final android.widget.LinearLayout llFollow;

    @androidx.annotation.NonNull
    public final android.widget.LinearLayout llSendMsg;

    @androidx.annotation.NonNull
    public final android.view.ViewStub vsAccountUnusual;

    @androidx.annotation.NonNull
    public final android.view.ViewStub vsBlacklisted;

    public final com.solvotec.commonbase.weight.lang.LanguageInfoView langInfoView;

    public final com.solvotec.relation_export.RelationLevelView rlvInfo;

    public final com.solvotec.commonbase.edgetoedge.WindowInsetPlaceView windowInsetPlaceView2;
    public HomepageBinding(
            @i.N_2 ConstraintLayout rootLayout,
            @i.N_2 AppBarLayout appBarLayout,
            @i.N_2 AvatarAdornView avatarAdorn,
            @i.N_2 Group groupFirst,
            @i.N_2 Group groupSecond,
            @i.N_2 Group groupThird,
            @i.N_2 CircleImageView civAvatar,
            @i.N_2 CircleImageView civNationFlag,
            @i.N_2 CoordinatorLayout clContent,
            @i.N_2 AppCompatImageView ivBack,
            @i.N_2 AppCompatImageView ivCopyIdentity,
            @i.N_2 AppCompatImageView ivMore,
            @i.N_2 CircleImageView ivCover,
            @i.N_2 AppCompatImageView ivEndorse,
            @i.N_2 AppCompatImageView ivFamilyBadge,
            @i.N_2 AppCompatImageView ivVipLabel,
            @i.N_2 AppCompatImageView ivMedal,
            @i.N_2 AppCompatImageView ivInRoom,
            @i.N_2 AppCompatImageView ivSendGift,
            @i.N_2 AppCompatImageView messageIcon,
            @i.N_2 AppCompatImageView giftIcon,
            @i.N_2 CircleImageView circleBadge,
            @i.N_2 AppCompatImageView iconStart,
            @i.N_2 AppCompatImageView iconEnd,
            @i.N_2 LottieAnimationView lavInRoom,
            @i.N_2 PetContainerView petView,
            @i.N_2 HomepagePropertyEntranceView propertyEntranceFirst,
            @i.N_2 HomepagePropertyEntranceView propertyEntranceSecond,
            @i.N_2 SexAgeViewV3 sexAgeView,
            @i.N_2 ShadowLayout shadowLayout,
            @i.N_2 Space spaceFirst,
            @i.N_2 Space spaceSecond,
            @i.N_2 NobleMedalSvgaView svgaNobleMedal,
            @i.N_2 SmartRefreshLayout smartRefreshLayout,
            @i.N_2 MagicIndicator tabIndicator,
            @i.N_2 Toolbar toolbar,
            @i.N_2 CommonTextView tvDesc,
            @i.N_2 FamilyBadgeView familyBadgeView,
            @i.N_2 com.solvotec.commonbase.weight.FamilyBadgeView tvFamilyBadge,
            @i.N_2 CommonTextView tvFans,
            @i.N_2 CommonTextView tvFansNum,
            @i.N_2 CommonTextView tvFollow,
            @i.N_2 CommonTextView tvFollowNum,
            @i.N_2 IconTextView itvOnline,
            @i.N_2 CommonTextView tvIdentity,
            @i.N_2 TvNickname tvShowName,
            @i.N_2 CommonTextView tvLocationInfo,
            @i.N_2 TvNickname tvTitleNickname,
            @i.N_2 CommonTextView tvTranslatedDesc,
            @i.N_2 CommonTextView footerText,
            @i.N_2 WindowInsetPlaceView windowInsetPlaceView1,
            @i.N_2 View coverMask,
            @i.N_2 View titleBackground,
            @i.N_2 View dividerThird,
            @i.N_2 View dividerFourth,
            @i.N_2 View dividerFifth,
            @i.N_2 HomepageVisitorsView visitorsView,
            @i.N_2 ViewPager2 vpOtherHomepage
    ) {
        this.llFollow = (android.widget.LinearLayout) rootLayout.findViewById(R.id.llFollow);
        this.llSendMsg = (android.widget.LinearLayout) rootLayout.findViewById(R.id.llSendMsg);
        this.vsAccountUnusual = (android.view.ViewStub) rootLayout.findViewById(R.id.vs_account_unusual);
        this.vsBlacklisted = (android.view.ViewStub) rootLayout.findViewById(R.id.vs_blacklisted);
        this.langInfoView = (com.solvotec.commonbase.weight.lang.LanguageInfoView) rootLayout.findViewById(R.id.langInfoView);
        this.rlvInfo = (com.solvotec.relation_export.RelationLevelView) rootLayout.findViewById(R.id.rlvInfo);
        this.windowInsetPlaceView2 = (com.solvotec.commonbase.edgetoedge.WindowInsetPlaceView) rootLayout.findViewById(R.id.windowInsetPlaceView2);
        this.rootLayout = rootLayout;
        this.appBarLayout = appBarLayout;
        this.avatarAdorn = avatarAdorn;
        this.groupFirst = groupFirst;
        this.groupSecond = groupSecond;
        this.groupThird = groupThird;
        this.civAvatar = civAvatar;
        this.civNationFlag = civNationFlag;
        this.clContent = clContent;
        this.ivBack = ivBack;
        this.ivCopyIdentity = ivCopyIdentity;
        this.ivMore = ivMore;
        this.ivCover = ivCover;
        this.ivEndorse = ivEndorse;
        this.ivFamilyBadge = ivFamilyBadge;
        this.ivVipLabel = ivVipLabel;
        this.ivMedal = ivMedal;
        this.ivInRoom = ivInRoom;
        this.ivSendGift = ivSendGift;
        this.messageIcon = messageIcon;
        this.giftIcon = giftIcon;
        this.circleBadge = circleBadge;
        this.iconStart = iconStart;
        this.iconEnd = iconEnd;
        this.lavInRoom = lavInRoom;
        this.petView = petView;
        this.propertyEntranceFirst = propertyEntranceFirst;
        this.propertyEntranceSecond = propertyEntranceSecond;
        this.sexAgeView = sexAgeView;
        this.shadowLayout = shadowLayout;
        this.spaceFirst = spaceFirst;
        this.spaceSecond = spaceSecond;
        this.svgaNobleMedal = svgaNobleMedal;
        this.smartRefreshLayout = smartRefreshLayout;
        this.tabIndicator = tabIndicator;
        this.toolbar = toolbar;
        this.tvDesc = tvDesc;
        this.familyBadgeView = familyBadgeView;
        this.tvFamilyBadge = tvFamilyBadge;
        this.tvFans = tvFans;
        this.tvFansNum = tvFansNum;
        this.tvFollow = tvFollow;
        this.tvFollowNum = tvFollowNum;
        this.itvOnline = itvOnline;
        this.tvIdentity = tvIdentity;
        this.tvShowName = tvShowName;
        this.tvLocationInfo = tvLocationInfo;
        this.tvTitleNickname = tvTitleNickname;
        this.tvTranslatedDesc = tvTranslatedDesc;
        this.footerText = footerText;
        this.windowInsetPlaceView1 = windowInsetPlaceView1;
        this.coverMask = coverMask;
        this.titleBackground = titleBackground;
        this.dividerThird = dividerThird;
        this.dividerFourth = dividerFourth;
        this.dividerFifth = dividerFifth;
        this.visitorsView = visitorsView;
        this.vpOtherHomepage = vpOtherHomepage;
    }

    /**
     * Looks up the 61 child views of root by id in a fixed order and builds a binding only when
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
                // appBarLayout. For example, if only avatarAdorn is absent, the message names
                // avatarAdorn.
                id = R.id.avatarAdorn;
                AvatarAdornView avatarAdorn = (AvatarAdornView) m1.b_2.a(root, id);
                if (avatarAdorn != null) {
                    id = R.id.groupFirst;
                    Group groupFirst = (Group) m1.b_2.a(root, id);
                    if (groupFirst != null) {
                        id = R.id.groupSecond;
                        Group groupSecond = (Group) m1.b_2.a(root, id);
                        if (groupSecond != null) {
                            id = R.id.groupThird;
                            Group groupThird = (Group) m1.b_2.a(root, id);
                            if (groupThird != null) {
                                id = R.id.civAvatar;
                                CircleImageView civAvatar = (CircleImageView) m1.b_2.a(root, id);
                                if (civAvatar != null) {
                                    id = R.id.civNationFlag;
                                    CircleImageView civNationFlag = (CircleImageView) m1.b_2.a(root, id);
                                    if (civNationFlag != null) {
                                        id = R.id.clContent;
                                        CoordinatorLayout clContent = (CoordinatorLayout) m1.b_2.a(root, id);
                                        if (clContent != null) {
                                            id = R.id.ivBack;
                                            AppCompatImageView ivBack = (AppCompatImageView) m1.b_2.a(root, id);
                                            if (ivBack != null) {
                                                id = R.id.ivCopyIdentity;
                                                AppCompatImageView ivCopyIdentity = (AppCompatImageView) m1.b_2.a(root, id);
                                                if (ivCopyIdentity != null) {
                                                    id = R.id.ivMore;
                                                    AppCompatImageView ivMore = (AppCompatImageView) m1.b_2.a(root, id);
                                                    if (ivMore != null) {
                                                        id = R.id.ivCover;
                                                        CircleImageView ivCover = (CircleImageView) m1.b_2.a(root, id);
                                                        if (ivCover != null) {
                                                            id = R.id.ivEndorse;
                                                            AppCompatImageView ivEndorse = (AppCompatImageView) m1.b_2.a(root, id);
                                                            if (ivEndorse != null) {
                                                                id = R.id.ivFamilyBadge;
                                                                AppCompatImageView ivFamilyBadge = (AppCompatImageView) m1.b_2.a(root, id);
                                                                if (ivFamilyBadge != null) {
                                                                    id = R.id.ivVipLabel;
                                                                    AppCompatImageView ivVipLabel = (AppCompatImageView) m1.b_2.a(root, id);
                                                                    if (ivVipLabel != null) {
                                                                        id = R.id.ivMedal;
                                                                        AppCompatImageView ivMedal = (AppCompatImageView) m1.b_2.a(root, id);
                                                                        if (ivMedal != null) {
                                                                            id = R.id.ivInRoom;
                                                                            AppCompatImageView ivInRoom = (AppCompatImageView) m1.b_2.a(root, id);
                                                                            if (ivInRoom != null) {
                                                                                id = R.id.ivSendGift;
                                                                                AppCompatImageView ivSendGift = (AppCompatImageView) m1.b_2.a(root, id);
                                                                                if (ivSendGift != null) {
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
                                                                                                        id = R.id.lavInRoom;
                                                                                                        LottieAnimationView lavInRoom = (LottieAnimationView) m1.b_2.a(root, id);
                                                                                                        if (lavInRoom != null) {
                                                                                                            id = R.id.petView;
                                                                                                            PetContainerView petView = (PetContainerView) m1.b_2.a(root, id);
                                                                                                            if (petView != null) {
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
                                                                                                                                        id = R.id.svgaNobleMedal;
                                                                                                                                        NobleMedalSvgaView svgaNobleMedal = (NobleMedalSvgaView) m1.b_2.a(root, id);
                                                                                                                                        if (svgaNobleMedal != null) {
                                                                                                                                            id = R.id.smartRefreshLayout;
                                                                                                                                            SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) m1.b_2.a(root, id);
                                                                                                                                            if (smartRefreshLayout != null) {
                                                                                                                                                id = R.id.tabIndicator;
                                                                                                                                                MagicIndicator tabIndicator = (MagicIndicator) m1.b_2.a(root, id);
                                                                                                                                                if (tabIndicator != null) {
                                                                                                                                                    id = R.id.toolbar;
                                                                                                                                                    Toolbar toolbar = (Toolbar) m1.b_2.a(root, id);
                                                                                                                                                    if (toolbar != null) {
                                                                                                                                                        id = R.id.tvDesc;
                                                                                                                                                        CommonTextView tvDesc = (CommonTextView) m1.b_2.a(root, id);
                                                                                                                                                        if (tvDesc != null) {
                                                                                                                                                            id = R.id.familyBadgeView;
                                                                                                                                                            FamilyBadgeView familyBadgeView = (FamilyBadgeView) m1.b_2.a(root, id);
                                                                                                                                                            if (familyBadgeView != null) {
                                                                                                                                                                id = R.id.tvFamilyBadge;
                                                                                                                                                                com.solvotec.commonbase.weight.FamilyBadgeView tvFamilyBadge = (com.solvotec.commonbase.weight.FamilyBadgeView) m1.b_2.a(root, id);
                                                                                                                                                                if (tvFamilyBadge != null) {
                                                                                                                                                                    id = R.id.tvFans;
                                                                                                                                                                    CommonTextView tvFans = (CommonTextView) m1.b_2.a(root, id);
                                                                                                                                                                    if (tvFans != null) {
                                                                                                                                                                        id = R.id.tvFansNum;
                                                                                                                                                                        CommonTextView tvFansNum = (CommonTextView) m1.b_2.a(root, id);
                                                                                                                                                                        if (tvFansNum != null) {
                                                                                                                                                                            id = R.id.tvFollow;
                                                                                                                                                                            CommonTextView tvFollow = (CommonTextView) m1.b_2.a(root, id);
                                                                                                                                                                            if (tvFollow != null) {
                                                                                                                                                                                id = R.id.tvFollowNum;
                                                                                                                                                                                CommonTextView tvFollowNum = (CommonTextView) m1.b_2.a(root, id);
                                                                                                                                                                                if (tvFollowNum != null) {
                                                                                                                                                                                    id = R.id.itvOnline;
                                                                                                                                                                                    // itvOnline is an IconTextView, not a CommonTextView
                                                                                                                                                                                    // like its neighbours. Moving one of the
                                                                                                                                                                                    // CommonTextView ids onto an IconTextView in the
                                                                                                                                                                                    // layout, or the reverse, fails that cast.
                                                                                                                                                                                    IconTextView itvOnline = (IconTextView) m1.b_2.a(root, id);
                                                                                                                                                                                    if (itvOnline != null) {
                                                                                                                                                                                        id = R.id.tvIdentity;
                                                                                                                                                                                        CommonTextView tvIdentity = (CommonTextView) m1.b_2.a(root, id);
                                                                                                                                                                                        if (tvIdentity != null) {
                                                                                                                                                                                            id = R.id.tvShowName;
                                                                                                                                                                                            TvNickname tvShowName = (TvNickname) m1.b_2.a(root, id);
                                                                                                                                                                                            if (tvShowName != null) {
                                                                                                                                                                                                id = R.id.tvLocationInfo;
                                                                                                                                                                                                CommonTextView tvLocationInfo = (CommonTextView) m1.b_2.a(root, id);
                                                                                                                                                                                                if (tvLocationInfo != null) {
                                                                                                                                                                                                    id = R.id.tvTitleNickname;
                                                                                                                                                                                                    TvNickname tvTitleNickname = (TvNickname) m1.b_2.a(root, id);
                                                                                                                                                                                                    if (tvTitleNickname != null) {
                                                                                                                                                                                                        id = R.id.tvTranslatedDesc;
                                                                                                                                                                                                        CommonTextView tvTranslatedDesc = (CommonTextView) m1.b_2.a(root, id);
                                                                                                                                                                                                        if (tvTranslatedDesc != null) {
                                                                                                                                                                                                            id = R.id.footerText;
                                                                                                                                                                                                            CommonTextView footerText = (CommonTextView) m1.b_2.a(root, id);
                                                                                                                                                                                                            if (footerText != null) {
                                                                                                                                                                                                                id = R.id.windowInsetPlaceView1;
                                                                                                                                                                                                                WindowInsetPlaceView windowInsetPlaceView1 = (WindowInsetPlaceView) m1.b_2.a(root, id);
                                                                                                                                                                                                                if (windowInsetPlaceView1 != null) {
                                                                                                                                                                                                                    id = R.id.coverMask;
                                                                                                                                                                                                                    // The five divider lookups have no cast, so only
                                                                                                                                                                                                                    // absence, never type, can stop the chain at these
                                                                                                                                                                                                                    // steps.
                                                                                                                                                                                                                    View coverMask = m1.b_2.a(root, id);
                                                                                                                                                                                                                    if (coverMask != null) {
                                                                                                                                                                                                                        id = R.id.titleBackground;
                                                                                                                                                                                                                        View titleBackground = m1.b_2.a(root, id);
                                                                                                                                                                                                                        if (titleBackground != null) {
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
                                                                                                                                                                                                                                            id = R.id.vpOtherHomepage;
                                                                                                                                                                                                                                            // Reaching this line means the 56 earlier lookups
                                                                                                                                                                                                                                            // all returned non-null views.
                                                                                                                                                                                                                                            ViewPager2 vpOtherHomepage = (ViewPager2) m1.b_2.a(root, id);
                                                                                                                                                                                                                                            if (vpOtherHomepage != null) {
                                                                                                                                                                                                                                                for (int extraId : new int[] {R.id.llFollow, R.id.llSendMsg, R.id.vs_account_unusual, R.id.vs_blacklisted}) {
                                                                                                                                                                                                                                                    id = extraId;
                                                                                                                                                                                                                                                    if (m1.b_2.a(root, id) == null) {
                                                                                                                                                                                                                                                        break missingId;
                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                }

                                                                                                                                                                                                                                                // This is the only place the type of root is
                                                                                                                                                                                                                                                // checked. Because it comes after every lookup, a
                                                                                                                                                                                                                                                // wrong root class is reported as ClassCastException
                                                                                                                                                                                                                                                // and never as a missing view.
                                                                                                                                                                                                                                                return new HomepageBinding(
                                                                                                                                                                                                                                                        (ConstraintLayout) root,
                                                                                                                                                                                                                                                        appBarLayout,
                                                                                                                                                                                                                                                        avatarAdorn,
                                                                                                                                                                                                                                                        groupFirst,
                                                                                                                                                                                                                                                        groupSecond,
                                                                                                                                                                                                                                                        groupThird,
                                                                                                                                                                                                                                                        civAvatar,
                                                                                                                                                                                                                                                        civNationFlag,
                                                                                                                                                                                                                                                        clContent,
                                                                                                                                                                                                                                                        ivBack,
                                                                                                                                                                                                                                                        ivCopyIdentity,
                                                                                                                                                                                                                                                        ivMore,
                                                                                                                                                                                                                                                        ivCover,
                                                                                                                                                                                                                                                        ivEndorse,
                                                                                                                                                                                                                                                        ivFamilyBadge,
                                                                                                                                                                                                                                                        ivVipLabel,
                                                                                                                                                                                                                                                        ivMedal,
                                                                                                                                                                                                                                                        ivInRoom,
                                                                                                                                                                                                                                                        ivSendGift,
                                                                                                                                                                                                                                                        messageIcon,
                                                                                                                                                                                                                                                        giftIcon,
                                                                                                                                                                                                                                                        circleBadge,
                                                                                                                                                                                                                                                        iconStart,
                                                                                                                                                                                                                                                        iconEnd,
                                                                                                                                                                                                                                                        lavInRoom,
                                                                                                                                                                                                                                                        petView,
                                                                                                                                                                                                                                                        propertyEntranceFirst,
                                                                                                                                                                                                                                                        propertyEntranceSecond,
                                                                                                                                                                                                                                                        sexAgeView,
                                                                                                                                                                                                                                                        shadowLayout,
                                                                                                                                                                                                                                                        spaceFirst,
                                                                                                                                                                                                                                                        spaceSecond,
                                                                                                                                                                                                                                                        svgaNobleMedal,
                                                                                                                                                                                                                                                        smartRefreshLayout,
                                                                                                                                                                                                                                                        tabIndicator,
                                                                                                                                                                                                                                                        toolbar,
                                                                                                                                                                                                                                                        tvDesc,
                                                                                                                                                                                                                                                        familyBadgeView,
                                                                                                                                                                                                                                                        tvFamilyBadge,
                                                                                                                                                                                                                                                        tvFans,
                                                                                                                                                                                                                                                        tvFansNum,
                                                                                                                                                                                                                                                        tvFollow,
                                                                                                                                                                                                                                                        tvFollowNum,
                                                                                                                                                                                                                                                        itvOnline,
                                                                                                                                                                                                                                                        tvIdentity,
                                                                                                                                                                                                                                                        tvShowName,
                                                                                                                                                                                                                                                        tvLocationInfo,
                                                                                                                                                                                                                                                        tvTitleNickname,
                                                                                                                                                                                                                                                        tvTranslatedDesc,
                                                                                                                                                                                                                                                        footerText,
                                                                                                                                                                                                                                                        windowInsetPlaceView1,
                                                                                                                                                                                                                                                        coverMask,
                                                                                                                                                                                                                                                        titleBackground,
                                                                                                                                                                                                                                                        dividerThird,
                                                                                                                                                                                                                                                        dividerFourth,
                                                                                                                                                                                                                                                        dividerFifth,
                                                                                                                                                                                                                                                        visitorsView,
                                                                                                                                                                                                                                                        vpOtherHomepage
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
        // ending in ":id/vpOtherHomepage" when vpOtherHomepage is the absent view. If the resources cannot resolve the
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
