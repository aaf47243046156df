/*
 * Holds the "reason" string list parsed by Gson; reasonList returns it unchanged.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class AdminOperateShortcutsData(
    @SerializedName("reason") val reasons: List<String>
) {
    val reasonList: List<String> get() = reasons
}
