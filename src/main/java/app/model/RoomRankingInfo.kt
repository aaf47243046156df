/*
 * One room's ranking entry parsed by Gson, with room and owner details, score, level, rank, an
 * optional tag and interactor avatars.
 */
package app.model

import com.google.gson.annotations.SerializedName
import kotlin.math.ceil

data class RoomRankingInfo(
    @SerializedName("room_id") val roomId: String,
    @SerializedName("room_topic") val roomTopic: String,
    @SerializedName("owner_identity") val ownerId: String,
    @SerializedName("nick_name") val ownerNickname: String,
    @SerializedName("head_url") val ownerAvatar: String,
    @SerializedName("score") val score: Double,
    @SerializedName("level") val level: Int,
    @SerializedName("ranking") val ranking: Int,
    @SerializedName("tag") val tag: String?,
    @SerializedName("interact_num") val interactNum: Int,
    @SerializedName("head_urls") val interactAvatars: List<String>?
) {
    /**
     * JvmName gives this method a distinct JVM name so it cannot clash with the getRoomId getter
     * generated for roomId.
     */
    @JvmName("roomIdValueFun")
    fun getRoomIdValue(): String = roomId

    /**
     * Rounds score up, so 12.1 becomes 13 and 12.0 stays 12.
     */
    val ceilScore: Int
        get() {
            return ceil(score).toInt()
        }
}
