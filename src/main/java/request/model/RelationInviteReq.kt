/*
 * Gson request body whose fields map to snake_case keys; only userRelationId has a default, -1, so
 * all other fields must be supplied.
 */
package request.model

import com.google.gson.annotations.SerializedName

data class RelationInviteReq(
    @SerializedName("relationship_id") var relationId: Int,
    @SerializedName("title_id") var tagId: Int,
    @SerializedName("related_identity") var relatedUserId: String,
    @SerializedName("related_title_id") var relatedTagId: Int,
    @SerializedName("gift_id") var giftId: Int,

    @SerializedName("id")
    var userRelationId: Int = -1,//非必传

)
