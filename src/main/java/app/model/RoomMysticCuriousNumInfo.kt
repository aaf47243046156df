/*
 * Wraps a single count read from the JSON num key.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * 好奇人数
 */
data class RoomMysticCuriousNumInfo(
    @SerializedName("num") val num: Int
) {
    val numValue: Int get() = num
}
