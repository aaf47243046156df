/*
 * Runs the screen of a joined room. On initView it reads the room data from the arguments,
 * attaches the inner content binding to the outer page binding, wires callbacks from a set of
 * lazily built feature managers back into shared flows (member dialogs, mic apply checks, gift
 * dialog), starts the RTC engine and hands control to the presenter. After that the presenter
 * pushes changes through the view-contract overrides. showRoomInfo is the main one: it replaces
 * mRoomInfo and passes the new state to every manager. Leaving the room goes through closeRoom,
 * which either minimizes to a float or leaves fully, and tears the managers down once through
 * destroyManage. onDestroyView reads the close flags that closeRoom set to tell a normal exit from
 * an unexpected one. mRoomInfo is lateinit, so code that reads it directly must run after
 * initArguments has filled it.
 */
package com.solvotec.room.core

import app.room.manage.RoomActivityNoticeManage
import app.room.manage.PkInviteManager
import app.room.voice.RoomUiCallback
import android.content.Intent
import android.media.MediaPlayer
import androidx.lifecycle.Lifecycle
import app.ad.operate.OperateAdManage

import app.binding5.RoomLayoutBinding
import app.dialog.NoticeDialogUtil
import app.dialog.PopupDialog
import app.helper.BlackListHelper
import app.helper.TimeFormatHelper
import app.log.LogHelper
import app.member.RoomKaraokeManage
import app.permission.PermissionHelper
import app.room.manage.RoomAdmissionNoticeManage
import app.room.manage.RoomFgServiceManager
import app.room.video.RoomHelper
import app.room.voice.RoomPageHost
import app.roomclean.RoomCleanScreenManage
import com.solvotec.commonbase.base.fragment.BaseFragment
import com.solvotec.commonbase.dao.resp.RoomInfo
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.room.R
import com.solvotec.room.homepage.RoomHomepageDialog
import com.solvotec.room.mystic.RoomMysticManageDialog
import com.solvotec.web.CommonWebView
import panel.PanelHelper
import room.ad.AdBannerAdapter
import room.guide.GuideState
import room.guide.RoomCoreGuideManager
import room.love.RoomLoveManageV2
import room.member.callback.RoomPkManage
import room.weight.RoomRankingAreaManage
import ui.dialog.launch
import kotlin.LazyThreadSafetyMode.NONE
import android.os.Build
import androidx.activity.OnBackPressedCallback
import com.solvotec.commonbase.dao.local.RoomBehaviorReportInfo
import com.solvotec.commonbase.dao.resp.RoomData
import com.solvotec.room.core.member.v2.RoomMemberListFragmentV2
import com.solvotec.room.core.msg.RoomUIMsgListManage
import com.solvotec.room.core.tool.RoomToolDialog
import room.msg.ui.MemberEnterMsgManager
import app.helper.EventReporter
import app.helper.RouterHelper
import app.log.getString as resString
import app.room.manage.FamilyUpgradeNoticeBanner
import app.room.manage.GiftBroadcastManage
import app.room.manage.GiftNoticeQueue
import app.room.manage.RoomAnimPlayManage
import manage.RoomPetManage
import app.room.manage.RoomTopBroadcastManage
import app.room.manage.RoomVoiceInteractPosEmoticonsHelper
import app.room.member.RoomCoreMemberShowManage
import minigame.RoomMiniGameHelper
import minigame.RoomMiniGameManage
import app.redpacket.rain.RedPacketRainManage
import app.dorvarel.DorvaRelHelper
import app.rtc.RtcHelper
import app.rtc.RtcCallback
import com.blankj.utilcode.util.SizeUtils
import com.solvotec.room.weight.RoomDeadlineTipView
import com.solvotec.room.weight.RoomLotteryEntranceView
import calderia.CaldeRiaManage
import toolcallback.RoomToolCallback
import app.room.voice.RoomCoreManage
import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.repeatOnLifecycle
import barrage.ChatMessageListener
import app.room.manage.GiftActionListener
import app.chat.call2.ChatPresenter
import com.solvotec.commonbase.dao.resp.RoomMember
import com.solvotec.room.record.CaptureScreenService
import com.solvotec.room.record.RoomRecordDialog
import com.solvotec.room.record.RoomRecordHelper
import com.solvotec.room.weight.RoomInputView
import app.log.ToastHelper
import app.room.voice.RoomActionCallback
import app.room.member2.RoomMemberState
import app.member.MemberHomepageCallback
import room.love.RoomLoveListener
import room.msg.ui.OperateCallback
import app.room.broadcast.NoticeState
import room.member.callback.RoomMemberActionListener
import app.util2.ServiceUtils
import android.animation.ValueAnimator
import android.graphics.Color
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.binding5.ItemAvatarStatsBinding
import app.common.flow.StringUtils
import app.helper.SpHelper
import app.helper.UserVerifyHelper
import app.model3.RoomAdInfo
import app.rtc.RoomCoreListener
import app.webview.bridge.WebViewInitConfig
import com.solvotec.commonbase.type.CoroutineRunTime
import com.solvotec.room.type.RtcType
import com.youth.banner.config.IndicatorConfig
import kotlinx.coroutines.delay
import androidx.activity.result.ActivityResult
import com.solvotec.commonbase.dao.resp.RedPacketRainDetail
import com.solvotec.commonbase.dao.resp.RoomMiniGameJoinConfig
import com.solvotec.room.mystic.RoomMysticAppearManager
import java.lang.ref.WeakReference
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import app.model.OperationAdInfo
import panel.PanelChangeListener
import app.redpacket.rain.RedRainView
import resource.getResString
import app.util2.ChannelConfig
import app.util2.ImageHelper
import app.util2.NotificationHelper
import android.app.PendingIntent
import com.solvotec.room.core.emoticons.RoomInteractPosEmoticonsDialog
import android.animation.ObjectAnimator
import com.solvotec.room.core.gift.RoomGiftDialog
import com.solvotec.room.core.gift.receiver.RoomGiftReceiverUIState
import com.solvotec.room.core.info.edit.RoomInfoEditFragment
import com.solvotec.room.core.info.read.RoomInfoOnlyReadDialog
import com.solvotec.room.core.ranking.RoomRankingDialog
import com.solvotec.room.host.RoomMemberManageDialog
import gift.RoomMemberListener
import com.solvotec.room.weight.barrage.BarrageMessage
import common.TeenModeManager
import app.room.RoomActivityShowData
import app.room.RoomGiftNotice
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import app.api.AppMemoryCache
import app.binding5.RoomLayoutBinding2
import app.event.EditAliasEvent
import app.event.RoomEvent
import app.event.TypeEvent
import app.helper.AppScopeHelper
import app.model3.RoomPkNotice
import app.room.RoomMosaicMsg
import app.room.RoomNewJoinMemberChangeMsg
import app.room.member2.MsgUIState
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ui.dialog.CoroutineExecutor
import ui.dialog.FraConfig
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.binding5.FourTextBinding
import app.binding5.ShadowCardBinding3
import app.binding5.TwoTextImageBinding
import app.log.FinishListener
import app.log.SvgaUtils
import app.manager.OperateDialogManager
import app.model.DiscountPackageEntrance
import app.model.LotteryStatusData
import app.model2.TipInfo
import app.room.RoomPetRemindMsgInfo
import app.config3.RoomActionListener
import app.util2.FragmentHelper
import com.opensource.svgaplayer.SVGAVideoEntity
import app.util2.ActivityUtils
import com.solvotec.room.core.interact.ConfirmJoinInteractDialog
import com.solvotec.room.rain.RedPacketRainDialog


/**
 * Implements the presenter's view contract and RoomPageHost, so both the presenter and the
 * managers that receive `this` can reach the bindings, the room data and the other managers
 * through the getters below.
 */
class RoomCoreFragment : BaseFragment<RoomCorePresenter>(), RoomContract.RoomViewContract, RoomPageHost {
    companion object {

        const val TAG = "RoomCoreFragment"

        /**
         * Same value as ROOM_CM_REQUEST_CODE below, so a translate result started with either
         * constant lands in the same onActivityResult branch.
         */
        const val REQ_CODE_TRANSLATE = 10001
        /**
         * Same value as RC_PAYMENT_RECHARGE below, which onActivityResult uses to refresh the
         * discount entrance.
         */
        const val REQ_CODE_DISCOUNT = 10003

        /**
         * 键：房间基础信息
         */
        private const val ARG_ROOM_INFO = "arg_room_info"

        /**
         * 键：用于上报的数据
         */
        private const val ARG_REPORT_DATA = "arg_report_data"

        /**
         * 键：统计上报标记
         */
        private const val ARG_SOURCE = "arg_source"

        /**
         * 键：从创建房间页面过渡而来
         */
        private const val ARG_FROM_CREATE = "arg_from_create"

        /**
         * 键：从悬浮球过渡而来
         */
        private const val ARG_FROM_FLOAT = "arg_from_float"

        /**
         * 键：自己创建的房间token
         */
        private const val ARG_SELF_TOKEN = "arg_self_token"

        /**
         * initBarrage opens the translate tool with the literal 10001, so its result reaches the
         * first branch of onActivityResult and is sent as a message.
         */
        private const val ROOM_CM_REQUEST_CODE = 10001

        /**
         * The discount banner click opens the recharge page with the literal 10003, so an OK
         * result comes back here and refreshes the discount entrance.
         */
        private const val RC_PAYMENT_RECHARGE = 10003

        /**
         * The bundle keys are written as literals equal to the ARG_ constants, and initArguments
         * reads them back through the constants, so a key change must be made in both places. An
         * empty selfToken or a roomInfo whose user is null makes initArguments finish the
         * activity.
         */
        fun createFragment(roomInfo: RoomInfo, selfToken: String, fromCreate: Boolean, fromFloat: Boolean, source: String?, behaviorReportInfo: RoomBehaviorReportInfo?): RoomCoreFragment {
            val bundle = Bundle()
            bundle.putParcelable("arg_room_info", roomInfo)
            bundle.putString("arg_self_token", selfToken)
            bundle.putBoolean("arg_from_create", fromCreate)
            bundle.putBoolean("arg_from_float", fromFloat)
            bundle.putString("arg_source", source)
            bundle.putParcelable("arg_report_data", behaviorReportInfo)
            return RoomCoreFragment().apply { arguments = bundle }
        }
    }

    /**
     * A missing or null source becomes an empty string, so the float and stay reports always get a
     * non-null `from` value.
     */
    private val mSource by lazy(NONE) { arguments?.getString("arg_source") ?: "" }

