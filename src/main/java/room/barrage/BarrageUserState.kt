/*
 * Holds a user's identity, display names, avatar, optional avatar frame and national flag for
 * barrage display, as an immutable value.
 */
package room.barrage

import com.solvotec.commonbase.dao.resp.AvatarBox

data class BarrageUserState(
    val identity: String,
    val nickname: String,
    val userShowName: String,
    val avatar: Any,
    val avatarBox: AvatarBox?,
    val nationalFlag: String
) {
    /**
     * Replaces the data-class default text, so logs show the RoomBroadcastStyleBarrageUserState
     * prefix rather than this class's name.
     */
    override fun toString(): String =
        "RoomBroadcastStyleBarrageUserState(identity=$identity, nickname=$nickname, userShowName=$userShowName, avatar=$avatar, avatarBox=$avatarBox, nationalFlag=$nationalFlag)"
}
