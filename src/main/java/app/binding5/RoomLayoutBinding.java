/*
 * Binds the room screen's inflated view hierarchy to typed, final fields. inflate() builds the
 * hierarchy from one layout resource, can add it to a parent, and passes the new root to bind().
 * bind() looks up each required child id in a fixed order and stops at the first one missing,
 * throwing a NullPointerException that names that id's resource. Only when every lookup succeeds
 * does bind() cast the root to ConstraintLayout and call the constructor. The constructor runs ten
 * more lookups of its own against the root, checks nine of them, and then stores everything, so no
 * field changes after construction. getRoot() hands the root back so the holder can show it or add
 * it to a container.
 */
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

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
public final class RoomLayoutBinding implements ViewBinding {
    /**
     * bind() casts the inflated root to this type and getRoot() returns it. The layout's top-level element
     * must stay a ConstraintLayout, or binding throws ClassCastException.
     */
    @NonNull
    public final ConstraintLayout root;

    /** Its bottom margin is the visible height of the message list. */
    public final androidx.constraintlayout.widget.Guideline guideLineMsgListTop;

    /**
     * Fields are declared in ascending id order, the same order bind() checks them in. A new field
     * placed by its id keeps the missing-view report naming the lowest absent id.
     */
    @NonNull
    public final Banner banner; // 2131296387
    /**
     * Searched second in bind(), right after the banner. Each lookup sits inside the previous
     * one's success branch, so this id is tried only after 2131296387 has been found.
     */
    @NonNull
    public final RoomLotteryEntranceView roomLotteryEntranceView; // 2131296390
    /**
     * Barrier is a ConstraintLayout helper that still exists as a child view, so bind() finds and
     * requires it like any widget. The element under 2131296412 must be a Barrier or a subclass;
     * otherwise the cast in bind() throws ClassCastException before the null check is reached.
     */
    @NonNull
    public final Barrier connectVoiceBarrier; // 2131296412
    /**
     * Flow is another ConstraintLayout helper view. Removing it from the layout makes bind() fail
     * at 2131296508 with the missing-view message, even if the views it arranges are still
     * present.
     */
    @NonNull
    public final Flow connectVoiceFlow; // 2131296508
    /**
     * Typed as CircleImageView, so the element under 2131296617 must be that class or a subclass.
     * An ordinary ImageView under this id would be found and then rejected by the cast in bind().
     */
    @NonNull
    public final CircleImageView circleImageSecondary; // 2131296617
    /**
     * If this is the first view absent from the layout, bind() exits with id still set to
     * 2131296747, and the exception message carries that id's resource name.
     */
    @NonNull
    public final RoomUIMsgRvContainer roomUiMsgContainer; // 2131296747
    /**
     * Declared as FrameLayout, so any FrameLayout subclass in the layout passes the cast in
     * bind(). The same holds for the three FrameLayout fields that follow.
     */
    @NonNull
    public final FrameLayout flFameFall; // 2131296955
    @NonNull
    public final FrameLayout flGlobalBroadcastContainer; // 2131296958
    @NonNull
    public final FrameLayout flRanking; // 2131296971
    /**
     * Last of the FrameLayout lookups. bind() checks it right before viewTreasure, so when both
     * are absent the report names this one and never reaches viewTreasure.
     */
    @NonNull
    public final FrameLayout flRightVoiceContainer; // 2131296972
    /**
     * ViewFlipper extends ViewAnimator. The field keeps the narrower type, so the holder can call
     * ViewFlipper methods such as startFlipping directly, and the layout must provide a
     * ViewFlipper or a subclass under 2131296989.
     */
    @NonNull
    public final ViewFlipper viewTreasure; // 2131296989
    /**
     * Typed as plain View, so bind() stores whatever is found under this id without a cast. Any view
     * class in the layout satisfies the binding here.
     */
    @NonNull
    public final View vLlRankingBg; // 2131297056
    /**
     * bind() only finds and casts this view. Any further setup of it is left to the code that
     * holds the binding.
     */
    @NonNull
    public final RoundIndicator indicator; // 2131297092
    /**
     * If two elements in the tree carried 2131297132, bind() would keep the first one found while
     * walking the root's children in order and ignore the other.
     */
    @NonNull
    public final IconTextView itvApplyNum; // 2131297132
    @NonNull
    public final IconTextView itvRoomDeadline; // 2131297190
    /**
     * Typed by its own class, RoomDeadlineTipView. Changing the layout element to a base class of
     * it would make the cast in bind() throw.
     */
    @NonNull
    public final RoomDeadlineTipView roomCountdownTipView; // 2131297220
    /**
     * This field and the image fields after it, through ivTool, need AppCompatImageView or a
     * subclass at runtime. If the layout declares a plain ImageView, the cast succeeds only when
     * inflation goes through a LayoutInflater whose factory swaps in AppCompat widgets, as the
     * inflater of an AppCompatActivity does.
     */
    @NonNull
    public final AppCompatImageView imageView12; // 2131297261
    @NonNull
    public final AppCompatImageView imageView5; // 2131297346
    /**
     * ivAdminTool and tvAdminTool are separate fields under separate ids, 2131297361 and
     * 2131298982. bind() requires both, and a missing one is reported on its own.
     */
    @NonNull
    public final AppCompatImageView ivAdminTool; // 2131297361
    @NonNull
    public final AppCompatImageView ivClose; // 2131297373
    @NonNull
    public final AppCompatImageView ivCollapse; // 2131297417
    @NonNull
    public final AppCompatImageView ivConvEntrance; // 2131297491
    @NonNull
    public final AppCompatImageView ivFameHall; // 2131297544
    /**
     * In bind(), this id and the one for ivMikeControl are read from named id constants instead of
     * written as literals. The lookup, the null check and the failure report work the same way as
     * for the literal ids.
     */
    @NonNull
    public final AppCompatImageView ivInteractPosEmoticons; // 2131297636
    @NonNull
    public final AppCompatImageView ivMikeControl; // 2131297637
    @NonNull
    public final AppCompatImageView ivRankingDown; // 2131297675
    @NonNull
    public final AppCompatImageView ivRoomInfo; // 2131297683
    @NonNull
    public final AppCompatImageView ivRoomVisibilityType; // 2131297733
    /**
     * Also bound through a named id constant in bind(), not a literal. The null check and the
     * failure report still name this view's resource when it is missing.
     */
    @NonNull
    public final AppCompatImageView ivSwitchCamera; // 2131297757
    /**
     * Last image field checked before viewWebAdPlaceholder. A missing ivTool stops bind() before
     * any of the later layouts, text views or stubs are looked up.
     */
    @NonNull
    public final AppCompatImageView ivTool; // 2131297804
    /**
     * Plain View like vLlRankingBg; no cast is applied in bind(), so changing the element type in the
     * layout does not break binding.
     */
    @NonNull
    public final View viewWebAdPlaceholder; // 2131297862
    /**
     * A LinearLayout subclass under 2131297905 also passes. A FrameLayout or ConstraintLayout
     * under this id fails the cast in bind().
     */
    @NonNull
    public final LinearLayout llMemberTop; // 2131297905
    @NonNull
    public final LinearLayout llRanking; // 2131297919
    /**
     * bind() does no more than find this view and cast it to RoomNoticeView. Nothing in this
     * binding calls any method on it.
     */
    @NonNull
    public final RoomNoticeView roomNoticeView; // 2131298058
    /**
     * PAGImageView comes from the libpag library. bind() only locates it, and no method on it is
     * called anywhere in this binding; pagSendGift below is handled the same way.
     */
    @NonNull
    public final PAGImageView pagRanking; // 2131298110
    @NonNull
    public final PAGImageView pagSendGift; // 2131298113
    @NonNull
    public final PetView roomPetView; // 2131298131
    /**
     * Found but not configured. bind() sets no layout manager or adapter, and a RecyclerView
     * without a layout manager lays out no items, so the holder must set both before it shows
     * anything.
     */
    @NonNull
    public final RecyclerView recyclerView; // 2131298310
    @NonNull
    public final ScreenRecordSignView imageRecord; // 2131298383
    /**
     * ShadowLayout comes from the com.lihang package. It is matched by exact class or subclass,
     * and bind() requires it like every other field.
     */
    @NonNull
    public final ShadowLayout slRankEnergyHolding; // 2131298496
    /**
     * A Space draws nothing and only takes room in the layout. bind() still requires it, so
     * removing it from the layout breaks binding at 2131298544.
     */
    @NonNull
    public final Space vSpace; // 2131298544
    @NonNull
    public final MemberSpeakingSagaView memberSpeakingSagaView; // 2131298655
    /**
     * AppCompatTextView carries the same inflater condition as the image fields above. It applies
     * here and to tvTopic and tvUnreadNum.
     */
    @NonNull
    public final AppCompatTextView textViewThree; // 2131298777
    /**
     * Declared as CommonTextView, so bind() needs that class or a subclass under 2131298981; a
     * TextView of some other class is rejected by the cast.
     */
    @NonNull
    public final CommonTextView textViewTwo; // 2131298981
    @NonNull
    public final CommonTextView tvAdminTool; // 2131298982
    /**
     * Same class as the gradientText field, but under a different id and found by a different
     * path: bind() finds this one, and the constructor finds gradientText.
     */
    @NonNull
    public final GradientTextView tvFameHall; // 2131299000
    @NonNull
    public final CommonTextView tvInput; // 2131299107
    @NonNull
    public final CommonTextView tvOwnerId; // 2131299305
    @NonNull
    public final AppCompatTextView tvTopic; // 2131299355
    @NonNull
    public final AppCompatTextView tvUnreadNum; // 2131299356
    @NonNull
    public final IconTextView tvReQuestApply; // 2131299552
    /**
     * The last text view checked. bind() looks for it right after tvReQuestApply and right before
     * mRightBlankView.
     */
    @NonNull
    public final IconTextView tvApplyManage; // 2131299575

