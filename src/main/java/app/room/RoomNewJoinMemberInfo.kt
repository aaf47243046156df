/*
 * Gson-mapped newly joined room member with identity, avatar URL, an optional flag URL and an
 * optional mysterious number.
 */
package app.room

import com.google.gson.annotations.SerializedName

/**
 * 新进入的房间成员
 */
data class RoomNewJoinMemberInfo(
    @SerializedName("identity")
    val identity: String,
    @SerializedName("nation_flag")
    var nationFlag: String? = null, // 国家国旗地址
    @SerializedName("head_url")
    var avatar: String,
    @SerializedName("mysterious_num")
    val mysteriousNum: String? = null, // 神秘人数字, 只有神秘嘉宾才有
) {
    /**
         * 是否是神秘嘉宾, 根据是否有 mysteriousNum 字段判断
         */
    fun isMysterious(): Boolean {
        // Any non-null value, even an empty string, marks the member as mysterious.
        return mysteriousNum != null
    }
}
