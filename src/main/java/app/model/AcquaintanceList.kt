package app.model

import com.google.gson.annotations.SerializedName

/**
 * The identities of the users the signed-in user is acquainted with.
 */
data class AcquaintanceList(
    @SerializedName("list") val acquaintanceList: List<String>? = null,
) {
    val acquaintanceListValue: List<String>? get() = acquaintanceList
}
