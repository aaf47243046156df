package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.ViewAnimator;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.solvotec.commonbase.edgetoedge.WindowInsetPlaceView;
import com.solvotec.commonbase.weight.CommonTextView;
import com.solvotec.commonbase.weight.GradientTextView;
import com.solvotec.commonbase.weight.IconTextView;
import com.solvotec.commonbase.weight.banner.RoundIndicator;
import com.solvotec.commonbase.weight.pet.PetView;
import com.solvotec.room.core.msg.RoomUIMsgRvContainer;
import com.solvotec.room.weight.MemberSpeakingSagaView;
import com.solvotec.room.weight.RoomDeadlineTipView;
import com.solvotec.room.weight.RoomLotteryEntranceView;
import com.solvotec.room.weight.RoomNoticeView;
import com.solvotec.room.weight.ScreenRecordSignView;
import com.solvotec.room.weight.WaveView;
import com.lihang.ShadowLayout;
import com.youth.banner.Banner;

import de.hdodenhof.circleimageview.CircleImageView;

import org.libpag.PAGImageView;

/**
 * View binding for the room screen layout.
 */
public final class RoomLayoutBinding implements m1.a_2 {
    /**
     * a() casts the inflated root to this type and j() returns it. The layout's top-level element
     * must stay a ConstraintLayout, or binding throws ClassCastException.
     */
    @i.N_2
    public final ConstraintLayout root;

    /**
     * Fields are declared in ascending id order, the same order a() checks them in. A new field
     * placed by its id keeps the missing-view report naming the lowest absent id.
     */
    @i.N_2
    public final Banner roomBannerView; // 2131296387
    @i.N_2
    public final RoomLotteryEntranceView roomLotteryEntranceView; // 2131296390
    /**
     * Barrier and Flow are helper views that sit in the tree like any child. They go through the
     * same required-view check, so removing one from the layout breaks binding just as removing a
     * visible view would.
     */
    @i.N_2
    public final Barrier connectVoiceBarrier; // 2131296412
    @i.N_2
    public final Flow connectVoiceFlow; // 2131296508
    @i.N_2
    public final CircleImageView ivRoomCover; // 2131296617
    @i.N_2
    public final RoomUIMsgRvContainer roomUiMsgContainer; // 2131296747
    @i.N_2
    public final FrameLayout toolMenuLayout; // 2131296955
    @i.N_2
    public final FrameLayout topLeftLayout; // 2131296958
    @i.N_2
    public final FrameLayout topRightLayout; // 2131296971
    @i.N_2
    public final FrameLayout rightMenuLayout; // 2131296972
    @i.N_2
    public final ViewFlipper viewTreasure; // 2131296989
    /**
     * Typed as plain View, so a() stores whatever is found under this id without a cast. Any view
     * class in the layout satisfies the binding here.
     */
    @i.N_2
    public final View mCmrBg; // 2131297056
    @i.N_2
    public final RoundIndicator roundIndicator; // 2131297092
    @i.N_2
    public final IconTextView tvConnectVoice; // 2131297132
    @i.N_2
    public final IconTextView tvDisOpConnectVoice; // 2131297190
    @i.N_2
    public final RoomDeadlineTipView roomCountdownTipView; // 2131297220
    @i.N_2
    public final AppCompatImageView imageViewGift; // 2131297261
    @i.N_2
    public final AppCompatImageView ivScreenSignEmoji; // 2131297346
    @i.N_2
    public final AppCompatImageView ivSwitchBeauty; // 2131297361
    @i.N_2
    public final AppCompatImageView ivSwitchFrontView; // 2131297373
    @i.N_2
    public final AppCompatImageView ivMsg; // 2131297417
    @i.N_2
    public final AppCompatImageView ivTalkMore; // 2131297491
    @i.N_2
    public final AppCompatImageView ivFrontBeauty; // 2131297544
    @i.N_2
    public final AppCompatImageView ivEmoji; // 2131297636
    @i.N_2
    public final AppCompatImageView ivInput; // 2131297637
    @i.N_2
    public final AppCompatImageView mCmrOpImage; // 2131297675
    @i.N_2
    public final AppCompatImageView ivAnimationGuide; // 2131297683
    @i.N_2
    public final AppCompatImageView ivEffectPublicScreen; // 2131297733
    @i.N_2
    public final AppCompatImageView ivTcBox; // 2131297757
    @i.N_2
    public final AppCompatImageView ivShare; // 2131297804
    /**
     * Plain View like mCmrBg; no cast is applied in a(), so changing the element type in the
     * layout does not break binding.
     */
    @i.N_2
    public final View mLeftBlankView; // 2131297862
    @i.N_2
    public final LinearLayout leftTopLayout; // 2131297905
    @i.N_2
    public final LinearLayout layoutPetAndLotto; // 2131297919
    @i.N_2
    public final RoomNoticeView roomNoticeView; // 2131298058
    @i.N_2
    public final PAGImageView pagGiftAnimation; // 2131298110
    @i.N_2
    public final PAGImageView pagRightSpecialGiftAnimation; // 2131298113
    @i.N_2
    public final PetView roomPetView; // 2131298131
    /**
     * The binding sets no adapter or LayoutManager. A RecyclerView lays out no items until a
     * LayoutManager is attached, so the caller has to supply both.
     */
    @i.N_2
    public final RecyclerView mRowRoleRv; // 2131298310
    @i.N_2
    public final ScreenRecordSignView imageRecord; // 2131298383
    @i.N_2
    public final ShadowLayout tvGiftBottom; // 2131298496
    @i.N_2
    public final Space vSpace; // 2131298544
    @i.N_2
    public final MemberSpeakingSagaView memberSpeakingSagaView; // 2131298655
    @i.N_2
    public final AppCompatTextView tvTag; // 2131298777
    @i.N_2
    public final CommonTextView tvMore; // 2131298981
    @i.N_2
    public final CommonTextView tvHeaderMore; // 2131298982
    @i.N_2
    public final GradientTextView tvRoomTopLotteryEntryView; // 2131299000
    @i.N_2
    public final CommonTextView tvUserCountdownWatch; // 2131299107
    @i.N_2
    public final CommonTextView tvMicList; // 2131299305
    @i.N_2
    public final AppCompatTextView tvText; // 2131299355
    @i.N_2
    public final AppCompatTextView tvOfficial; // 2131299356
    @i.N_2
    public final IconTextView tvReQuestApply; // 2131299552
    @i.N_2
    public final IconTextView tvApplyManage; // 2131299575

