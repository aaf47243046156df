/*
 * Parsed notice that a call in a room was canceled.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * 通话取消通知类
 */
data class CallCanceledNotice(
    @SerializedName("room_id") val roomId: String,
    @SerializedName("type") val type: Int
) {
    /**
     * True only for type 1; any other value gives false.
     */
    val isCanceledByUser: Boolean get() = type == 1
}
