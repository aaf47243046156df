/*
 * Gson maps JSON quoted_msg_id and content here; either may be null.
 */
package app.message

import com.google.gson.annotations.SerializedName

data class ConvDraftInfo(
    @SerializedName("quoted_msg_id")
    val quotedMsgId: String?,

    @SerializedName("content")
    val content: String?
)