    /**
     * Plain View, matched without a cast in a(), so its element type in the layout is free to
     * change.
     */
    @i.N_2
    public final View mRightBlankView; // 2131299707
    @i.N_2
    public final ViewFlipper viewEnterGuide; // 2131299750
    @i.N_2
    public final Space viewGuideBlank; // 2131299821
    @i.N_2
    public final ViewAnimator mViewAnimator; // 2131299839
    /**
     * The ViewStub fields hold the placeholder, not its content. ViewStub.inflate() removes the
     * stub from its parent and puts the inflated view in its place, so the stub can be inflated
     * once only. These references do not lead to the inflated views.
     */
    @i.N_2
    public final ViewStub mLogViewStub; // 2131299842
    @i.N_2
    public final ViewStub enterAnimationLayout; // 2131299855
    @i.N_2
    public final ViewStub rlRemind; // 2131299861
    @i.N_2
    public final ViewStub floatSpoonView; // 2131299866
    @i.N_2
    public final ViewStub lotteryRoomCoinView; // 2131299869
    /**
     * Like the stubs above, this stays the placeholder after inflation; the content has to be
     * taken from the view that inflate() returns.
     */
    @i.N_2
    public final ViewStub vsRoomLotteryCoinLayout; // 2131299874
    @i.N_2
    public final WaveView mWaveView; // 2131299875
    @i.N_2
    public final WindowInsetPlaceView vBottomSpaceFill; // 2131299883
    @i.N_2
    public final WindowInsetPlaceView vTopSpaceFill; // 2131299884

