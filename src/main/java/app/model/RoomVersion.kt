/*
 * Gson model pairing a room id with its version number and optional report data.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class RoomVersion(@SerializedName("room_id") val roomId: String, @SerializedName("ver") val ver: Int, @SerializedName("report_data") val reportData: String?)
