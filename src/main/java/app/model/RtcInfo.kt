/*
 * Carries what is needed to join a real-time call room: RTC uid, room id, token, SDK type (default
 * 0), and optional sender and receiver ids.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class RtcInfo(
        @SerializedName("rtc_uid") val uid: Int,
        @SerializedName("room_id") val roomId: String,
        @SerializedName("rtc_token") val token: String,
        @SerializedName("sdk") val rtcType:Int = 0,
        @SerializedName("identity") val callSenderId:String? = null,
        @SerializedName("called") val callReceiverId:String? = null
){
    // JSON-style form with the uid, room id and token only
    override fun toString(): String {
        // Each value is quoted, so a uid of 42 prints as "42".
        return "{\"uid\":\"$uid\",\"room_id\":\"$roomId\",\"rtc_token\":\"$token\"}"
    }
}