    /**
     * Stores the views exactly as given, with no checks of its own. a() is the path that proves
     * each one non-null before calling here, so a direct caller must meet the same rule.
     */
    public RoomLayoutBinding(
            @i.N_2 ConstraintLayout root,
            @i.N_2 Banner roomBannerView,
            @i.N_2 RoomLotteryEntranceView roomLotteryEntranceView,
            @i.N_2 Barrier connectVoiceBarrier,
            @i.N_2 Flow connectVoiceFlow,
            @i.N_2 CircleImageView ivRoomCover,
            @i.N_2 RoomUIMsgRvContainer roomUiMsgContainer,
            @i.N_2 FrameLayout toolMenuLayout,
            @i.N_2 FrameLayout topLeftLayout,
            @i.N_2 FrameLayout topRightLayout,
            @i.N_2 FrameLayout rightMenuLayout,
            @i.N_2 ViewFlipper viewTreasure,
            @i.N_2 View mCmrBg,
            @i.N_2 RoundIndicator roundIndicator,
            @i.N_2 IconTextView tvConnectVoice,
            @i.N_2 IconTextView tvDisOpConnectVoice,
            @i.N_2 RoomDeadlineTipView roomCountdownTipView,
            @i.N_2 AppCompatImageView imageViewGift,
            @i.N_2 AppCompatImageView ivScreenSignEmoji,
            @i.N_2 AppCompatImageView ivSwitchBeauty,
            @i.N_2 AppCompatImageView ivSwitchFrontView,
            @i.N_2 AppCompatImageView ivMsg,
            @i.N_2 AppCompatImageView ivTalkMore,
            @i.N_2 AppCompatImageView ivFrontBeauty,
            @i.N_2 AppCompatImageView ivEmoji,
            @i.N_2 AppCompatImageView ivInput,
            @i.N_2 AppCompatImageView mCmrOpImage,
            @i.N_2 AppCompatImageView ivAnimationGuide,
            @i.N_2 AppCompatImageView ivEffectPublicScreen,
            @i.N_2 AppCompatImageView ivTcBox,
            @i.N_2 AppCompatImageView ivShare,
            @i.N_2 View mLeftBlankView,
            @i.N_2 LinearLayout leftTopLayout,
            @i.N_2 LinearLayout layoutPetAndLotto,
            @i.N_2 RoomNoticeView roomNoticeView,
            @i.N_2 PAGImageView pagGiftAnimation,
            @i.N_2 PAGImageView pagRightSpecialGiftAnimation,
            @i.N_2 PetView roomPetView,
            @i.N_2 RecyclerView mRowRoleRv,
            @i.N_2 ScreenRecordSignView imageRecord,
            @i.N_2 ShadowLayout tvGiftBottom,
            @i.N_2 Space vSpace,
            @i.N_2 MemberSpeakingSagaView memberSpeakingSagaView,
            @i.N_2 AppCompatTextView tvTag,
            @i.N_2 CommonTextView tvMore,
            @i.N_2 CommonTextView tvHeaderMore,
            @i.N_2 GradientTextView tvRoomTopLotteryEntryView,
            @i.N_2 CommonTextView tvUserCountdownWatch,
            @i.N_2 CommonTextView tvMicList,
            @i.N_2 AppCompatTextView tvText,
            @i.N_2 AppCompatTextView tvOfficial,
            @i.N_2 IconTextView tvReQuestApply,
            @i.N_2 IconTextView tvApplyManage,
            @i.N_2 View mRightBlankView,
            @i.N_2 ViewFlipper viewEnterGuide,
            @i.N_2 Space viewGuideBlank,
            @i.N_2 ViewAnimator mViewAnimator,
            @i.N_2 ViewStub mLogViewStub,
            @i.N_2 ViewStub enterAnimationLayout,
            @i.N_2 ViewStub rlRemind,
            @i.N_2 ViewStub floatSpoonView,
            @i.N_2 ViewStub lotteryRoomCoinView,
            @i.N_2 ViewStub vsRoomLotteryCoinLayout,
            @i.N_2 WaveView mWaveView,
            @i.N_2 WindowInsetPlaceView vBottomSpaceFill,
            @i.N_2 WindowInsetPlaceView vTopSpaceFill
    ) {
        // Plain reference stores. The binding points at the live views in the hierarchy, so it
        // keeps all of them reachable for as long as the binding itself is referenced.
        this.root = root;
        this.roomBannerView = roomBannerView;
        this.roomLotteryEntranceView = roomLotteryEntranceView;
        this.connectVoiceBarrier = connectVoiceBarrier;
        this.connectVoiceFlow = connectVoiceFlow;
        this.ivRoomCover = ivRoomCover;
        this.roomUiMsgContainer = roomUiMsgContainer;
        this.toolMenuLayout = toolMenuLayout;
        this.topLeftLayout = topLeftLayout;
        this.topRightLayout = topRightLayout;
        this.rightMenuLayout = rightMenuLayout;
        this.viewTreasure = viewTreasure;
        this.mCmrBg = mCmrBg;
        this.roundIndicator = roundIndicator;
        this.tvConnectVoice = tvConnectVoice;
        this.tvDisOpConnectVoice = tvDisOpConnectVoice;
        this.roomCountdownTipView = roomCountdownTipView;
        this.imageViewGift = imageViewGift;
        this.ivScreenSignEmoji = ivScreenSignEmoji;
        this.ivSwitchBeauty = ivSwitchBeauty;
        this.ivSwitchFrontView = ivSwitchFrontView;
        this.ivMsg = ivMsg;
        this.ivTalkMore = ivTalkMore;
        this.ivFrontBeauty = ivFrontBeauty;
        this.ivEmoji = ivEmoji;
        this.ivInput = ivInput;
        this.mCmrOpImage = mCmrOpImage;
        this.ivAnimationGuide = ivAnimationGuide;
        this.ivEffectPublicScreen = ivEffectPublicScreen;
        this.ivTcBox = ivTcBox;
        this.ivShare = ivShare;
        this.mLeftBlankView = mLeftBlankView;
        this.leftTopLayout = leftTopLayout;
        this.layoutPetAndLotto = layoutPetAndLotto;
        this.roomNoticeView = roomNoticeView;
        this.pagGiftAnimation = pagGiftAnimation;
        this.pagRightSpecialGiftAnimation = pagRightSpecialGiftAnimation;
        this.roomPetView = roomPetView;
        this.mRowRoleRv = mRowRoleRv;
        this.imageRecord = imageRecord;
        this.tvGiftBottom = tvGiftBottom;
        this.vSpace = vSpace;
        this.memberSpeakingSagaView = memberSpeakingSagaView;
        this.tvTag = tvTag;
        this.tvMore = tvMore;
        this.tvHeaderMore = tvHeaderMore;
        this.tvRoomTopLotteryEntryView = tvRoomTopLotteryEntryView;
        this.tvUserCountdownWatch = tvUserCountdownWatch;
        this.tvMicList = tvMicList;
        this.tvText = tvText;
        this.tvOfficial = tvOfficial;
        this.tvReQuestApply = tvReQuestApply;
        this.tvApplyManage = tvApplyManage;
        this.mRightBlankView = mRightBlankView;
        this.viewEnterGuide = viewEnterGuide;
        this.viewGuideBlank = viewGuideBlank;
        this.mViewAnimator = mViewAnimator;
        this.mLogViewStub = mLogViewStub;
        this.enterAnimationLayout = enterAnimationLayout;
        this.rlRemind = rlRemind;
        this.floatSpoonView = floatSpoonView;
        this.lotteryRoomCoinView = lotteryRoomCoinView;
        this.vsRoomLotteryCoinLayout = vsRoomLotteryCoinLayout;
        this.mWaveView = mWaveView;
        this.vBottomSpaceFill = vBottomSpaceFill;
        this.vTopSpaceFill = vTopSpaceFill;
    }

