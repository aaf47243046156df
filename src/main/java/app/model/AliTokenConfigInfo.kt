/*
 * Holds temporary access credentials read by Gson; the three credential fields may be null.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class AliTokenConfigInfo(
    @SerializedName("AccessKeyId")
    val accessKeyId: String?,
    @SerializedName("AccessKeySecret")
    val accessKeySecret: String?,
    @SerializedName("SecurityToken")
    val securityToken: String?,
    @SerializedName("StatusCode")
    val statusCode: String
) {
    /**
     * Exact string match, so only the text "200" counts as OK; "0200" or " 200" does not.
     */
    val isStatusOk: Boolean get() = statusCode == "200"
}
