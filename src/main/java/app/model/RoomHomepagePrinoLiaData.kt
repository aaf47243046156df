/*
 * Describes a gift wall: its level, the total gift count, the user's collected count, a ranking
 * kept as text, and the gift list.
 */
package app.model

import app.model3.CollectionGiftInfo
import com.google.gson.annotations.SerializedName

data class RoomHomepagePrinoLiaData(
        @SerializedName("gift_wall_lv") val level: Int,
        @SerializedName("gift_wall_num") val totalCount: Int,
        @SerializedName("user_gift_wall_num") val collectedCount: Int,
        @SerializedName("ranking") val ranking: String,
        @SerializedName("list") val list: List<CollectionGiftInfo>
)
