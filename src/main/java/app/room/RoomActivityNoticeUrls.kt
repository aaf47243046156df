/*
 * Nullable jump links per platform, mapped from JSON keys ios, android.
 */
package app.room

import com.google.gson.annotations.SerializedName

data class RoomActivityNoticeUrls(
    @SerializedName("ios")
    val iosJumpUrl: String?,
    @SerializedName("android")
    val androidJumpUrl: String?
)
