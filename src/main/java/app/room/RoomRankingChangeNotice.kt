package app.room

import com.google.gson.annotations.SerializedName

/**
 * 房间排名变动通知
 */
data class RoomRankingChangeNotice(
    // 等级
    @SerializedName("level")
    val level: Int?,

    // 当前在榜单的排名名次
    @SerializedName("ranking")
    val ranking: Int?,
)
