/*
 * Gson-mapped, parcelable relationship record that links a user to a related user, both as
 * RelationPropUser, along with a gift, two title ids, a ranking and a creation time in "ct"; ring
 * details are optional and default to null.
 */
package com.solvotec.commonbase.dao.resp

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class RelationShipInfo(
    @SerializedName("gift")
    val gift: RelationGift,
    @SerializedName("related_title_id")
    val relatedTitleId: Int,
    @SerializedName("title_id")
    val titleId: Int,
    @SerializedName("id")
    val id: Int,
    @SerializedName("ranking")
    val ranking: Int,
    @SerializedName("related_user")
    val relatedUser: RelationPropUser,
    @SerializedName("ringInfo")
    val ringInfo: RingInfo? = null,
    @SerializedName("user")
    val user: RelationPropUser,
    @SerializedName("ct")
    val createTime: Long
) : Parcelable
