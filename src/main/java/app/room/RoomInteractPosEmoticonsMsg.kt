/*
 * Holds one emoji sent by a room user, mapped from JSON by Gson.
 */
package app.room

import com.google.gson.annotations.SerializedName

/** 房间内用户发表情 */
data class RoomInteractPosEmoticonsMsg(
    @SerializedName("emoji_id") val id: Int,
    @SerializedName("emoji_effect_url") val url: String,
    @SerializedName("from_account") val userId: String
) {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it.
     */
    var timestamp: Long = 0

    fun updateTimestamp() {
        timestamp = System.currentTimeMillis()
    }
}
