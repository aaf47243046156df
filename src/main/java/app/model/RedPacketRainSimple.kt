/*
 * Holds a red packet rain's id and name; packetName returns name.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class RedPacketRainSimple(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String
) {
    val packetName: String get() = name
}
