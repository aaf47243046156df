package com.solvotec.room.core

import android.animation.ValueAnimator
import android.graphics.Color
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.ad.operate.OperateAdManage
import app.binding5.ItemAvatarStatsBinding
import app.common.flow.StringUtils
import app.coroutine.launchWithLifecycle
import app.dialog.NoticeDialogUtil
import app.dialog.PopupDialog
import app.helper.EventReporter
import app.helper.RouterHelper
import app.helper.SpHelper
import app.helper.UserVerifyHelper
import app.log.LogHelper
import app.model3.RoomAdInfo
import app.permission.PermissionHelper
import app.room.manage.RoomNoticeManager
import app.room.member2.RoomMemberState
import app.room.video.RoomHelper
import app.room.voice.RoomActionCallback
import app.room.voice.RoomPageHost
import app.rtc.RoomCoreListener
import app.rtc.RtcHelper
import app.webview.bridge.WebViewInitConfig
import com.solvotec.commonbase.base.fragment.BaseFragment
import com.solvotec.commonbase.dao.resp.RoomMember
import com.solvotec.commonbase.type.CoroutineRunTime
import com.solvotec.room.R
import com.solvotec.room.type.RtcType
import com.solvotec.web.CommonWebView
import com.youth.banner.config.IndicatorConfig
import kotlinx.coroutines.delay
import room.ad.AdBannerAdapter

class RoomCoreFragment : BaseFragment<RoomCorePresenter>(), RoomContract.RoomViewContract, RoomPageHost {

    private lateinit var mSelfToken: String
    private val mActivityNoticeManage: RoomNoticeManager by lazy { RoomNoticeManager(mContentBinding, mContentBinding.root.context) }
    private val mAdBannerAdapter: AdBannerAdapter by lazy {
        AdBannerAdapter(activity).apply {
            setOnBannerListener { data, _ ->
                if (StringUtils.isEmpty(data.discountPackageUrl)) {
                    EventReporter.reportRechargePackageEntrance()
                    RouterHelper.openRoomDiscountPackage(activity, 10003)
                    return@setOnBannerListener
                }
                val miniGame = data.miniGameJoinConfig
                if (miniGame != null) {
                    mPresenter.loadMiniGame(mRoomInfo.roomId, miniGame.gameTypeId)
                } else {
                    val adInfo = data.adInfo ?: return@setOnBannerListener
                    val url = adInfo.resolveLinkUrl() ?: return@setOnBannerListener
                    EventReporter.reportRoomBanner(url)
                    EventReporter.reportRoomBannerClicked(adInfo.adId)
                    RouterHelper.openSplashTransit(activity, url)
                }
            }
            // First access of this lazy adapter also binds it to the banner and ties the banner to
            // this fragment's lifecycle.
            mContentBinding.banner.setAdapter(this)
                .addBannerLifecycleObserver(this@RoomCoreFragment)
                .setIndicator(mContentBinding.indicator, false)
            mContentBinding.banner.setUserInputEnabled(true)
        }
    }
    private val mAdManage: OperateAdManage by lazy {
        OperateAdManage(1) { modules ->
            if (mContentBinding.banner != null) {
                // A null or empty list clears the pages and resets the indicator style before
                // restarting the banner.
                if (modules.isNullOrEmpty()) {
                    mAdBannerAdapter.setDatas(null)
                    mAdBannerAdapter.notifyDataSetChanged()
                    mContentBinding.indicator.indicatorConfig = IndicatorConfig.Builder().margins(ImageUtils.dpToPxInt(8F)).radius(ImageUtils.dpToPxInt(4F)).normalColor(Color.parseColor("#66FFFFFF")).selectedColor(Color.parseColor("#FFFFFFFF")).build()
                    mContentBinding.banner.start()
                    return@OperateAdManage
                }
                // ROOM_LINK_GIFT and ROOM_OUTSIDE_BANNER give no banner page. Every other seat
                // becomes one page built from its last ad, which may be null.
                mAdBannerAdapter.setDatas(modules.mapNotNull {
                    when (it.seatId) {
                        CoordinatePos.ROOM_LINK_GIFT -> {
                            mContentBinding.showSendGiftBtn.isGone = true
                            null
                        }
                        CoordinatePos.ROOM_OUTSIDE_BANNER -> {
                            mPresenter.consumeOutsideData(it.getAdTotal()?.allAds)
                            null
                        }
                        else ->
                            RoomAdInfo(it.getAdTotal()?.allAds?.lastOrNull())
                    }
                })
                mAdBannerAdapter.notifyDataSetChanged()
                // This counts every module, including seats that map to no page, so two modules
                // with one ROOM_LINK_GIFT give one page and a visible indicator.
                mContentBinding.indicator.isInvisible = modules.size <= 1
                mContentBinding.banner.start()
            }
        }
    }

