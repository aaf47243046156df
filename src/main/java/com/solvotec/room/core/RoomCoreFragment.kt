package com.solvotec.room.core

import android.content.Intent
import android.media.MediaPlayer
import androidx.lifecycle.Lifecycle
import app.ad.operate.OperateAdManage
import app.binding5.RoomCoreBinding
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
import app.room.manage.RoomNoticeManager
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
import g.h_2
import panel.PanelHelper
import room.ad.AdBannerAdapter
import room.guide.GuideState
import room.guide.RoomCoreGuideManager
import room.love.RoomLoveManageV2
import room.member.callback.RoomPkManage
import room.weight.RoomRankingAreaManage
import ui.dialog.safeLaunch
import kotlin.LazyThreadSafetyMode.NONE

class RoomCoreFragment : BaseFragment<RoomCorePresenter>(), RoomContract.RoomViewContract, RoomPageHost {

    companion object {

        const val TAG = "RoomCoreFragment"

        const val REQ_CODE_TRANSLATE = 10001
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
    }

    private val mSource by lazy(NONE) { mSourceDelegate() }

    private val mBehaviorReportInfo by lazy(NONE) { mBehaviorReportInfoDelegate() }

    private val mBinding: RoomCoreBinding by lazy(NONE, BindingInitializer(this))

    private val mContentBinding: RoomLayoutBinding by lazy(NONE) { mContentBindingDelegate() }

    private val mRoomCoreManage: RoomCoreManage by lazy(NONE) { mRoomCoreManageDelegate() }

    private val mRankingAreaManage: RoomRankingAreaManage by lazy(NONE) { mRankingAreaManageDelegate() }

    private val mPkManage: RoomPkManage by lazy(NONE) { mPkManageDelegate() }

    private val mKaraokeManage: RoomKaraokeManage by lazy(NONE) { mKaraokeManageDelegate() }

    private val mLoveManageV2: RoomLoveManageV2 by lazy(NONE) { mLoveManageV2Delegate() }

    private val mGameMange: GameManage by lazy(NONE) { mGameMangeDelegate() }

    private val mGiftBroadcastManage: GiftBroadcastManage by lazy(NONE) { mGiftBroadcastManageDelegate() }

    private val mGiftDrawerManage: GiftDrawerManage by lazy(NONE) { mGiftDrawerManageDelegate() }

    private val mAdmissionNoticeManage: RoomAdmissionNoticeManage by lazy(NONE) { mAdmissionNoticeManageDelegate() }

    private val mActivityNoticeManage: RoomNoticeManager by lazy(NONE) { mActivityNoticeManageDelegate() }

    private val mPkInviteManage: PkInviteManager by lazy(NONE) { mPkInviteManageDelegate() }

    private val mTopBroadcastManage: TopBroadcastManage by lazy(NONE) { mTopBroadcastManageDelegate() }

    /**
     * This lazy uses the default synchronized mode, unlike the NONE delegates around it. The same
     * applies at 123 and 125.
     */
    private val mAnimPlayManage: AnimPlayManage by lazy { mAnimPlayManageDelegate() }

    private val mFamilyUpgradeManage: FamilyUpgradeManage by lazy(NONE) { mFamilyUpgradeManageDelegate() }

    private val mRedPacketRainManage: RedPacketRainManage by lazy(NONE) { mRedPacketRainManageDelegate() }

    private val mMemberNumShowManage: MemberNumShowManage by lazy(NONE) { mMemberNumShowManageDelegate() }

    private val mCleanScreenManage: RoomCleanScreenManage by lazy(NONE) { mCleanScreenManageDelegate() }

    private val mUIMsgListManage: RoomUIMsgListManage by lazy { mUIMsgListManageDelegate() }

    private val mMemberEnterMsgManage: MemberEnterMsgManage by lazy { mMemberEnterMsgManageDelegate() }

    private val mRoomMysticAppearManage: RoomMysticAppearManage by lazy(NONE) { mRoomMysticAppearManageDelegate() }

    private val mRoomPetManage: RoomPetManage by lazy(NONE) { mRoomPetManageDelegate() }

    private val mRoomCoreGuideManage: RoomCoreGuideManager by lazy(NONE) { mRoomCoreGuideManageDelegate() }

    private val mFgServiceManage: RoomFgServiceManager by lazy(NONE) { mFgServiceManageDelegate() }