    /**
     * Plain View, matched without a cast in bind(), so its element type in the layout is free to
     * change.
     */
    @NonNull
    public final View mRightBlankView; // 2131299707
    /**
     * A ViewFlipper separate from viewTreasure and from flipperRank. Each is bound under its own
     * id, and none stands in for another.
     */
    @NonNull
    public final ViewFlipper viewEnterGuide; // 2131299750
    /**
     * Like vSpace, a Space that draws nothing but must still be present for bind() to succeed.
     */
    @NonNull
    public final Space viewGuideBlank; // 2131299821
    /**
     * Typed as ViewAnimator, so a ViewFlipper placed under 2131299839 would also pass the cast,
     * since ViewFlipper extends ViewAnimator.
     */
    @NonNull
    public final ViewAnimator mViewAnimator; // 2131299839
    /**
     * ViewStub fields keep the stub object itself. After the holder inflates one, the stub leaves
     * the tree and this field still points at it, so the inflated content is reached through the
     * view returned by inflate(), not through this field.
     */
    @NonNull
    public final ViewStub stubFive; // 2131299842
    /**
     * Once a stub has been inflated it has no parent, and calling inflate() on it again throws
     * IllegalStateException. Code using stubSix needs to inflate it once and keep the result.
     */
    @NonNull
    public final ViewStub stubSix; // 2131299855
    @NonNull
    public final ViewStub stubTwo; // 2131299861
    @NonNull
    public final ViewStub vsActivityNotice; // 2131299866
    @NonNull
    public final ViewStub vsMemberInfoV2; // 2131299869
    /**
     * vsWebAd and viewWebAdPlaceholder are bound under separate ids, 2131299874 and 2131297862.
     * bind() requires both the stub and the placeholder.
     */
    @NonNull
    public final ViewStub vsWebAd; // 2131299874
    /**
     * mWaveView comes from bind() under 2131299875. The waveView field below is found by the
     * constructor through a named id constant; both fields have the same type.
     */
    @NonNull
    public final WaveView mWaveView; // 2131299875
    /**
     * Second to last in bind(). Together with vTopSpaceFill it closes the chain, so a binding
     * exists only once both of these are found.
     */
    @NonNull
    public final WindowInsetPlaceView vBottomSpaceFill; // 2131299883
    @NonNull
    public final WindowInsetPlaceView vTopSpaceFill; // 2131299884

