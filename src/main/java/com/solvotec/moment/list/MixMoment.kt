/*
 * Holds one entry of the mixed feed. Its fields are read from JSON by their serialized names, and
 * the object can be passed between Android components as a Parcelable. Its type picks the provider
 * that renders it. Only momentInfo can change, so the adapter can replace an item's content in
 * place.
 */
package com.solvotec.moment.list

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.solvotec.commonbase.dao.resp.RoomInfo
import com.solvotec.commonbase.entity.MomentInfo
import com.solvotec.commonbase.entity.UserInfo
import com.solvotec.commonbase.type.MixMomentType
import kotlinx.parcelize.Parcelize

@Parcelize
data class MixMoment(
    @SerializedName("mix_moment_type")
    val type: MixMomentType,
    @SerializedName("moment_info")
    var momentInfo: MomentInfo? = null,
    @SerializedName("room_info")
    val roomInfo: RoomInfo? = null,
    @SerializedName("publisher_info")
    val publisher: UserInfo? = null,
    @SerializedName("mix_moment_ex")
    val mixMomentEx: MixMomentEx? = null
) : Parcelable {

    fun isContentMoment() =
        type == MixMomentType.Pic || type == MixMomentType.Video || type == MixMomentType.Text

    fun isRoomMoment() = type == MixMomentType.Room

    /** momentInfo, roomInfo and publisher under the names the list code reads. */
    val moment: MomentInfo? get() = momentInfo
    val room: RoomInfo? get() = roomInfo
    val userInfo: UserInfo? get() = publisher
}
