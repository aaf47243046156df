/*
 * Holds an incoming call notice parsed from JSON by Gson; only type 1 counts as a video call.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class CallReceiveData(
        @SerializedName("room_id") val roomId: String,
        @SerializedName("type") val type: Int,
        @SerializedName("user") val user: CallUserInfo,
        @SerializedName("display_seconds") val displaySeconds: Int? = null
){
    val roomIdValue: String get() = roomId


    val isVideoCall: Boolean
        get() = type == 1

}
