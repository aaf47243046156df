package chat.call.core

import com.solvotec.commonbase.dao.resp.ChatCallInfo

/**
 * RTC事件
 */
sealed class RtcEvent {
    /**
     * 通话信息变化
     */
    data class CallInfoChange(val callInfo: ChatCallInfo) : RtcEvent()

    /**
     * 远端振铃
     */
    class CallRinging : RtcEvent()

    /**
     * 呼叫超时
     */
    class CallTimeout : RtcEvent()

    /**
     * 通话断开
     */
    class CallDisconnected : RtcEvent()

    /**
     * 通话已连接
     */
    class CallConnected : RtcEvent()


    /**
     * 正在说话的用户通知处理，返回正在说话用户的rtc uid
     */
    data class Speaking(val rtcUid: Int) : RtcEvent()


    /**
     * 视频渲染完成
     */
    data class VideoRenderCompleted(val realRtcUid: Int) : RtcEvent()

    /**
     * 未读讨论消息变化
     */
    data class UnreadDiscussChange(val hasUnreadMsg: Boolean) : RtcEvent()
}
