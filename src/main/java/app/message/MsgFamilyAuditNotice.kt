package app.message

import com.google.gson.annotations.SerializedName

/**
 * 家族审核通知
 */
data class MsgFamilyAuditNotice(
    @SerializedName("en")
    val enContent: String?,
    @SerializedName("id")
    val idContent: String?,
    @SerializedName("vi")
    val viContent: String?,
    @SerializedName("th")
    val thContent: String?,
    @SerializedName("zh")
    val zhContent: String?,
    @SerializedName("ja")
    val jaContent: String?,
    @SerializedName("ko")
    val koContent: String?,
    @SerializedName("ar")
    val arContent: String? = null,
    @SerializedName("es")
    val esContent: String? = null
)
