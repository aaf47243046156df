/*
 * Gson model for a system message's hot_area: clickable title plus deep link.
 */
package message.model

import com.google.gson.annotations.SerializedName

data class SystemMsgJumpInfo (
    @SerializedName("title")
    val jumpContent: String,

    @SerializedName("deeplink_info")
    val deepLinkInfo: DeepLinkInfo,
)
