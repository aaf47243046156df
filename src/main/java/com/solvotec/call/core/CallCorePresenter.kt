package com.solvotec.call.core

import app.call.CallEventListener
import app.call.CallHelper
import app.call.CallUiState
import app.call2.CallTextMsgInfo
import app.call2.CallViolationsNoticeInfo
import app.call2.CallVipTipInfo
import app.common.flow.ApiResult
import app.helper.TimeFormatHelper
import app.log.JsonHelper
import app.log.LogHelper
import app.msglistener.MsgManager
import app.rtc.RtcHelper
import com.solvotec.commonbase.base.BasePresenterImp
import com.solvotec.commonbase.dao.resp.CallInfo
import com.solvotec.commonbase.utils.UserInfoManager
import java.lang.ref.WeakReference
import net.NetData

/**
 * The call page's presenter: follows the current call through [CallHelper], turns each call info
 * into the page's [CallUiState], counts the call time and sends what the user writes to the
 * call's message group. Match mode (the next-match button, the end card) is the call that the match
 * flow hands over through [CallHelper.initCall] (what others read as ChatCallHelper.isMatchCalling);
 * [CallHelper.isInMatching] is only the waiting for a match, which ends as the match is found.
 */
class CallCorePresenter : BasePresenterImp<CallContract.Presenter>(), CallContract.View2, CallEventListener {

    companion object {
        const val TAG = "CallCorePresenter"
    }

    override val key: Long = System.nanoTime()

    private var callInfo: CallInfo? = null
    private var timerStarted = false
    private var cleanMode = false

    /** Attaches the page to the current call; the call info is replayed at once. */
    override fun dismissView() {
        CallHelper.setCallCoreCallback(WeakReference(this))
    }

    override fun detachView() {
        CallHelper.removeCallCoreCallback(key)
        super.detachView()
    }

    override fun onCallInfoChanged(info: CallInfo) {
        callInfo = info
        val self = info.currentMember
        val other = info.otherMember
        mView?.renderUiState(
            CallUiState(
                id = info.roomId,
                isCleanModeEnabled = cleanMode,
                isShowAnsweringTip = !info.isStatusAccepted && !info.isStatusEnded,
                isMicBtnActive = self.micOpened,
                isCameraBtnSelected = self.cameraOpened,
                isShowReverseCameraBtn = self.cameraOpened,
                isMicSpeakerOn = CallHelper.speakerOn,
                isShowMatchNextBtn = CallHelper.hasCallInfo(),
                targetUserInfo = CallUiState.TargetUserInfo(other.avatar, other.nationFlag, other.nickname, true),
            )
        )
        mView?.getUiState()?.updateCallInfo(info)
        if (info.isStatusAccepted && !timerStarted) {
            timerStarted = true
            startIntervalOperate(1000L) {
                val start = callInfo?.startTime ?: return@startIntervalOperate
                val seconds = (TimeFormatHelper.serverTimeSeconds - start).toInt().coerceAtLeast(0)
                mView?.showDurationText(String.format("%02d:%02d", seconds / 60, seconds % 60))
            }
        }
        if (info.isStatusEnded || info.isStatusMissed) {
            mView?.joinRoom(info.roomId, CallHelper.hasCallInfo())
        }
    }

    override fun onCallConnected() {
        mView?.onCallStarted()
    }

    override fun onTextMessage(info: CallTextMsgInfo) {
        LogHelper.logInfo(TAG, "onTextMessage from ${info.member}")
    }

    override fun onInfoUpdated(info: CallVipTipInfo) {
        val left = (info.endTime - TimeFormatHelper.serverTimeSeconds).toInt()
        mView?.updateDuration(left.takeIf { it > 0 })
    }

    override fun onCallDisconnected() {
        mView?.updateDuration(null)
    }

    override fun onCallTimeout() {
        mView?.updateDuration(null)
    }

    override fun onUserStateUpdated(info: CallViolationsNoticeInfo) {
        mView?.showCallInfo(info)
    }

    /** The follow button: follows the other member. */
    override fun showCallEnd() {
        val identity = callInfo?.otherMember?.identity ?: return
        doOnCoroutine { if (NetData.User.followUser(identity) is ApiResult.Success) showToast(R.string.follow_success) }
    }

    /** A tap on the call's background hides or shows the controls. */
    override fun showMatchFailed() {
        cleanMode = !cleanMode
        callInfo?.let { onCallInfoChanged(it) }
    }

    /** The next-match button: leaves this match to look for the next one. */
    override fun closeView() {
        CallHelper.finishFloatCall(false)
        mView?.leaveRoom()
    }

    /** The close button: hangs up; the page then shows how the call ended. */
    override fun showSuccess() {
        val roomId = callInfo?.roomId
        val matchCall = CallHelper.hasCallInfo()
        CallHelper.finishFloatCall(false)
        if (roomId != null) mView?.joinRoom(roomId, matchCall) else mView?.onCallStarted()
    }

    override fun updateCameraState(camera: Boolean, open: Boolean) {
        if (camera) RtcHelper.updateLocalVideo(open) else RtcHelper.updateLocalAudio(open)
    }

    /** Sends [content] to the call's message group as a call text message (type 3000). */
    override fun showContent(content: String) {
        val info = callInfo ?: return
        val self = info.currentMember
        val data = mapOf(
            "type" to 3000,
            "data" to mapOf(
                "content" to content,
                "member" to mapOf("identity" to UserInfoManager.getIdentity(), "nickname" to self.nickname, "head_url" to self.avatar),
            ),
        )
        MsgManager.sendGroupCustomMsg(info.roomId, JsonHelper.toJson(data))
    }
}
