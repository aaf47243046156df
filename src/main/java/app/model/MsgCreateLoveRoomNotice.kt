package app.model

import com.google.gson.annotations.SerializedName
import com.solvotec.commonbase.dao.resp.LoveUser
import com.solvotec.commonbase.dao.resp.NoticeRingInfo

/**
 * 情侣房间通知
 * @property roomId 房间 ID
 * @property leftUser 左侧用户信息
 * @property rightUser 右侧用户信息
 * @property relationLevel 关系等级
 * @property leftTitleId 左侧称号 ID
 * @property rightTitleId 右侧称号 ID
 * @property ringInfo 戒指信息
 * @property displaySeconds 显示时长（秒）
 */
data class MsgCreateLoveRoomNotice(
    @SerializedName("room_id")
    val roomId: String,
    @SerializedName("left_user")
    val leftUser: LoveUser,
    @SerializedName("right_user")
    var rightUser: LoveUser,
    @SerializedName("ranking")
    var relationLevel: Int,
    @SerializedName("left_title_id")
    var leftTitleId: Int,
    @SerializedName("right_title_id")
    var rightTitleId: Int,
    @SerializedName("ring_info")
    var ringInfo: NoticeRingInfo? = null,
    @SerializedName("display_seconds")
    val displaySeconds: Int? = null
)