    private val isForbidVideo: Boolean by lazy { RoomHelper.isDefaultChannel }
    private var mWebAd: CommonWebView? = null

    private fun initRoomCoreInteractList() {
        mRoomCoreManage.setActionCallback(object : RoomActionCallback {
            override fun onMemberClick(userId: String, member: RoomMember?) {
                // Clicks are ignored while the clean-screen animation runs or when the member is
                // missing.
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
                // A uid of 0 is replaced by the self member's uid, or stays 0 when there is no
                // self member. The same uid then goes to both the notice and the speaking state.
                val selfUid = if (uid == 0) mRoomInfo.selfMember?.uid ?: 0 else uid
                RtcHelper.noticeVideoFrameCompleted(selfUid)
                mRoomCoreManage.setSpeakingUid(selfUid)
            }

            override fun onSpeakingChanged(uid: Int, userSpeaking: Boolean) {
                mPresenter.updateRoomMemberSpeaking(uid, userSpeaking)
            }
        })
    }

    private fun initRoomDeadlineTip() {
        mContentBinding.itvRoomDeadline.setOnSecondsChangedListener { secondsLeft ->
            mContentBinding.tvOwnerId.isVisible = secondsLeft > 300
            mContentBinding.tvTopic.isVisible = secondsLeft > 60
            // Focus is only taken when neither the panel container nor the member list dialog is
            // open, so their focus is left alone.
            if (mContentBinding.tvTopic.isVisible && mBinding.llPanelContainer.visibility != View.VISIBLE && memberListDialog?.isShowing != true) {
                mContentBinding.tvTopic.requestFocus()
            }
            mContentBinding.itvRoomDeadline.isVisible = secondsLeft <= 300
            // Returning here skips the zero-second check on this tick, and the flags are not set
            // here, so onDeadlineReached() at 0 runs only once one of them is already true; the
            // presenter call waits 300 ms and only runs while resumed.
            if (secondsLeft <= 300 && !mContentBinding.itvRoomDeadline.mIsDeadlinePopShowed && !mRoomInfo.isDeadlinePopShown) {
                launchWithLifecycle(CoroutineRunTime.Resumed) {
                    delay(300)
                    mPresenter.onDeadlineReached(true)
                }
                return@setOnSecondsChangedListener
            }
            if (secondsLeft == 0 && !mRoomInfo.isOwnerOffline) {
                mPresenter.onDeadlineReached()
            }
        }
    }

    private fun initRtcCore(fromFloat: Boolean): RtcType? {
        val roomId = mRoomInfo.roomId
        LogHelper.logInfo(TAG, "initRtcEngine roomId $roomId")
        // A float restore returns before any engine setup; only the first log line runs.
        if (fromFloat) return null
        LogHelper.logInfo(TAG, "initRtcEngine start roomId $roomId")
        // Only room types 0 and 2 start an engine; any other type returns null before anything is
        // reset or initialised.
        val rtcType = when (mRoomInfo.roomType) {
            0 -> RtcType.AGORA
            2 -> RtcType.TRTC
            else -> null
        } ?: return null
        // Room info is reset before the self member check, so a missing self member still leaves
        // it reset and returns null.
        RoomHelper.resetRoomInfo()
        val selfMember = mRoomInfo.selfMember ?: return null
        RtcHelper.setAudioProfileAndScenario(
            SpHelper.agoraAudioProfileDefault,
            SpHelper.agoraAudioScenarioDefault,
        )
        RtcHelper.initCore(
            rtcType,
            roomId,
            selfMember.uid,
            mSelfToken,
            selfMember.isInteractionStatusThree,
        )
        // The failure path always stops and closes the screen share. The toast shows only while
        // isScreenSharing is true.
        RtcHelper.setCallback {
            if (RoomHelper.isScreenSharing == true) {
                showToast(app.log.getString(R.string.system_error))
            }
            LogHelper.logWarn(TAG, "start screen share failure")
            RoomHelper.stopScreenShare()
            mPresenter.closeScreenShare(roomId)
            toolDialog?.hideLoading()
        }
        // The camera is switched only before the engine has joined.
        if (!RtcHelper.isJoined()) {
            RtcHelper.switchCamera()
        }
        LogHelper.logInfo(TAG, "initRtcEngine end $roomId")
        return rtcType
    }

