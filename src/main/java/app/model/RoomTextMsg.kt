/*
 * Carries one room text message with its translation and display state. The var fields let one
 * instance be changed in place while it is translated and shown.
 */
package app.model

import com.google.gson.annotations.SerializedName
import com.solvotec.commonbase.dao.resp.RoomMember

/**
 * Two ids are read: msg_id into msgSeq and seq into seq. When keys are missing, both stay 0L,
 * strings stay empty and flags stay false.
 */
data class RoomTextMsg(
    @SerializedName(value = "content")
    val content: String = "",

    @SerializedName(value = "translated_content")
    var translatedContent: String = "",

    @SerializedName(value = "member")
    val sender: RoomMember? = null,

    @SerializedName(value = "msg_id")
    var msgSeq: Long = 0L,

    @SerializedName(value = "in_translating")
    var inTranslating: Boolean = false,

    @SerializedName(value = "show_translate")
    var showTranslate: Boolean = false,

    @SerializedName(value = "local_show_scope")
    var showScope: Int = 0,

    @SerializedName(value = "room_id")
    var roomId: String = "",
    @SerializedName(value = "seq")
    val seq: Long = 0L,
) {
    /**
     * Same reference as sender, so it is null when the JSON has no member.
     */
    val senderMember: RoomMember? get() = sender
}