    /**
     * On API 33 and above the typed getParcelable overload is used, and on older versions the
     * deprecated one. The result is null when no report data was passed, and every report reads
     * its fields with safe calls.
     */
    private val mBehaviorReportInfo by lazy(NONE) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("arg_report_data", RoomBehaviorReportInfo::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable("arg_report_data")
        }
    }

    /**
     * The outer page binding. initUiConfig makes its root the fragment root, and initView adds the
     * content binding's root into its frameSix container.
     */
    private val mBinding: RoomLayoutBinding2 by lazy(NONE) { RoomLayoutBinding2.inflate(layoutInflater) }

    /**
     * Inflated with no parent, so its views are not on screen until initView adds the root into
     * frameSix.
     */
    private val mContentBinding: RoomLayoutBinding by lazy(NONE) {
        RoomLayoutBinding.inflate(layoutInflater, null, false)
    }

    /**
     * The NONE mode skips locking when the value is first created, so each of these managers is
     * built on first use from the thread that touches it.
     */
    private val mRoomCoreManage: RoomCoreManage by lazy(NONE) { RoomCoreManage(mBinding, mContentBinding) }

    private val mRankingAreaManage: RoomRankingAreaManage by lazy(NONE) { RoomRankingAreaManage(mContentBinding) }

    private val mPkManage: RoomPkManage by lazy(NONE) { RoomPkManage(mBinding, mContentBinding.root.context) }

    private val mKaraokeManage: RoomKaraokeManage by lazy(NONE) { RoomKaraokeManage(mBinding, this) }

    private val mLoveManageV2: RoomLoveManageV2 by lazy(NONE) { RoomLoveManageV2(mBinding) }

    private val mGameMange: RoomMiniGameManage by lazy(NONE) { RoomMiniGameManage(mBinding, this) }

    private val mGiftBroadcastManage: GiftBroadcastManage by lazy(NONE) { GiftBroadcastManage(mContentBinding, this) }

    private val mGiftDrawerManage: GiftNoticeQueue by lazy(NONE) { GiftNoticeQueue(mBinding.containerGiftDrawer, this) }

    private val mAdmissionNoticeManage: RoomAdmissionNoticeManage by lazy(NONE) { RoomAdmissionNoticeManage(this) }

    private val mActivityNoticeManage: RoomActivityNoticeManage by lazy(NONE) { RoomActivityNoticeManage(mContentBinding, mContentBinding.root.context) }

    private val mPkInviteManage: PkInviteManager by lazy(NONE) { PkInviteManager(mBinding) }

    private val mTopBroadcastManage: RoomTopBroadcastManage by lazy(NONE) { RoomTopBroadcastManage(mContentBinding, this) }

    /**
     * Unlike most neighbours, this uses the default synchronized lazy, as do the message list and
     * member enter managers below.
     */
    private val mAnimPlayManage: RoomAnimPlayManage by lazy { RoomAnimPlayManage(this) }

    private val mFamilyUpgradeManage: FamilyUpgradeNoticeBanner by lazy(NONE) {
        FamilyUpgradeNoticeBanner(mBinding, mContentBinding.root.context)
    }

    private val mRedPacketRainManage: RedPacketRainManage by lazy(NONE) { RedPacketRainManage() }

    private val mMemberNumShowManage: RoomCoreMemberShowManage by lazy(NONE) { RoomCoreMemberShowManage(mContentBinding) }

    private val mCleanScreenManage: RoomCleanScreenManage by lazy(NONE) { RoomCleanScreenManage(mBinding) }

    private val mUIMsgListManage: RoomUIMsgListManage by lazy { RoomUIMsgListManage(this, mContentBinding) }

    private val mMemberEnterMsgManage: MemberEnterMsgManager by lazy { MemberEnterMsgManager(mContentBinding) }

    /**
     * Context and child fragment manager are read when the manager is first used and are kept only
     * as weak references, so first use must happen while the fragment is attached.
     */
    private val mRoomMysticAppearManage: RoomMysticAppearManager by lazy(NONE) {
        RoomMysticAppearManager(
            WeakReference(context),
            WeakReference(safeChildFragmentManager),
            this
        )
    }

    private val mRoomPetManage: RoomPetManage by lazy(NONE) { RoomPetManage(mContentBinding, this) }

    private val mRoomCoreGuideManage: RoomCoreGuideManager by lazy(NONE) { RoomCoreGuideManager(this) }

    private val mFgServiceManage: RoomFgServiceManager by lazy(NONE) { RoomFgServiceManager(this) }

    /**
     * The ad callback fills the top banner. A null or empty list clears the adapter, restyles the
     * indicator (8 dp margins, 4 dp radius, translucent white normal dots, opaque white selected
     * dot) and restarts the banner. Otherwise each ad becomes one page.
     */
    private val mAdManage: OperateAdManage by lazy(NONE) {
        OperateAdManage(1) { modules ->
            if (mContentBinding.banner != null) {
                if (modules.isNullOrEmpty()) {
                    mAdBannerAdapter.setDatas(null)
                    mAdBannerAdapter.notifyDataSetChanged()
                    mContentBinding.indicator.indicatorConfig.apply {
                        margins = IndicatorConfig.Margins(SizeUtils.dp2px(8F))
                        radius = SizeUtils.dp2px(4F)
                        normalColor = Color.parseColor("#66FFFFFF")
                        selectedColor = Color.parseColor("#FFFFFFFF")
                    }
                    mContentBinding.banner.start()
                    return@OperateAdManage
                }
                // Every ad becomes one banner page.
                mAdBannerAdapter.setDatas(modules.map { RoomAdInfo(it) })
                mAdBannerAdapter.notifyDataSetChanged()
                // isInvisible keeps the indicator's layout space. For example, one ad hides the
                // dots while three ads show them.
                mContentBinding.indicator.isInvisible = modules.size <= 1
                mContentBinding.banner.start()
            }
        }
    }

    private val mCaldeRiaManage: CaldeRiaManage by lazy(NONE) { CaldeRiaManage(mBinding, this) }

    /**
     * Building the adapter also attaches it to the banner, binds the banner to this fragment's
     * lifecycle and sets the indicator, so the first read of mAdBannerAdapter configures the
     * banner as a side effect. A click is routed by priority: discount package URL first, then
     * mini game config, then the ad link.
     */
    private val mAdBannerAdapter: AdBannerAdapter by lazy(NONE) {
        AdBannerAdapter(activity).apply {
            setOnBannerListener { data, _ ->
                if (!StringUtils.isEmpty(data.discountPackageUrl)) {
                    EventReporter.reportRechargePackageEntrance()
                    // The request code 10003 equals RC_PAYMENT_RECHARGE, so a successful recharge
                    // result refreshes the discount entrance in onActivityResult.
                    RouterHelper.openRoomDiscountPackageCharge(activity, 10003)
                    return@setOnBannerListener
                }
                val miniGame = data.miniGameJoinConfig
                if (miniGame != null) {
                    mPresenter.loadMiniGame(mRoomInfo.roomId, miniGame.getGameTypeIdValue())
                } else {
                    // A page without ad info, or whose link does not resolve, ignores the click
                    // with no report.
                    val adInfo = data.adInfo ?: return@setOnBannerListener
                    val url = adInfo.resolveLinkUrl() ?: return@setOnBannerListener
                    EventReporter.reportRoomBanner(url)
                    EventReporter.reportRoomBannerClicked(adInfo.adIdValue)
                    RouterHelper.openSplashTransit(activity, url)
                }
            }
            mContentBinding.banner.setAdapter(this)
                .addBannerLifecycleObserver(this@RoomCoreFragment)
                .setIndicator(mContentBinding.indicator, false)
            mContentBinding.banner.setUserInputEnabled(true)
        }
    }

    /**
     * Null when the host activity does not implement RoomUiCallback. Every use goes through a safe
     * call, so toasts, overlay and background changes are then dropped. The value is cached after
     * the first read.
     */
    private val roomInterface: RoomUiCallback? by lazy { activity as? RoomUiCallback }

    /**
     * Read once. When true, checkRoomVideoPermission folds video seats into voice seats and
     * showRoomInfo keeps the camera switch hidden.
     */
    private val isForbidVideo : Boolean by lazy(NONE) { RoomHelper.isDefaultChannel }

    /**
     * Holds the active member ids from the latest showRoomInfo. The set is cleared and refilled on
     * each call, and duplicates collapse. getMemberRole and checkShowRoomHomepageDialog use it to
     * detect hosts.
     */
    private val mHostUserIdSet: MutableSet<String> = LinkedHashSet()

    private val mToolDialogCallback by lazy(NONE) { RoomToolCallback(this) }

    /**
     * Dismissed when an apply succeeds and when the view is destroyed.
     */
    private var mApplyInteractDialog: PopupDialog? = null

    /**
     * Set only at the end of a full initView and cleared in onDestroyView. While it is false,
     * closeRoom ignores minimizing closes.
     */
    private var mInitCompleted = false

    private var mFromCreate = false

    private var mFromFloat = false

    lateinit var mRoomInfo: RoomInfo

    /**
     * Server time in milliseconds at initView. It stays null if initView stopped early, and then
     * onDestroyView sends no stay report.
     */
    private var mStartTime: Long? = null

    /**
     * Created on the first playNobleAntiAudio and released in onDestroyView.
     */
    private var mNobleAntiKickMediaPlayer: MediaPlayer? = null

    /**
     * Makes destroyManage run once per view. initView resets it to false.
     */
    private var mManageDestroyed = false

    /**
     * Built in onViewCreated. Until then, every panel call through the safe calls does nothing.
     */
    private var mPanelHelper: PanelHelper? = null

    /**
     * Room token from the arguments. An empty value makes initArguments finish the activity. It is
     * passed to RTC init and to the float data.
     */
    private var mSelfToken = ""

    /**
     * Assigned only when the web ad stub inflates, and cleared with the web view in onDestroyView.
     */
    private var mWebAd: CommonWebView? = null

    /**
     * This flag and the two below are set by closeRoom. onDestroyView treats a teardown where none
     * of them is set as an error close.
     */
    private var mCloseToFinish = false

    private var mCloseToMinimize = false

    private var mRoomCoreDestroyed = false

    /**
     * Time of the last back press that showed the exit hint. 0 means the first press always shows
     * the hint.
     */
    private var mBackPressTime = 0L

    /**
     * Registered in onCreate. Results go to onActivityResultReceived, which starts screen capture.
     */
    var mRecordLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * Toggles the user's own mic. When the mic is banned (or there is no own member), permission 7
     * is checked and the presenter is asked to open the mic. Otherwise the presenter closes it,
     * after a confirmation while the screen is being shared.
     */
    private fun changeMikeStatus() {
        // 没有自己的成员信息时按上麦处理
        val isSelfForbid = mRoomInfo.user?.isMikeBanned() ?: true
        if (isSelfForbid) {
            launch {
                // Permission id 7 is the same one checked before every mic action in this class.
                // When it is missing, a dialog offers requestMikePermission instead of opening the
                // mic.
                if (!PermissionHelper.checkGranted(context, 7)) {
                    NoticeDialogUtil(context).showWithOptions(
                        title = R.string.rs_voice_records_permission_title,
                        message = R.string.rs_voice_records_permission_notify,
                        showCancel = true,
                        onConfirm = { requestMikePermission() }
                    )
                    return@launch
                }
                mPresenter.mikeStatusChange(mRoomInfo.roomId, true)
            }
        } else {
            val isScreenSharing = RoomHelper.getScreenSharing()
            // getScreenSharing can be null. Only a true value asks for confirmation before closing
            // the mic.
            if (isScreenSharing == true) {
                NoticeDialogUtil(context).showWithOptions(
                    message = R.string.room_confirm_to_down,
                    showCancel = true,
                    onConfirm = {
                        mPresenter.mikeStatusChange(mRoomInfo.roomId, false)
                    }
                )
            } else {
                LogHelper.logInfo(TAG, "mikeStatusChange close")
                mPresenter.mikeStatusChange(mRoomInfo.roomId, false)
            }
        }
    }

    /**
     * Decides whether to queue the auto translate guide. It returns at the first failed gate: own
     * speaking state, translate already on, not resumed, member count and message count below the
     * thresholds from RoomHelper, then the stored history of guide times in server seconds, oldest
     * first.
     */
    private fun checkAutoTranslateOpenGuide() {
        if (RoomHelper.isSpeaking()) return
        if (RoomHelper.isAutoTranslateOpen()) return
        // Restricted to the resumed state, so messages that arrive in the background never queue
        // the guide.
        if (lifecycle.currentState != Lifecycle.State.RESUMED) return
        if (mRoomInfo.memberNum < RoomHelper.getAutoTranslateGuideMaxTimes()) return
        if (mUIMsgListManage.count() < RoomHelper.getAutoTranslateGuideInterval()) return
        val timeList = RoomHelper.getSeatTypeList().toMutableList()
        val systemTime = TimeFormatHelper.serverTimeSeconds
        // 两次引导至少间隔1小时，且24小时内最多5次
        if (timeList.isNotEmpty()) {
            // The newest stored time is last. For example, a guide shown 1,000 s ago gives past
            // 1000 < 3600 and returns.
            val past = systemTime - timeList.last().toLong()
            if (past < 3600L) return
        }
        if (timeList.size >= 5) {
            // With five or more entries the first is the oldest kept. For example, an oldest entry
            // 80,000 s ago is under 86400, so a sixth guide within that day is refused.
            val past = systemTime - timeList.first().toLong()
            if (past < 86400L) return
        }
        mRoomCoreGuideManage.enqueueGuide(GuideState.AutoTranslateGuideState())
        // Only the newest four are kept before appending now, so the saved list holds at most five
        // entries. For example, [t1..t5] is saved as [t2, t3, t4, t5, now].
        val newTimeList = if (timeList.size >= 5) {
            ArrayList<Int>().apply {
                addAll(timeList.takeLast(4))
            }
        } else {
            timeList
        }
        // The new time is stored as an Int of server seconds, the same unit the gates above
        // compare against.
        newTimeList.add(TimeFormatHelper.serverTimeSeconds.toInt())
        RoomHelper.speaking = true
        RoomHelper.saveTimeRecord(newTimeList)
    }

    /**
     * Queues the invite guide only when the banner is not already shown, the room is invite-only
     * and the user is owner or host. A null user queues nothing.
     */
    private fun checkInviteToOnlyInviteRoomGuide(roomInfo: RoomInfo) {
        if (RoomHelper.isShowBanner()) return
        if (!roomInfo.isPermissionInviteOnly()) return
        if (roomInfo.user?.isRoomOwner() == true || roomInfo.user?.isRoomHost() == true) {
            mRoomCoreGuideManage.enqueueGuide(GuideState.InviteGuideState())
        }
    }

    /**
     * 如果有权限限制，将视频麦位上的成员移动到音频上
     */
    private fun checkRoomVideoPermission(roomInfo: RoomInfo) {
        if (!isForbidVideo) {
            return
        }
        // Video seats are placed in front of voice seats, and the passed RoomInfo is changed in
        // place. For example, video [A, B] and voice [C] become voice [A, B, C] with an empty
        // video list.
        val videoInteractList = roomInfo.videoInteractList ?: emptyList()
        val voiceInteractList = roomInfo.voiceInteractList?.toMutableList() ?: mutableListOf()
        voiceInteractList.addAll(0, videoInteractList)
        roomInfo.videoInteractList = emptyList()
        roomInfo.voiceInteractList = voiceInteractList
    }

    /**
     * Handles the click on a mysterious user when UserInfoManager does not allow the current user.
     * A null roomId means the current room, and inCurrentRoom tells the dialog whether the target
     * room is this one. Returns true when it consumed the click.
     */
    private fun checkShowMysteriousMemberDialog(
        userId: String,
        roomId: String?,
        isMysterious: Boolean
    ): Boolean {
        if (isMysterious && !UserInfoManager.isAllowedByUserInfo) {
            val inCurrentRoom = (roomId ?: mRoomInfo.roomId) == mRoomInfo.roomId
            val dialog = RoomMysticManageDialog.newInstance(
                userId,
                roomId ?: mRoomInfo.roomId,
                inCurrentRoom
            )
            dialog.setRoomCoreAbility(this)
            dialog.display(safeChildFragmentManager, RoomMysticManageDialog::class.java)
            return true
        }
        return false
    }

    private fun checkShowRoomHomepageDialog(userId: String, roomId: String?): Boolean {
        // 满足任一条件时打开房间主页弹窗
        val canShow =
            (mRoomInfo.user?.isRoomOwner() == true && mRoomInfo.play == 4 && userId == UserInfoManager.userSignature) ||
                UserInfoManager.getIdentity() == userId ||
                mRoomInfo.user?.roleLevel == 1 ||
                (mRoomInfo.user?.roleLevel == 3 && userId == mRoomInfo.ownerId) ||
                (mRoomInfo.user?.roleLevel == 3 && mHostUserIdSet.contains(userId)) ||
                (!roomId.isNullOrEmpty() && roomId != mRoomInfo.roomId)
        // When none of the conditions holds, false lets showMemberDialog fall through to the
        // member manage dialog.
        if (!canShow) {
            return false
        }
        // A blocked user still returns true below, so the click is consumed with no dialog and the
        // manage dialog is not opened either.
        if (!BlackListHelper.isBlocked(userId)) {
            // Any homepage dialog already tagged is dismissed before the new one is added, so at
            // most one stays under the tag.
            var dialog = safeChildFragmentManager
                ?.findFragmentByTag(RoomHomepageDialog::class.java.name) as RoomHomepageDialog?
            dialog?.dismissAllowingStateLoss()
            // The role passed follows getMemberRole: 2 for the owner, 3 for a host, 1 otherwise.
            dialog = RoomHomepageDialog.newInstance(userId, getMemberRole(userId))
            dialog.listener = object : RoomMemberListener {
                // Picking a member in the homepage dialog opens the gift dialog with that member
                // preselected.
                override fun onMemberSelected(member: RoomMember?) = showSendGiftDialog(member1 = member)
            }
            dialog.display(safeChildFragmentManager, RoomHomepageDialog::class.java)
        }
        return true
    }

    /**
     * Works before initArguments fills mRoomInfo, so logs in onDestroy, onDetach and error paths
     * get an empty id instead of a lateinit exception.
     */
    private val currentRoomId: String
        get() {
            return if (::mRoomInfo.isInitialized) {
                mRoomInfo.roomId
            } else {
                ""
            }
        }

    /**
     * Returns true on failure, after finishing the activity, and false when the room can be
     * entered. The flags are read first so they are set even on failure.
     */
    private fun initArguments(): Boolean {
        mFromCreate = getArguments()?.getBoolean(ARG_FROM_CREATE) == true
        mFromFloat = getArguments()?.getBoolean(ARG_FROM_FLOAT) == true
        LogHelper.logInfo(TAG, "initArguments mFromCreate:$mFromCreate mFromFloat:$mFromFloat")
        arguments?.apply {
            mSelfToken = getString(ARG_SELF_TOKEN) ?: ""
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelable(ARG_ROOM_INFO, RoomInfo::class.java)
            } else {
                @Suppress("DEPRECATION")
                getParcelable(ARG_ROOM_INFO)
            }?.let { mRoomInfo = it }
        }
        // Failure covers an empty token, absent room info and room info with a null user. For
        // example, a valid RoomInfo with an empty token still finishes the activity.
        if (mSelfToken.isEmpty() || !::mRoomInfo.isInitialized || mRoomInfo.user == null) {
            LogHelper.logError(TAG, "room info is unusual finish room")
            activity?.finish()
            return true
        }
        return false
    }

    /**
     * Registered with the fragment as lifecycle owner, so the callback goes away with the
     * fragment. A press first hides any panel, then closes a showing member list and stops there.
     */
    private fun initBackPressedDispatcher() {
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                mPanelHelper?.hidePanel()
                val memberDialog = memberListDialog
                if (memberDialog?.isShowing() == true) {
                    memberListDialog?.dismiss()
                    return
                }
                val currentTime = System.currentTimeMillis()
                // When statusCode is set, the first press, or any press more than 2 s after the
                // last hint, only shows the hint. For example, presses at 10,000 ms and 11,500 ms
                // show the hint and then close, because 1,500 is not above 2,000. Without
                // statusCode the room closes at once.
                if (mRoomInfo.statusCode && currentTime - mBackPressTime > 2 * 1000) {
                    showToast(resString(R.string.tip_press_again_exit))
                    mBackPressTime = currentTime
                    return
                }
                LogHelper.logInfo(TAG, "OnBackPressed")
                // closeRoom with its defaults minimizes the room to the float instead of leaving
                // it.
                closeRoom()
            }
        })
    }

    /**
     * Looked up by class-name tag on each read. It is null when the fragment is absent or of
     * another type, so callers check it again on each use.
     */
    private val memberListDialog: RoomMemberListFragmentV2? get() {
        val fragment = safeChildFragmentManager?.findFragmentByTag(RoomMemberListFragmentV2::class.java.name)
        return if (fragment is RoomMemberListFragmentV2) fragment else null
    }

    private val toolDialog: RoomToolDialog? get() {
        return safeChildFragmentManager?.findFragmentByTag(RoomToolDialog::class.java.name) as RoomToolDialog?
    }

    /**
     * 当前用户为超管且目标不是自己时跳转，返回是否已处理
     */
    private fun checkShowSupperManagerDialog(userId: String, roomId: String): Boolean {
        val myIdentity = UserInfoManager.getIdentity()
        // An empty own identity means no admin routing, and the caller continues with the other
        // dialogs.
        if (myIdentity.isEmpty()) return false
        return if (userId != myIdentity && UserInfoManager.isAdmin()) {
            // The report entry gets 3 for the room owner and 4 for any other member.
            val memberRole = when (userId) {
                mRoomInfo.ownerId -> {
                    // 房主
                    3
                }
                else -> {
                    // 成员
                    4
                }
            }
            RouterHelper.openReportEntry(
                context,
                memberRole,
                roomId,
                userId
            )
            true
        } else false
    }

    /**
     * Has two exits. Minimize keeps the room alive as a float. Otherwise the IM listener is
     * removed and the room is left through RoomHelper. In both cases the managers are torn down
     * and the RTC callback is cleared first.
     */
    private fun closeRoom(
        minimize: Boolean = true,
        toFinish: Boolean = false,
        needFinishRoom: Boolean = false
    ) {
        LogHelper.logInfo(
            TAG,
            "closeRoom $currentRoomId minimize $minimize toFinish $toFinish"
        )
        // A minimizing close needs a finished initView, but a non-minimizing close always
        // proceeds. For example, back presses before init completes do nothing, while kickOut
        // still closes.
        if (!(mInitCompleted || !minimize)) {
            return
        }
        RoomVoiceInteractPosEmoticonsHelper.clearEmoticons()
        mPresenter.closeRoom()
        destroyManage()
        // These flags must be set before the activity finishes, because onDestroyView reads them
        // to decide whether the teardown was expected.
        mCloseToMinimize = minimize
        mCloseToFinish = toFinish
        RoomHelper.leaveCorePage()
        RoomMiniGameHelper.unLoad()
        // Clearing the RTC callback stops later screen share failures from reaching this
        // fragment's presenter and dialogs.
        RtcHelper.setCallback(null)
        mRoomCoreManage.clearCache(minimize)
        if (minimize) {
            EventReporter.reportLeaveRoomToFloat(
                exposure = mBehaviorReportInfo?.exposureId,
                roomId = mRoomInfo.roomId,
                from = mSource,
                expPosId = mBehaviorReportInfo?.reportInfo,
                position = mBehaviorReportInfo?.pos
            )
            // The float gets the current room data, token and own uid, with 0 when there is no
            // user.
            DorvaRelHelper.showFloat(RoomData(mRoomInfo, mSelfToken, mRoomInfo.user?.uid ?: 0), mSource, mBehaviorReportInfo)
        } else {
            mPresenter.removeImListener(mRoomInfo.roomId)
            if (toFinish) {
                // The finish path leaves without passing a room id. The plain path passes the id
                // and whether the room itself should be ended.
                RoomHelper.leaveRoom()
            } else {
                RoomHelper.leaveRoom(mRoomInfo.roomId, needFinishRoom)
            }
            // Marks a full leave, so onDestroyView does not report an error close.
            mRoomCoreDestroyed = true
        }
        // When toFinish is set the activity stays open, so toRoomFinished can show the finished
        // page in it.
        if (!toFinish) {
            (activity as? RoomActivity)?.finish()
        }
    }

    /**
     * 销毁各功能管理类
     */
    private fun destroyManage() {
        // Called from both closeRoom and onDestroyView, and the flag makes the second call return.
        // initView resets the flag for a new view.
        LogHelper.logInfo(TAG, "destroyManage roomId $currentRoomId manageDestroyed $mManageDestroyed")
        if (mManageDestroyed) {
            return
        }
        mCleanScreenManage.cancelAnimation()
        mLoveManageV2.detachPresenter()
        mGameMange.destroy()
        mKaraokeManage.onDestroy()
        mTopBroadcastManage.clearAll()
        mAnimPlayManage.release()
        mAdmissionNoticeManage.stopAnimation()
        mPkManage.release()
        mPkInviteManage.release()
        mGiftBroadcastManage.cancelAll()
        mGiftDrawerManage.clearQueue()
        mUIMsgListManage.destroy()
        mMemberEnterMsgManage.destroy()
        mRoomMysticAppearManage.clear()
        mFgServiceManage.destroy()
        mRoomPetManage.release()
        mRoomCoreGuideManage.destroy()
        mCaldeRiaManage.onDestroy()
        mManageDestroyed = true
    }

    /**
     * Maps an identity to a role number: null or empty gives 1, the owner gives 2, an id in
     * mHostUserIdSet gives 3, and anything else gives 1. The owner check comes first, so an owner
     * who is also listed as host still gets 2.
     */
    private fun getMemberRole(identity: String?): Int? {
        return if (identity.isNullOrEmpty()) {
            1
        } else if (identity == mRoomInfo.ownerId) {
            // 是不是房主
            2
        } else if (mHostUserIdSet.contains(identity)) {
            3
        } else {
            1
        }
    }

    private fun initBarrage() {
        mBinding.roomInputView.setupInput(mRoomInfo.roomId, object : RoomInputView.OnInputListener {
            // When a description closes, input reopens through showInput, which repeats the phone,
            // community rules and chat ban checks.
            override fun onDescDismissed() {
                showInput()
            }

            override fun onSendAdvanced(content: String) {
                // The request code 10001 equals ROOM_CM_REQUEST_CODE. The translated text comes
                // back in onActivityResult and is sent cut to 100 characters.
                RouterHelper.openTranslateTool(activity, 10001, UserInfoManager.videoRoomTranslateConfig, content, 5)
            }

            override fun onSend(content: String, isAdvancedBarrage: Boolean?) {
                // Sending hides the panel right after handing the text to the presenter.
                mPresenter.sendMsg(content, isAdvancedBarrage)
                mPanelHelper?.hidePanel()
            }
        })
        mBinding.barrageView.initLanes(object : ChatMessageListener {
            override fun onIdentityClick(identity: String) {
                RouterHelper.openOtherHomepage(context, identity, "房间")
            }

            override fun onMemberClick(member: RoomMember, roomId: String) {
                // Barrage member clicks pass the room id of the message, so members of other rooms
                // go through the cross-room dialog paths in showMemberDialog.
                showMemberDialog(member.effectiveIdentity, member.hasMysteriousAccess(), roomId)
            }

            override fun onLinkClick(link: String) {
                // An empty link is ignored instead of being routed.
                if (link.isEmpty()) return
                RouterHelper.openSplashTransit(context, link)
            }
        })
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initCleanScreen() {
        // Every touch on the touch layout goes to the clean screen manager, which decides when the
        // screen clears.
        mBinding.touchLayout.setTouchEventReceiver { event ->
            mCleanScreenManage.handleTouchEvent(event)
        }

        // Each change of the clean state reapplies the button and overlay visibility from the
        // manager's current isCleaned.
        mCleanScreenManage.setCleanStatusChangeCallback {
            refreshCleanScreenConfig(mCleanScreenManage.isCleaned)
        }
    }

    private fun initGlobalBroadcast() {
        mTopBroadcastManage.setListener(object : GiftActionListener {
            override fun onGiftClick(gift: NoticeState.GiftState) {
                // A gift broadcast with no room id, or from this room, opens nothing.
                val targetRoomId = gift.roomId
                if (targetRoomId == null || targetRoomId == mRoomInfo.roomId) {
                    return
                }

                // If the sender or any recipient is blocked, the jump stops with a toast. For
                // example, one blocked recipient out of three is enough.
                var hasBlock = BlackListHelper.isBlocked(gift.senderIdentity)
                if (!hasBlock) {
                    gift.recipientIdentities.forEach { identity ->
                        if (BlackListHelper.isBlocked(identity)) hasBlock = true
                    }
                }
                if (hasBlock) {
                    ToastHelper.showShortRes(R.string.warn_blackList_block)
                    return
                }

                // A null user counts as not interacting, so the jump happens without a
                // confirmation.
                val interacting = mRoomInfo.user?.isInteractionStatusThree() ?: false
                if (!interacting) {
                    mPresenter.toTargetRoom(targetRoomId, "RoomGlobalBroadcast")
                    return
                }

                // A user on a seat must confirm before leaving for the other room, because
                // toTargetRoom closes this room first.
                NoticeDialogUtil(context).buildDialog(
                    content = R.string.dialog_msg_interact_to_schedule,
                    showNegativeBtn = true,
                    onPositiveClick = {
                        mPresenter.toTargetRoom(targetRoomId, "RoomGlobalBroadcast")
                    }
                )
            }

            override fun onSchemeClick(scheme: String) {
                LogHelper.logInfo("RoomCoreFragment", "clicked room common broadcast will route to :$scheme")
                RouterHelper.openSplashTransit(context, scheme)
            }

        })
    }

    /**
     * 小唱桌
     */
    private fun initKaraokeContainer() {
        // The karaoke callbacks open member dialogs and route seat applies. Both member callbacks
        // ignore null input.
        mKaraokeManage.setCallback(object : MemberHomepageCallback {
            override fun showMemberHomepage(userId: String?, isMysterious: Boolean) {
                if (userId.isNullOrEmpty()) return
                showMemberDialog(userId, isMysterious)
            }

            override fun onMemberInfo(memberInfo: RoomMember?) {
                if (memberInfo == null) return
                showMemberDialog(memberInfo.identityValue, memberInfo.hasMysteriousAccess())
            }

            override fun apply(index: Int) {
                val isInteracting = mRoomInfo.user?.isInteractionStatusThree() ?: false
                // A user already in interaction status three gets a toast instead of a second
                // apply.
                if (isInteracting) {
                    ToastHelper.showShortRes(R.string.room_msg_in_interaction)
                    return
                }
                interactApplyCheck(index)
            }
        })
    }

    /**
     * 心动空间
     */
    private fun initLoveContainer() {
        // Same rules as the karaoke callback. Seat applies are refused while the user is already
        // interacting.
        mLoveManageV2.setCallback(object : RoomLoveListener {
            override fun onMemberClick(memberInfo: RoomMember?) {
                if (memberInfo == null) return
                showMemberDialog(memberInfo.identityValue, memberInfo.hasMysteriousAccess())
            }

            override fun apply(index: Int) {
                val isInteracting = mRoomInfo.user?.isInteractionStatusThree() ?: false
                if (isInteracting) {
                    ToastHelper.showShortRes(R.string.room_msg_in_interaction)
                    return
                }
                interactApplyCheck(index)
            }
        })
    }

    private fun initMiniGameContainer() {
        mGameMange.setCoreManagerCallback(object : RoomActionCallback {
            // The mini game manager turns the clean screen gesture on or off through this
            // callback.
            override fun onApplyEnabled(able: Boolean) {
                mCleanScreenManage.setCleanEnabled(able)
            }

            override fun handleApplyAction() {
                interactApplyCheck()
            }

            override fun onMemberClick(userId: String, member: RoomMember?) {
                if (member == null) return
                showMemberDialog(userId, member.hasMysteriousAccess(), mRoomInfo.roomId)
            }
        })

    }

    private fun initMsgUnReadTip() {
        // A null ChatPresenter service makes the collecting block do nothing. repeatOnLifecycle
        // cancels the collection below STARTED and restarts it when the fragment is started again.
        val presenter = RouterHelper.getService(ChatPresenter::class.java)
        launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                presenter?.collectMsgUnReadTip()
            }
        }
    }

    private fun initMsgView() {
        LogHelper.logInfo("RoomCoreFragment", "initMsgView")
        // The message list gets touches for the clean screen, live room info, and the apply,
        // profile, noble and room-jump actions.
        mUIMsgListManage.bind(object : OperateCallback {
            override fun dispatchTouch(motionEvent: MotionEvent) {
                mCleanScreenManage.handleTouchEvent(motionEvent)
            }

            override fun getRoomInfo(): RoomInfo {
                return mRoomInfo
            }

            override fun reset() {
                // While applies are paused a toast is shown and no apply is made.
                if (mRoomInfo.isInteractApplyPaused()) {
                    ToastHelper.showShortRes(2131886273)
                    return
                }
                interactApplyCheck()
            }

            override fun setIdentity(identity: String) {
                val myIdentity = UserInfoManager.getIdentity()
                // The user's own identity opens the own noble page with 6, and any other identity
                // opens that identity's noble page.
                if (identity == myIdentity) {
                    RouterHelper.openMyNoble(context, 6)
                } else {
                    RouterHelper.openNobleIdentity(context, identity)
                }
            }

            // The message list asks for role numbers through getMemberRole, so it uses the same
            // 1/2/3 mapping as the dialogs.
            override fun getIdentityIndex(identity: String?): Int? = getMemberRole(identity)

            override fun showMember(member: RoomMemberState?) {
                if (member == null) {
                    return
                }
                // A null member is ignored. Otherwise an invite goes through inviteInteract, with
                // its one-time guide.
                inviteInteract(member)
            }

            override fun showProfile(identity: String?, roomId: String?, isMysterious: Boolean) {
                if (identity.isNullOrEmpty()) {
                    return
                }
                showMemberDialog(identity, isMysterious, roomId)
            }

            // Same confirmation rule as the global broadcast jump: a user in interaction status
            // three must confirm before moving.
            override fun openRoom(roomId: String) {
                val isInteracting = mRoomInfo.user?.isInteractionStatusThree() ?: false
                if (!isInteracting) {
                    mPresenter.toTargetRoom(roomId, "GameRoomConveneRoomMsg")
                    return
                }

                NoticeDialogUtil(context).buildDialog(
                    content = R.string.dialog_msg_interact_to_schedule,
                    showNegativeBtn = true,
                    onPositiveClick = {
                        mPresenter.toTargetRoom(roomId, "GameRoomConveneRoomMsg")
                    }
                )
            }

            override fun clearPanel() {
                mPresenter.followOwner(mRoomInfo.ownerId)
            }
        })
    }

    /**
     * PK
     */
    private fun initPkContainer() {
        // Unlike the karaoke and love callbacks, apply here goes straight to interactApplyCheck
        // without the in-interaction toast.
        mPkManage.setOperateCallback(object : RoomMemberActionListener {
            override fun apply(index: Int) {
                interactApplyCheck(index)
            }

            override fun showMemberInfo(memberInfo: RoomMember) {
                showMemberDialog(memberInfo.identityValue, memberInfo.hasMysteriousAccess(), mRoomInfo.roomId)
            }

            // Members of other rooms keep their own room id, so showMemberDialog can pick the
            // cross-room paths.
            override fun showOtherRoomMember(
                identity: String,
                roomId: String,
                isMysterious: Boolean,
            ) {
                showMemberDialog(identity, isMysterious, roomId)
            }

        })
    }

    private fun initRecordScreen() {
        LogHelper.logInfo("RoomCoreFragment","initRecordScreen")
        // Cancel, error and success all stop the capture service and hide the watermark and record
        // sign. Error and success also hide the loading shown by startHandleVideo.
        RoomRecordHelper.prepare(object : RoomRecordHelper.RecordListener {
            override fun onRecordCancel() {
                ServiceUtils.stopServiceByClass(CaptureScreenService::class.java)
                mContentBinding.ivWatermark.visibility = View.GONE
                mContentBinding.screenRecordSign.visibility = View.GONE
                // takeUnless { !it.isShowing() } passes the dialog only while it is showing, so
                // progress is reset to 0 only on a visible dialog.
                toolDialog?.takeUnless { !it.isShowing() }?.updateRecordProgress(0)
            }

            override fun onRecordError(message: String?) {
                hideLoading()
                ServiceUtils.stopServiceByClass(CaptureScreenService::class.java)
                mContentBinding.ivWatermark.visibility = View.GONE
                mContentBinding.screenRecordSign.visibility = View.GONE
                toolDialog?.takeUnless { !it.isShowing() }?.updateRecordProgress(0)
                // An empty or null error message hides the UI without a toast.
                if (!message.isNullOrEmpty()) {
                    showToast(message)
                }
            }

            override fun startHandleVideo() {
                toolDialog?.dismiss()
                showLoading()
            }

            override fun onRecordBefore() {
                mContentBinding.ivWatermark.visibility = View.VISIBLE
            }

            override fun onRecordStart() {
                mContentBinding.ivWatermark.visibility = View.VISIBLE
                mContentBinding.screenRecordSign.visibility = View.VISIBLE
                // Recording start also posts the in-room notification, which can first ask for
                // notification permission.
                showInRoomNotification()
            }

            override fun onRecordProgress(progress: Int) {
                toolDialog?.takeUnless { !it.isShowing() }?.updateRecordProgress(progress)
            }

            override fun onRecordSuccess(filePath: String, progress: Int) {
                hideLoading()
                ServiceUtils.stopServiceByClass(CaptureScreenService::class.java)
                mContentBinding.ivWatermark.visibility = View.GONE
                mContentBinding.screenRecordSign.visibility = View.GONE
                toolDialog?.dismiss()
                // On success the tool dialog is closed and a preview dialog gets the file path and
                // final progress.
                RoomRecordDialog.newInstance(filePath, progress).display(
                    this@RoomCoreFragment.safeChildFragmentManager, RoomRecordDialog::class.java
                )
            }
        })
    }

    private fun initRoomCoreInteractList() {
        mRoomCoreManage.setCallback(object : RoomActionCallback {
            override fun onMemberClick(userId: String, member: RoomMember?) {
                // Clicks while a clean screen animation runs are ignored, as are seats with no
                // member.
                if (mCleanScreenManage.isAnimationRunning() || member == null) return
                showMemberDialog(
                    userId,
                    member.hasMysteriousAccess(),
                    mRoomInfo.roomId,
                )
            }

            override fun handleApplyAction() {
                interactApplyCheck()
            }
        })
        RtcHelper.setListener(object : RoomCoreListener {
            override fun onVideoFrameCompleted(uid: Int) {
                // uid 0 is taken as the user's own video. For example, uid 0 with own uid 123
                // notifies 123, and with no user it notifies 0.
                val selfUid = if (uid == 0) mRoomInfo.user?.uid ?: 0 else uid
                RtcHelper.noticeVideoFrameCompleted(selfUid)
                mRoomCoreManage.onUserUpdate(selfUid)
            }

            override fun onSpeakingChanged(uid: Int, userSpeaking: Boolean) {
                // Speaking changes from RTC go to the presenter, which later calls
                // showMemberSpeaking with the uids it resolved.
                mPresenter.updateRoomMemberSpeaking(uid, userSpeaking)
            }
        })
    }

    private fun initRoomDeadlineTip() {
        // Each countdown tick sets visibility by thresholds. For example, 400 s shows owner id and
        // topic, 120 s hides the owner id and shows the tip, and 30 s also hides the topic.
        mContentBinding.roomCountdownTipView.setCallback(object : RoomDeadlineTipView.CountdownListener { override fun onTick(secondsLeft: Int) {
            mContentBinding.tvOwnerId.isVisible = secondsLeft > 300
            mContentBinding.tvTopic.isVisible = secondsLeft > 60
            // The topic takes focus only while no input panel is visible and the member list is
            // not showing.
            if (mContentBinding.tvTopic.isVisible && mBinding.llPanelContainer.visibility != View.VISIBLE && memberListDialog?.isShowing() != true) {
                mContentBinding.tvTopic.requestFocus()
            }
            mContentBinding.roomCountdownTipView.isVisible = secondsLeft <= 300
            // While the popup flag is false and isNoDismissTip holds, the tick shows the popup
            // after 300 ms and returns. The zero-second finish below is only reached on ticks
            // where this condition fails.
            if (secondsLeft <= 300 && !mContentBinding.roomCountdownTipView.mIsDeadlinePopShowed && mRoomInfo.isNoDismissTip()) {
                launch(CoroutineRunTime.Resumed) {
                    delay(300)
                    mContentBinding.roomCountdownTipView.showTipPopup(mRoomInfo.deadlineTip.orEmpty(), mRoomInfo.isVip == 1)
                }
                return
            }
            // At 0 s the room closes to the finished page, but only while the owner is online.
            if (secondsLeft == 0 && mRoomInfo.isOwnerOnline()) {
                toRoomFinished(true)
            }
        } })
    }

    /**
     * Starts the RTC engine for a fresh join and returns its type. When coming from the float it
     * returns null before touching anything.
     */
    private fun initRtcCore(fromFloat: Boolean): RtcType? {
        val roomId = mRoomInfo.roomId
        LogHelper.logInfo(TAG, "initRtcEngine roomId $roomId")
        if (fromFloat) return null
        LogHelper.logInfo(TAG, "initRtcEngine start roomId $roomId")
        // Only sdk types 0 and 2 start an engine; any other type returns null before anything is
        // reset or initialised.
        val rtcType = when (mRoomInfo.supportSdk) {
            0 -> RtcType.AGORA
            2 -> RtcType.TRTC
            else -> null
        } ?: return null
        // Room state is reset before the user check, so a null user still clears it and then
        // returns null.
        RoomHelper.resetRoomInfo()
        val selfMember = mRoomInfo.user ?: return null
        RtcHelper.setAudioProfileAndScenario(
            SpHelper.getAgoraAudioProfileDefault(),
            SpHelper.getAgoraAudioScenarioDefault(),
        )
        // The join passes the user's own uid, the room token and whether the user is already
        // interacting.
        RtcHelper.initCore(
            rtcType,
            roomId,
            selfMember.uid,
            mSelfToken,
            selfMember.isInteractionStatusThree(),
        )
        // The callback handles a failed screen share. It shows a toast only if sharing was
        // flagged, and always stops sharing, tells the presenter and hides the tool dialog's
        // loading.
        RtcHelper.setCallback(object : RtcCallback { override fun onEvent() {
            if (RoomHelper.getScreenSharing() == true) {
                showToast(app.log.getString(R.string.system_error))
            }
            LogHelper.logWarn(TAG, "start screen share failure")
            RoomHelper.stopScreenShare()
            mPresenter.closeScreenShare(roomId)
            toolDialog?.hideLoading()
        } })
        // The camera is switched only before the engine has joined.
        if (!RtcHelper.isJoined()) {
            RtcHelper.switchCamera()
        }
        LogHelper.logInfo(TAG, "initRtcEngine end $roomId")
        return rtcType
    }

    private fun initSendGiftEntrance() {
        // Hidden in teen mode, but the animation is still loaded and played.
        mContentBinding.pagSendGift.isVisible = !SpHelper.isTeenMode()
        mContentBinding.pagSendGift.setScaleMode(1)
        mContentBinding.pagSendGift.setPath("assets://pag_room_send_gift_entrance.pag")
        // The animation repeats without end.
        mContentBinding.pagSendGift.setRepeatCount(ValueAnimator.INFINITE)
        mContentBinding.pagSendGift.play()
    }

    private fun initVsWebAd() {
        // The web ad view exists only after the stub inflates. Until then mWebAd is null and
        // refreshWebAd does nothing. On inflate the URL is loaded and the web view is bound to the
        // fragment lifecycle.
        mContentBinding.stubSix.setOnInflateListener { _, inflated ->
            mWebAd = inflated.findViewById<CommonWebView>(R.id.webAd)
            mWebAd?.setWebViewInitConfig(WebViewInitConfig())
            refreshWebAd()
            mWebAd?.bindLifecycle(lifecycle)
        }
    }

    /**
     * Checks the conditions before asking the presenter to apply for a seat, reporting each
     * outcome. seatPosLocation is null for the generic apply button and a seat index when a seat
     * was tapped.
     */
    internal fun interactApplyCheck(seatPosLocation: Int? = null) {
        launch {
            // 判断是否需要验证绑定手机号
            if (UserVerifyHelper.isBoundPhone) {
                EventReporter.reportRoomApplyMic(false, "触发绑定手机号")
                UserVerifyHelper.showBindPhoneTip()
                return@launch
            }
            // 判断是否需要展示社区规则确认弹窗
            if (UserVerifyHelper.shouldShowCommunityRules()) {
                EventReporter.reportRoomApplyMic(false, "触发社区规则确认弹窗")
                // Runs the whole check again with the same seat once the rules are accepted.
                UserVerifyHelper.tryShowCommunityRules {
                    interactApplyCheck(seatPosLocation)
                }
                return@launch
            }
            val selfMember = mRoomInfo.user
            // A user already interacting can only apply again in play mode 4. Any other mode stops
            // here with a log.
            if (selfMember != null && selfMember.isInteractionStatusThree()) {
                if (mRoomInfo.play != 4) {
                    LogHelper.logWarn(TAG, "interactApplyCheck 非互动状态在非恋爱庄园模式下不允许申请互动")
                    return@launch
                }
            }
            // 申请上麦
            if (mRoomInfo.user?.isInteractionStatusOne() == true || mRoomInfo.user?.isInteractionStatusTwo() == true) {
                // Own interaction status one or two stops here with the apply prompt toast.
                showToast(R.string.room_apply_prompt)
                return@launch
            }
            // Paused applies block everyone except hosts.
            if (mRoomInfo.isInteractApplyPaused() && mRoomInfo.user?.isRoomHost() != true) {
                showToast(R.string.room_verify_lock_tips)
                return@launch
            }
            // 10 or more interacting members stops with a toast. For example, 9 passes and 10 does
            // not.
            if (mRoomInfo.interactNum >= 10) {
                EventReporter.reportRoomApplyMic(false, "当前麦位不足")
                showCustomToast(app.log.getString(R.string.room_verify_mic_count_tips), true)
                return@launch
            }
            val granted = PermissionHelper.checkGranted(context, 7)
            if (granted != true) {
                EventReporter.reportRoomApplyMic(false, "麦克风权限获取失败")
                NoticeDialogUtil(context).buildDialog(
                    R.string.alert_dialog_title,
                    R.string.small_chat_mic_permission,
                    showNegativeBtn = true,
                    onPositiveClick = {
                        launch {
                            // After the user grants the permission from the dialog, the full check
                            // runs again, because state may have changed meanwhile.
                            val result = PermissionHelper.requestPermission(context, 7, true)
                            if (result.isSuccess) {
                                interactApplyCheck(seatPosLocation)
                            }
                        }
                    },
                )
            } else {
                EventReporter.reportRoomApplyMic(false, "成功")
                // Passes true, false and the seat index to the presenter. The result comes back
                // through interactApplyManageSuccess.
                mPresenter.interactApplyManage(
                    true,
                    false,
                    seatPosLocation,
                )
            }
        }
    }

    /**
     * The invite guide appears until its second button is used. Only that button records the guide
     * as shown and sends the invite. The first button just dismisses, so the guide shows again
     * next time.
     */
    private fun inviteInteract(targetInfo: RoomMemberState) {
        if (SpHelper.shouldShowInviteInteractGuide()) {
            val view = ItemAvatarStatsBinding.inflate(layoutInflater)
            val popup = PopupDialog.Builder(context, view.root).create()
            view.avatarView.setData(targetInfo.avatar, targetInfo.nationalFlag)
            view.thirdText.text = targetInfo.name
            view.firstText.setOnClickListener {
                popup?.dismiss()
            }
            view.secondText.setOnClickListener {
                popup?.dismiss()
                SpHelper.markShowedInviteInteractGuide()
                mPresenter.inviteInteract(targetInfo.identity)
            }
            popup?.show()
        } else {
            mPresenter.inviteInteract(targetInfo.identity)
        }
    }

    /**
     * The ad manager's callback turns a null list into an empty one before showRoomAd, so the
     * banner is cleared instead of skipped.
     */
    private val adManageCallback: (List<OperationAdInfo>?) -> Unit =
        { showRoomAd(it ?: emptyList()) }

    // Starts the screen capture service once the capture permission result carries data.
    private fun onActivityResultReceived(result: ActivityResult) {
        if (result.data == null) return
        val service = Intent(activity, CaptureScreenService::class.java)
        // The whole activity result is passed to the capture service under "activity_result".
        service.putExtra("activity_result", result)
        service.flags = 0 or Intent.FLAG_INCLUDE_STOPPED_PACKAGES
        ServiceUtils.startService(service)
    }

    // Hides the panel container once no panel is shown any more.
    private fun onPanelChange(listener: PanelChangeListener) {
        listener.onPanelNone {
            mBinding.llPanelContainer.isVisible = false
        }
    }

    /**
     * Returning false tells MediaPlayer the error was not handled, so its completion listener, if
     * any, is called next.
     */
    private fun onNobleAntiAudioError(player: MediaPlayer, what: Int, extra: Int): Boolean {
        LogHelper.logError("RoomCoreFragment", "NobleAntiKickMediaPlayer error $what $extra")
        return false
    }

    /**
     * Called when the front ranking animation ends. It hides both layers, including a background
     * still looping.
     */
    private fun onRankingAdvanceAnimEnd() {
        LogHelper.logInfo("RoomCoreFragment", "svgaAdvanceRankingFg play end ")
        mBinding.svgaAdvanceRankingBg.isVisible = false
        mBinding.svgaAdvanceRankingFg.isVisible = false
    }

    /**
     * Forwards room info only to a member list that is showing.
     */
    private fun noticeMemberListRefreshRoomInfo(roomInfo: RoomInfo) {
        if (memberListDialog?.isShowing() == true) {
            memberListDialog?.refreshRoomInfo(roomInfo)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun prepareContentView() {
        // Red packet rain reports itself as showing while this fragment is resumed. Dismissing it
        // follows the owner through the presenter.
        mRedPacketRainManage.init(context, mContentBinding, object : RedRainView {
            override fun dismissDialog() {
                mPresenter.followOwner(mRoomInfo.ownerId)
            }

            override fun isDialogShowing(): Boolean {
                return isResumed
            }

            override fun showReadPacketRainDialog(redPacketRainDetail: RedPacketRainDetail) {
                this@RoomCoreFragment.showReadPacketRainDialog(redPacketRainDetail)
            }
        })
    }

    /**
     * Builds the lower banner in a fixed order: ads, then a discount entry, then a mini game entry
     * unless it loads eagerly. For example, 2 ads and a discount URL give 3 pages with the
     * indicator shown if the play type allows banners.
     */
    private fun refreshAdData(miniGameJoinConfig: RoomMiniGameJoinConfig? = null, adList: List<OperationAdInfo>? = null, discountPackageEntrance: String? = null) {
        val adInfoList = mutableListOf<RoomAdInfo>()
        adList?.forEach {
            adInfoList.add(RoomAdInfo(it))
        }
        discountPackageEntrance?.let {
            adInfoList.add(RoomAdInfo(discountPackageUrl = discountPackageEntrance))
        }
        miniGameJoinConfig?.takeIf { !it.isEagerLoad() }?.let {
            adInfoList.add(RoomAdInfo(miniGameJoinConfig = miniGameJoinConfig))
        }
        val banner = mContentBinding.bannerAd
        banner.setDatas(adInfoList)
        val isSupported = RoomHelper.checkRoomPlayTypeSupportToShowBannerAd(
            if (::mRoomInfo.isInitialized) mRoomInfo.play else null
        )
        mContentBinding.indicatorBannerAd.isVisible = isSupported && adInfoList.size > 1
        // An empty list or an unsupported play type hides the banner. A single page hides only the
        // indicator.
        banner.isVisible = isSupported && adInfoList.isNotEmpty()
    }

    /**
     * Applies the clean screen state. Uncleaned shows the room overlay and gift spacer and hides
     * both exit controls. Cleaned hides them and picks the text hint or the icon for the exit
     * control.
     */
    private fun refreshCleanScreenConfig(cleaned: Boolean) {
        mBinding.ivCleanScreen.isVisible =
            !cleaned && (mRoomInfo.isOwnerMysticMiniGameOnly() || mRoomInfo.statusCode)
        if (!cleaned) {
            mBinding.itvExitCleanScreen.isVisible = false
            mBinding.ivExitCleanScreen.isVisible = false
            roomInterface?.setOverlayHidden(false)
            mBinding.spaceRoomCoreGift.isVisible = true
            return
        }
        mBinding.spaceRoomCoreGift.isVisible = false
        mUIMsgListManage.setMsgListVisible(false)
        roomInterface?.setOverlayHidden(true)
        // The text hint is shown at most once per interval, then replaced by the icon after 5 s.
        if (TimeFormatHelper.currentTime() - SpHelper.lastShowRoomCleanScreenBtnTime > 43200L) {
            mBinding.itvExitCleanScreen.isVisible = true
            mBinding.ivExitCleanScreen.isVisible = false
            launch {
                delay(5000.toDuration(DurationUnit.MILLISECONDS))
                // If the screen was restored within the 5 s, the icon swap is skipped.
                if (!mCleanScreenManage.isCleaned) return@launch
                mBinding.itvExitCleanScreen.isVisible = false
                mBinding.ivExitCleanScreen.isVisible = true
            }
            // The time is saved when the hint shows, so the next clean inside the interval goes
            // straight to the icon.
            SpHelper.setLastShowRoomCleanScreenBtnTime(TimeFormatHelper.currentTime())
            return
        }
        mBinding.itvExitCleanScreen.isVisible = false
        mBinding.ivExitCleanScreen.isVisible = true
    }

    private fun refreshRoomTopicInfo(roomInfo: RoomInfo) {
        // The separator is a colon for one sdk type and a space for the others. A mystic owner's
        // id is masked with asterisks.
        val randomNumStr = "ID" + (if (roomInfo.supportSdk == RtcType.AGORA.type) ":" else " ") + if (roomInfo.roomOwnerIsMystic) "*******" else mRoomInfo.getShowOwnerId()
        mContentBinding.tvOwnerId.setText(randomNumStr)

        mContentBinding.tvTopic.setText(if (roomInfo.topicText.isNullOrEmpty()) getResString(R.string.set_topic) else roomInfo.topicText)
        // A positive dismiss time hands topic, owner id and tip visibility to the countdown ticks.
        // Otherwise both labels show and any running countdown job is cancelled.
        if (roomInfo.dismissTime > 0) {
            mContentBinding.roomCountdownTipView.updateTime(roomInfo.dismissTime)
        } else {
            mContentBinding.tvTopic.setVisibility(View.VISIBLE)
            if (mBinding.llPanelContainer.getVisibility() != View.VISIBLE && memberListDialog?.isShowing() != true) {
                mContentBinding.tvTopic.requestFocus()
            }
            mContentBinding.tvOwnerId.setVisibility(View.VISIBLE)
            mContentBinding.roomCountdownTipView.setVisibility(View.GONE)
            mContentBinding.roomCountdownTipView.cancelJob()
        }
    }

    /**
     * The visibility icon shows for the three restricted permissions, in priority order:
     * self-visible, then private, then invite-only.
     */
    private fun refreshRoomVisibleRange(roomInfo: RoomInfo) {
        val roomVisibleRangeRes = if (roomInfo.isPermissionThree
                || roomInfo.isPermissionPrivate || roomInfo.isPermissionInviteOnly()
            ) {
                View.VISIBLE
            } else {
                View.GONE
            }
        mContentBinding.ivRoomVisibilityType.setVisibility(roomVisibleRangeRes)
        if (roomVisibleRangeRes == View.VISIBLE) {
            val realRoomVisibleRangeRes = if (roomInfo.isPermissionThree) {
                R.drawable.room_self_visible
            } else if (roomInfo.isPermissionPrivate) {
                R.drawable.room_friend_visible
            } else if (roomInfo.isPermissionInviteOnly()) {
                R.drawable.room_invite_visible
            } else {
                null
            }
            if (realRoomVisibleRangeRes != null) {
                mContentBinding.ivRoomVisibilityType.setImageResource(realRoomVisibleRangeRes)
            }
        }
    }

    /**
     * Reads the URL from mRoomInfo, not from a parameter. Does nothing while the URL is empty or
     * the web view is not inflated.
     */
    private fun refreshWebAd() {
        val adUrl = mRoomInfo.h5AdUrl
        if (adUrl.isNullOrEmpty()) {
            return
        }
        mWebAd?.loadWebUrl(adUrl)
        mWebAd?.setTransparentBackground()
    }

    private fun refreshWebAdUrl(adUrl: String?) {
        // An empty or blank URL hides both the placeholder and the web ad view.
        if (adUrl.isNullOrEmpty() || adUrl.isBlank()){
            mContentBinding.viewWebAdPlaceholder.setVisibility(View.GONE)
            mContentBinding.vsWebAd.setVisibility(View.GONE)
        }else {
            mContentBinding.viewWebAdPlaceholder.setVisibility(View.VISIBLE)
            mContentBinding.vsWebAd.setVisibility(View.VISIBLE)
            // The page reloads only when the web view exists and shows a different URL.
            // refreshWebAd loads mRoomInfo.h5AdUrl, which showRoomInfo has already replaced before
            // calling this, so both are the same URL.
            if (mWebAd != null && mWebAd?.getUrl() != adUrl) {
                refreshWebAd()
            }
        }

    }

    /**
     * Asks for the mic permission. Success opens the mic, a permanent denial leads to the system
     * settings prompt, and any other denial reports and shows a toast.
     */
    private fun requestMikePermission() {
        launch {
            val result = PermissionHelper.requestPermission(context, 7, true)
            if (result.isSuccess) {
                mPresenter.mikeStatusChange(mRoomInfo.roomId, true)
            } else if (result.isNever == true) {
                /**
                 * 引导用户去打开权限
                 */
                requestMikePermissionToSystem()
            } else {
                val msg = "麦克风权限获取失败"
                EventReporter.reportRoomMicSettingsMute(false, msg)
                showToast(getResString(R.string.error_record_audio_permission))
            }
        }
    }

    /**
     * Reports the failure and offers a cancelable dialog whose confirm button opens the app's
     * permission settings.
     */
    private fun requestMikePermissionToSystem() {
        val msg = "麦克风权限获取失败"
        EventReporter.reportRoomMicSettingsMute(false, msg)
        val notice = NoticeDialogUtil(context)
        notice.buildDialog(R.string.permission_note,
                R.string.mike_permission_to_system, cancelAble = true,
                onPositiveClick = {
                    PermissionHelper.openPermissionSettings()
                })
    }

    /**
     * Only admins open the report entry here, with role 1 and the current room id.
     */
    private fun showAdminToolDialog() {
        if (!UserInfoManager.isAdmin()) {
            return
        }
        RouterHelper.openReportEntry(context, 1, currentRoomId.orEmpty())
    }

    /**
     * The become-consumer dialog routes to buying VIP with source "26" and to charging with "28".
     */
    private fun PopupDialog.onBecomeConsumerClick(fragment: RoomCoreFragment, v: View) {
        dismiss()
        RouterHelper.openBuyVip(fragment.context, "26")
    }

    private fun PopupDialog.onYeeCoinChargeClick(fragment: RoomCoreFragment, v: View) {
        dismiss()
        RouterHelper.openYeeCoinCharge(fragment.context, "28")
    }

    /**
     * Saves the current millis in SpHelper when the user chooses remind later.
     */
    private fun PopupDialog.onRemindLaterClick(v: View) {
        SpHelper.setShowNeedVipOrNobleToLoadMiniGameDialogTime(System.currentTimeMillis())
        dismiss()
    }

    private fun PopupDialog.onConsumerCancelClick(v: View) {
        dismiss()
    }

    private fun showConvList() {
        // Counts as super when the room has permission one or the user is privileged. A null user
        // counts as not privileged.
        val isSuper = mRoomInfo.isPermissionOne || (mRoomInfo.isPermissionOne || (mRoomInfo.user?.isPrivileged() ?: false))
        RouterHelper.openRoomConvList(context, mRoomInfo.roomId, isSuper)
    }

    private fun PopupDialog.onErrorDismissClick(v: View) {
        dismiss()
    }

    private fun PopupDialog.onFaceIdAuthCancelClick(v: View) {
        dismiss()
    }

    /**
     * Confirming asks the presenter for face id auth info. The presenter later opens the page
     * through toFaceIdAuth.
     */
    private fun PopupDialog.onFaceIdAuthConfirmClick(fragment: RoomCoreFragment , v:View) {
        dismiss()
        fragment.mPresenter.getFaceIdAuthInfo()
    }

    private fun PopupDialog.onFinishInteractTipClick(v: View) {
        dismiss()
    }

    private fun showInRoomNotification() {
        launch {
            // From API 33 on, a missing permission is requested first and nothing is posted
            // unless that request succeeds; older versions skip both gates.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                val isGranted = PermissionHelper.checkGranted(
                    context,
                    1
                )
                if (!isGranted) {
                    val toAppNotifySettingResult = PermissionHelper.requestPermission(
                        context,
                        1,
                        true
                    )
                    if (toAppNotifySettingResult.isSuccess.not()) {
                        return@launch
                    }
                }
            }
            // The notification reopens RoomActivity. FLAG_IMMUTABLE is required for PendingIntents
            // from API 31, and FLAG_UPDATE_CURRENT reuses one pending intent for request code
            // 10001.
            val channelConfig = ChannelConfig(
                "RoomShareService", "Room Share Service", 1
            )
            val intent = Intent(context, RoomActivity::class.java)
            val pendingIntent: PendingIntent = PendingIntent.getActivity(
                context, 10001, intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            NotificationHelper.showNotification(
                10001,
                channelConfig,
            ) { notificationBuilder ->
                notificationBuilder?.setContentTitle(getResString(R.string.app_name))
                    ?.setContentText(getResString(R.string.in_room_service_hint))
                    ?.setSmallIcon(R.mipmap.ic_notification)
                    ?.setLargeIcon(
                        ImageHelper.resourceToBitmap(
                            R.mipmap.ic_notification
                        )
                    )
                    ?.setAutoCancel(true)
                    ?.setContentIntent(pendingIntent)
            }
        }

    }

    /**
     * Opens the text input after the same phone and community rules gates as a seat apply.
     * Accepting the rules reruns this method. A chat ban shows a toast instead.
     */
    private fun showInput() {
        if (UserVerifyHelper.isBoundPhone) {
            UserVerifyHelper.showBindPhoneTip()
            return
        }
        if (UserVerifyHelper.shouldShowCommunityRules()) {
            UserVerifyHelper.tryShowCommunityRules {
                showInput()
            }
            return
        }

        if (mRoomInfo.user?.isChatBanned == true) {
            showToast(getResString(R.string.send_message_forbidden))
            return
        }
        mBinding.llPanelContainer.setVisibility(View.VISIBLE)
        // The panel container becomes visible with the keyboard flag set to false.
        mPanelHelper?.setPanelKeyboardVisible(false)

    }

    private fun showInteractPosEmoticons() {
        // Shows a toast and returns when the user is sharing the screen, or when isCameraBanned is
        // not true, which includes a null user.
        if (mRoomInfo.screenSharingUserId == UserInfoManager.getIdentity() || mRoomInfo.user?.isCameraBanned() != true) {
            showToast(getString(R.string.room_set_camera_opened_toast))
            return
        }

        val dialog = RoomInteractPosEmoticonsDialog.newInstance(mRoomInfo.roomId)
        // The usable check reads the live mRoomInfo, so showRoomInfo updates after the dialog
        // opens change its result.
        dialog.setUsableCheck {
            mRoomInfo.screenSharingUserId != UserInfoManager.getIdentity() && mRoomInfo.user?.isCameraBanned() != false
        }
        dialog.display(
            safeChildFragmentManager, RoomInteractPosEmoticonsDialog::class.java
        )
    }

    // region action

    fun showMemberDialog(userId: String?, isMysterious: Boolean = false, roomId: String? = null) {
        launch {
            // The admin route always uses the current room id, even when the clicked member
            // belongs to another room.
            if (checkShowSupperManagerDialog(userId.orEmpty(), mRoomInfo.roomId)) {
                return@launch
            }
            if (userId == "8888" || userId == "6666" || userId == "1000" || userId == "2000") {
                return@launch
            }

            if (checkShowMysteriousMemberDialog(userId.orEmpty(), roomId, isMysterious)) {
                return@launch
            }

            if (checkShowRoomHomepageDialog(userId.orEmpty(), roomId)) {
                return@launch
            }

            // The manage dialog gets the user's role level and the screen sharing id. Picking a
            // member there opens the gift dialog with that member.
            RoomMemberManageDialog.newInstance(
                mRoomInfo.roomId,
                mRoomInfo.user?.roleLevel,
                userId.orEmpty(),
                mRoomInfo.screenSharingUserId
            ).apply {
                listener = object : RoomMemberListener {
                    override fun onMemberSelected(member: RoomMember?) = showSendGiftDialog(member1 = member)
                }
            }
                .display(safeChildFragmentManager, RoomMemberManageDialog::class.java)
        }
    }

    /**
     * 显示成员列表
     */
    private fun showMemberListDialog() {
        // The member list is requested before the showing check, so a refresh happens even when
        // the dialog is already open.
        mPresenter.requestMemberList()
        launch(CoroutineRunTime.Resumed) {
            if (memberListDialog?.isShowing() == true) {
                return@launch
            }
            // Also skips a fragment that is added but not yet showing, so two quick taps do not
            // add two lists.
            if (memberListDialog?.isAdded == true) {
                return@launch
            }
            RoomMemberListFragmentV2.newInstance(mRoomInfo, mFromCreate).apply {
                setMemberActionListener(ShowMemberListListener(this@RoomCoreFragment))
                display(safeChildFragmentManager, RoomMemberListFragmentV2::class.java)
            }
        }
    }

    private fun showRankingDialog() {
        EventReporter.reportRoomRankClick()
        // The ranking dialog is told whether the user is interacting. Its close callback leaves
        // this room fully.
        val dialog = RoomRankingDialog.newInstance(mRoomInfo.roomId, mRoomInfo.user?.isInteractionStatusThree() == true)
            .apply {
                listener = object : RoomMemberListener {
                    override fun onMemberSelected(member: RoomMember?) {
                        dismiss()
                        this@RoomCoreFragment.showSendGiftDialog(member)
                    }
                }
                callback = object : RoomRankingDialog.Callback {
                    override fun close() {
                        LogHelper.info("RoomCoreFragment", "roomRandingDialog：to target room")
                        this@RoomCoreFragment.closeRoom(false)
                    }
                }
            }
        dialog.display(safeChildFragmentManager, RoomRankingDialog::class.java)
    }

    private fun showRoomBasicInfo() {
        EventReporter.reportRoomInfoClick()
        // Non-owners get a read-only dialog and the owner gets the edit screen.
        if (mRoomInfo.ownerId != UserInfoManager.getIdentity()) {
            RoomInfoOnlyReadDialog.newInstance(
                mRoomInfo.roomTopic,
                mRoomInfo.interestTag,
                mRoomInfo.roomType,
                mRoomInfo.permission,
                mRoomInfo.roomAnnouncement,
                mRoomInfo.deadlineTip.orEmpty(),
                mRoomInfo.isVip == 1,
                mRoomInfo.ownerId
            ).display(safeChildFragmentManager, RoomInfoOnlyReadDialog::class.java)
            return
        }
        RoomInfoEditFragment.newInstance(
            mRoomInfo.roomId,
            mRoomInfo.roomTopic.orEmpty(),
            mRoomInfo.interestTag.orEmpty(),
            mRoomInfo.interestTagId ?: 0,
            mRoomInfo.roomType.orEmpty(),
            mRoomInfo.roomTypeId ?: 0,
            mRoomInfo.permission,
            mRoomInfo.deadlineTip.orEmpty(),
            mRoomInfo.isVip == 1
        ).apply {
            setAnnouncementCallback {
                // A non-empty new announcement scrolls the message list to the top and is posted
                // as a message: a header, a dashed divider, then the text.
                if (it.isNotEmpty()) {
                    mContentBinding.recyclerView.scrollToPosition(0)
                    val text = getResString(R.string.room_add_announcement) + "\n- - - - - - - - - -\n" + it
                    this@RoomCoreFragment.mPresenter.sendMsg(text, null)
                }
            }
        }.display(safeChildFragmentManager, RoomInfoEditFragment::class.java)
    }

    /**
     * Builds the gift receiver list from the seats and shows the gift dialog. It does nothing in
     * teen mode.
     */
    fun showSendGiftDialog(member1: RoomMember? = null) {
        if (TeenModeManager.isTeenMode()) {
            LogHelper.warn("RoomCoreFragment","showSendGiftDialog skip because in teen mode")
            return
        }
        runOnCoroutine(CoroutineRunTime.Resumed, 50) {
            val giftReceivers = mutableListOf<RoomGiftReceiverUIState>()
            // The owner is the first seated member marked as room owner, or null when none is
            // seated.
            val adminId = mRoomInfo.seatMembers?.firstOrNull { it.isRoomOwner() }
            var defaultSelectReceiverId = ""

            fun toGiftReceiverState(member: RoomMember): RoomGiftReceiverUIState {
                return RoomGiftReceiverUIState(
                    member.userId,
                    member.nickname,
                    member.avatar,
                    member.getNationFlagValue().orEmpty(),
                    member.micIndex
                ).apply {
                    // 如果指定成员存在，则默认选中指定成员
                    if (member1 != null && member.userId == member1.userId) {
                        // The default is set inside the converter, so any path that adds the given
                        // member also preselects it. A member who is the user or the owner is
                        // never added, and the default stays empty.
                        defaultSelectReceiverId = member.userId
                    }
                }
            }

            // Excludes the user and the seated owner from the seat scan. The owner is appended
            // once below.
            fun isSelfOrAdmin(userId: String?) = userId == UserInfoManager.getIdentity() ||
                    userId == adminId?.userId

            mRoomInfo.voiceInteractList?.forEach {
                if (!isSelfOrAdmin(it.userId)) {
                    giftReceivers.add(toGiftReceiverState(it))
                }
            }

            mRoomInfo.videoInteractList?.forEach {
                if (!isSelfOrAdmin(it.userId)) {
                    giftReceivers.add(toGiftReceiverState(it))
                }
            }

            // 如果管理员存在，且管理员不是自己(不能给自己赠送礼物)，则添加管理员到列表中
            if (adminId != null && adminId.userId != UserInfoManager.getIdentity()) {
                giftReceivers.add(toGiftReceiverState(adminId))
            }

            // 如果指定成员存在，但不在列表中，添加此指定成员到列表中
            if (member1 != null && !giftReceivers.any { it.identity == member1.userId }) {
                if (!isSelfOrAdmin(member1.userId)) {
                    member1.sortIndex = -1
                    giftReceivers.add(toGiftReceiverState(member1))
                }
            }
            // The list is sorted by GiftReceiverComparator only when it has two or more entries.
            if (giftReceivers.size > 1) {
                giftReceivers.sortWith(GiftReceiverComparator())
            }

            RoomGiftDialog.newInstance(mRoomInfo.roomId, mRoomInfo.roomType, giftReceivers, defaultSelectReceiverId)
                .display(safeChildFragmentManager, RoomGiftDialog::class.java)
        }
    }

    private fun showToolDialog() {
        // Any open tool dialog is dismissed before a new one is shown with the shared callback, so
        // at most one stays tagged.
        toolDialog?.dismissAllowingStateLoss()
        RoomToolDialog.newInstance()
            .apply { setToolCallback(mToolDialogCallback) }
            .display(safeChildFragmentManager, RoomToolDialog::class.java)
    }

    private fun switchCamera() {
        LogHelper.info("RoomCoreFragment","switchCamera")
        // Rotates the switch icon from 180° to 0° over 300 ms while the camera flips.
        ObjectAnimator.ofFloat(mContentBinding.imageView12, "rotation", 180f, 0f)
            .setDuration(300).start()
        RtcHelper.switchCamera()
        showToast(R.string.room_camer_switch_success)
    }

    // endregion

    // region viewcontract
    override fun addActivityNotice(roomActivityShowData: RoomActivityShowData?) {
        mActivityNoticeManage.enqueueNotice(roomActivityShowData)
    }

    override fun addBarrage(barrageState: BarrageMessage) {
        mBinding.barrageView.addBarrage(barrageState)
    }

    override fun addGiftDrawerNotice(giftNotice: RoomGiftNotice) {
        mGiftDrawerManage.enqueue(giftNotice)
    }

    // endregion

    override fun initUiConfig(fraConfig: FraConfig) {
        // Makes mBinding's root the fragment view and turns on the event bus, which delivers the
        // @Subscribe handlers below.
        fraConfig.rootView = mBinding.root
        fraConfig.useEventBus = true
    }

    /**
     * Reads the lateinit field directly, so an access before initArguments succeeded throws
     * UninitializedPropertyAccessException.
     */
    override val roomIno: RoomInfo get() {
        return mRoomInfo
    }

    override fun getAdmissionNoticeManage(): RoomAdmissionNoticeManage {
        return mAdmissionNoticeManage
    }

    override fun getAnimPlayManage(): RoomAnimPlayManage {
        return mAnimPlayManage
    }

    override fun getAdManage(): OperateAdManage {
        return mAdManage
    }

    override val pageBinding: RoomLayoutBinding2 get() {
        return mBinding
    }

    override fun getUIMsgListManage(): RoomUIMsgListManage {
        return mUIMsgListManage
    }

    override fun getMemberNumManage(): RoomCoreMemberShowManage {
        return mMemberNumShowManage
    }

    override fun getMemberJoinNoticeManager(): MemberEnterMsgManager {
        return mMemberEnterMsgManage
    }

    override val isFullAnimShowing: Boolean get() {
        return mAnimPlayManage.isAttachInfoVisible()
    }

    override fun getMiniGameManage(): RoomMiniGameManage {
        return mGameMange
    }

    override fun getPkManage(): RoomPkManage {
        return mPkManage
    }

    override fun getTopBroadcastManage(): RoomTopBroadcastManage {
        return mTopBroadcastManage
    }

    override fun getKaraokeManage(): RoomKaraokeManage {
        return mKaraokeManage
    }

    override fun getFamilyUpgradeManage(): FamilyUpgradeNoticeBanner {
        return mFamilyUpgradeManage
    }

    override val fragmentSuspendAbility: CoroutineExecutor get() {
        return this
    }

    override fun getMysticAppearManager(): RoomMysticAppearManager {
        return mRoomMysticAppearManage
    }

    /**
     * Reports showing while the mystic manager still has pending work.
     */
    override val isMysticAppearShowing: Boolean get() {
        return mRoomMysticAppearManage.hasPending()
    }

    override fun getCenterGiftBroadcastManage(): GiftBroadcastManage {
        return mGiftBroadcastManage
    }

    override val roomContext: Context? get() {
        return context
    }

    override val roomContentBinding: RoomLayoutBinding get() {
        return mContentBinding
    }

    override fun getRedPacketRainManage(): RedPacketRainManage {
        return mRedPacketRainManage
    }

    /**
     * Pending and playing are asked separately, so callers can wait for queued admission notices
     * as well as the one on screen.
     */
    override val isAdmissionNoticePendingPlay: Boolean get() {
        return mAdmissionNoticeManage.hasPendingWork()
    }

    override val isAdmissionNoticePlaying: Boolean get() {
        return mAdmissionNoticeManage.isAdmissionVisible()
    }

    override fun initView() {
        LogHelper.logInfo(TAG, "join room core")
        AppMemoryCache.setSupportFlag(true)
        // On bad arguments it stops here, and mInitCompleted stays false, so later minimizing
        // closes are ignored.
        if (initArguments()) {
            LogHelper.logError(TAG, "room arguments is error")
            activity?.finish()
            return
        }

        LogHelper.logInfo(TAG, "initView start")
        // Clears the flag so destroyManage can run again for this view.
        mManageDestroyed = false
        mStartTime = TimeFormatHelper.getServerTimeMillis()

        // Keeps the screen on while the room is open.
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // The content views appear on screen only from here on.
        mBinding.frameSix.addView(mContentBinding.root)

        initCleanScreen()

        prepareContentView()

        initBackPressedDispatcher()

        initMsgView()

        initRecordScreen()

        // RTC is started before the seat managers are wired. From the float nothing is started.
        initRtcCore(mFromFloat)

        /**
         * 注册PK的管理类
         */
        initPkContainer()

        /**
         * 注册游戏的管理类
         */
        initMiniGameContainer()

        /**
         * 注册KTV 的管理类
         */
        initKaraokeContainer()

        /**
         * 注册情感的管理类
         */
        initLoveContainer()

        /**
         * 初始化房间互动列表
         */
        initRoomCoreInteractList()

        // From the float, voice seats drop their noble exhibit and speaking titles. A fresh join
        // adds the user's own identity to the presenter's interact set when the user is already
        // interacting.
        if (mFromFloat) {
            LogHelper.logInfo(TAG, "from float")
            mRoomInfo.voiceInteractList?.forEach {
                it.showNobleExhibit = false
                it.showSpeakingTitles = false
            }
        } else {
            LogHelper.logInfo(
                TAG,
                if (mFromCreate) "from create" else "from join"
            )
            mRoomInfo.user?.takeIf {
                it.isInteractionStatusThree()
            }?.let {
                mPresenter.addToNetInteractSet(UserInfoManager.getIdentity())
            }
        }

        mAnimPlayManage.initLifecycle()

        initBarrage()

        initGlobalBroadcast()

        initMsgUnReadTip()

        initRoomDeadlineTip()

        initVsWebAd()

        mMemberNumShowManage.setupInflateListener({
            showMemberListDialog()
        }, { identity, isMysterious ->
            showMemberDialog(identity, isMysterious, mRoomInfo.roomId)
        })

        // A stored invite is taken once. The confirm dialog appears only when the user's status is
        // two.
        RoomHelper.takeInviteMember()?.let { (member, isInvite) ->
            mRoomInfo.user?.takeIf {
                it.isInteractionStatusTwo()
            }?.let {
                showInteractConfirmDialog(isInvite, member)
            }
        }

        addClick(
            mContentBinding.pagSendGift,
            mBinding.ivCleanScreen,
            mBinding.ivExitCleanScreen,
            mBinding.itvExitCleanScreen,
            mContentBinding.ivClose,
            mContentBinding.llMemberTop,
            mContentBinding.ivTool,
            mContentBinding.ivInteractPosEmoticons,
            mContentBinding.roomCountdownTipView,
            mContentBinding.tvInput,
            mContentBinding.tvTopic,
            mContentBinding.ivSwitchCamera,
            mContentBinding.ivMikeControl,
            mContentBinding.ivConvEntrance,
            mContentBinding.tvOwnerId,
            mContentBinding.flRanking,
            mContentBinding.ivAdminTool,
            mContentBinding.ivRoomInfo,
            mContentBinding.tvFameHall,
            mContentBinding.ivFameHall
        )

        /**
         * 创建悬浮view
         */
        mContentBinding.lotteryEntranceView.setupBanner(this, object : RoomLotteryEntranceView.LotteryClickCallback {
            override fun onLotteryClick(lotteryType: Int) = showLotteryDialog(lotteryType)
        })

        // 初始化发送礼物的入口
        initSendGiftEntrance()

        // The foreground service manager is tied to the lifecycle before the presenter starts
        // pushing room data.
        mFgServiceManage.registerLifecycle()

        // The presenter starts only after every manager callback above is set, so its first
        // showRoomInfo finds them wired.
        mPresenter.init(mRoomInfo, mFromCreate, mFromFloat)

        mContentBinding.ivAdminTool.setVisibility(
            if (UserInfoManager.isAdmin()) View.VISIBLE else View.GONE
        )
        mContentBinding.tvAdminTool.setVisibility(
            if (UserInfoManager.isAdmin()) View.VISIBLE else View.GONE
        )

        // From here on, minimizing closes are allowed.
        mInitCompleted = true
    }

    override fun handleApplyAction() {
        interactApplyCheck()
    }

    override fun closeRoomInError() {
        // Leaves fully and ends the activity even if closeRoom did not finish it.
        closeRoom(false, false)
        activity?.finish()
    }

    override fun kickOut(reason: String?) {
        // The kick-out coroutine is launched before closeRoom runs.
        // The reason is told once the room screen is closing; an empty reason shows nothing.
        AppScopeHelper.launchOnMain { if (!reason.isNullOrEmpty()) ToastHelper.showShort(reason) }
        closeRoom(false)
    }

    /**
     * Audio state for media events. Types 0 and 2 mute playback and the local mic. Types 1 and 3
     * unmute playback, and unmute the local mic only when the user is interacting and isMikeBanned
     * is exactly false.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleMediaChangeEvent(event: TypeEvent) {
        LogHelper.logInfo(TAG, "handleMediaChangeEvent event :${event.type}")
        when (event.type) {
            0 -> {
                RtcHelper.muteAudio(true)
                RtcHelper.setLocalMute(true)
            }
            1, 3 -> {
                RtcHelper.muteAudio(false)
                // For example, with a null user, or one whose status is not three, playback
                // resumes but the mic stays muted.
                if (mRoomInfo.user?.isInteractionStatusThree() != true
                    || mRoomInfo.user?.isMikeBanned() != false
                ) {
                    return
                }
                RtcHelper.setLocalMute(false)
            }
            2 -> {
                RtcHelper.muteAudio(true)
                RtcHelper.setLocalMute(true)
            }
        }
    }

    /**
     * Each known type leaves the room fully, and type 2 also asks to end the room. Unknown types
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleRoomEvent(event: RoomEvent) {
        LogHelper.logInfo(TAG, "handleRoomEvent type：${event.type}")
        when (event.type) {
            1 -> closeRoom(false)
            2 -> closeRoom(false, needFinishRoom = true)
            3 -> {
                closeRoom(false)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleAlisaChangeEvent(event: EditAliasEvent) {
        LogHelper.logInfo(TAG, "handleAlisaChangeEvent")
        // An alias change asks the presenter to refresh the room info with true.
        mPresenter.refreshRoomInfo(true)
    }

    override fun handleNewJoinMemberChange(msg: RoomNewJoinMemberChangeMsg) {
        // refreshMemberNum below also reruns the auto translate guide check with the new count.
        mRoomInfo.applyInteractNum = msg.applyInteractNum
        refreshMemberNum(msg.memberNum)
        mMemberNumShowManage.updateNewMemberList(msg.newMemberList)
    }

    override fun handleInteractPosEmoticonsEvent(identity: String) {
        // Resets the seat visuals of the active play mode. Mode -1 and any unlisted mode update
        // the basic seat manager with mRoomInfo.
        when (mRoomInfo.play) {
            0 -> {
                mPkManage.clearSeatEffects()
            }
            5 -> {
                getMiniGameManage().clearGame()
            }
            3 -> {
                getKaraokeManage().resetSeats()
            }
            4 -> {
                mLoveManageV2.resetSeatStates()
            }
            -1 -> {
                mRoomCoreManage.updateRoomInfo(mRoomInfo)
            }
            8 -> {
                mCaldeRiaManage.onResume()
            }
            else -> {
                mRoomCoreManage.updateRoomInfo(mRoomInfo)
            }
        }
    }

    override fun mosaicTargetVideo(mosaicMsg: RoomMosaicMsg) {
        // The RTC mosaic end time is set before the seat UI handles the message.
        RtcHelper.refreshMosaicEndTime(mosaicMsg.uidValue, mosaicMsg.endTimeValue)
        mRoomCoreManage.handleMosaicMsg(mosaicMsg)
    }

    override fun addNotice(adminNotice: String) {
        mContentBinding.noticeView.showNotice(adminNotice)
    }

    override fun addPKNotice(roomPKNotice: RoomPkNotice) {
        mPkInviteManage.enqueueNotice(roomPKNotice)
    }

    override fun addUIMsgV2(
        msgUIState: MsgUIState?,
        addOnFirst: Boolean
    ) {
        // Turns auto translate off when the user lacks active status, before the message is stored
        // and shown.
        if (!UserInfoManager.hasActiveStatus()
            && RoomHelper.isAutoTranslateOpen()) {
            RoomHelper.updateAutoTranslateSwitch(false)
        }
        RoomHelper.addRoomMsg(msgUIState)
        mUIMsgListManage.addMsg(msgUIState, addOnFirst)
        // Each message can trigger the translate guide, because the message count is one of its
        // gates.
        checkAutoTranslateOpenGuide()
    }

    override fun interactApplyManageSuccess(apply: Boolean, isHost: Boolean) {
        refreshApplyStatus(apply)
        // 如果有弹窗需要关闭
        if (apply) {
            mApplyInteractDialog?.dismiss()
        }
        // For example, apply false shows manage_success, apply true for a non-host shows
        // success_apply_another, and apply true for a host shows submission_success.
        showToast(
            when {
                !apply -> R.string.manage_success
                !isHost -> R.string.success_apply_another
                else -> R.string.submission_success
            }
        )
    }

    override fun applyInteractStatusChange(index: Int?) {
        // Only PK, love and karaoke modes keep an apply seat index. Other modes ignore it.
        when (mRoomInfo.play) {
            0 -> mPkManage.setSeatIndex(index)
            4 -> mLoveManageV2.setSeatIndex(index)
            3 -> mKaraokeManage.setPendingSeatIndex(index)
        }
    }

    /**
     * The record dialog gets the result first. Then only OK results are handled, by request code.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        (safeChildFragmentManager?.findFragmentByTag(
            RoomRecordDialog::class.java.name
        ) as? RoomRecordDialog)?.onActivityResult(
            requestCode,
            resultCode,
            data
        )
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                ROOM_CM_REQUEST_CODE -> {
                    // An empty translation returns from the whole method. Longer text is cut, for
                    // example 150 characters to the first 100, and sent with the input's barrage
                    // type.
                    data?.getStringExtra("translated_msg")?.let { msg ->
                        if (msg.isEmpty()) {
                            return
                        }
                        mBinding.input.clearInput()
                        mPresenter.sendMsg(
                            if (msg.length > 100) {
                                msg.substring(0, 100)
                            } else msg,
                            mBinding.input.getBarrageType()
                        )
                    }
                }
                RC_PAYMENT_RECHARGE -> {
                    mPresenter.refreshDiscountPackageEntrance(false)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Activity result launchers must be registered before the fragment is created, hence
        // registration in onCreate.
        mRecordLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onActivityResultReceived(it) }
    }

    override fun onDestroy() {
        // Tells the RoomActionListener service, if present, that the room page is going away.
        RouterHelper.getService(RoomActionListener::class.java)?.onDismiss()
        LogHelper.logInfo("RoomCoreFragment", "onDestroy roomId $currentRoomId")
        super.onDestroy()
    }

    override fun onDestroyView() {
        LogHelper.logInfo("RoomCoreFragment", "onDestroyView roomId $currentRoomId")
        // Resets the entry flags and the init flag, then tears the managers down once through
        // destroyManage.
        mFromFloat = false
        mFromCreate = false
        mInitCompleted = false
        AppMemoryCache.setFlagC(false)
        destroyManage()
        mContentBinding.waveView.releaseAnimator()
        mPanelHelper?.resetState()
        mApplyInteractDialog?.dismiss()
        mApplyInteractDialog = null
        // Clears the child back stack so no dialog fragment outlives the view.
        safeChildFragmentManager?.let { FragmentHelper.clearBackStack(it) }
        mBinding.llPanelContainer.isVisible = false
        mBinding.svgaAdvanceRankingFg.E()
        mBinding.svgaAdvanceRankingBg.E()
        mContentBinding.noticeView.cancelNotices()
        mWebAd?.destroyAgentWeb()
        mWebAd = null

        RoomRecordHelper.clear()
        RoomRecordHelper.release()
        (view?.parent as ViewGroup?)?.removeView(view)
        val roomCleanInErrorDestroy = SpHelper.isRoomCleanInErrorDestroy()
        LogHelper.logInfo("RoomCoreFragment", "onDestroyView mCloseToMinimize $mCloseToMinimize mCloseToFinish $mCloseToFinish mRoomCoreDestroyed $mRoomCoreDestroyed roomCleanInErrorDestroy $roomCleanInErrorDestroy")
        // None of the three close flags means closeRoom never ran, for example when the system
        // destroyed the view. This is reported, and room info is reset when the stored setting
        // asks for it.
        if (!mCloseToMinimize && !mCloseToFinish && !mRoomCoreDestroyed) {
            EventReporter.reportRoomPageErrorClose(currentRoomId)
            if (roomCleanInErrorDestroy) {
                RoomHelper.resetRoomInfo()
            }
        }
        mFromFloat = false
        mFromCreate = false

        mNobleAntiKickMediaPlayer?.release()
        mNobleAntiKickMediaPlayer = null

        val roomIdText = currentRoomId
        // Stay time is server millis now minus the start, reported only when initView got past its
        // argument check.
        mStartTime?.let {
            val stayTime = TimeFormatHelper.getServerTimeMillis() - it
            EventReporter.reportRoomPageStay(mBehaviorReportInfo?.exposureId, roomIdText, mSource, stayTime, mBehaviorReportInfo?.reportInfo, mBehaviorReportInfo?.pos)
        }
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        LogHelper.logInfo("RoomCoreFragment", "onDetach roomId $currentRoomId")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When no panel remains, the panel container is hidden.
        mPanelHelper = PanelHelper.Builder(this)
                .addPanelChangeListener { onPanelChange(this) }
                .build()
    }

    override fun onPause() {
        super.onPause()
        LogHelper.logInfo("RoomCoreFragment", "onPause")
        EventReporter.reportPageState("房间页面", false)
        // Panel state is reset on every pause, so the keyboard or panel is not restored half-open.
        mPanelHelper?.resetState()
    }

    /**
     * 需要重置清场定时器及监听结果
     *
     * @param ev 点击事件
     */
    fun onReceiveTouchEvent(ev: MotionEvent) {
        mPresenter.resetCleanTimer()
        // The clean timer is always reset. Touches reach the clean screen manager only while a
        // video seat list is present.
        val hasInteractionVideo = !mRoomInfo.videoInteractList.isNullOrEmpty()
        if (hasInteractionVideo) {
            mCleanScreenManage.handleTouchEvent(ev)
        }
    }

    override fun onResume() {
        super.onResume()
        LogHelper.logInfo("RoomCoreFragment", "onResume")
        EventReporter.reportPageState("房间页面", true)
        // Checks for an operate dialog with 6 on every resume.
        OperateDialogManager.checkShowOperateDialog(6)
    }

    override fun refreshMemberNum(memberNum: Int) {
        // Stores the count, rebinds the member display and reruns the translate guide, which uses
        // memberNum as a gate.
        mRoomInfo.memberNum = memberNum
        mMemberNumShowManage.bindRoomInfo(mRoomInfo)
        checkAutoTranslateOpenGuide()
    }

    override fun showCustomToast(content: String, errorToast: Boolean) {
        // Error toasts get the tip background drawable, and plain ones get 0. Both use white text.
        val memberInfo = if (errorToast) TipInfo(content, R.drawable.shape_tips_bg, R.color.c_ffffff)
                         else TipInfo(content, 0, R.color.c_ffffff)
        roomInterface?.showCustomToast(memberInfo)
    }

    override fun showFaceIdAuthDialog() {
        val binding = FourTextBinding.inflate(LayoutInflater.from(context))
        binding.firstTextView.setText(app.log.getString(R.string.room_face_id_auth_title))

        val dialog = PopupDialog.Builder(context, binding.root)
                .setWindowAnim(17)
                .create()
        binding.secondTextView.setOnClickListener { dialog?.onFaceIdAuthCancelClick(it) }
        binding.thirdTextView.setOnClickListener { dialog?.onFaceIdAuthConfirmClick(this, it) }
        dialog?.show()
    }

    override fun refreshLotteryEntrance(lotteryStatusData: LotteryStatusData?) {
        mContentBinding.lotteryEntranceView.updateLotteryStatus(lotteryStatusData)
    }

    override fun refreshDiscountPackageEntrance(discountPackageEntrance: DiscountPackageEntrance) {
        AppMemoryCache.setDiscountPackageEntrance(discountPackageEntrance)
        // Keeps the adapter's mini game config and image items, and replaces only the discount
        // entry with the new banner URL.
        refreshAdData(mAdBannerAdapter.getFirstJoinConfig(),
                mAdBannerAdapter.getImageItems(), discountPackageEntrance.bannerPicUrl)
    }

    override fun showErrorDialog(failureMsg: String?) {
        // An empty message, or a fragment without context, shows nothing.
        if (failureMsg.isNullOrEmpty()) {
            return
        }
        val context = context ?: return
        val binding = TwoTextImageBinding.inflate(LayoutInflater.from(context))
        binding.subtitleView.text = failureMsg
        val dialog = PopupDialog.Builder(context, binding.root).create()
        dialog.show()
        binding.titleView.setOnClickListener { dialog.onErrorDismissClick(it) }
    }

    override fun showBecomeConsumerLoadMiniGameDialog(auto: Boolean) {
        val binding = ShadowCardBinding3.inflate(layoutInflater)
        // The remind later button shows only when auto is true. The dialog cannot be cancelled, so
        // one of the buttons must close it.
        binding.textThird.isVisible = auto
        val dialog = PopupDialog.Builder(context, binding.root)
                .setWindowAnim(17)
                .setCancelable(false)
                .create()
        binding.shadowSecond.setOnClickListener { dialog.onBecomeConsumerClick(this, it) }
        binding.shadowFirst.setOnClickListener { dialog.onYeeCoinChargeClick(this, it) }
        binding.textThird.setOnClickListener { dialog.onRemindLaterClick(it) }
        binding.imageView.setOnClickListener { dialog.onConsumerCancelClick(it) }
        dialog.show()
    }

    override fun refreshMemberJoin() {
        if (memberListDialog?.isShowing() == true) {
            memberListDialog?.refreshMemberJoin()
        }
    }

    override fun refreshMemberLeave(userIdList: List<String>) {
        if (memberListDialog?.isShowing() == true) {
            memberListDialog?.refreshMemberLeave(userIdList)
        }
    }

    override fun refreshMemberData() {
        if (memberListDialog?.isShowing() == true) {
            memberListDialog?.refreshMemberData()
        }
    }

    override fun refreshFreeBarrageCount() {
        mBinding.roomInputView.loadBarrageLimit()
    }

    /**
     * Updates the ranking area. Without permission one it is hidden. While statusCode is set it
     * refreshes without animation. Mode 0 or 1 stops and hides the advance animation, and mode 2
     * plays it only when isIm is true.
     */
    override fun rankingChange(rankingShowModel: Int, newRanking: Int?, holdingStartTime: Int?, isIm: Boolean) {
        if (!mRoomInfo.isPermissionOne) {
            mRankingAreaManage.hideRanking()
            return
        }
        if (mRoomInfo.statusCode) {
            LogHelper.logInfo("RoomCoreFragment", "rankingChange: in self gaming , skip rocket anim")
            mRankingAreaManage.refreshRankingShow(rankingShowModel, newRanking, holdingStartTime
                    ?: TimeFormatHelper.getServerTimeSeconds().toInt())
            return
        }
        when (rankingShowModel) {
            1, 0 -> {
                mBinding.svgaAdvanceRankingFg.E()
                mBinding.svgaAdvanceRankingBg.E()
                mBinding.svgaAdvanceRankingFg.isVisible = false
                mBinding.svgaAdvanceRankingBg.isVisible = false
            }

            // The background plays twice and the front once. When the front finishes, both layers
            // are hidden. showRoomInfo passes isIm false, so mode 2 from room data never animates.
            2 -> if (isIm) {
                LogHelper.logInfo("RoomCoreFragment", "rankingChange show Advance anim")
                mBinding.svgaAdvanceRankingFg.setCallback(FinishListener { onRankingAdvanceAnimEnd() })
                SvgaUtils.loadFromPath("svga_room_advance_ranking_bg.svga", object : SvgaUtils.ParseCallback {
                    override fun onVideoLoaded(videoItem: SVGAVideoEntity) {
                        mBinding.svgaAdvanceRankingBg.setVideoItem(videoItem)
                        mBinding.svgaAdvanceRankingBg.isVisible = true
                        mBinding.svgaAdvanceRankingBg.setLoops(2)
                        mBinding.svgaAdvanceRankingBg.x()
                    }
                })
                SvgaUtils.loadFromPath("svga_room_advance_ranking_fg.svga", object : SvgaUtils.ParseCallback {
                    override fun onVideoLoaded(videoItem: SVGAVideoEntity) {
                        mBinding.svgaAdvanceRankingFg.setVideoItem(videoItem)
                        mBinding.svgaAdvanceRankingFg.setLoops(1)
                        mBinding.svgaAdvanceRankingFg.x()
                        mBinding.svgaAdvanceRankingFg.isVisible = true
                    }
                })
            }
        }
        mRankingAreaManage.refreshRankingShow(rankingShowModel, newRanking, holdingStartTime
                ?: TimeFormatHelper.getServerTimeSeconds().toInt())
    }

    /**
     * Does nothing while the user is interacting. Otherwise it sets the applying flag and reruns
     * the full showRoomInfo with the current room info.
     */
    fun refreshApplyStatus(isApplying: Boolean) {
        val userInfo = mRoomInfo.user
        if (userInfo?.isInteractionStatusThree() == true) {
            return
        }
        mRoomInfo.user?.interactionApplying = isApplying
        showRoomInfo(mRoomInfo)
    }

    override fun petRemind(extInfo: RoomPetRemindMsgInfo) {
        mRoomPetManage.show(extInfo)
    }

    /**
     * The player is created on first use at one tenth volume and reused. MediaPlayer.create
     * returns null on failure, so start is then skipped. Exceptions are logged, not thrown.
     */
    override fun playNobleAntiAudio() {
        try {
            if (mNobleAntiKickMediaPlayer == null) {
                val player = MediaPlayer.create(context, R.raw.room_noble_anti_audio)
                mNobleAntiKickMediaPlayer = player
                player?.let {
                    it.setOnErrorListener { mp, what, extra -> onNobleAntiAudioError(mp, what, extra) }
                    it.setVolume(0.1f, 0.1f)
                }
            }
            mNobleAntiKickMediaPlayer?.start()
        } catch (e: Exception) {
            LogHelper.logError("RoomCoreFragment", "MediaPlay error：" + e.message)
        }
    }

    /**
     * 完成互动提示
     */
    override fun showFinishInteractTip() {
        // The interaction is marked finished in RoomHelper before the tip dialog is shown.
        RoomHelper.finishInteract()
        val binding: TwoTextImageBinding = TwoTextImageBinding.inflate(layoutInflater)
        binding.subtitleView.text = app.log.getString(2131887007)
        val tipDlg: PopupDialog = PopupDialog.Builder(context, binding.root)
            .setCancelable(true)
            .create()
        tipDlg.show()
        binding.imageView.setOnClickListener {
            tipDlg.dismiss()
        }
    }

    /**
     * 互动申请请求
     *
     * @param applier
     */
    override fun showInteractApply(applier: RoomMember) {
        roomInterface?.showInteractApply(applier)
    }

    /**
     * 询问是否确认上麦
     */
    override fun showInteractConfirmDialog(isInvite: Boolean, member: RoomMember?) {
        val preFragment = safeChildFragmentManager?.findFragmentByTag(ConfirmJoinInteractDialog::class.java.name)

        var preDlg: ConfirmJoinInteractDialog? = null
        if(null != preFragment) {
            preDlg = preFragment as? ConfirmJoinInteractDialog
        }

        // A confirm dialog already showing blocks a second one.
        if(null != preDlg && preDlg.isShowing()) {
            return;
        }

        EventReporter.reportRoomJoinMicWindowShow(isInvite)

        // The love manager's zero-based seat index is shown one-based. For example, index 0
        // becomes seat 1, and null stays null.
        val seatNo = mLoveManageV2.getSeatIndex()
        val dlg = ConfirmJoinInteractDialog.newInstance(
            mRoomInfo.roomId, member, isInvite, if (seatNo != null) seatNo + 1 else null
        )
        dlg.listener = (object : ConfirmJoinInteractDialog.ConfirmJoinInteractDialogListener {
            override fun onJoinResult(joined: Boolean) {
                // Both outcomes clear the presenter's apply index. A refusal also tells the
                // presenter to reject the interaction.
                mPresenter.mApplyIndex = null
                refreshApplyStatus(joined)
                if (joined) {
                    return
                }
                mPresenter.rejectInteract()
            }

            override fun showMessage(msg: String) {
                mPresenter.mApplyIndex = null
                this@RoomCoreFragment.showToast(msg)
            }
        })
        dlg.display(safeChildFragmentManager, ConfirmJoinInteractDialog::class.java)
    }

    /**
     * 打开抽奖
     * @param lotteryType 抽奖类型
     */
    override fun showLotteryDialog(lotteryType: Int) {
        EventReporter.reportLotteryOpenClick()
        val userVerifyHelper = UserVerifyHelper
        // The phone check comes first. If the entrance has no lottery types, nothing opens.
        if(userVerifyHelper.isBoundPhone) {
            userVerifyHelper.showBindPhoneTip()
            return
        }
        val lotteryTypes = mContentBinding.lotteryEntranceView.getLotteryTypes()
        if (lotteryTypes.isEmpty()) {
            return
        }
        val list: MutableList<Int> = lotteryTypes.toMutableList()
        RouterHelper.openLottery(
            context,
            mContentBinding.lotteryEntranceView.getLuckyLotteryType(),
            list,
            lotteryType
        )
    }

    /**
     * 展示成员
     *
     * @param userId      用户id
     * @param isMysterious 是否是神秘
     */
    override fun showMember(userId: String, isMysterious: Boolean) {
        // Passes a null room id while mRoomInfo is unset, so showMemberDialog treats the target as
        // being in the current room.
        showMemberDialog(userId, isMysterious, if (::mRoomInfo.isInitialized) mRoomInfo.roomId else null)
    }

    override fun showMemberSpeaking(uidSet: Set<Int>) {
        // Each uid is passed to every seat manager, whatever the play mode. The wave effect starts
        // only for the user's own uid while interacting with the mic not banned.
        for (uid in uidSet) {
            mRoomCoreManage.onRealUidChanged(uid)
            mPkManage.refreshSeatsForUser(uid)
            mKaraokeManage.onUserSpeaking(uid)
            mLoveManageV2.updateSeatsForUser(uid)
            mGameMange.onUidChanged(uid)
            mCaldeRiaManage.onMemberUpdated(uid)
            if (mRoomInfo.user != null && uid == mRoomInfo.user?.uid) {
                // 在麦且未禁麦时开始波浪纹效果
                if (mRoomInfo.user?.isInteractionStatusThree() == true && mRoomInfo.user?.isMikeBanned() == false) {
                    mContentBinding.memberSpeakingSagaView.updateSpeaking(mRoomInfo.user?.nobleLevel ?: 0, mRoomInfo.user?.isVipValue == true)
                    mContentBinding.memberSpeakingSagaView.startSpeaking()
                }
            }
        }
    }

    /**
     * 展示文案
     */
    override fun showNotice(content: String) {
        roomInterface?.showCustomToast(TipInfo(content, 0, 2131100598))
    }

    /**
     * 展示红包雨Dialog
     *
     * @param redPaketRainDetail
     */
    override fun showReadPacketRainDialog(redPaketRainDetail: RedPacketRainDetail) {
        LogHelper.logInfo("RoomCoreFragment", "showReadPacketRainDialog AppPaused " + AppMemoryCache.isEnabled())
        // Skips while AppMemoryCache.isEnabled() is true. Otherwise any open rain activity is
        // closed before a new one opens.
        if (AppMemoryCache.isEnabled()) {
            return
        }
        ActivityUtils.finishActivityByClass(RedPacketRainDialog::class.java)
        RouterHelper.openRedPacketRain(context, redPaketRainDetail)
    }

    /**
     * 房间活动
     *
     * @param adData 活动信息
     */
    override fun showRoomAd(adData: List<OperationAdInfo>) {
        // Keeps the mini game config and passes the adapter's first game URL as the discount entry
        // while the ads are replaced.
        refreshAdData(
            mAdBannerAdapter.getFirstJoinConfig(),
            adData,
            mAdBannerAdapter.getFirstGameUrl()
        )
    }

    /**
     * 展示房间信息
     *
     * @param roomInfo 房间信息
     */
    override fun showRoomInfo(roomInfo: RoomInfo) {
        mAnimPlayManage.setRoomInfo(roomInfo)
        //当前主播id 集合
        mHostUserIdSet.clear()
        mHostUserIdSet.addAll(roomInfo.getActiveMemberIds())
        val curPlay = roomInfo.play
        val member = roomInfo.user
        // Video seats are folded into voice seats on the incoming object before it replaces
        // mRoomInfo.
        checkRoomVideoPermission(roomInfo)
        mUIMsgListManage.refreshMsgViewHeight(
            mRoomInfo.play,
            if (roomInfo.isMiniGameType && !roomInfo.isMiniGameRoom()) -1 else roomInfo.play
        )
        mRoomInfo = roomInfo
        if (!roomInfo.isOwnerMysticMiniGameOnly() && !roomInfo.statusCode) {
            mCleanScreenManage.setCleanEnabled(true)
        }
        refreshRoomTopicInfo(roomInfo)
        mRoomPetManage.bindRoomInfo(roomInfo)
        refreshWebAdUrl(roomInfo.h5AdUrl)
        refreshMemberNum(roomInfo.memberNum)
        mMemberNumShowManage.bindRoomInfo(mRoomInfo)
        mContentBinding.ivInteractPosEmoticons.visibility =
            if (member?.isInteractionStatusThree() == true) View.VISIBLE else View.GONE
        mContentBinding.ivMikeControl.visibility =
            if (member?.isInteractionStatusThree() == true) View.VISIBLE else View.GONE
        mContentBinding.ivMikeControl.isSelected = member?.isMikeBanned() == true
        mContentBinding.ivSwitchCamera.visibility =
            // 屏幕分享身份不能切换镜像
            (if (member?.isInteractionStatusThree() == true &&
                member?.isCameraBanned() == false && roomInfo.screenSharingUserId != UserInfoManager.getIdentity() && !isForbidVideo
            ) View.VISIBLE else View.GONE)
        refreshRoomVisibleRange(roomInfo)
        mRankingAreaManage.refreshFameInfo(roomInfo.fameInfo)
        if (member?.isMikeBanned() == true) {
            //禁麦的时候停止波浪纹
            mContentBinding.memberSpeakingSagaView.stopSpeaking()
        }
        // Advanced ranking maps to mode 2, energy holding to 1, anything else to 0, always with
        // isIm false.
        rankingChange(if (mRoomInfo.isAdvancedRanking) 2 else if (mRoomInfo.isEnergyHoldingFlag) 1 else 0, mRoomInfo.ranking, mRoomInfo.rankingEnergyHoldingStartTime, false)
        //房间信息变化
        RoomHelper.refreshRoomInfo(roomInfo, false, mBehaviorReportInfo)
        mRoomCoreManage.updateRoomInfo(roomInfo)
        noticeMemberListRefreshRoomInfo(roomInfo)
        toolDialog?.apply {
            if (isShowing()) refreshRoomUi()
        }
        roomInterface?.setBackgroundRes(roomInfo.background?.dynamicResource, roomInfo.background?.resource)
        mKaraokeManage.bindRoomInfo(roomInfo)
        mLoveManageV2.renderRoom(roomInfo)
        mGameMange.bindRoomInfo(roomInfo)
        mPkManage.setRoomInfo(roomInfo)
        mCaldeRiaManage.onRoomInfoChanged(roomInfo)
        val adJoinConfig =
            if (curPlay == null || curPlay != 5) null else roomInfo.miniGameJoinConfig
        refreshAdData(adJoinConfig, mAdBannerAdapter.getImageItems(), mAdBannerAdapter.getFirstGameUrl())
        mCleanScreenManage.setCleanEnabled(roomInfo.isOwnerMysticMiniGameOnly() || roomInfo.statusCode)
        mBinding.ivCleanScreen.visibility = if (!mCleanScreenManage.isCleaned && (roomInfo.isOwnerMysticMiniGameOnly() || roomInfo.statusCode)) View.VISIBLE else View.GONE
        LogHelper.logInfo("RoomCoreFragment", "refreshRoomInfo inInteract " + mRoomInfo.user?.isInteractionStatusThree() + " isMikeBanned: " + mRoomInfo.user?.isMikeBanned())
        //刷新前台服务
        mFgServiceManage.refreshFgService()
        //刷新屏幕共享状态
        val newest = roomInfo.screenSharingUserId
        var hasInVideoList = false
        // mRoomInfo is the new info here. When video is forbidden its video list is empty, so the
        // sharing user is always reported as outside the video list.
        mRoomInfo.videoInteractList?.run {
            for (v in this) {
                if (v.identityValue == newest) {
                    hasInVideoList = true
                    break
                }
            }
        }
        mCleanScreenManage.onScreenShareStateChanged(newest, !hasInVideoList)
        checkInviteToOnlyInviteRoomGuide(roomInfo)
    }

    /**
     * 去充值
     *
     * @param source
     */
    override fun showYeeCoinCharge(source: String) {
        RouterHelper.openYeeCoinCharge(context, source)
    }

    /**
     * 去开启faceId
     *
     * @param authUrl
     */
    override fun toFaceIdAuth(authUrl: String) {
        RouterHelper.openWebUrl(context, authUrl)
    }

    /**
     * 去往详情
     *
     * @param needFinish 房间是否已结束
     */
    override fun toRoomFinished(needFinish: Boolean) {
        // Leaves with toFinish, so the activity stays open for the finished page that RoomActivity
        // shows.
        LogHelper.logInfo(
            "RoomCoreFragment",
            "toRoomFinished：needFinish : $needFinish"
        )
        closeRoom(minimize = false, toFinish = true)
        val roomActivity = activity as? RoomActivity
        roomActivity?.showFinishedFragment(needFinish)
    }

    /**
     * 加入其他房间
     *
     * @param roomData
     */
    override fun toTargetRoom(roomData: RoomData, source: String) {
        LogHelper.logInfo(
            "RoomCoreFragment",
            "toTargetRoom：room id = " + roomData.roomInfo.roomId
        )
        // Leaves this room fully before opening the target, so the two rooms never run at the same
        // time.
        closeRoom(false)
        RouterHelper.openRoomCore(context, roomData, source = source)
    }

    /**
     * view点击
     *
     * @param viewId 点击的View Id
     */
    override fun viewClick(viewId: Int) {
        // Routes clicks by view id. The first match handles the click and returns, and unknown ids
        // do nothing.
        if (viewId == R.id.ibClose) { // 关闭
            closeRoom()
            return
        }
        if (viewId == R.id.llArea) { // 查看成员列表
            showMemberListDialog()
            return
        }
        if (viewId == R.id.llRank) { //查看榜单
            showRankingDialog()
            return
        }
        if (viewId == R.id.llRoomInfo) { // 房间信息
            showRoomBasicInfo()
            return
        }
        if (viewId == R.id.tvInputContent) { // 输入框
            showInput()
            return
        }
        if (viewId == R.id.ivJoinInteract) { //申请嘉宾
            interactApplyCheck()
            return
        }
        if (viewId == R.id.ivSwitchCamera) { //翻转摄像头
            switchCamera()
            return
        }
        if (viewId == R.id.iv_mike_control) { //麦位控制
            changeMikeStatus()
            return
        }
        if (viewId == R.id.iv_interact_pos_emoticons) {
            showInteractPosEmoticons()
            return
        }
        if (viewId == R.id.ibMore) { // 选项按钮
            showAdminToolDialog()
            return
        }
        if (viewId == R.id.ivTools) { // 百宝囊
            showToolDialog()
            return
        }
        if (viewId == R.id.ivGiftEntrance) { // 礼物按钮
            showSendGiftDialog()
            return
        }
        if (viewId == R.id.cv_nav) {
            showConvList()
            return
        }
        if (viewId == R.id.vg_fame || viewId == R.id.vg_banner_ranking) {//跳转荣誉墙
            RouterHelper.openWebUrl(context, mRoomInfo.fameInfo?.jumpUrl)
            return
        }
        // These two ids restore the screen, and the one below clears it.
        if (viewId == R.id.s_release_center || viewId == R.id.s_clicking) {//自动折叠
            mCleanScreenManage.updateCleanStatus(false)
            return
        }
        if (viewId == R.id.t_clean_center) {//清屏折叠
            mCleanScreenManage.updateCleanStatus(true)
            return
        }
    }

    /**
     * A new presenter per fragment. BaseFragment holds it as mPresenter.
     */
    override fun createPresenter(): RoomCorePresenter {
        return RoomCorePresenter()
    }
}
