/*
 * Gives typed access to the views of the homepage layout. inflate inflates R.layout.homepage and
 * hands the root to bind. bind looks up 61 ids among the root's children in a fixed order and
 * builds a HomepageBinding only when every lookup is non-null. The 57 typed views it finds become
 * constructor arguments, and the constructor finds seven more views itself with findViewById on
 * the root: four that bind has already checked and three that nobody checks. A missing id ends
 * bind with a NullPointerException whose message names that id, and getRoot hands back the
 * ConstraintLayout that bind was given.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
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
public final class HomepageBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to ConstraintLayout. getRoot returns it, and the constructor
     * searches under it for the seven views it finds on its own. It is the only field that does
     * not come from an id lookup.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * First lookup in bind. If it is absent, id still holds R.id.appBarLayout when control reaches
     * the throw, so the message names appBarLayout no matter which other ids are also missing.
     */
    @NonNull
    public final AppBarLayout appBarLayout;

    /**
     * Second lookup, cast to AvatarAdornView. A view of any other class under this id throws
     * ClassCastException at the cast, before the null check can run.
     */
    @NonNull
    public final AvatarAdornView avatarAdorn;

    /**
     * groupFirst, groupSecond and groupThird are the 3rd to 5th lookups, each cast to the
     * ConstraintLayout Group class. This class only stores them and gives them no referenced ids
     * or visibility.
     */
    @NonNull
    public final Group groupFirst;

    /**
     * All three Group fields share one class, so swapping their ids in the layout still passes
     * bind and only changes which group each field holds.
     */
    @NonNull
    public final Group groupSecond;

    /**
     * Fifth lookup. With groupThird and every later id missing, the message names groupThird,
     * because the walk stops at the first absent id.
     */
    @NonNull
    public final Group groupThird;

    /**
     * Sixth lookup. civAvatar, civNationFlag, ivCover and circleBadge are all CircleImageView, so
     * moving one of these ids onto another of them passes bind unnoticed.
     */
    @NonNull
    public final CircleImageView civAvatar;

    /**
     * Seventh lookup. It sits just before clContent, so with both absent the message names
     * civNationFlag, the earlier of the two.
     */
    @NonNull
    public final CircleImageView civNationFlag;

    /**
     * clContent is cast in bind like every other typed field. If the layout puts a view of
     * another class under this id, bind fails with ClassCastException instead of the missing-view
     * error.
     */
    @NonNull
    public final CoordinatorLayout clContent;

    /**
     * Ninth lookup and the first AppCompatImageView. Every field from ivBack to iconEnd has this
     * class except ivCover and circleBadge.
     */
    @NonNull
    public final AppCompatImageView ivBack;

    /**
     * Tenth lookup. Like every typed view here it is stored exactly as found; this class attaches
     * no click handling to it.
     */
    @NonNull
    public final AppCompatImageView ivCopyIdentity;

    /**
     * Eleventh lookup; it ends the run of three AppCompatImageView fields that starts at ivBack.
     */
    @NonNull
    public final AppCompatImageView ivMore;

    /**
     * Twelfth lookup. It is cast to CircleImageView, not AppCompatImageView, so a view that is not
     * a CircleImageView under this id fails the cast even though its neighbours accept
     * AppCompatImageView.
     */
    @NonNull
    public final CircleImageView ivCover;

    /**
     * Thirteenth lookup. It starts a run of eight AppCompatImageView lookups, through giftIcon, in
     * which any of these ids could trade places in the layout and still pass bind.
     */
    @NonNull
    public final AppCompatImageView ivEndorse;

    /**
     * Fourteenth lookup, an image view. It is separate from familyBadgeView and tvFamilyBadge,
     * which are FamilyBadgeView instances found under their own ids.
     */
    @NonNull
    public final AppCompatImageView ivFamilyBadge;

    /**
     * Fifteenth lookup. A missing ivVipLabel stops the walk here, so the 42 typed lookups after it
     * (ivMedal to vpOtherHomepage) and the four presence checks never run.
     */
    @NonNull
    public final AppCompatImageView ivVipLabel;

    /**
     * Sixteenth lookup. It is separate from svgaNobleMedal, the 32nd lookup, which has its own id
     * and class.
     */
    @NonNull
    public final AppCompatImageView ivMedal;

    /**
     * Seventeenth lookup. lavInRoom, the 24th, is a different view under its own id; this class
     * does not tie the two together.
     */
    @NonNull
    public final AppCompatImageView ivInRoom;

    /**
     * Eighteenth lookup. It is unrelated to the llSendMsg layout, which the constructor finds on
     * its own.
     */
    @NonNull
    public final AppCompatImageView ivSendGift;

    /**
     * Nineteenth lookup, an AppCompatImageView like giftIcon just after it.
     */
    @NonNull
    public final AppCompatImageView messageIcon;

    /**
     * Twentieth lookup, the last of the run of eight AppCompatImageView lookups that starts at
     * ivEndorse.
     */
    @NonNull
    public final AppCompatImageView giftIcon;

    /**
     * Twenty-first lookup, a CircleImageView; it is the fourth and last field of that class after
     * civAvatar, civNationFlag and ivCover.
     */
    @NonNull
    public final CircleImageView circleBadge;

    /**
     * iconStart and iconEnd are the 22nd and 23rd lookups, both AppCompatImageView, so swapping
     * their ids in the layout passes bind.
     */
    @NonNull
    public final AppCompatImageView iconStart;

    /**
     * Twenty-third lookup; the class lookups switch to custom view types right after it.
     */
    @NonNull
    public final AppCompatImageView iconEnd;

    /**
     * Twenty-fourth lookup, a LottieAnimationView. This class neither loads nor starts any
     * animation on it.
     */
    @NonNull
    public final LottieAnimationView lavInRoom;

    /**
     * Twenty-fifth lookup, cast to PetContainerView. Only the cast checks its class; nothing here
     * configures it.
     */
    @NonNull
    public final PetContainerView petView;

    /**
     * propertyEntranceFirst and propertyEntranceSecond are the 26th and 27th lookups and share
     * HomepagePropertyEntranceView, so swapping their ids passes bind but exchanges the fields.
     */
    @NonNull
    public final HomepagePropertyEntranceView propertyEntranceFirst;

    /**
     * Twenty-seventh lookup; see propertyEntranceFirst for the shared class.
     */
    @NonNull
    public final HomepagePropertyEntranceView propertyEntranceSecond;

    /**
     * Twenty-eighth lookup, cast to SexAgeViewV3; a view of another class under this id throws
     * ClassCastException.
     */
    @NonNull
    public final SexAgeViewV3 sexAgeView;

    /**
     * Twenty-ninth lookup, cast to ShadowLayout from the com.lihang package.
     */
    @NonNull
    public final ShadowLayout shadowLayout;

    /**
     * spaceFirst and spaceSecond are the 30th and 31st lookups, both android.widget.Space, so they
     * can trade ids without failing bind.
     */
    @NonNull
    public final Space spaceFirst;

    /**
     * Thirty-first lookup. A missing spaceSecond stops bind before svgaNobleMedal is looked up.
     */
    @NonNull
    public final Space spaceSecond;

    /**
     * Thirty-second lookup, cast to NobleMedalSvgaView; it is distinct from the image view
     * ivMedal.
     */
    @NonNull
    public final NobleMedalSvgaView svgaNobleMedal;

    /**
     * smartRefreshLayout is looked up like any plain child. No listener or refresh behaviour is set up
     * in this class.
     */
    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    /**
     * tabIndicator and vpOtherHomepage are bound independently. Nothing in this class links the indicator
     * to the vpOtherHomepage's pages.
     */
    @NonNull
    public final MagicIndicator tabIndicator;

    /**
     * Thirty-fifth lookup, cast to the androidx.appcompat Toolbar, not android.widget.Toolbar. A
     * platform Toolbar under this id would fail the cast.
     */
    @NonNull
    public final Toolbar toolbar;

    /**
     * Thirty-sixth lookup. tvTranslatedDesc, the 48th, is a separate CommonTextView under its own
     * id.
     */
    @NonNull
    public final CommonTextView tvDesc;

    /**
     * Thirty-seventh lookup. Its class is the imported FamilyBadgeView, the same class
     * tvFamilyBadge names in full, so the two ids can be swapped in the layout without failing
     * bind.
     */
    @NonNull
    public final FamilyBadgeView familyBadgeView;

    /**
     * Thirty-eighth lookup. The fully qualified type is the very class imported at the top, so
     * this field and familyBadgeView differ only by id.
     */
    @NonNull
    public final com.solvotec.commonbase.weight.FamilyBadgeView tvFamilyBadge;

    /**
     * tvFans, tvFansNum, tvFollow and tvFollowNum are the 39th to 42nd lookups, all
     * CommonTextView, so any swap of their ids passes bind and only mixes up the fields.
     */
    @NonNull
    public final CommonTextView tvFans;

    /**
     * Fortieth lookup, a CommonTextView like its three neighbours.
     */
    @NonNull
    public final CommonTextView tvFansNum;

    /**
     * Forty-first lookup. It is separate from the llFollow LinearLayout that the constructor finds
     * on its own.
     */
    @NonNull
    public final CommonTextView tvFollow;

    /**
     * Forty-second lookup, the last CommonTextView before the IconTextView itvOnline.
     */
    @NonNull
    public final CommonTextView tvFollowNum;

    /**
     * Forty-third lookup and the only IconTextView field in this class.
     */
    @NonNull
    public final IconTextView itvOnline;

    /**
     * Forty-fourth lookup. It is separate from ivCopyIdentity; this class does not link the two.
     */
    @NonNull
    public final CommonTextView tvIdentity;

    /**
     * tvShowName and tvTitleNickname are two distinct views of the same class under different
     * ids. Swapping their ids in the layout still passes bind.
     */
    @NonNull
    public final TvNickname tvShowName;

    /**
     * Forty-sixth lookup, a CommonTextView found between the two TvNickname views.
     */
    @NonNull
    public final CommonTextView tvLocationInfo;

    /**
     * Forty-seventh lookup, the second TvNickname; see tvShowName for the shared class.
     */
    @NonNull
    public final TvNickname tvTitleNickname;

    /**
     * Forty-eighth lookup, a CommonTextView separate from tvDesc.
     */
    @NonNull
    public final CommonTextView tvTranslatedDesc;

    /**
     * Forty-ninth lookup and the last CommonTextView in the lookup order.
     */
    @NonNull
    public final CommonTextView footerText;

    /**
     * Fiftieth lookup. windowInsetPlaceView2 has the same class but is found only by the
     * constructor and is never checked by bind.
     */
    @NonNull
    public final WindowInsetPlaceView windowInsetPlaceView1;

    /**
     * coverMask through dividerFifth are typed as plain View. bind does not cast them, so any
     * view class under these ids is accepted.
     */
    @NonNull
    public final View coverMask;

    /**
     * Fifty-second lookup, a plain View with no cast, so its id only has to be present.
     */
    @NonNull
    public final View titleBackground;

    /**
     * dividerThird, dividerFourth and dividerFifth are the 53rd to 55th lookups. As plain Views,
     * they can trade ids with each other or with coverMask and titleBackground without failing
     * bind.
     */
    @NonNull
    public final View dividerThird;

    /**
     * Fifty-fourth lookup, a plain View.
     */
    @NonNull
    public final View dividerFourth;

    /**
     * Fifty-fifth lookup, the last of the five uncast Views.
     */
    @NonNull
    public final View dividerFifth;

    /**
     * Fifty-sixth lookup, cast to HomepageVisitorsView. It is the last required view before
     * vpOtherHomepage.
     */
    @NonNull
    public final HomepageVisitorsView visitorsView;

    /**
     * vpOtherHomepage is the 57th of the 61 lookups in bind. A binding is returned only when this lookup and
     * the 56 before it are all non-null.
     */
    @NonNull
    public final ViewPager2 vpOtherHomepage;


    /**
     * Not a constructor argument. The constructor finds it with findViewById on the root and casts
     * it to LinearLayout. bind has already confirmed that a child with this id exists, but the
     * class is first checked by that cast in the constructor.
     */
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout llFollow;

    /**
     * Found the same way as llFollow. Its id is the second of the four checked for presence in the
     * loop at the end of bind.
     */
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout llSendMsg;

    /**
     * Its resource id is vs_account_unusual, not the field name. A ViewStub removes itself from
     * its parent when inflated, so bind on a root whose stub was already inflated finds this id
     * only if another view now carries it.
     */
    @androidx.annotation.NonNull
    public final android.view.ViewStub vsAccountUnusual;

    /**
     * Resource id vs_blacklisted, the fourth and last of the presence-only checks in bind. The
     * same ViewStub rule as vsAccountUnusual applies.
     */
    @androidx.annotation.NonNull
    public final android.view.ViewStub vsBlacklisted;

    public final com.solvotec.commonbase.weight.lang.LanguageInfoView langInfoView;

    /**
     * Same as langInfoView: found only in the constructor, unchecked by bind, and null when the
     * layout lacks R.id.rlvInfo.
     */
    public final com.solvotec.relation_export.RelationLevelView rlvInfo;

    /**
     * Same class as windowInsetPlaceView1 but found only by the constructor. It is null when
     * R.id.windowInsetPlaceView2 is absent.
     */
    public final com.solvotec.commonbase.edgetoedge.WindowInsetPlaceView windowInsetPlaceView2;
    /**
     * Stores the 57 views bind found, after first looking up seven more under rootLayout itself.
     * The arguments are not checked here; their non-null values come from bind. bind passes
     * arguments by position, so its call must follow this parameter order. Many neighbours share a
     * type, such as the four CircleImageView and eleven CommonTextView parameters, and swapping
     * two of those compiles but stores views in the wrong fields.
     */
    public HomepageBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull AppBarLayout appBarLayout,
            @NonNull AvatarAdornView avatarAdorn,
            @NonNull Group groupFirst,
            @NonNull Group groupSecond,
            @NonNull Group groupThird,
            @NonNull CircleImageView civAvatar,
            @NonNull CircleImageView civNationFlag,
            @NonNull CoordinatorLayout clContent,
            @NonNull AppCompatImageView ivBack,
            @NonNull AppCompatImageView ivCopyIdentity,
            @NonNull AppCompatImageView ivMore,
            @NonNull CircleImageView ivCover,
            @NonNull AppCompatImageView ivEndorse,
            @NonNull AppCompatImageView ivFamilyBadge,
            @NonNull AppCompatImageView ivVipLabel,
            @NonNull AppCompatImageView ivMedal,
            @NonNull AppCompatImageView ivInRoom,
            @NonNull AppCompatImageView ivSendGift,
            @NonNull AppCompatImageView messageIcon,
            @NonNull AppCompatImageView giftIcon,
            @NonNull CircleImageView circleBadge,
            @NonNull AppCompatImageView iconStart,
            @NonNull AppCompatImageView iconEnd,
            @NonNull LottieAnimationView lavInRoom,
            @NonNull PetContainerView petView,
            @NonNull HomepagePropertyEntranceView propertyEntranceFirst,
            @NonNull HomepagePropertyEntranceView propertyEntranceSecond,
            @NonNull SexAgeViewV3 sexAgeView,
            @NonNull ShadowLayout shadowLayout,
            @NonNull Space spaceFirst,
            @NonNull Space spaceSecond,
            @NonNull NobleMedalSvgaView svgaNobleMedal,
            @NonNull SmartRefreshLayout smartRefreshLayout,
            @NonNull MagicIndicator tabIndicator,
            @NonNull Toolbar toolbar,
            @NonNull CommonTextView tvDesc,
            @NonNull FamilyBadgeView familyBadgeView,
            @NonNull com.solvotec.commonbase.weight.FamilyBadgeView tvFamilyBadge,
            @NonNull CommonTextView tvFans,
            @NonNull CommonTextView tvFansNum,
            @NonNull CommonTextView tvFollow,
            @NonNull CommonTextView tvFollowNum,
            @NonNull IconTextView itvOnline,
            @NonNull CommonTextView tvIdentity,
            @NonNull TvNickname tvShowName,
            @NonNull CommonTextView tvLocationInfo,
            @NonNull TvNickname tvTitleNickname,
            @NonNull CommonTextView tvTranslatedDesc,
            @NonNull CommonTextView footerText,
            @NonNull WindowInsetPlaceView windowInsetPlaceView1,
            @NonNull View coverMask,
            @NonNull View titleBackground,
            @NonNull View dividerThird,
            @NonNull View dividerFourth,
            @NonNull View dividerFifth,
            @NonNull HomepageVisitorsView visitorsView,
            @NonNull ViewPager2 vpOtherHomepage
    ) {
        // rootLayout here is the parameter, which shadows the field that is assigned further down.
        // findViewById searches the root and all its descendants, and a view of another class
        // under one of these ids throws ClassCastException here rather than in bind.
        this.llFollow = (android.widget.LinearLayout) rootLayout.findViewById(R.id.llFollow);
        this.llSendMsg = (android.widget.LinearLayout) rootLayout.findViewById(R.id.llSendMsg);
        // vs_account_unusual and vs_blacklisted are the resource names behind the two ViewStub
        // fields. These fields keep whatever stub objects are present when the binding is built.
        this.vsAccountUnusual = (android.view.ViewStub) rootLayout.findViewById(R.id.vs_account_unusual);
        this.vsBlacklisted = (android.view.ViewStub) rootLayout.findViewById(R.id.vs_blacklisted);
        // langInfoView, rlvInfo and windowInsetPlaceView2 are looked up only here. Since bind has
        // not checked them, each may end up null and is stored without complaint.
        this.langInfoView = (com.solvotec.commonbase.weight.lang.LanguageInfoView) rootLayout.findViewById(R.id.langInfoView);
        this.rlvInfo = (com.solvotec.relation_export.RelationLevelView) rootLayout.findViewById(R.id.rlvInfo);
        this.windowInsetPlaceView2 = (com.solvotec.commonbase.edgetoedge.WindowInsetPlaceView) rootLayout.findViewById(R.id.windowInsetPlaceView2);
        // From here on, each field takes the matching argument unchanged, in the same order as the
        // parameters.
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
        // After this last assignment every final field holds a value. Only langInfoView, rlvInfo
        // and windowInsetPlaceView2 may hold null.
        this.vpOtherHomepage = vpOtherHomepage;
    }

    /**
     * Looks up the 61 child views of root by id in a fixed order and builds a binding only when
     * every lookup is non-null. root must be a ConstraintLayout. That is checked only by the cast
     * after all lookups pass, so a root of another class that holds every id still fails, with
     * ClassCastException. A view present under an id but of a different class also throws
     * ClassCastException, at that lookup's own cast.
     */
    @NonNull
    public static HomepageBinding bind(@NonNull View root) {
        // id always holds the resource id of the lookup in progress, so a failed check leaves it
        // naming the missing view for the code after the labelled block. Every path out of the
        // block sets id first, which satisfies Java's definite assignment.
        int id;
        // The labelled block lets a failed check leave all the nesting at once. Either an inner
        // break or falling out of the ifs to the break at the end lands right after the block,
        // where the exception is built; only a fully successful pass returns from inside.
        missingId:
        {
            // The lookup order decides which id is named when several are missing, since the first
            // absent one stops the walk. If toolbar (35th) and footerText (49th) are both absent,
            // bind stops at toolbar and the message names toolbar.
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(root, id);
            if (appBarLayout != null) {
                // Because id is rewritten here, a failure from this step on no longer names
                // appBarLayout. For example, if only avatarAdorn is absent, the message names
                // avatarAdorn.
                id = R.id.avatarAdorn;
                AvatarAdornView avatarAdorn = (AvatarAdornView) ViewBindings.findChildViewById(root, id);
                if (avatarAdorn != null) {
                    id = R.id.groupFirst;
                    // A Group is found like any other child. ViewBindings.findChildViewById
                    // searches below root rather than root itself, so an id carried only by root
                    // would count as missing.
                    Group groupFirst = (Group) ViewBindings.findChildViewById(root, id);
                    if (groupFirst != null) {
                        id = R.id.groupSecond;
                        Group groupSecond = (Group) ViewBindings.findChildViewById(root, id);
                        if (groupSecond != null) {
                            id = R.id.groupThird;
                            Group groupThird = (Group) ViewBindings.findChildViewById(root, id);
                            if (groupThird != null) {
                                id = R.id.civAvatar;
                                CircleImageView civAvatar = (CircleImageView) ViewBindings.findChildViewById(root, id);
                                if (civAvatar != null) {
                                    id = R.id.civNationFlag;
                                    CircleImageView civNationFlag = (CircleImageView) ViewBindings.findChildViewById(root, id);
                                    if (civNationFlag != null) {
                                        id = R.id.clContent;
                                        // A null result here means no view under root has
                                        // R.id.clContent. A view of another class throws before
                                        // this null check is reached.
                                        CoordinatorLayout clContent = (CoordinatorLayout) ViewBindings.findChildViewById(root, id);
                                        if (clContent != null) {
                                            id = R.id.ivBack;
                                            AppCompatImageView ivBack = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
                                            if (ivBack != null) {
                                                id = R.id.ivCopyIdentity;
                                                AppCompatImageView ivCopyIdentity = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
                                                if (ivCopyIdentity != null) {
                                                    id = R.id.ivMore;
                                                    AppCompatImageView ivMore = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
                                                    if (ivMore != null) {
                                                        id = R.id.ivCover;
                                                        // This cast differs from the AppCompatImageView
                                                        // casts on either side. Changing the layout's view
                                                        // class for this id is what the cast would catch.
                                                        CircleImageView ivCover = (CircleImageView) ViewBindings.findChildViewById(root, id);
                                                        if (ivCover != null) {
                                                            id = R.id.ivEndorse;
                                                            AppCompatImageView ivEndorse = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
                                                            if (ivEndorse != null) {
                                                                id = R.id.ivFamilyBadge;
                                                                AppCompatImageView ivFamilyBadge = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
                                                                if (ivFamilyBadge != null) {
                                                                    id = R.id.ivVipLabel;
                                                                    AppCompatImageView ivVipLabel = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
                                                                    if (ivVipLabel != null) {
                                                                        id = R.id.ivMedal;
                                                                        AppCompatImageView ivMedal = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
                                                                        if (ivMedal != null) {
                                                                            id = R.id.ivInRoom;
                                                                            AppCompatImageView ivInRoom = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
                                                                            if (ivInRoom != null) {
                                                                                id = R.id.ivSendGift;
                                                                                AppCompatImageView ivSendGift = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
                                                                                if (ivSendGift != null) {
                                                                                    id = R.id.messageIcon;
                                                                                    AppCompatImageView messageIcon = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
                                                                                    if (messageIcon != null) {
                                                                                        id = R.id.giftIcon;
                                                                                        AppCompatImageView giftIcon = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
                                                                                        if (giftIcon != null) {
                                                                                            id = R.id.circleBadge;
                                                                                            CircleImageView circleBadge = (CircleImageView) ViewBindings.findChildViewById(root, id);
                                                                                            if (circleBadge != null) {
                                                                                                id = R.id.iconStart;
                                                                                                AppCompatImageView iconStart = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
                                                                                                if (iconStart != null) {
                                                                                                    id = R.id.iconEnd;
                                                                                                    AppCompatImageView iconEnd = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
                                                                                                    if (iconEnd != null) {
                                                                                                        id = R.id.lavInRoom;
                                                                                                        // The Lottie view is only cast and null-checked. Its
                                                                                                        // animation state is whatever the inflated layout
                                                                                                        // set.
                                                                                                        LottieAnimationView lavInRoom = (LottieAnimationView) ViewBindings.findChildViewById(root, id);
                                                                                                        if (lavInRoom != null) {
                                                                                                            id = R.id.petView;
                                                                                                            PetContainerView petView = (PetContainerView) ViewBindings.findChildViewById(root, id);
                                                                                                            if (petView != null) {
                                                                                                                id = R.id.propertyEntranceFirst;
                                                                                                                HomepagePropertyEntranceView propertyEntranceFirst = (HomepagePropertyEntranceView) ViewBindings.findChildViewById(root, id);
                                                                                                                if (propertyEntranceFirst != null) {
                                                                                                                    id = R.id.propertyEntranceSecond;
                                                                                                                    HomepagePropertyEntranceView propertyEntranceSecond = (HomepagePropertyEntranceView) ViewBindings.findChildViewById(root, id);
                                                                                                                    if (propertyEntranceSecond != null) {
                                                                                                                        id = R.id.sexAgeView;
                                                                                                                        SexAgeViewV3 sexAgeView = (SexAgeViewV3) ViewBindings.findChildViewById(root, id);
                                                                                                                        if (sexAgeView != null) {
                                                                                                                            id = R.id.shadowLayout;
                                                                                                                            ShadowLayout shadowLayout = (ShadowLayout) ViewBindings.findChildViewById(root, id);
                                                                                                                            if (shadowLayout != null) {
                                                                                                                                id = R.id.spaceFirst;
                                                                                                                                // android.widget.Space is a platform class, so a
                                                                                                                                // Space from another library under this id would
                                                                                                                                // fail the cast.
                                                                                                                                Space spaceFirst = (Space) ViewBindings.findChildViewById(root, id);
                                                                                                                                if (spaceFirst != null) {
                                                                                                                                    id = R.id.spaceSecond;
                                                                                                                                    Space spaceSecond = (Space) ViewBindings.findChildViewById(root, id);
                                                                                                                                    if (spaceSecond != null) {
                                                                                                                                        id = R.id.svgaNobleMedal;
                                                                                                                                        NobleMedalSvgaView svgaNobleMedal = (NobleMedalSvgaView) ViewBindings.findChildViewById(root, id);
                                                                                                                                        if (svgaNobleMedal != null) {
                                                                                                                                            id = R.id.smartRefreshLayout;
                                                                                                                                            SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(root, id);
                                                                                                                                            if (smartRefreshLayout != null) {
                                                                                                                                                id = R.id.tabIndicator;
                                                                                                                                                // The indicator is found eleven lookups before the
                                                                                                                                                // pager. If it is absent, the pager is never looked
                                                                                                                                                // up.
                                                                                                                                                MagicIndicator tabIndicator = (MagicIndicator) ViewBindings.findChildViewById(root, id);
                                                                                                                                                if (tabIndicator != null) {
                                                                                                                                                    id = R.id.toolbar;
                                                                                                                                                    // The imported Toolbar is the androidx.appcompat
                                                                                                                                                    // one, which is the class this cast demands.
                                                                                                                                                    Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(root, id);
                                                                                                                                                    if (toolbar != null) {
                                                                                                                                                        id = R.id.tvDesc;
                                                                                                                                                        CommonTextView tvDesc = (CommonTextView) ViewBindings.findChildViewById(root, id);
                                                                                                                                                        if (tvDesc != null) {
                                                                                                                                                            id = R.id.familyBadgeView;
                                                                                                                                                            FamilyBadgeView familyBadgeView = (FamilyBadgeView) ViewBindings.findChildViewById(root, id);
                                                                                                                                                            if (familyBadgeView != null) {
                                                                                                                                                                id = R.id.tvFamilyBadge;
                                                                                                                                                                // The qualified name resolves to the same class as
                                                                                                                                                                // the imported FamilyBadgeView used one lookup
                                                                                                                                                                // earlier.
                                                                                                                                                                com.solvotec.commonbase.weight.FamilyBadgeView tvFamilyBadge = (com.solvotec.commonbase.weight.FamilyBadgeView) ViewBindings.findChildViewById(root, id);
                                                                                                                                                                if (tvFamilyBadge != null) {
                                                                                                                                                                    id = R.id.tvFans;
                                                                                                                                                                    CommonTextView tvFans = (CommonTextView) ViewBindings.findChildViewById(root, id);
                                                                                                                                                                    if (tvFans != null) {
                                                                                                                                                                        id = R.id.tvFansNum;
                                                                                                                                                                        CommonTextView tvFansNum = (CommonTextView) ViewBindings.findChildViewById(root, id);
                                                                                                                                                                        if (tvFansNum != null) {
                                                                                                                                                                            id = R.id.tvFollow;
                                                                                                                                                                            CommonTextView tvFollow = (CommonTextView) ViewBindings.findChildViewById(root, id);
                                                                                                                                                                            if (tvFollow != null) {
                                                                                                                                                                                id = R.id.tvFollowNum;
                                                                                                                                                                                CommonTextView tvFollowNum = (CommonTextView) ViewBindings.findChildViewById(root, id);
                                                                                                                                                                                if (tvFollowNum != null) {
                                                                                                                                                                                    id = R.id.itvOnline;
                                                                                                                                                                                    // itvOnline is an IconTextView, not a CommonTextView
                                                                                                                                                                                    // like its neighbours. Moving one of the
                                                                                                                                                                                    // CommonTextView ids onto an IconTextView in the
                                                                                                                                                                                    // layout, or the reverse, fails that cast.
                                                                                                                                                                                    IconTextView itvOnline = (IconTextView) ViewBindings.findChildViewById(root, id);
                                                                                                                                                                                    if (itvOnline != null) {
                                                                                                                                                                                        id = R.id.tvIdentity;
                                                                                                                                                                                        CommonTextView tvIdentity = (CommonTextView) ViewBindings.findChildViewById(root, id);
                                                                                                                                                                                        if (tvIdentity != null) {
                                                                                                                                                                                            id = R.id.tvShowName;
                                                                                                                                                                                            // Both TvNickname lookups cast to the same class, so
                                                                                                                                                                                            // only presence and class are checked, not which
                                                                                                                                                                                            // view holds which id.
                                                                                                                                                                                            TvNickname tvShowName = (TvNickname) ViewBindings.findChildViewById(root, id);
                                                                                                                                                                                            if (tvShowName != null) {
                                                                                                                                                                                                id = R.id.tvLocationInfo;
                                                                                                                                                                                                CommonTextView tvLocationInfo = (CommonTextView) ViewBindings.findChildViewById(root, id);
                                                                                                                                                                                                if (tvLocationInfo != null) {
                                                                                                                                                                                                    id = R.id.tvTitleNickname;
                                                                                                                                                                                                    TvNickname tvTitleNickname = (TvNickname) ViewBindings.findChildViewById(root, id);
                                                                                                                                                                                                    if (tvTitleNickname != null) {
                                                                                                                                                                                                        id = R.id.tvTranslatedDesc;
                                                                                                                                                                                                        CommonTextView tvTranslatedDesc = (CommonTextView) ViewBindings.findChildViewById(root, id);
                                                                                                                                                                                                        if (tvTranslatedDesc != null) {
                                                                                                                                                                                                            id = R.id.footerText;
                                                                                                                                                                                                            CommonTextView footerText = (CommonTextView) ViewBindings.findChildViewById(root, id);
                                                                                                                                                                                                            if (footerText != null) {
                                                                                                                                                                                                                id = R.id.windowInsetPlaceView1;
                                                                                                                                                                                                                // The 50th lookup. The first WindowInsetPlaceView is
                                                                                                                                                                                                                // required here, while the second one is never
                                                                                                                                                                                                                // looked up in bind.
                                                                                                                                                                                                                WindowInsetPlaceView windowInsetPlaceView1 = (WindowInsetPlaceView) ViewBindings.findChildViewById(root, id);
                                                                                                                                                                                                                if (windowInsetPlaceView1 != null) {
                                                                                                                                                                                                                    id = R.id.coverMask;
                                                                                                                                                                                                                    // The id is still required even without a cast. An
                                                                                                                                                                                                                    // absent coverMask, the 51st lookup, ends bind with
                                                                                                                                                                                                                    // a message naming coverMask.
                                                                                                                                                                                                                    View coverMask = ViewBindings.findChildViewById(root, id);
                                                                                                                                                                                                                    if (coverMask != null) {
                                                                                                                                                                                                                        id = R.id.titleBackground;
                                                                                                                                                                                                                        View titleBackground = ViewBindings.findChildViewById(root, id);
                                                                                                                                                                                                                        if (titleBackground != null) {
                                                                                                                                                                                                                            id = R.id.dividerThird;
                                                                                                                                                                                                                            View dividerThird = ViewBindings.findChildViewById(root, id);
                                                                                                                                                                                                                            if (dividerThird != null) {
                                                                                                                                                                                                                                id = R.id.dividerFourth;
                                                                                                                                                                                                                                View dividerFourth = ViewBindings.findChildViewById(root, id);
                                                                                                                                                                                                                                if (dividerFourth != null) {
                                                                                                                                                                                                                                    id = R.id.dividerFifth;
                                                                                                                                                                                                                                    View dividerFifth = ViewBindings.findChildViewById(root, id);
                                                                                                                                                                                                                                    if (dividerFifth != null) {
                                                                                                                                                                                                                                        id = R.id.visitorsView;
                                                                                                                                                                                                                                        // The 56th lookup. A missing visitorsView leaves id
                                                                                                                                                                                                                                        // at R.id.visitorsView, and the pager lookup never
                                                                                                                                                                                                                                        // runs.
                                                                                                                                                                                                                                        HomepageVisitorsView visitorsView = (HomepageVisitorsView) ViewBindings.findChildViewById(root, id);
                                                                                                                                                                                                                                        if (visitorsView != null) {
                                                                                                                                                                                                                                            id = R.id.vpOtherHomepage;
                                                                                                                                                                                                                                            ViewPager2 vpOtherHomepage = (ViewPager2) ViewBindings.findChildViewById(root, id);
                                                                                                                                                                                                                                            if (vpOtherHomepage != null) {
                                                                                                                                                                                                                                                // The last four ids are only checked for presence,
                                                                                                                                                                                                                                                // and the views found are dropped; the constructor
                                                                                                                                                                                                                                                // finds them again with its own findViewById calls.
                                                                                                                                                                                                                                                // Each pass sets id before its check, so if only
                                                                                                                                                                                                                                                // llSendMsg is absent, id is R.id.llSendMsg when the
                                                                                                                                                                                                                                                // break leaves the block.
                                                                                                                                                                                                                                                for (int extraId : new int[] {R.id.llFollow, R.id.llSendMsg, R.id.vs_account_unusual, R.id.vs_blacklisted}) {
                                                                                                                                                                                                                                                    id = extraId;
                                                                                                                                                                                                                                                    if (ViewBindings.findChildViewById(root, id) == null) {
                                                                                                                                                                                                                                                        // This break leaves the loop, every enclosing if and
                                                                                                                                                                                                                                                        // the labelled block in one jump, skipping the
                                                                                                                                                                                                                                                        // return below.
                                                                                                                                                                                                                                                        break missingId;
                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                }

                                                                                                                                                                                                                                                // The arguments are positional: the root comes
                                                                                                                                                                                                                                                // first, then the 57 found views in lookup order,
                                                                                                                                                                                                                                                // which matches the constructor's parameter list.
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
            // Every failed null check above falls out through the closing braces to here. id still
            // holds the missing view's resource id, and this break sends control to the error path
            // below.
            break missingId;
        }
        // getResourceName turns the numeric id into its full resource name, for example a name
        // ending in ":id/vpOtherHomepage" when vpOtherHomepage is the absent view. If the resources cannot resolve the
        // id, this call throws Resources.NotFoundException instead of the exception below.
        String name = root.getResources().getResourceName(id);
        // The NullPointerException is unchecked, so it passes through both inflate methods to
        // their callers unchanged. No binding is built when it is thrown.
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    /**
     * Inflates with no parent and no attaching. The root gets no layout params from a parent, and
     * the caller must add getRoot() to a hierarchy itself.
     */
    @NonNull
    public static HomepageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false. With true and a null parent,
     * parent.addView throws NullPointerException. Passing a parent even with false lets the
     * inflater give the root layout params from that parent.
     */
    @NonNull
    public static HomepageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here in every case, so inflate returns the layout's own root
        // rather than parent. Attaching is left to the addView below.
        View root = inflater.inflate(R.layout.homepage, parent, false);
        if (attachToParent) {
            // addView runs before bind, so if bind then throws, root has already been added to
            // parent.
            parent.addView(root);
        }
        // bind checks the freshly inflated tree. A layout that lacks any of the 61 ids throws
        // here, after any attaching has happened.
        return bind(root);
    }

    /**
     * Returns the same ConstraintLayout that bind received, which meets ViewBinding's getRoot. The
     * narrower return type spares callers a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
