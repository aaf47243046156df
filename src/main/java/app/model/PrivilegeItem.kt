/*
 * Gson maps one privilege entry of four strings, and the JSON key desc_text fills description.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class PrivilegeItem(
    @SerializedName(value ="code")
    val code: String,
    @SerializedName(value ="desc_text")
    val description: String,
    @SerializedName(value ="image")
    val image: String,
    @SerializedName(value ="title")
    val title: String,
)