    /**
     * Stores the views exactly as given, with no checks of its own. bind() is the path that proves
     * each one non-null before calling here, so a direct caller must meet the same rule.
     */

    @androidx.annotation.NonNull
    public final com.youth.banner.Banner bannerAd;

    /**
     * Found in the constructor with findViewById on root, not in bind(). A missing view under this
     * id throws from the constructor's check loop, after every bind() lookup has already passed.
     */
    @androidx.annotation.NonNull
    public final net.lucode.hackware.magicindicator.MagicIndicator indicatorBannerAd;

    /**
     * The last id in the constructor's check loop. It is reported only when the eight ids before
     * it in that array are all present.
     */
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivWatermark;

    /**
     * The first id in the constructor's check loop. If it is missing, the loop throws and names it
     * without testing the rest.
     */
    @androidx.annotation.NonNull
    public final com.solvotec.commonbase.weight.IconTextView iconTextSecondary;

    /**
     * Same type as tvFameHall but under a different id. The constructor looks it up with
     * findViewById, not through bind().
     */
    @androidx.annotation.NonNull
    public final com.solvotec.commonbase.weight.GradientTextView gradientText;

    /**
     * The constructor casts it to ViewFlipper as soon as it is found. Another ViewAnimator kind
     * under this id throws ClassCastException before the check loop runs.
     */
    @androidx.annotation.NonNull
    public final android.widget.ViewFlipper flipperRank;

    /**
     * Cast to ViewAnimator, so a ViewFlipper under this id would also be accepted.
     */
    @androidx.annotation.NonNull
    public final android.widget.ViewAnimator animator;

    /**
     * A second WaveView reference beside mWaveView. The constructor finds it, and the loop checks
     * that something exists under its id.
     */
    @androidx.annotation.NonNull
    public final com.solvotec.room.weight.WaveView waveView;

