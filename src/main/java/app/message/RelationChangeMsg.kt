package app.message

import com.google.gson.annotations.SerializedName

/**
 * Payload of a relation-change message: the gift shown, the relation type and the related title;
 * the change request expires at [expiredTime] (seconds).
 */
data class RelationChangeMsg(
    @SerializedName("change_id")
    val changeId: Int,
    @SerializedName("expired_time")
    val expiredTime: Int,
    @SerializedName("gift_pic")
    val giftPic: String,
    @SerializedName("relation_type_id")
    val relationTypeId: Int,
    @SerializedName("related_title_id")
    val relatedTitleId: Int,
)
