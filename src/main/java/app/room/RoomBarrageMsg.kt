package app.room

import com.solvotec.commonbase.dao.resp.RoomMember
import o8.c_2

data class RoomBarrageMsg(
    @c_2("type")
    val barrageType: Int,
    @c_2("barrage")
    var barrageContent: String,
    @c_2("room_id")
    val roomId: String? = null,
    @c_2("sender")
    val sender: RoomMember,
    @c_2("translate")
    val translate: Boolean? = null,
    @c_2("system")
    val fromSystem: Boolean? = null,
) {

    fun isNormal(): Boolean {
        // Only type 0 is normal. This check is independent of isSystem.
        return barrageType == 0
    }

    fun isSystem(): Boolean {
        // A null flag counts as not from the system.
        return fromSystem == true
    }
}
