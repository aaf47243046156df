/*
 * Holds the nullable "reason" string list parsed from JSON by Gson.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class AdminOperateOptionData(
    @SerializedName("reason") val options: List<String>?
) {
    val optionList: List<String>? get() = options
}
