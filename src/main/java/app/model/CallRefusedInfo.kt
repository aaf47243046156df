/*
 * Carries the room id of a refused call, read from JSON.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class CallRefusedInfo(
        @SerializedName("room_id") val roomId: String,
)
