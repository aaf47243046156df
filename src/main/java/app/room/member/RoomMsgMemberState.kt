/*
 * Describes one room message sender for display, optionally carrying a family badge and avatar
 * decoration data.
 */
package app.room.member

import com.solvotec.commonbase.dao.resp.AvatarBox

data class RoomMsgMemberState(
    val identity: String,
    val name: String, // 用户名
    val avatar: Any, // 头像
    val avatarBox: AvatarBox? = null, // 头像装饰
    val nationalFlag: String, // 国旗
    val nobleLevel: Int = 0, // 贵族等级，0表示无贵族
    val vip: Boolean = false, // 是否VIP
    val medalUrl: String? = null,
    val familyBadgeState: RoomMsgMemberFamilyBadgeState? = null,
    val isMysterious: Boolean = false,
) {
    // 是否有贵族等级
    fun hasNobleLevel(): Boolean {
        // Any positive level counts, while zero or negative values mean no noble rank.
        return nobleLevel > 0
    }
}
