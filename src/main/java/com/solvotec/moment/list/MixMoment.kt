package com.solvotec.moment.list

import android.os.Parcelable
import com.solvotec.commonbase.dao.resp.RoomInfo
import com.solvotec.commonbase.entity.MomentInfo
import com.solvotec.commonbase.entity.UserInfo
import com.solvotec.commonbase.type.MixMomentType
import kotlinx.parcelize.Parcelize
import o8.c_2

@Parcelize
data class MixMoment(
    @c_2("mix_moment_type")
    val type: MixMomentType,
    @c_2("moment_info")
    var momentInfo: MomentInfo? = null,
    @c_2("room_info")
    val roomInfo: RoomInfo? = null,
    @c_2("publisher_info")
    val publisher: UserInfo? = null,
    @c_2("mix_moment_ex")
    val mixMomentEx: MixMomentEx? = null
) : Parcelable {

    /**
     * Room is the only type shown that is not a content moment.
     */
    fun isContentMoment() =
        type == MixMomentType.Pic || type == MixMomentType.Video || type == MixMomentType.Text

    fun isRoomMoment() = type == MixMomentType.Room

    /** momentInfo, roomInfo and publisher under the names the list code reads. */
    val moment: MomentInfo? get() = momentInfo
    val room: RoomInfo? get() = roomInfo
    val userInfo: UserInfo? get() = publisher
}