    private val mAdManage: OperateAdManage by lazy(NONE) { mAdManageDelegate() }

    private val mCaldeRiaManage: CaldeRiaManage by lazy(NONE) { mCaldeRiaManageDelegate() }

    private val mAdBannerAdapter: AdBannerAdapter by lazy(NONE) { mAdBannerAdapterDelegate() }

    private val roomInterface: RoomPageHost by lazy { roomInterfaceDelegate() }
    private val isForbidVideo : Boolean by lazy(NONE) {
        isForbidVideoDelegate()
    }

    /**
     * The set keeps insertion order and drops duplicate user ids.
     */
    private val mHostUserIdSet: MutableSet<String> = LinkedHashSet()

    private val mToolDialogCallback by lazy(NONE) { mToolDialogCallbackDelegate() }

    private var mApplyInteractDialog: PopupDialog? = null

    private var mInitCompleted = false
    private var mFromCreate = false
    private var mFromFloat = false

    lateinit var mRoomInfo: RoomInfo
    private var mStartTime: Long? = null

    private var mNobleAntiKickMediaPlayer: MediaPlayer? = null

    private var mManageDestroyed = false

    private var mPanelHelper: PanelHelper? = null

    private var mSelfToken = ""
    private var mWebAd: CommonWebView? = null

    private var mCloseToFinish = false
    private var mCloseToMinimize = false
    private var mRoomCoreDestroyed = false

    private var mBackPressTime = 0L

    var mRecordLauncher: h_2<Intent>? = null

    private fun changeMikeStatus() {
        // 没有自己的成员信息时按上麦处理
        val isSelfForbid = mRoomInfo.userInfo?.isMikeBanned() ?: true
        if (isSelfForbid) {
            safeLaunch {
                // Without the permission, the confirm button only asks for it. The mic status is
                // not changed here, so the user has to tap again after granting it.
                if (!PermissionHelper.checkGranted(context, 7)) {
                    NoticeDialogUtil(context).showWithOptions(
                        title = R.string.rs_voice_records_permission_title,
                        message = R.string.rs_voice_records_permission_notify,
                        showCancel = true,
                        onConfirm = { requestMikePermission() }
                    )
                    return@safeLaunch
                }
                mPresenter.mikeStatusChange(mRoomInfo.roomIdText, true)
            }
        } else {
            val isScreenSharing = RoomHelper.isScreenSharing()
            // Compared with true because the result may be null. A null result is treated as not
            // sharing and skips the confirmation.
            if (isScreenSharing == true) {
                // While the screen is being shared, leaving the mic needs an explicit
                // confirmation.
                NoticeDialogUtil(context).showWithOptions(
                    message = R.string.room_confirm_to_down,
                    showCancel = true,
                    onConfirm = {
                        mPresenter.mikeStatusChange(mRoomInfo.roomIdText, false)
                    }
                )
            } else {
                LogHelper.logInfo(TAG, "mikeStatusChange close")
                mPresenter.mikeStatusChange(mRoomInfo.roomIdText, false)
            }
        }
    }

    private fun checkAutoTranslateOpenGuide() {
        if (RoomHelper.isSpeaking()) return
        if (RoomHelper.isAutoTranslateOn()) return
        // The guide is only queued while this fragment is resumed, not while it is paused or in
        // the background.
        if (lifecycle.currentState != Lifecycle.State.RESUMED) return
        // The room needs enough members and enough messages on screen before the guide is worth
        // showing.
        if (mRoomInfo.memberNum < RoomHelper.getVideoSizeValue()) return
        if (mUIMsgListManage.count() < RoomHelper.getScreenCountValue()) return
        val timeList = RoomHelper.seatTypes
        val systemTime = TimeFormatHelper.serverTimeSeconds
        // 两次引导至少间隔1小时，且24小时内最多5次
        if (timeList.isNotEmpty()) {
            // Two guides must be at least one hour apart (3600 s). With the last entry at 1000,
            // nothing is shown before server time 4600.
            val past = systemTime - timeList.last().toLong()
            if (past < 3600L) return
        }
        // The list holds at most five timestamps. Once it is full, the oldest must be 24 hours
        // (86400 s) old, so five guides can never fall inside one 24-hour window.
        if (timeList.size >= 5) {
            val past = systemTime - timeList.first().toLong()
            if (past < 86400L) return
        }
        mRoomCoreGuideManage.enqueueGuide(GuideState.AutoTranslateGuideState())
        // When the list is full, only the newest four are kept and the current time is added, so
        // the size stays at five. When it is shorter, the list read above is appended to directly.
        val newTimeList = if (timeList.size >= 5) {
            ArrayList<Int>().apply {
                addAll(timeList.takeLast(4))
            }
        } else {
            timeList
        }
        newTimeList.add(TimeFormatHelper.serverTimeSeconds.toInt())
        // After this is set, the isSpeaking check at the top returns early, so later calls do not
        // enqueue the guide again.
        RoomHelper.setSpeaking(true)
        RoomHelper.saveTimeRecord(newTimeList)
    }

