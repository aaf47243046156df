/*
 * Sealed family of call events where each subclass wraps one payload and fixes its numeric type
 * code, so a when over CallEvent can be exhaustive.
 */
package app.call2

import com.solvotec.commonbase.dao.resp.CallInfo

sealed class CallEvent(val type: Int) {
    data class CallTextMsg(val data: CallTextMsgInfo) : CallEvent(3000)
    data class CallRefreshInfo(val data: CallInfo) : CallEvent(1208)
    data class CallReady(val data: CallInfo) : CallEvent(1207)
    data class CallViolationsNotice(val data: CallViolationsNoticeInfo) : CallEvent(1218)
    data class CallVipTip(val data: CallVipTipInfo) : CallEvent(1213)
    /**
     * These two need no payload and default it to null.
     */
    data class CallTargetOpenVipMsg(val data: Any? = null) : CallEvent(1214)
    data class CallVipExtendCall(val data: Any? = null) : CallEvent(1217)

}
