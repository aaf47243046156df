package app.call

import app.call2.CallTextMsgInfo
import app.call2.CallViolationsNoticeInfo
import app.call2.CallVipTipInfo
import com.solvotec.commonbase.dao.resp.CallInfo

/**
 * Receives what happens in the current call: the call page and its float window each register
 * one with [CallHelper], told apart by [key].
 */
interface CallEventListener {
    val key: Long

    fun onCallConnected() {}

    fun onCallInfoChanged(info: CallInfo) {}

    fun onTextMessage(info: CallTextMsgInfo) {}

    fun onInfoUpdated(info: CallVipTipInfo) {}

    fun onCallDisconnected() {}

    fun onCallTimeout() {}

    fun onUserStateUpdated(info: CallViolationsNoticeInfo) {}

    /** The first video frame of the member with this RTC uid arrived. */
    fun onUserJoined(uid: Int) {}

    /** Ticks once a second while the call lasts. */
    fun onCallReset() {}
}