    /**
     * Returns the same root view that was passed to a(), never a copy. Callers adding it to a
     * container get the inflated hierarchy itself.
     */
    @Override
    @i.N_2
    public ConstraintLayout j() {
        return root;
    }

    /**
     * Inflates with no parent and no attach. Without a parent, the root element's layout_
     * attributes do not become LayoutParams, so whoever later adds the view decides its sizing.
     */
    @i.N_2
    public static RoomLayoutBinding c(@i.N_2 LayoutInflater inflater) {
        // Equivalent to d with a null parent and no attach. It never touches a container, so the
        // null parent is safe on this path.
        return d(inflater, null, false);
    }

    /**
     * Inflates the room layout and binds it. The returned binding's root is the inflated view,
     * never the parent, whether or not it was attached.
     */
    @i.N_2
    public static RoomLayoutBinding d(
            @i.N_2 LayoutInflater inflater,
            @i.P_2 ViewGroup parent,
            boolean attachToParent
    ) {
        // Always inflates with attachToRoot false and attaches separately below. With attachToRoot
        // true, LayoutInflater returns the parent rather than the layout's own root, and a() would
        // then cast and search the wrong view. Passing the parent still lets the inflater build
        // LayoutParams for that parent type from the root element's layout_ attributes.
        View root = inflater.inflate(2131493028, parent, false);
        // parent may be null only when attachToParent is false. With attachToParent true and a
        // null parent, addView below throws NullPointerException.
        if (attachToParent) {
            // addView with no index appends the root as the parent's last child, using the
            // LayoutParams built during inflation.
            parent.addView(root);
        }
        // Binding runs after the optional addView. If a required view is missing, the exception
        // propagates while the root is already a child of parent, so the caller must remove it
        // when recovering.
        return a(root);
    }