    private fun initSendGiftEntrance() {
        mContentBinding.pagSendGift.isVisible = !SpHelper.isTeenMode
        mContentBinding.pagSendGift.setScaleMode(1)
        mContentBinding.pagSendGift.setPath("assets://pag_room_send_gift_entrance.pag")
        mContentBinding.pagSendGift.setRepeatCount(ValueAnimator.INFINITE)
        mContentBinding.pagSendGift.play()
    }

    private fun initVsWebAd() {
        mContentBinding.stubSix.setOnInflateListener { _, inflated ->
            mWebAd = inflated.findViewById<CommonWebView>(R.id.webAd)
            mWebAd?.setWebViewInitConfig(WebViewInitConfig(openVideoCall = false, openCommonJs = false, openCommonSignJs = false, openApi = true))
            // The web ad is configured and refreshed only once the stub inflates, before it is
            // bound to the lifecycle.
            refreshWebAd()
            mWebAd?.bindLifecycle(lifecycle)
        }
    }

    private fun interactApplyCheck(seatPosLocation: Int? = null) {
        launchWithLifecycle {
            // 判断是否需要验证绑定手机号
            if (UserVerifyHelper.isBoundPhone) {
                EventReporter.reportRoomApplyMic(false, "触发绑定手机号")
                UserVerifyHelper.showBindPhoneTip()
                return@launchWithLifecycle
            }
            // 判断是否需要展示社区规则确认弹窗
            if (UserVerifyHelper.shouldShowCommunityRules) {
                EventReporter.reportRoomApplyMic(false, "触发社区规则确认弹窗")
                UserVerifyHelper.tryShowCommunityRules(showDialog = true) {
                    // After the rules are handled the whole check runs again with the same seat,
                    // so every gate is re-evaluated.
                    interactApplyCheck(seatPosLocation)
                }
                return@launchWithLifecycle
            }
            val selfMember = mRoomInfo.selfMember
            // Interaction status three may only apply when roomMode is 4.
            if (selfMember != null && selfMember.isInteractionStatusThree) {
                if (mRoomInfo.roomMode != 4) {
                    LogHelper.logWarn(TAG, "interactApplyCheck 非互动状态在非恋爱庄园模式下不允许申请互动")
                    return@launchWithLifecycle
                }
            }
            // 申请上麦
            if (mRoomInfo.selfMember?.isInteractionStatusOne == true || mRoomInfo.selfMember?.isInteractionStatusTwo == true) {
                mPresenter.showApplyTip(isActive = false)
                return@launchWithLifecycle
            }
            if (mRoomInfo.isSeatLocked && mRoomInfo.selfMember?.isRoomHost != true) {
                showToast(R.string.room_verify_lock_tips)
                return@launchWithLifecycle
            }
            // With 10 or more mics the request is refused.
            if (mRoomInfo.micCount >= 10) {
                EventReporter.reportRoomApplyMic(false, "当前麦位不足")
                showErrorTip(app.log.getString(R.string.room_verify_mic_count_tips))
                return@launchWithLifecycle
            }
            val granted = PermissionHelper.checkGranted(context, 7)
            // A null result counts as not granted. Confirming re-runs the full check instead of
            // applying directly.
            if (granted != true) {
                EventReporter.reportRoomApplyMic(false, "成功")
                NoticeDialogUtil(context).buildDialog(
                    R.string.alert_dialog_title,
                    R.string.small_chat_mic_permission,
                    showCancel = true,
                    onConfirm = {
                        launchWithLifecycle {
                            interactApplyCheck(seatPosLocation)
                        }
                    },
                )
            } else {
                EventReporter.reportRoomApplyMic(false, "成功")
                mPresenter.interactApplyManage(
                    confirm = true,
                    close = true,
                    seatPosLocation = seatPosLocation,
                )
            }
        }
    }

    private fun inviteInteract(targetInfo: RoomMemberState) {
        if (SpHelper.shouldShowInviteInteractGuide()) {
            val view = ItemAvatarStatsBinding.inflate(layoutInflater)
            val popup = PopupDialog.Builder(context, view.root).create()
            view.cavAvatar.setData(targetInfo.avatarObject, targetInfo.nationalFlagValue, micIconStatus = 2)
            view.thirdText.text = targetInfo.nameValue
            // Dismissing here does not mark the guide, so it appears again next time and no invite
            // is sent.
            view.firstText.setOnClickListener {
                popup?.dismiss()
            }
            view.secondText.setOnClickListener {
                popup?.dismiss()
                SpHelper.markShowedInviteInteractGuide()
                mPresenter.inviteInteract(targetInfo.identityValue)
            }
            popup?.show()
        } else {
            mPresenter.inviteInteract(targetInfo.identityValue)
        }
    }

    companion object {
        private const val TAG = "RoomCoreFragment"
    }
}
