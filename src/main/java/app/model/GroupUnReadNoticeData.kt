/*
 * Gson model holding the string list sent under the group_numbers key.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class GroupUnReadNoticeData(
    @SerializedName("group_numbers")
    val groupNumbers: List<String>
)
