/*
 * Holds a room announcement and its status parsed by Gson, with private mutable fields read and
 * written through accessors.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class RoomAnnouncementData(
        @SerializedName("announcement")
        private var announcement: String?,

        @SerializedName("status")
        private var status: Int?
) {

    val announcementValue: String? get() = announcement

    fun getStatusValue(): Int? = status

    fun setAnnouncementValue(announcement: String?) {
        this.announcement = announcement
    }

    fun setStatusValue(status: Int?) {
        this.status = status
    }

    val isStatusZero: Boolean get() = isStatus0()

    fun isStatus0(): Boolean {
        // A null status counts as not zero, so isStatusZero stays false until status is set to 0.
        return status != null && status == 0
    }
}
