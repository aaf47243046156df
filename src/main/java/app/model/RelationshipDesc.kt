/*
 * Gson-parsed description of one relationship kind, holding an id, text, gifts, titles and a slot
 * count limit read from slot_count_limit.
 */
package app.model

import com.google.gson.annotations.SerializedName
import com.solvotec.commonbase.dao.resp.RelationshipGift

data class RelationshipDesc(
    @SerializedName("id")
    val id: Int,
    @SerializedName("text")
    val text: String,
    @SerializedName("gifts")
    val giftList: List<RelationshipGift>,
    @SerializedName("titles")
    val titleList: List<RelationshipTagInfo>,
    @SerializedName("slot_count_limit")
    val slotCountLimit: Int
) {
    /**
     * textValue is a plain alias of text.
     */
    val textValue: String get() = text
}
