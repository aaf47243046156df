/*
 * Gson-mapped message holding an identity and the nullable member read from the "consenter" key.
 */
package app.room

import com.google.gson.annotations.SerializedName
import com.solvotec.commonbase.dao.resp.RoomMember

data class RoomInteractApplyAgreedMsg(
    @SerializedName("identity")
    val identity: String,
    @SerializedName("consenter")
    val member : RoomMember?
)
