/*
 * Carries a nullable group id, which Gson maps to the JSON key group_id.
 */
package app.event

import com.google.gson.annotations.SerializedName

data class GroupChangeEvent(
    @SerializedName("group_id")
    val groupId: String?
) {
}
