/*
 * Holds the sender fields that a received message shows, including member role, group alias and
 * bubble dress info; displayName picks the label to show.
 */
package app.message

import app.model3.BubbleDbInfo

/**
 * 接收消息界面实体类
 */
data class MsgSenderInfo(
        val id: String? = null, // id
        val name: String = "", //用户昵称
        val avatar: String? = "", // 头像
        val sex: Int? = -1, // 性别
        val nationalFlag: String? = "",
        val isVip: Boolean? = false,
        var memberRole:Int? = null,//房间成员角色
        var alias: String? = null, //群成员的备注名
        var bubbleDressInfo: BubbleDbInfo? = null,
        var nativeShortName: String? = null,
) {

    val displayName: String
		get() {
            // Takes the first non-empty value of alias, then name, then id, else an empty string;
            // e.g. alias "", name "" and id "42" give "42".
            return when {
                !alias.isNullOrEmpty() -> {
                    alias!!
                }
                name.isNotEmpty() -> {
                    name
                }
                !id.isNullOrEmpty() -> {
                    id!!
                }
                else -> {
                    ""
                }
            }
        }

}
