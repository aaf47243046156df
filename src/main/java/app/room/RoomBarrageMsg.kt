/*
 * Holds one room barrage message deserialized with Gson field names, plus two checks on it:
 * barrage type 0 counts as normal, and only a system flag of exactly true counts as system.
 */
package app.room

import com.google.gson.annotations.SerializedName
import com.solvotec.commonbase.dao.resp.RoomMember

data class RoomBarrageMsg(
    @SerializedName("type")
    val barrageType: Int,
    @SerializedName("barrage")
    var barrageContent: String,
    @SerializedName("room_id")
    val roomId: String? = null,
    @SerializedName("sender")
    val sender: RoomMember,
    @SerializedName("translate")
    val translate: Boolean? = null,
    @SerializedName("system")
    val fromSystem: Boolean? = null,
) {

    fun isNormal(): Boolean {
        return barrageType == 0
    }

    fun isSystem(): Boolean {
        // A null or missing system flag counts as not system.
        return fromSystem == true
    }
}
