/*
 * Each parameter has a default, so missing JSON fields keep those defaults.
 */
package app.room

import com.google.gson.annotations.SerializedName

/** 房间麦位单个麦打马赛克 */
data class RoomMosaicMsg(
    @SerializedName("uid") var uid: Int = 0,
    @SerializedName("identity") val identity: String = "",
    @SerializedName("end_time") val endTime: Int = 0
) {
    /**
     * Read-only getters; uid itself stays writable.
     */
    val uidValue: Int get() = uid
    val identityValue: String get() = identity
    val endTimeValue: Int get() = endTime
}
