/*
 * Holds a picture URL, type and link read from JSON; any of them may be null.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class PayFailureReportResult(
    @SerializedName("pic")
    val picUrl: String?,
    @SerializedName("type")
    val type: Int?,
    @SerializedName("link")
    val link: String?,
) {
    /**
     * These getters only rename the fields and return them unchanged.
     */
    val picUrlValue: String? get() = picUrl
    val typeValue: Int? get() = type
    val linkUrl: String? get() = link
}