    /**
     * Unlike imageView12 and imageView5, which bind() finds, this one is found by the constructor.
     * Its lookup also matches the root itself, because View.findViewById checks the view it is
     * called on before its descendants.
     */
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageView13;
    /**
     * Works in two phases. First it looks up ten more views on root and checks nine of them; only
     * then does it store the parameters. The check can throw before anything is stored, so a
     * direct caller needs a root that already holds those nine ids, in addition to non-null
     * arguments.
     */
    public RoomLayoutBinding(
            @NonNull ConstraintLayout root,
            @NonNull Banner banner,
            @NonNull RoomLotteryEntranceView roomLotteryEntranceView,
            @NonNull Barrier connectVoiceBarrier,
            @NonNull Flow connectVoiceFlow,
            @NonNull CircleImageView circleImageSecondary,
            @NonNull RoomUIMsgRvContainer roomUiMsgContainer,
            @NonNull FrameLayout flFameFall,
            @NonNull FrameLayout flGlobalBroadcastContainer,
            @NonNull FrameLayout flRanking,
            @NonNull FrameLayout flRightVoiceContainer,
            @NonNull ViewFlipper viewTreasure,
            @NonNull View vLlRankingBg,
            @NonNull RoundIndicator indicator,
            @NonNull IconTextView itvApplyNum,
            @NonNull IconTextView itvRoomDeadline,
            @NonNull RoomDeadlineTipView roomCountdownTipView,
            @NonNull AppCompatImageView imageView12,
            @NonNull AppCompatImageView imageView5,
            @NonNull AppCompatImageView ivAdminTool,
            @NonNull AppCompatImageView ivClose,
            @NonNull AppCompatImageView ivCollapse,
            @NonNull AppCompatImageView ivConvEntrance,
            @NonNull AppCompatImageView ivFameHall,
            @NonNull AppCompatImageView ivInteractPosEmoticons,
            @NonNull AppCompatImageView ivMikeControl,
            @NonNull AppCompatImageView ivRankingDown,
            @NonNull AppCompatImageView ivRoomInfo,
            @NonNull AppCompatImageView ivRoomVisibilityType,
            @NonNull AppCompatImageView ivSwitchCamera,
            @NonNull AppCompatImageView ivTool,
            @NonNull View viewWebAdPlaceholder,
            @NonNull LinearLayout llMemberTop,
            @NonNull LinearLayout llRanking,
            @NonNull RoomNoticeView roomNoticeView,
            @NonNull PAGImageView pagRanking,
            @NonNull PAGImageView pagSendGift,
            @NonNull PetView roomPetView,
            @NonNull RecyclerView recyclerView,
            @NonNull ScreenRecordSignView imageRecord,
            @NonNull ShadowLayout slRankEnergyHolding,
            @NonNull Space vSpace,
            @NonNull MemberSpeakingSagaView memberSpeakingSagaView,
            @NonNull AppCompatTextView textViewThree,
            @NonNull CommonTextView textViewTwo,
            @NonNull CommonTextView tvAdminTool,
            @NonNull GradientTextView tvFameHall,
            @NonNull CommonTextView tvInput,
            @NonNull CommonTextView tvOwnerId,
            @NonNull AppCompatTextView tvTopic,
            @NonNull AppCompatTextView tvUnreadNum,
            @NonNull IconTextView tvReQuestApply,
            @NonNull IconTextView tvApplyManage,
            @NonNull View mRightBlankView,
            @NonNull ViewFlipper viewEnterGuide,
            @NonNull Space viewGuideBlank,
            @NonNull ViewAnimator mViewAnimator,
            @NonNull ViewStub stubFive,
            @NonNull ViewStub stubSix,
            @NonNull ViewStub stubTwo,
            @NonNull ViewStub vsActivityNotice,
            @NonNull ViewStub vsMemberInfoV2,
            @NonNull ViewStub vsWebAd,
            @NonNull WaveView mWaveView,
            @NonNull WindowInsetPlaceView vBottomSpaceFill,
            @NonNull WindowInsetPlaceView vTopSpaceFill
    ) {
        // root.findViewById searches root itself and all its descendants, while the child lookups
        // in bind() skip the root. The cast runs on the result at once: a view of another class
        // under this id throws ClassCastException here, and a missing one yields null, which the
        // loop below catches.
        this.iconTextSecondary = (com.solvotec.commonbase.weight.IconTextView) root.findViewById(R.id.iconTextSecondary);
        // Every cast in this group happens before the check loop, so a class mismatch in any of
        // these ten lookups throws ClassCastException first, even if an earlier id in the loop's
        // array is missing.
        this.gradientText = (com.solvotec.commonbase.weight.GradientTextView) root.findViewById(R.id.gradientText);
        this.flipperRank = (android.widget.ViewFlipper) root.findViewById(R.id.flipperRank);
        this.animator = (android.widget.ViewAnimator) root.findViewById(R.id.animator);
        // Found by a named id constant, separate from mWaveView's 2131299875. Both fields are set,
        // and neither is derived from the other.
        this.waveView = (com.solvotec.room.weight.WaveView) root.findViewById(R.id.waveView);
        this.imageView13 = (androidx.appcompat.widget.AppCompatImageView) root.findViewById(R.id.imageView13);
        // The ad banner and its indicator are found by snake_case id names, unlike the camelCase
        // names around them. The lookup works the same way either way.
        this.bannerAd = (com.youth.banner.Banner) root.findViewById(R.id.banner_ad);
        this.indicatorBannerAd = (net.lucode.hackware.magicindicator.MagicIndicator) root.findViewById(R.id.indicator_banner_ad);
        this.ivWatermark = (androidx.appcompat.widget.AppCompatImageView) root.findViewById(R.id.iv_watermark);
        // Not in the check loop below and not annotated @NonNull. If the layout has no view under
        // this id, the field stays null, so callers need to test it before use.
        this.guideLineMsgListTop = (androidx.constraintlayout.widget.Guideline) root.findViewById(R.id.guideLineMsgListTop);
        // Searches each id a second time instead of testing the fields just assigned. The array
        // order decides which missing id is reported. Example: if both gradientText and
        // iv_watermark are absent, gradientText is second in the array and iv_watermark ninth, so
        // the message names gradientText.
        for (int id : new int[] {R.id.iconTextSecondary, R.id.gradientText, R.id.flipperRank,
                R.id.animator, R.id.waveView, R.id.imageView13, R.id.banner_ad,
                R.id.indicator_banner_ad, R.id.iv_watermark}) {
            // A null here means no view in the whole tree, root included, carries this id. The
            // loop stops at the first such id, and the remaining ids are not tested.
            if (root.findViewById(id) == null) {
                // getResourceName returns the full package:type/entry form, so the message ends in
                // id/ followed by the entry name. An id with no resource entry would throw
                // Resources.NotFoundException here instead of the NullPointerException.
                throw new NullPointerException("Missing required view with ID: "
                        .concat(root.getResources().getResourceName(id)));
            }
        }
        // Parameters are stored as given, with no null test in this constructor. The @NonNull
        // annotations are not enforced at runtime, so bind() is the only path shown that proves
        // each value non-null before it gets here.
        this.root = root;
        // From here on each assignment copies one parameter into the field of the same name.
        // Argument order must match the parameter list exactly, because several neighbours share a
        // type and a swap would still compile.
        this.banner = banner;
        this.roomLotteryEntranceView = roomLotteryEntranceView;
        this.connectVoiceBarrier = connectVoiceBarrier;
        this.connectVoiceFlow = connectVoiceFlow;
        this.circleImageSecondary = circleImageSecondary;
        this.roomUiMsgContainer = roomUiMsgContainer;
        this.flFameFall = flFameFall;
        this.flGlobalBroadcastContainer = flGlobalBroadcastContainer;
        this.flRanking = flRanking;
        this.flRightVoiceContainer = flRightVoiceContainer;
        this.viewTreasure = viewTreasure;
        // Stored without a cast, matching the View parameter. A later change of the layout
        // element's class does not affect this field.
        this.vLlRankingBg = vLlRankingBg;
        this.indicator = indicator;
        this.itvApplyNum = itvApplyNum;
        this.itvRoomDeadline = itvRoomDeadline;
        this.roomCountdownTipView = roomCountdownTipView;
        this.imageView12 = imageView12;
        this.imageView5 = imageView5;
        this.ivAdminTool = ivAdminTool;
        this.ivClose = ivClose;
        this.ivCollapse = ivCollapse;
        this.ivConvEntrance = ivConvEntrance;
        this.ivFameHall = ivFameHall;
        this.ivInteractPosEmoticons = ivInteractPosEmoticons;
        this.ivMikeControl = ivMikeControl;
        this.ivRankingDown = ivRankingDown;
        this.ivRoomInfo = ivRoomInfo;
        this.ivRoomVisibilityType = ivRoomVisibilityType;
        this.ivSwitchCamera = ivSwitchCamera;
        this.ivTool = ivTool;
        // Another plain View parameter stored as is. Only bind()'s null check guards it.
        this.viewWebAdPlaceholder = viewWebAdPlaceholder;
        this.llMemberTop = llMemberTop;
        this.llRanking = llRanking;
        this.roomNoticeView = roomNoticeView;
        this.pagRanking = pagRanking;
        this.pagSendGift = pagSendGift;
        this.roomPetView = roomPetView;
        // The RecyclerView reference is kept exactly as bind() found it. Adapter and layout
        // manager are still unset at this point.
        this.recyclerView = recyclerView;
        this.imageRecord = imageRecord;
        this.slRankEnergyHolding = slRankEnergyHolding;
        this.vSpace = vSpace;
        this.memberSpeakingSagaView = memberSpeakingSagaView;
        this.textViewThree = textViewThree;
        this.textViewTwo = textViewTwo;
        this.tvAdminTool = tvAdminTool;
        this.tvFameHall = tvFameHall;
        this.tvInput = tvInput;
        this.tvOwnerId = tvOwnerId;
        this.tvTopic = tvTopic;
        this.tvUnreadNum = tvUnreadNum;
        this.tvReQuestApply = tvReQuestApply;
        this.tvApplyManage = tvApplyManage;
        // The third plain View field. Its class in the layout can change without touching this
        // binding.
        this.mRightBlankView = mRightBlankView;
        this.viewEnterGuide = viewEnterGuide;
        this.viewGuideBlank = viewGuideBlank;
        this.mViewAnimator = mViewAnimator;
        // The ViewStub references are stored while the stubs are still in the tree. After any of
        // them is inflated, the field still holds the detached stub.
        this.stubFive = stubFive;
        this.stubSix = stubSix;
        this.stubTwo = stubTwo;
        this.vsActivityNotice = vsActivityNotice;
        this.vsMemberInfoV2 = vsMemberInfoV2;
        this.vsWebAd = vsWebAd;
        // Assigned from bind()'s lookup under 2131299875. waveView was already set above through
        // the constructor's own lookup.
        this.mWaveView = mWaveView;
        this.vBottomSpaceFill = vBottomSpaceFill;
        // The last assignment. Every final field is set exactly once before the constructor
        // returns, and the earlier findViewById fields were set first.
        this.vTopSpaceFill = vTopSpaceFill;
    }

