/*
 * Gson-mapped seat entry in a room mini game, pairing a RoomMember with a seat number and a leader
 * flag.
 */
package app.model

import com.google.gson.annotations.SerializedName
import com.solvotec.commonbase.dao.resp.RoomMember

data class RoomMiniGameMemberInfo(
    @SerializedName("member") val member: RoomMember,
    @SerializedName("seat_no") val seatNo: Int,
    @SerializedName("is_leader") val leader: Int
) {
    /**
     * Leader only when the flag is exactly 1.
     */
    fun isLeader(): Boolean {
        return leader == 1
    }

    override fun toString(): String {
        return "RoomMiniGameMemberInfo(member=$member, seatNo=$seatNo, leader=$leader)"
    }
}
