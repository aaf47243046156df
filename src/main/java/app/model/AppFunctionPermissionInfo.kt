/*
 * Gson-mapped permission result with a numeric status, a MultiLangStrInfo message and a URL, each
 * read from its same-named JSON key.
 */
package app.model

import app.model2.MultiLangStrInfo
import com.google.gson.annotations.SerializedName

data class AppFunctionPermissionInfo(
    @SerializedName("status")
    val status: Int,
    @SerializedName("msg")
    val msg: MultiLangStrInfo,
    @SerializedName("url")
    val url: String
) {
    override fun toString(): String = "AppFunctionPermissionInfo(status=$status, msg=$msg, url=$url)"

}
