/*
 * Maps JSON keys such as medal, head_url and group_number onto renamed, read-only properties when
 * Gson parses a family record.
 */
package app.model3

import com.google.gson.annotations.SerializedName

data class FamilyUpgradeNotice(
    @SerializedName("background")
    val bgUrl: String,
    @SerializedName("name")
    val familyName: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("medal")
    val rankUrl: String,
    @SerializedName("head_url")
    val headUrl: String,
    @SerializedName("ranking")
    val rank: Int,
    @SerializedName("group_number")
    val groupNumber: String
)