    /**
     * Binds every required child view; throws naming the first missing id.
     */
    @i.N_2
    public static RoomLayoutBinding a(@i.N_2 View rootView) {
        // id is declared outside the nested checks and set just before each lookup. Whichever
        // lookup returns null, the code after the nesting still reads that view's id for the
        // message.
        int id;
        id = 2131296387;
        // Every view in this chain is required. The first null result skips all deeper blocks and
        // lands at the throw, so later views are not looked up at all. A view found under the id
        // but of another class fails at this cast with ClassCastException, not with the
        // missing-view message.
        Banner roomBannerView = (Banner) m1.b_2.a(rootView, id);
        if (roomBannerView != null) {
            id = 2131296390;
            RoomLotteryEntranceView roomLotteryEntranceView = (RoomLotteryEntranceView) m1.b_2.a(rootView, id);
            if (roomLotteryEntranceView != null) {
                id = 2131296412;
                Barrier connectVoiceBarrier = (Barrier) m1.b_2.a(rootView, id);
                if (connectVoiceBarrier != null) {
                    id = 2131296508;
                    Flow connectVoiceFlow = (Flow) m1.b_2.a(rootView, id);
                    if (connectVoiceFlow != null) {
                        id = 2131296617;
                        CircleImageView ivRoomCover = (CircleImageView) m1.b_2.a(rootView, id);
                        if (ivRoomCover != null) {
                            id = 2131296747;
                            RoomUIMsgRvContainer roomUiMsgContainer = (RoomUIMsgRvContainer) m1.b_2.a(rootView, id);
                            if (roomUiMsgContainer != null) {
                                id = 2131296955;
                                FrameLayout toolMenuLayout = (FrameLayout) m1.b_2.a(rootView, id);
                                if (toolMenuLayout != null) {
                                    id = 2131296958;
                                    FrameLayout topLeftLayout = (FrameLayout) m1.b_2.a(rootView, id);
                                    if (topLeftLayout != null) {
                                        id = 2131296971;
                                        FrameLayout topRightLayout = (FrameLayout) m1.b_2.a(rootView, id);
                                        if (topRightLayout != null) {
                                            id = 2131296972;
                                            FrameLayout rightMenuLayout = (FrameLayout) m1.b_2.a(rootView, id);
                                            if (rightMenuLayout != null) {
                                                id = 2131296989;
                                                ViewFlipper viewTreasure = (ViewFlipper) m1.b_2.a(rootView, id);
                                                if (viewTreasure != null) {
                                                    id = 2131297056;
                                                    // No cast here, because the field type is View.
                                                    View mCmrBg = m1.b_2.a(rootView, id);
                                                    if (mCmrBg != null) {
                                                        id = 2131297092;
                                                        RoundIndicator roundIndicator = (RoundIndicator) m1.b_2.a(rootView, id);
                                                        if (roundIndicator != null) {
                                                            id = 2131297132;
                                                            IconTextView tvConnectVoice = (IconTextView) m1.b_2.a(rootView, id);
                                                            if (tvConnectVoice != null) {
                                                                id = 2131297190;
                                                                IconTextView tvDisOpConnectVoice = (IconTextView) m1.b_2.a(rootView, id);
                                                                if (tvDisOpConnectVoice != null) {
                                                                    id = 2131297220;
                                                                    RoomDeadlineTipView roomCountdownTipView = (RoomDeadlineTipView) m1.b_2.a(rootView, id);
                                                                    if (roomCountdownTipView != null) {
                                                                        id = 2131297261;
                                                                        AppCompatImageView imageViewGift = (AppCompatImageView) m1.b_2.a(rootView, id);
                                                                        if (imageViewGift != null) {
                                                                            id = 2131297346;
                                                                            AppCompatImageView ivScreenSignEmoji = (AppCompatImageView) m1.b_2.a(rootView, id);
                                                                            if (ivScreenSignEmoji != null) {
                                                                                id = 2131297361;
                                                                                AppCompatImageView ivSwitchBeauty = (AppCompatImageView) m1.b_2.a(rootView, id);
                                                                                if (ivSwitchBeauty != null) {
                                                                                    id = 2131297373;
                                                                                    AppCompatImageView ivSwitchFrontView = (AppCompatImageView) m1.b_2.a(rootView, id);
                                                                                    if (ivSwitchFrontView != null) {
                                                                                        id = 2131297417;
                                                                                        AppCompatImageView ivMsg = (AppCompatImageView) m1.b_2.a(rootView, id);
                                                                                        if (ivMsg != null) {
                                                                                            id = 2131297491;
                                                                                            AppCompatImageView ivTalkMore = (AppCompatImageView) m1.b_2.a(rootView, id);
                                                                                            if (ivTalkMore != null) {
                                                                                                id = 2131297544;
                                                                                                AppCompatImageView ivFrontBeauty = (AppCompatImageView) m1.b_2.a(rootView, id);
                                                                                                if (ivFrontBeauty != null) {
                                                                                                    id = 2131297636;
                                                                                                    AppCompatImageView ivEmoji = (AppCompatImageView) m1.b_2.a(rootView, id);
                                                                                                    if (ivEmoji != null) {
                                                                                                        id = 2131297637;
                                                                                                        AppCompatImageView ivInput = (AppCompatImageView) m1.b_2.a(rootView, id);
                                                                                                        if (ivInput != null) {
                                                                                                            id = 2131297675;
                                                                                                            AppCompatImageView mCmrOpImage = (AppCompatImageView) m1.b_2.a(rootView, id);
                                                                                                            if (mCmrOpImage != null) {
                                                                                                                id = 2131297683;
                                                                                                                AppCompatImageView ivAnimationGuide = (AppCompatImageView) m1.b_2.a(rootView, id);
                                                                                                                if (ivAnimationGuide != null) {
                                                                                                                    id = 2131297733;
                                                                                                                    AppCompatImageView ivEffectPublicScreen = (AppCompatImageView) m1.b_2.a(rootView, id);
                                                                                                                    if (ivEffectPublicScreen != null) {
                                                                                                                        id = 2131297757;
                                                                                                                        AppCompatImageView ivTcBox = (AppCompatImageView) m1.b_2.a(rootView, id);
                                                                                                                        if (ivTcBox != null) {
                                                                                                                            id = 2131297804;
                                                                                                                            AppCompatImageView ivShare = (AppCompatImageView) m1.b_2.a(rootView, id);
                                                                                                                            if (ivShare != null) {
                                                                                                                                id = 2131297862;
                                                                                                                                // No cast here, because the field type is View.
                                                                                                                                View mLeftBlankView = m1.b_2.a(rootView, id);
                                                                                                                                if (mLeftBlankView != null) {
                                                                                                                                    id = 2131297905;
                                                                                                                                    LinearLayout leftTopLayout = (LinearLayout) m1.b_2.a(rootView, id);
                                                                                                                                    if (leftTopLayout != null) {
                                                                                                                                        id = 2131297919;
                                                                                                                                        LinearLayout layoutPetAndLotto = (LinearLayout) m1.b_2.a(rootView, id);
                                                                                                                                        if (layoutPetAndLotto != null) {
                                                                                                                                            id = 2131298058;
                                                                                                                                            RoomNoticeView roomNoticeView = (RoomNoticeView) m1.b_2.a(rootView, id);
                                                                                                                                            if (roomNoticeView != null) {
                                                                                                                                                id = 2131298110;
                                                                                                                                                PAGImageView pagGiftAnimation = (PAGImageView) m1.b_2.a(rootView, id);
                                                                                                                                                if (pagGiftAnimation != null) {
                                                                                                                                                    id = 2131298113;
                                                                                                                                                    PAGImageView pagRightSpecialGiftAnimation = (PAGImageView) m1.b_2.a(rootView, id);
                                                                                                                                                    if (pagRightSpecialGiftAnimation != null) {
                                                                                                                                                        id = 2131298131;
                                                                                                                                                        PetView roomPetView = (PetView) m1.b_2.a(rootView, id);
                                                                                                                                                        if (roomPetView != null) {
                                                                                                                                                            id = 2131298310;
                                                                                                                                                            RecyclerView mRowRoleRv = (RecyclerView) m1.b_2.a(rootView, id);
                                                                                                                                                            if (mRowRoleRv != null) {
                                                                                                                                                                id = 2131298383;
                                                                                                                                                                ScreenRecordSignView imageRecord = (ScreenRecordSignView) m1.b_2.a(rootView, id);
                                                                                                                                                                if (imageRecord != null) {
                                                                                                                                                                    id = 2131298496;
                                                                                                                                                                    ShadowLayout tvGiftBottom = (ShadowLayout) m1.b_2.a(rootView, id);
                                                                                                                                                                    if (tvGiftBottom != null) {
                                                                                                                                                                        id = 2131298544;
                                                                                                                                                                        Space vSpace = (Space) m1.b_2.a(rootView, id);
                                                                                                                                                                        if (vSpace != null) {
                                                                                                                                                                            id = 2131298655;
                                                                                                                                                                            MemberSpeakingSagaView memberSpeakingSagaView = (MemberSpeakingSagaView) m1.b_2.a(rootView, id);
                                                                                                                                                                            if (memberSpeakingSagaView != null) {
                                                                                                                                                                                id = 2131298777;
                                                                                                                                                                                AppCompatTextView tvTag = (AppCompatTextView) m1.b_2.a(rootView, id);
                                                                                                                                                                                if (tvTag != null) {
                                                                                                                                                                                    id = 2131298981;
                                                                                                                                                                                    CommonTextView tvMore = (CommonTextView) m1.b_2.a(rootView, id);
                                                                                                                                                                                    if (tvMore != null) {
                                                                                                                                                                                        id = 2131298982;
                                                                                                                                                                                        CommonTextView tvHeaderMore = (CommonTextView) m1.b_2.a(rootView, id);
                                                                                                                                                                                        if (tvHeaderMore != null) {
                                                                                                                                                                                            id = 2131299000;
                                                                                                                                                                                            GradientTextView tvRoomTopLotteryEntryView = (GradientTextView) m1.b_2.a(rootView, id);
                                                                                                                                                                                            if (tvRoomTopLotteryEntryView != null) {
                                                                                                                                                                                                id = 2131299107;
                                                                                                                                                                                                CommonTextView tvUserCountdownWatch = (CommonTextView) m1.b_2.a(rootView, id);
                                                                                                                                                                                                if (tvUserCountdownWatch != null) {
                                                                                                                                                                                                    id = 2131299305;
                                                                                                                                                                                                    CommonTextView tvMicList = (CommonTextView) m1.b_2.a(rootView, id);
                                                                                                                                                                                                    if (tvMicList != null) {
                                                                                                                                                                                                        id = 2131299355;
                                                                                                                                                                                                        AppCompatTextView tvText = (AppCompatTextView) m1.b_2.a(rootView, id);
                                                                                                                                                                                                        if (tvText != null) {
                                                                                                                                                                                                            id = 2131299356;
                                                                                                                                                                                                            AppCompatTextView tvOfficial = (AppCompatTextView) m1.b_2.a(rootView, id);
                                                                                                                                                                                                            if (tvOfficial != null) {
                                                                                                                                                                                                                id = 2131299552;
                                                                                                                                                                                                                IconTextView tvReQuestApply = (IconTextView) m1.b_2.a(rootView, id);
                                                                                                                                                                                                                if (tvReQuestApply != null) {
                                                                                                                                                                                                                    id = 2131299575;
                                                                                                                                                                                                                    IconTextView tvApplyManage = (IconTextView) m1.b_2.a(rootView, id);
                                                                                                                                                                                                                    if (tvApplyManage != null) {
                                                                                                                                                                                                                        id = 2131299707;
                                                                                                                                                                                                                        // No cast here, because the field type is View.
                                                                                                                                                                                                                        View mRightBlankView = m1.b_2.a(rootView, id);
                                                                                                                                                                                                                        if (mRightBlankView != null) {
                                                                                                                                                                                                                            id = 2131299750;
                                                                                                                                                                                                                            ViewFlipper viewEnterGuide = (ViewFlipper) m1.b_2.a(rootView, id);
                                                                                                                                                                                                                            if (viewEnterGuide != null) {
                                                                                                                                                                                                                                id = 2131299821;
                                                                                                                                                                                                                                Space viewGuideBlank = (Space) m1.b_2.a(rootView, id);
                                                                                                                                                                                                                                if (viewGuideBlank != null) {
                                                                                                                                                                                                                                    id = 2131299839;
                                                                                                                                                                                                                                    ViewAnimator mViewAnimator = (ViewAnimator) m1.b_2.a(rootView, id);
                                                                                                                                                                                                                                    if (mViewAnimator != null) {
                                                                                                                                                                                                                                        id = 2131299842;
                                                                                                                                                                                                                                        // From here to vsRoomLotteryCoinLayout the lookups
                                                                                                                                                                                                                                        // expect ViewStub placeholders. A stub already
                                                                                                                                                                                                                                        // inflated is no longer in its parent, so binding
                                                                                                                                                                                                                                        // has to run before any of them is inflated.
                                                                                                                                                                                                                                        ViewStub mLogViewStub = (ViewStub) m1.b_2.a(rootView, id);
                                                                                                                                                                                                                                        if (mLogViewStub != null) {
                                                                                                                                                                                                                                            id = 2131299855;
                                                                                                                                                                                                                                            ViewStub enterAnimationLayout = (ViewStub) m1.b_2.a(rootView, id);
                                                                                                                                                                                                                                            if (enterAnimationLayout != null) {
                                                                                                                                                                                                                                                id = 2131299861;
                                                                                                                                                                                                                                                ViewStub rlRemind = (ViewStub) m1.b_2.a(rootView, id);
                                                                                                                                                                                                                                                if (rlRemind != null) {
                                                                                                                                                                                                                                                    id = 2131299866;
                                                                                                                                                                                                                                                    ViewStub floatSpoonView = (ViewStub) m1.b_2.a(rootView, id);
                                                                                                                                                                                                                                                    if (floatSpoonView != null) {
                                                                                                                                                                                                                                                        id = 2131299869;
                                                                                                                                                                                                                                                        ViewStub lotteryRoomCoinView = (ViewStub) m1.b_2.a(rootView, id);
                                                                                                                                                                                                                                                        if (lotteryRoomCoinView != null) {
                                                                                                                                                                                                                                                            id = 2131299874;
                                                                                                                                                                                                                                                            ViewStub vsRoomLotteryCoinLayout = (ViewStub) m1.b_2.a(rootView, id);
                                                                                                                                                                                                                                                            if (vsRoomLotteryCoinLayout != null) {
                                                                                                                                                                                                                                                                id = 2131299875;
                                                                                                                                                                                                                                                                WaveView mWaveView = (WaveView) m1.b_2.a(rootView, id);
                                                                                                                                                                                                                                                                if (mWaveView != null) {
                                                                                                                                                                                                                                                                    id = 2131299883;
                                                                                                                                                                                                                                                                    WindowInsetPlaceView vBottomSpaceFill = (WindowInsetPlaceView) m1.b_2.a(rootView, id);
                                                                                                                                                                                                                                                                    if (vBottomSpaceFill != null) {
                                                                                                                                                                                                                                                                        id = 2131299884;
                                                                                                                                                                                                                                                                        WindowInsetPlaceView vTopSpaceFill = (WindowInsetPlaceView) m1.b_2.a(rootView, id);
                                                                                                                                                                                                                                                                        if (vTopSpaceFill != null) {
                                                                                                                                                                                                                                                                            // The root is cast only after every child has been
                                                                                                                                                                                                                                                                            // found. A root of the wrong type therefore throws
                                                                                                                                                                                                                                                                            // ClassCastException here, and only when all ids
                                                                                                                                                                                                                                                                            // resolved; a missing child is reported first.
                                                                                                                                                                                                                                                                            return new RoomLayoutBinding((ConstraintLayout) rootView,
                                                                                                                                                                                                                                                                                    roomBannerView,
                                                                                                                                                                                                                                                                                    roomLotteryEntranceView,
                                                                                                                                                                                                                                                                                    connectVoiceBarrier,
                                                                                                                                                                                                                                                                                    connectVoiceFlow,
                                                                                                                                                                                                                                                                                    ivRoomCover,
                                                                                                                                                                                                                                                                                    roomUiMsgContainer,
                                                                                                                                                                                                                                                                                    toolMenuLayout,
                                                                                                                                                                                                                                                                                    topLeftLayout,
                                                                                                                                                                                                                                                                                    topRightLayout,
                                                                                                                                                                                                                                                                                    rightMenuLayout,
                                                                                                                                                                                                                                                                                    viewTreasure,
                                                                                                                                                                                                                                                                                    mCmrBg,
                                                                                                                                                                                                                                                                                    roundIndicator,
                                                                                                                                                                                                                                                                                    tvConnectVoice,
                                                                                                                                                                                                                                                                                    tvDisOpConnectVoice,
                                                                                                                                                                                                                                                                                    roomCountdownTipView,
                                                                                                                                                                                                                                                                                    imageViewGift,
                                                                                                                                                                                                                                                                                    ivScreenSignEmoji,
                                                                                                                                                                                                                                                                                    ivSwitchBeauty,
                                                                                                                                                                                                                                                                                    ivSwitchFrontView,
                                                                                                                                                                                                                                                                                    ivMsg,
                                                                                                                                                                                                                                                                                    ivTalkMore,
                                                                                                                                                                                                                                                                                    ivFrontBeauty,
                                                                                                                                                                                                                                                                                    ivEmoji,
                                                                                                                                                                                                                                                                                    ivInput,
                                                                                                                                                                                                                                                                                    mCmrOpImage,
                                                                                                                                                                                                                                                                                    ivAnimationGuide,
                                                                                                                                                                                                                                                                                    ivEffectPublicScreen,
                                                                                                                                                                                                                                                                                    ivTcBox,
                                                                                                                                                                                                                                                                                    ivShare,
                                                                                                                                                                                                                                                                                    mLeftBlankView,
                                                                                                                                                                                                                                                                                    leftTopLayout,
                                                                                                                                                                                                                                                                                    layoutPetAndLotto,
                                                                                                                                                                                                                                                                                    roomNoticeView,
                                                                                                                                                                                                                                                                                    pagGiftAnimation,
                                                                                                                                                                                                                                                                                    pagRightSpecialGiftAnimation,
                                                                                                                                                                                                                                                                                    roomPetView,
                                                                                                                                                                                                                                                                                    mRowRoleRv,
                                                                                                                                                                                                                                                                                    imageRecord,
                                                                                                                                                                                                                                                                                    tvGiftBottom,
                                                                                                                                                                                                                                                                                    vSpace,
                                                                                                                                                                                                                                                                                    memberSpeakingSagaView,
                                                                                                                                                                                                                                                                                    tvTag,
                                                                                                                                                                                                                                                                                    tvMore,
                                                                                                                                                                                                                                                                                    tvHeaderMore,
                                                                                                                                                                                                                                                                                    tvRoomTopLotteryEntryView,
                                                                                                                                                                                                                                                                                    tvUserCountdownWatch,
                                                                                                                                                                                                                                                                                    tvMicList,
                                                                                                                                                                                                                                                                                    tvText,
                                                                                                                                                                                                                                                                                    tvOfficial,
                                                                                                                                                                                                                                                                                    tvReQuestApply,
                                                                                                                                                                                                                                                                                    tvApplyManage,
                                                                                                                                                                                                                                                                                    mRightBlankView,
                                                                                                                                                                                                                                                                                    viewEnterGuide,
                                                                                                                                                                                                                                                                                    viewGuideBlank,
                                                                                                                                                                                                                                                                                    mViewAnimator,
                                                                                                                                                                                                                                                                                    mLogViewStub,
                                                                                                                                                                                                                                                                                    enterAnimationLayout,
                                                                                                                                                                                                                                                                                    rlRemind,
                                                                                                                                                                                                                                                                                    floatSpoonView,
                                                                                                                                                                                                                                                                                    lotteryRoomCoinView,
                                                                                                                                                                                                                                                                                    vsRoomLotteryCoinLayout,
                                                                                                                                                                                                                                                                                    mWaveView,
                                                                                                                                                                                                                                                                                    vBottomSpaceFill,
                                                                                                                                                                                                                                                                                    vTopSpaceFill);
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
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null, with id holding that lookup's id. If the id
        // has no entry in the app's resources, getResourceName throws Resources.NotFoundException,
        // and that replaces the message below.
        String resourceName = rootView.getResources().getResourceName(id);
        // getResourceName gives the full package:type/entry form, so the message reads like
        // "Missing required view with ID: pkg:id/name". The lowest missing id is the one named,
        // because lookups run in ascending id order.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
