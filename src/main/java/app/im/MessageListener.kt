/*
 * Listener for IM message events where only onNewMsg must be implemented. Extension changes and
 * modifications default to no-ops, and a revocation by default only logs the message id.
 */
package app.im

import app.log.LogHelper
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMMessageExtension

interface MessageListener {
    /**
     * 收到新消息
     */
    fun onNewMsg(msg: V2TIMMessage)

    /**
     * 消息Extensions发生变更
     */
    fun onMsgExtensionsChanged(msgId: String, extensions: List<V2TIMMessageExtension>?) {}

    /**
     * 消息对象修改回调
     */
    fun onMsgModified(msg: V2TIMMessage) {}

    /**
     * 消息撤回回调
     */
    fun onMsgRevoked(msgId: String) {
        LogHelper.logInfo("ImMsgListener", "onMsgRevoked msgId = $msgId")
    }
}
