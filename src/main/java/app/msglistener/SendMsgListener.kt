package app.msglistener

import com.tencent.imsdk.v2.V2TIMMessage

/**
 * 发送消息监听器
 */
interface SendMsgListener {
    /**
     * 消息发送失败回调
     */
    fun onFailure(msg: V2TIMMessage?, showFailure: Boolean) {}

    /**
     * 消息发送完成回调
     */
    fun onSendFinished(code: Int, reason: String?) {}

    /**
     * 消息发送成功回调
     */
    fun onSuccess(msg: V2TIMMessage?) {}

    /**
     * 消息发送错误回调
     */
    fun onSendError(code: Int, reason: String?, targetId: String, msgID: String, elemType: Int) {}
}
