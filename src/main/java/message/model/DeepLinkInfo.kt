/*
 * Holds two Android deep links from the JSON keys android and android_google, and only the second
 * may be null.
 */
package message.model

import com.google.gson.annotations.SerializedName

/**
 * describe : 深度链接（推送和系统消息）
 * note : 固定链接，分渠道
 *
 */
data class DeepLinkInfo(
    /**
     * 非google
     */
    @SerializedName("android")
    private val link: String,
    /**
     * google
     */
    @SerializedName("android_google")
    private val googleLink: String?
) {

    val linkValue: String
        get() = link
    val googleLinkValue: String?
        get() = googleLink
}
