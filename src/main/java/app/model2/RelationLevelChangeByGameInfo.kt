/*
 * Gson-mapped game-driven relation change whose fields are both optional and default to null.
 */
package app.model2

import com.google.gson.annotations.SerializedName

data class RelationLevelChangeByGameInfo(
    @SerializedName("content")
    val content: MultiLangStrInfo? = null,
    @SerializedName("type")
    val type: Int? = null
) {
    fun isTypeOne() = type != null && type == 1
}
