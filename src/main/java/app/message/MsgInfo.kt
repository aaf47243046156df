/*
 * Wraps an IM SDK message with its conversation type, sender, display type and status, reading the
 * id, timestamp and a local flag from the message.
 */
package app.message

import com.solvotec.chat.MsgShowType
import com.solvotec.chat.entity.MsgStatus
import com.solvotec.commonbase.type.ConvType
import com.tencent.imsdk.v2.V2TIMMessage

data class MsgInfo(
    val timMsg: V2TIMMessage,
    val convType: ConvType,
    var sender: MsgSenderInfo? = null,
    var showType: MsgShowType = MsgShowType.Undefined,
    var custom: Any? = null,
    var status: MsgStatus = MsgStatus.Normal,
    var failureTip: String? = null,
    val supportPush: Boolean = false,
) {

    fun getMsgId(): String = timMsg.msgID

    fun isGroupChat(): Boolean {
        return convType == ConvType.Group
    }

    fun isSelfMsg(): Boolean {
        return timMsg.isSelf
    }

    /**
     * Falls back to the message id when there is no video element or its UUID is null or empty.
     */
    fun getVideoUuidOrMsgId(): String {
        return if (timMsg.videoElem?.videoUUID.isNullOrEmpty()) {
            timMsg.msgID
        } else {
            timMsg.videoElem.videoUUID
        }
    }

    /**
     * Same fallback, applied to the snapshot UUID.
     */
    fun getSnapshotUuidOrMsgId(): String {
        return if (timMsg.videoElem?.snapshotUUID.isNullOrEmpty()) {
            timMsg.msgID
        } else {
            timMsg.videoElem.snapshotUUID
        }
    }

    fun getTimestamp(): Long = timMsg.timestamp

    /**
     * Sets the SDK's local custom integer to 1; isCustomFlagSet treats every other value as unset.
     */
    fun markCustomFlag() {
        timMsg.localCustomInt = 1
    }

    fun isCustomFlagSet(): Boolean {
        return timMsg.localCustomInt == 1
    }
}
