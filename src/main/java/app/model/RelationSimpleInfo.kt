/*
 * Gson-mapped relation summary that renames JSON keys: related_identity to userId,
 * related_title_id to titleId, ranking to level.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class RelationSimpleInfo(
    @SerializedName("related_identity")
    val userId: String,
    @SerializedName("related_title_id")
    val titleId: Int,
    @SerializedName("ranking")
    val level: Int,
) {
    override fun toString(): String =
        "RelationSimpleInfo(userId=$userId, titleId=$titleId, level=$level)"


}
