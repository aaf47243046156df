/*
 * Gson-mapped call invite reply; isSuccess counts only result code 0 as success, and any other
 * code as failure.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class ChatCallInviteData(
    @SerializedName("result") val result: Int,
    @SerializedName("message") val message: String?,
    @SerializedName("url") val url: String?,
    @SerializedName("room_id") val roomId: String
) {
    fun isSuccess() = result == 0
}
