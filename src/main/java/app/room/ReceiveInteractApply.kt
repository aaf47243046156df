/*
 * Gson-mapped interaction application holding the applier's member record and an integer type,
 * tested against 1.
 */
package app.room

import com.google.gson.annotations.SerializedName
import com.solvotec.commonbase.dao.resp.RoomMember

data class ReceiveInteractApply(
    @SerializedName("type")
    val type: Int,
    @SerializedName("applier")
    val applier: RoomMember// 申请用户信息
) {
    fun isTypeOne(): Boolean {
        return type == 1
    }
}
