/*
 * Holds the per-message fields shared by chat items: sender, status, self-sent flag, failure tip,
 * timestamp and the underlying V2TIMMessage.
 */
package chat.family.msg

import app.message.MsgSenderInfo
import com.solvotec.chat.entity.MsgStatus
import com.tencent.imsdk.v2.V2TIMMessage

data class BaseMsgItemInfo(
    var sender: MsgSenderInfo? = null,
    var status: MsgStatus = MsgStatus.Normal,
    var isSelf: Boolean,
    var failureTip: String? = null,
    var timestamp: Long,
    val timMsg: V2TIMMessage,
)
