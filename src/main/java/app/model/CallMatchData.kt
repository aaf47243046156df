/*
 * Gson-mapped call-match response with a numeric result code and optional message and URL strings.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class CallMatchData(
    @SerializedName("result")
    val result: Int,
    @SerializedName("message")
    val message: String?,
    @SerializedName("url")
    val url: String?
) {
    /**
     * Only a result of zero counts as success.
     */
    fun isSuccess(): Boolean = result == 0
    fun getMessageText(): String? = message
    fun getUrlText(): String? = url
}