    /**
     * Returns the same root view that was passed to bind(), never a copy. Callers adding it to a
     * container get the inflated hierarchy itself.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // root is final and set once in the constructor, so every call on one binding returns the
        // same instance for its whole lifetime.
        return root;
    }

    /**
     * For callers with no container. The root is not added anywhere, and the caller places it, for
     * example with setContentView(binding.getRoot()).
     */
    @NonNull
    public static RoomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate with a null parent and no attach. It never touches a container, so the
        // null parent is safe on this path.
        return inflate(inflater, null, false);
    }

    /**
     * Any failure in bind() propagates out of here. The caller gets a complete binding or an
     * exception, never a binding with a missing required view; only guideLineMsgListTop can come
     * back null.
     */
    @NonNull
    public static RoomLayoutBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Always inflates with attachToRoot false and attaches separately below. With attachToRoot
        // true, LayoutInflater returns the parent rather than the layout's own root, and bind() would
        // then cast and search the wrong view. Passing the parent still lets the inflater build
        // LayoutParams for that parent type from the root element's layout_ attributes.
        View root = inflater.inflate(2131493028, parent, false);
        // When attachToParent is false, parent only supplies LayoutParams and the caller adds the
        // root later, or never.
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true. addView runs before bind(),
            // so if bind() then throws, the new view is already inside parent.
            parent.addView(root);
        }
        // Binds the inflated root itself, never the parent, since inflate was called with
        // attachToRoot false.
        return bind(root);
    }

    /**
     * Binds every required child view; throws naming the first missing id.
     */
    @NonNull
    public static RoomLayoutBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress. Each step assigns it before searching, and
        // nothing changes it on the way out, so when a search comes back null, the code after the
        // chain reads the failing id from here.
        int id;
        // The banner is checked first. A missing banner ends bind() at once, with this id in the
        // message.
        id = 2131296387;
        // ViewBindings.findChildViewById returns null when rootView is not a ViewGroup. Otherwise
        // it calls findViewById on each direct child in order and returns the first match, so the
        // root's own id is never matched here.
        Banner banner = (Banner) ViewBindings.findChildViewById(rootView, id);
        // Each check nests the next lookup inside its success branch. A null anywhere skips every
        // inner branch, closes the braces and lands at the resource-name lookup after the chain.
        if (banner != null) {
            id = 2131296390;
            // Cast before the null check: a view of the wrong class here throws ClassCastException
            // straight away, and the missing-view path never runs.
            RoomLotteryEntranceView roomLotteryEntranceView = (RoomLotteryEntranceView) ViewBindings.findChildViewById(rootView, id);
            if (roomLotteryEntranceView != null) {
                id = 2131296412;
                // Helpers such as this Barrier are children of the ConstraintLayout like any
                // widget, so the search over the root's children finds them.
                Barrier connectVoiceBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
                if (connectVoiceBarrier != null) {
                    id = 2131296508;
                    // A Flow placed directly under the root is found by the first child's
                    // findViewById matching itself. The null check below treats it like any other
                    // view.
                    Flow connectVoiceFlow = (Flow) ViewBindings.findChildViewById(rootView, id);
                    if (connectVoiceFlow != null) {
                        id = 2131296617;
                        // Cast to CircleImageView from the hdodenhof library. The element must be
                        // that class, not just any ImageView.
                        CircleImageView circleImageSecondary = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
                        if (circleImageSecondary != null) {
                            id = 2131296747;
                            // Example: with banner, lottery entrance, barrier, flow and circle
                            // image present but 2131296747 missing, the check below fails, id is
                            // left at 2131296747, and the message names that resource.
                            RoomUIMsgRvContainer roomUiMsgContainer = (RoomUIMsgRvContainer) ViewBindings.findChildViewById(rootView, id);
                            if (roomUiMsgContainer != null) {
                                id = 2131296955;
                                // Four FrameLayout lookups in a row, 2131296955 through
                                // 2131296972. Each accepts any FrameLayout subclass.
                                FrameLayout flFameFall = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                if (flFameFall != null) {
                                    id = 2131296958;
                                    FrameLayout flGlobalBroadcastContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (flGlobalBroadcastContainer != null) {
                                        id = 2131296971;
                                        FrameLayout flRanking = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (flRanking != null) {
                                            id = 2131296972;
                                            FrameLayout flRightVoiceContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                            if (flRightVoiceContainer != null) {
                                                id = 2131296989;
                                                // The result must be a ViewFlipper or subclass; a
                                                // plain ViewAnimator under this id throws at the
                                                // cast.
                                                ViewFlipper viewTreasure = (ViewFlipper) ViewBindings.findChildViewById(rootView, id);
                                                if (viewTreasure != null) {
                                                    id = 2131297056;
                                                    // Still held to the null check below, so the element
                                                    // can change class but cannot leave the layout.
                                                    View vLlRankingBg = ViewBindings.findChildViewById(rootView, id);
                                                    if (vLlRankingBg != null) {
                                                        id = 2131297092;
                                                        // RoundIndicator lookup. From here on the nesting is
                                                        // deep enough that only the order of the id
                                                        // assignments shows which view is checked next.
                                                        RoundIndicator indicator = (RoundIndicator) ViewBindings.findChildViewById(rootView, id);
                                                        if (indicator != null) {
                                                            id = 2131297132;
                                                            // The first of the IconTextView lookups. A missing
                                                            // one exits with 2131297132 in id.
                                                            IconTextView itvApplyNum = (IconTextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (itvApplyNum != null) {
                                                                id = 2131297190;
                                                                IconTextView itvRoomDeadline = (IconTextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (itvRoomDeadline != null) {
                                                                    id = 2131297220;
                                                                    // The local is named roomCountdownTipView while its
                                                                    // class is RoomDeadlineTipView. The cast follows the
                                                                    // class, not the name.
                                                                    RoomDeadlineTipView roomCountdownTipView = (RoomDeadlineTipView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (roomCountdownTipView != null) {
                                                                        id = 2131297261;
                                                                        // The start of the image-view run. Every cast here
                                                                        // needs AppCompatImageView or a subclass, so
                                                                        // inflating through a LayoutInflater without the
                                                                        // AppCompat factory can fail at this line if the
                                                                        // layout uses plain ImageView elements.
                                                                        AppCompatImageView imageView12 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (imageView12 != null) {
                                                                            id = 2131297346;
                                                                            AppCompatImageView imageView5 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (imageView5 != null) {
                                                                                id = 2131297361;
                                                                                // ivAdminTool is checked here. Its text counterpart
                                                                                // comes much later, at 2131298982, so a layout
                                                                                // missing both reports this one.
                                                                                AppCompatImageView ivAdminTool = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (ivAdminTool != null) {
                                                                                    id = 2131297373;
                                                                                    AppCompatImageView ivClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (ivClose != null) {
                                                                                        id = 2131297417;
                                                                                        AppCompatImageView ivCollapse = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (ivCollapse != null) {
                                                                                            id = 2131297491;
                                                                                            AppCompatImageView ivConvEntrance = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (ivConvEntrance != null) {
                                                                                                id = 2131297544;
                                                                                                AppCompatImageView ivFameHall = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (ivFameHall != null) {
                                                                                                    // The id comes from a named constant rather than a
                                                                                                    // literal. id still holds it when the lookup returns
                                                                                                    // null, so the failure message names this view.
                                                                                                    id = R.id.iv_interact_pos_emoticons;
                                                                                                    AppCompatImageView ivInteractPosEmoticons = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (ivInteractPosEmoticons != null) {
                                                                                                        // Also a named id constant. The lookup and the null
                                                                                                        // check work the same as for the literal ids around
                                                                                                        // it.
                                                                                                        id = R.id.iv_mike_control;
                                                                                                        AppCompatImageView ivMikeControl = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (ivMikeControl != null) {
                                                                                                            id = 2131297675;
                                                                                                            AppCompatImageView ivRankingDown = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (ivRankingDown != null) {
                                                                                                                id = 2131297683;
                                                                                                                AppCompatImageView ivRoomInfo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (ivRoomInfo != null) {
                                                                                                                    id = 2131297733;
                                                                                                                    AppCompatImageView ivRoomVisibilityType = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (ivRoomVisibilityType != null) {
                                                                                                                        // A third named id constant. A missing camera-switch
                                                                                                                        // view is reported with its own resource name.
                                                                                                                        id = R.id.ivSwitchCamera;
                                                                                                                        AppCompatImageView ivSwitchCamera = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (ivSwitchCamera != null) {
                                                                                                                            id = 2131297804;
                                                                                                                            // The last AppCompatImageView lookup. Past this
                                                                                                                            // point the casts switch to plain View, layouts and
                                                                                                                            // custom classes.
                                                                                                                            AppCompatImageView ivTool = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (ivTool != null) {
                                                                                                                                id = 2131297862;
                                                                                                                                // Kept without a cast. Presence is all that matters
                                                                                                                                // here, and vsWebAd further down is a separate
                                                                                                                                // required stub.
                                                                                                                                View viewWebAdPlaceholder = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (viewWebAdPlaceholder != null) {
                                                                                                                                    id = 2131297905;
                                                                                                                                    // Needs LinearLayout or a subclass; llRanking below
                                                                                                                                    // has the same requirement.
                                                                                                                                    LinearLayout llMemberTop = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (llMemberTop != null) {
                                                                                                                                        id = 2131297919;
                                                                                                                                        LinearLayout llRanking = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (llRanking != null) {
                                                                                                                                            id = 2131298058;
                                                                                                                                            RoomNoticeView roomNoticeView = (RoomNoticeView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            if (roomNoticeView != null) {
                                                                                                                                                id = 2131298110;
                                                                                                                                                // Both PAG views are found and cast only. Nothing
                                                                                                                                                // here starts them.
                                                                                                                                                PAGImageView pagRanking = (PAGImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                if (pagRanking != null) {
                                                                                                                                                    id = 2131298113;
                                                                                                                                                    PAGImageView pagSendGift = (PAGImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                    if (pagSendGift != null) {
                                                                                                                                                        id = 2131298131;
                                                                                                                                                        PetView roomPetView = (PetView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                        if (roomPetView != null) {
                                                                                                                                                            id = 2131298310;
                                                                                                                                                            // Found under 2131298310 without any adapter or
                                                                                                                                                            // layout manager being set.
                                                                                                                                                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                            if (recyclerView != null) {
                                                                                                                                                                id = 2131298383;
                                                                                                                                                                // The local is named imageRecord while its class is
                                                                                                                                                                // ScreenRecordSignView. The cast follows the class.
                                                                                                                                                                ScreenRecordSignView imageRecord = (ScreenRecordSignView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                if (imageRecord != null) {
                                                                                                                                                                    id = 2131298496;
                                                                                                                                                                    ShadowLayout slRankEnergyHolding = (ShadowLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                    if (slRankEnergyHolding != null) {
                                                                                                                                                                        id = 2131298544;
                                                                                                                                                                        // Space draws nothing, yet a missing Space under
                                                                                                                                                                        // this id still ends bind() like any other view.
                                                                                                                                                                        Space vSpace = (Space) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                        if (vSpace != null) {
                                                                                                                                                                            id = 2131298655;
                                                                                                                                                                            MemberSpeakingSagaView memberSpeakingSagaView = (MemberSpeakingSagaView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                            if (memberSpeakingSagaView != null) {
                                                                                                                                                                                id = 2131298777;
                                                                                                                                                                                // AppCompatTextView needs the same AppCompat
                                                                                                                                                                                // inflater condition as the image views, if the
                                                                                                                                                                                // layout declares a plain TextView.
                                                                                                                                                                                AppCompatTextView textViewThree = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                if (textViewThree != null) {
                                                                                                                                                                                    id = 2131298981;
                                                                                                                                                                                    // CommonTextView lookups begin. tvAdminTool, tvInput
                                                                                                                                                                                    // and tvOwnerId follow with the same cast.
                                                                                                                                                                                    CommonTextView textViewTwo = (CommonTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                    if (textViewTwo != null) {
                                                                                                                                                                                        id = 2131298982;
                                                                                                                                                                                        CommonTextView tvAdminTool = (CommonTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                        if (tvAdminTool != null) {
                                                                                                                                                                                            id = 2131299000;
                                                                                                                                                                                            // GradientTextView cast. A CommonTextView or plain
                                                                                                                                                                                            // TextView under 2131299000 would throw
                                                                                                                                                                                            // ClassCastException here.
                                                                                                                                                                                            GradientTextView tvFameHall = (GradientTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                            if (tvFameHall != null) {
                                                                                                                                                                                                id = 2131299107;
                                                                                                                                                                                                CommonTextView tvInput = (CommonTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                if (tvInput != null) {
                                                                                                                                                                                                    id = 2131299305;
                                                                                                                                                                                                    CommonTextView tvOwnerId = (CommonTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                    if (tvOwnerId != null) {
                                                                                                                                                                                                        id = 2131299355;
                                                                                                                                                                                                        // Example: if every earlier view is present and
                                                                                                                                                                                                        // 2131299355 is not, this lookup returns null, id
                                                                                                                                                                                                        // stays 2131299355, and the report names the tvTopic
                                                                                                                                                                                                        // resource.
                                                                                                                                                                                                        AppCompatTextView tvTopic = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                        if (tvTopic != null) {
                                                                                                                                                                                                            id = 2131299356;
                                                                                                                                                                                                            AppCompatTextView tvUnreadNum = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                            if (tvUnreadNum != null) {
                                                                                                                                                                                                                id = 2131299552;
                                                                                                                                                                                                                IconTextView tvReQuestApply = (IconTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                if (tvReQuestApply != null) {
                                                                                                                                                                                                                    id = 2131299575;
                                                                                                                                                                                                                    IconTextView tvApplyManage = (IconTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                    if (tvApplyManage != null) {
                                                                                                                                                                                                                        id = 2131299707;
                                                                                                                                                                                                                        // Another plain View, kept without a cast. Only its
                                                                                                                                                                                                                        // presence is tested.
                                                                                                                                                                                                                        View mRightBlankView = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                        if (mRightBlankView != null) {
                                                                                                                                                                                                                            id = 2131299750;
                                                                                                                                                                                                                            // A second ViewFlipper lookup, separate from
                                                                                                                                                                                                                            // viewTreasure's.
                                                                                                                                                                                                                            ViewFlipper viewEnterGuide = (ViewFlipper) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                            if (viewEnterGuide != null) {
                                                                                                                                                                                                                                id = 2131299821;
                                                                                                                                                                                                                                Space viewGuideBlank = (Space) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                if (viewGuideBlank != null) {
                                                                                                                                                                                                                                    id = 2131299839;
                                                                                                                                                                                                                                    // Accepts a ViewAnimator or any subclass of it,
                                                                                                                                                                                                                                    // ViewFlipper included.
                                                                                                                                                                                                                                    ViewAnimator mViewAnimator = (ViewAnimator) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                    if (mViewAnimator != null) {
                                                                                                                                                                                                                                        id = 2131299842;
                                                                                                                                                                                                                                        // From here to vsWebAd the lookups
                                                                                                                                                                                                                                        // expect ViewStub placeholders. A stub already
                                                                                                                                                                                                                                        // inflated is no longer in its parent, so binding
                                                                                                                                                                                                                                        // has to run before any of them is inflated.
                                                                                                                                                                                                                                        ViewStub stubFive = (ViewStub) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                        // A null here means the stub is missing, either
                                                                                                                                                                                                                                        // never placed in the layout or already inflated
                                                                                                                                                                                                                                        // before bind() ran.
                                                                                                                                                                                                                                        if (stubFive != null) {
                                                                                                                                                                                                                                            id = 2131299855;
                                                                                                                                                                                                                                            // Same stub rule as stubFive; an inflated stub is
                                                                                                                                                                                                                                            // reported as missing.
                                                                                                                                                                                                                                            ViewStub stubSix = (ViewStub) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                            if (stubSix != null) {
                                                                                                                                                                                                                                                id = 2131299861;
                                                                                                                                                                                                                                                // stubTwo, then vsActivityNotice, vsMemberInfoV2 and
                                                                                                                                                                                                                                                // vsWebAd follow in ascending id order.
                                                                                                                                                                                                                                                ViewStub stubTwo = (ViewStub) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                if (stubTwo != null) {
                                                                                                                                                                                                                                                    id = 2131299866;
                                                                                                                                                                                                                                                    ViewStub vsActivityNotice = (ViewStub) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                    if (vsActivityNotice != null) {
                                                                                                                                                                                                                                                        id = 2131299869;
                                                                                                                                                                                                                                                        ViewStub vsMemberInfoV2 = (ViewStub) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                        if (vsMemberInfoV2 != null) {
                                                                                                                                                                                                                                                            id = 2131299874;
                                                                                                                                                                                                                                                            // The last stub lookup. vsWebAd must still be a
                                                                                                                                                                                                                                                            // ViewStub in the tree when bind() runs.
                                                                                                                                                                                                                                                            ViewStub vsWebAd = (ViewStub) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                            if (vsWebAd != null) {
                                                                                                                                                                                                                                                                id = 2131299875;
                                                                                                                                                                                                                                                                // WaveView lookup under 2131299875. The separate
                                                                                                                                                                                                                                                                // waveView field is filled later by the constructor.
                                                                                                                                                                                                                                                                WaveView mWaveView = (WaveView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                if (mWaveView != null) {
                                                                                                                                                                                                                                                                    id = 2131299883;
                                                                                                                                                                                                                                                                    // The bottom inset view is checked before the top
                                                                                                                                                                                                                                                                    // one because its id is lower.
                                                                                                                                                                                                                                                                    WindowInsetPlaceView vBottomSpaceFill = (WindowInsetPlaceView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                    if (vBottomSpaceFill != null) {
                                                                                                                                                                                                                                                                        id = 2131299884;
                                                                                                                                                                                                                                                                        // The final lookup. If it succeeds, every id in the
                                                                                                                                                                                                                                                                        // chain has been found.
                                                                                                                                                                                                                                                                        WindowInsetPlaceView vTopSpaceFill = (WindowInsetPlaceView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                        // Only inside this branch is a binding created.
                                                                                                                                                                                                                                                                        // Every other path falls through to the throw after
                                                                                                                                                                                                                                                                        // the chain.
                                                                                                                                                                                                                                                                        if (vTopSpaceFill != null) {
                                                                                                                                                                                                                                                                            // The root is cast only now, after every child
                                                                                                                                                                                                                                                                            // lookup has passed. A root that is not a
                                                                                                                                                                                                                                                                            // ConstraintLayout throws ClassCastException here,
                                                                                                                                                                                                                                                                            // and the constructor may still throw for its own
                                                                                                                                                                                                                                                                            // nine checked ids.
                                                                                                                                                                                                                                                                            return new RoomLayoutBinding((ConstraintLayout) rootView,
                                                                                                                                                                                                                                                                                    banner,
                                                                                                                                                                                                                                                                                    roomLotteryEntranceView,
                                                                                                                                                                                                                                                                                    connectVoiceBarrier,
                                                                                                                                                                                                                                                                                    connectVoiceFlow,
                                                                                                                                                                                                                                                                                    circleImageSecondary,
                                                                                                                                                                                                                                                                                    roomUiMsgContainer,
                                                                                                                                                                                                                                                                                    flFameFall,
                                                                                                                                                                                                                                                                                    flGlobalBroadcastContainer,
                                                                                                                                                                                                                                                                                    flRanking,
                                                                                                                                                                                                                                                                                    flRightVoiceContainer,
                                                                                                                                                                                                                                                                                    viewTreasure,
                                                                                                                                                                                                                                                                                    vLlRankingBg,
                                                                                                                                                                                                                                                                                    indicator,
                                                                                                                                                                                                                                                                                    itvApplyNum,
                                                                                                                                                                                                                                                                                    itvRoomDeadline,
                                                                                                                                                                                                                                                                                    roomCountdownTipView,
                                                                                                                                                                                                                                                                                    imageView12,
                                                                                                                                                                                                                                                                                    imageView5,
                                                                                                                                                                                                                                                                                    ivAdminTool,
                                                                                                                                                                                                                                                                                    ivClose,
                                                                                                                                                                                                                                                                                    ivCollapse,
                                                                                                                                                                                                                                                                                    ivConvEntrance,
                                                                                                                                                                                                                                                                                    ivFameHall,
                                                                                                                                                                                                                                                                                    ivInteractPosEmoticons,
                                                                                                                                                                                                                                                                                    ivMikeControl,
                                                                                                                                                                                                                                                                                    ivRankingDown,
                                                                                                                                                                                                                                                                                    ivRoomInfo,
                                                                                                                                                                                                                                                                                    ivRoomVisibilityType,
                                                                                                                                                                                                                                                                                    ivSwitchCamera,
                                                                                                                                                                                                                                                                                    ivTool,
                                                                                                                                                                                                                                                                                    viewWebAdPlaceholder,
                                                                                                                                                                                                                                                                                    llMemberTop,
                                                                                                                                                                                                                                                                                    llRanking,
                                                                                                                                                                                                                                                                                    roomNoticeView,
                                                                                                                                                                                                                                                                                    pagRanking,
                                                                                                                                                                                                                                                                                    pagSendGift,
                                                                                                                                                                                                                                                                                    roomPetView,
                                                                                                                                                                                                                                                                                    recyclerView,
                                                                                                                                                                                                                                                                                    imageRecord,
                                                                                                                                                                                                                                                                                    slRankEnergyHolding,
                                                                                                                                                                                                                                                                                    vSpace,
                                                                                                                                                                                                                                                                                    memberSpeakingSagaView,
                                                                                                                                                                                                                                                                                    textViewThree,
                                                                                                                                                                                                                                                                                    textViewTwo,
                                                                                                                                                                                                                                                                                    tvAdminTool,
                                                                                                                                                                                                                                                                                    tvFameHall,
                                                                                                                                                                                                                                                                                    tvInput,
                                                                                                                                                                                                                                                                                    tvOwnerId,
                                                                                                                                                                                                                                                                                    tvTopic,
                                                                                                                                                                                                                                                                                    tvUnreadNum,
                                                                                                                                                                                                                                                                                    tvReQuestApply,
                                                                                                                                                                                                                                                                                    tvApplyManage,
                                                                                                                                                                                                                                                                                    mRightBlankView,
                                                                                                                                                                                                                                                                                    viewEnterGuide,
                                                                                                                                                                                                                                                                                    viewGuideBlank,
                                                                                                                                                                                                                                                                                    mViewAnimator,
                                                                                                                                                                                                                                                                                    stubFive,
                                                                                                                                                                                                                                                                                    stubSix,
                                                                                                                                                                                                                                                                                    stubTwo,
                                                                                                                                                                                                                                                                                    vsActivityNotice,
                                                                                                                                                                                                                                                                                    vsMemberInfoV2,
                                                                                                                                                                                                                                                                                    vsWebAd,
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
        // Reads the id left by the last lookup that returned null. If the id had no resource
        // entry, getResourceName would throw Resources.NotFoundException before the message is
        // built.
        String resourceName = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException, not IllegalStateException. Callers that catch by type
        // need NullPointerException to see a missing-view failure.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
