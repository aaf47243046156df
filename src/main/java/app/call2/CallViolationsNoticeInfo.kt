/*
 * Payload of CallViolationsNotice; JSON tips_seconds is stored in endTime.
 */
package app.call2

import com.google.gson.annotations.SerializedName

data class CallViolationsNoticeInfo(
    @field:SerializedName("violate_identity") val violateIdentity: String,
    @field:SerializedName("tips_seconds") val endTime: Int
)
