/*
 * Gson-mapped notice sent from one account to another. It carries the sender's display fields,
 * multi-language content and an optional display time in seconds.
 */
package app.model

import app.model2.MultiLangStrInfo
import com.google.gson.annotations.SerializedName

data class InternalMsgNoticeInfo(
    @SerializedName("nickname")
    val nickname: String = "",
    @SerializedName("head_url")
    val headUrl: String = "",
    @SerializedName("nation_flag")
    val nationFlag: String = "",
    @SerializedName("from_account")
    val identity: String = "",
    @SerializedName("to_account")
    val targetIdentity: String,
    @SerializedName("content_map")
    val content: MultiLangStrInfo,
    @SerializedName("display_seconds")
    val displaySeconds: Int? = null
)
