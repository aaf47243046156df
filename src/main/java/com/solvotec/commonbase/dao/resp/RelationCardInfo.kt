/*
 * Describes one relation card read from JSON and passed between Android components as a
 * Parcelable; Gson maps each JSON key onto a property, for example related_title_id onto
 * relatedTagId.
 */
package com.solvotec.commonbase.dao.resp

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import app.model.RelationCardItem

/**
 * The constructor passes 0 to RelationCardItem; relatedUser is required, user and styles may be
 * null, and ableToOpenLoveManor is false when not passed.
 */
@Parcelize
data class RelationCardInfo(
    @SerializedName("id")
    val id: Int,
    @SerializedName("ranking")
    val ranking: Int,
    @SerializedName("related_title_id")
    val relatedTagId: Int,
    @SerializedName("title_id")
    val tagId: Int,
    @SerializedName("related_user")
    val relatedUser: RelationUser,
    @SerializedName("user")
    val user: RelationUser?,
    @SerializedName("styles")
    val styles: List<RelationDecorate>?,
    @SerializedName("relationship_id")
    val relationType: Int,
    @SerializedName("able_to_open_love_manor")
    val ableToOpenLoveManor: Boolean = false
) : RelationCardItem(0), Parcelable
