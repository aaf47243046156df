/*
 * Gson-parsed relationship overview for a user, with relations, slot data and a count, and every
 * field is nullable because the JSON may leave keys out.
 */
package app.model

import com.google.gson.annotations.SerializedName
import com.solvotec.commonbase.dao.resp.RelationDetail
import com.solvotec.commonbase.dao.resp.RelationUser

data class RelationshipList(
    @SerializedName("user")
    val user: RelationUser?,
    @SerializedName("relationships")
    val relationDetailList: List<RelationDetail>?,
    @SerializedName("slot")
    val slot: RelationSlot?,
    @SerializedName("count")
    val relationCount: Int?,
    @SerializedName("open_manor_ship")
    val supportLoveManorRelationType: String?,
) {
    val slotInfo: RelationSlot? get() = slot
}
