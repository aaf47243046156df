/*
 * Gson maps one configuration entry as two strings, item and config.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class ClientConfigInfo(
    @SerializedName(value ="item")
    val item: String,

    @SerializedName(value ="config")
    val config: String,
)
