/*
 * Gson maps JSON content, type and moment_id; only content is nullable.
 */
package app.message

import com.google.gson.annotations.SerializedName

data class LoveManorMomentMsg(
    @SerializedName("content")
    val content: String?,
    @SerializedName("type")
    val type: Int,
    @SerializedName("moment_id")
    val momentId: Int
)
