/*
 * Gson-parsed title entry with an id and a type, where the JSON text key maps to name.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class RelationshipTagInfo(
    @SerializedName("id")
    val id: Int,
    @SerializedName("text")
    val name: String,
    @SerializedName("type")
    val type: Int
)