    private fun checkInviteToOnlyInviteRoomGuide(roomInfo: RoomInfo) {
        if (RoomHelper.isShowBanner()) return
        if (!roomInfo.isPermissionInviteOnly()) return
        // Only the room owner or a host gets the invite guide.
        if (roomInfo.userInfo?.isRoomOwner() == true || roomInfo.userInfo?.isRoomHost() == true) {
            mRoomCoreGuideManage.enqueueGuide(GuideState.InviteGuideState())
        }
    }

    /**
     * 如果有权限限制，将视频麦位上的成员移动到音频上
     */
    private fun checkRoomVideoPermission(roomInfo: RoomInfo) {
        // Seats are only changed when video is forbidden; otherwise the room info is left as is.
        if (!isForbidVideo) {
            return
        }
        val videoInteractList = roomInfo.videoInteractList ?: emptyList()
        val voiceInteractList = roomInfo.voiceInteractList?.toMutableList() ?: mutableListOf()
        // Video seat members go in front of the existing voice members, and both groups keep their
        // order. The video list is then emptied, so no member is in both lists.
        voiceInteractList.addAll(0, videoInteractList)
        roomInfo.videoInteractList = emptyList()
        roomInfo.voiceInteractList = voiceInteractList
    }

    private fun checkShowMysteriousMemberDialog(
        userId: String,
        roomId: String?,
        isMysterious: Boolean
    ): Boolean {
        if (isMysterious && !UserInfoManager.isAllowedByUserInfo()) {
            // A null roomId means the current room.
            val inCurrentRoom = (roomId ?: mRoomInfo.roomIdText) == mRoomInfo.roomIdText
            val dialog = RoomMysticManageDialog.newInstance(
                userId,
                roomId ?: mRoomInfo.roomIdText,
                inCurrentRoom
            )
            dialog.setRoomCoreAbility(this)
            dialog.display(safeChildFragmentManager, RoomMysticManageDialog::class.java)
            // Returns true when the dialog is shown, so the caller opens no other profile view.
            return true
        }
        return false
    }

    private fun checkShowRoomHomepageDialog(userId: String, roomId: String?): Boolean {
        // 满足任一条件时打开房间主页弹窗
        val canShow =
            (mRoomInfo.userInfo?.isRoomOwner() == true && mRoomInfo.play == 4 && userId == UserInfoManager.userSignature) ||
                UserInfoManager.identity == userId ||
                mRoomInfo.userInfo?.role == 1 ||
                (mRoomInfo.userInfo?.role == 3 && userId == mRoomInfo.ownerUserId) ||
                (mRoomInfo.userInfo?.role == 3 && mHostUserIdSet.contains(userId)) ||
                (!roomId.isNullOrEmpty() && roomId != mRoomInfo.roomIdText)
        // Returns false when the viewer may not open the homepage, so the caller can handle the
        // tap another way.
        if (!canShow) {
            return false
        }
        // For a blocked user no dialog opens, but the method still returns true, so the tap counts
        // as handled.
        if (!BlackListHelper.isBlocked(userId)) {
            var dialog = safeChildFragmentManager
                ?.findFragmentByTag(RoomHomepageDialog::class.java.name) as RoomHomepageDialog?
            dialog?.dismissAllowingStateLoss()
            dialog = RoomHomepageDialog.newInstance(userId, getMemberRole(userId))
            dialog.setRoomHomepageListener { member -> onHomepageMemberSelected(member) }
            dialog.display(safeChildFragmentManager, RoomHomepageDialog::class.java)
        }
        return true
    }

}
