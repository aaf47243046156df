/*
 * Carries an invitation to join a room parsed from JSON: the inviting user, room id, multilingual
 * text and type code, plus optional popup background image, color and display time in seconds.
 */
package app.model2

import com.google.gson.annotations.SerializedName

data class InviteJoinRoomNotice(
    @SerializedName("user")
    val user: InviteJoinRoomNoticeUser,
    @SerializedName("roomId")
    val roomId: String,
    @SerializedName("game_count")
    val gameCount: Int?,
    // 消息内容
    @SerializedName("content")
    val content: MultiLangStrInfo,
    @SerializedName("type")
    val type: Int,

    //背景图片
    @SerializedName("bg")
    val bg: String? = null,

    /**
     * 弹窗背景色值
     */
    @SerializedName("bg_color")
    val loadingBgColorStr: String? = null,

    /**
     * 弹窗显示时长(s)
     */
    @SerializedName("display_seconds")
    val displaySeconds: Int? = null,
)
