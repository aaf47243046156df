/*
 * Gson-mapped extra state of a group conversation; the JSON keys group_number and
 * lasted_effective_time fill groupId and lastApplyTime.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class GroupConvExtInfo(
    @SerializedName("group_number")
    val groupId: String,
    @SerializedName("has_room")
    val hasRoom: Boolean,
    @SerializedName("notice_read")
    val noticeRead: Boolean,
    @SerializedName("lasted_effective_time")
    val lastApplyTime: Long?
)
