package app.message.utils

import app.log.JsonHelper
import com.tencent.imsdk.v2.V2TIMCustomElem
import com.tencent.imsdk.v2.V2TIMElem
import com.tencent.imsdk.v2.V2TIMMessage
import message.model.MentionUserData
import message.model.MsgCustomElemData

/**
 * Parses the first custom element after the text element and returns its mention data, if it is a mention.
 */
fun V2TIMMessage.parseCustomPayload(): MentionUserData? {
    var timElem: V2TIMElem? = this.textElem
    // Only elements chained after the text element are inspected. A message with no text element
    // returns null.
    while (timElem != null) {
        val nestedElem: V2TIMElem? = timElem.nextElem
        timElem = nestedElem

        // Process only custom elements
        if (nestedElem is V2TIMCustomElem) {
            // Decode payload and parse as MsgCustomElemData
            val bytes = nestedElem.data ?: continue
            val json = String(bytes, Charsets.UTF_8)
            val customData = JsonHelper.fromJson(json, MsgCustomElemData::class.java)

            // If the type is a mention, extract the mentioned user(s)
            if (customData != null && customData.type == 1) {
                // Convert dataValue to MentionUserData
                val mentionJson = JsonHelper.toJson(customData.data)
                return JsonHelper.fromJson(mentionJson, MentionUserData::class.java)
            }
            // Only the first custom element that has data is examined. If it is not a mention, the
            // search stops with null.
            break
        }
    }
    return null
}

/**
 * Indicates whether the message has been deleted.
 */
fun V2TIMMessage.isDeleted(): Boolean {
    return status == V2TIMMessage.V2TIM_MSG_STATUS_HAS_DELETED
}

/**
 * Indicates whether the message has been revoked.
 */
fun V2TIMMessage.isRevoked(): Boolean {
    return this.status == V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED
}

/**
 * Indicates whether the message transmission failed.
 */
fun V2TIMMessage.isFailed(): Boolean {
    return status == V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL
}

/**
 * Indicates whether the message has been sent.
 */
fun V2TIMMessage.isSent(): Boolean {
    return status == V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC
}

/**
 * Indicates whether the message is currently being sent.
 */
fun V2TIMMessage.isSending(): Boolean {
    return status == V2TIMMessage.V2TIM_MSG_STATUS_SENDING
}

/** A picture sent from the user's custom faces: its cloud data is of the text type (1). */
fun V2TIMMessage.isCustomFace(): Boolean =
    elemType == V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE &&
        JsonHelper.fromJson(cloudCustomData ?: "", message.model.TimMsgCloudCustomData::class.java)?.isTextType == true

/** A message about a room that its cloud data gives a live status for. */
fun V2TIMMessage.isExistRoom(): Boolean =
    JsonHelper.fromJson(cloudCustomData ?: "", message.model.TimMsgCloudCustomData::class.java)?.roomStatus != null
