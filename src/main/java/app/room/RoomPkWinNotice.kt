package app.room

import com.google.gson.annotations.SerializedName

/**
 * 房间PK获胜信息
 *
 * @param nickName 获胜用户昵称
 * @param pkType PK类型
 * @param yeeBeanCount 奖励数量
 */
data class RoomPkWinNotice(
    @SerializedName("nickName") val nickName: String,
    @SerializedName("pk_type") val pkType: Int,
    @SerializedName("yee_bean") val yeeBeanCount: Int
){
    /**
     * The getter is inlined at call sites and is true only for pkType 1.
     */
    val isPkType1:Boolean
        inline get()=pkType == 1
}
