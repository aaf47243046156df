/*
 * Gson maps the JSON configs array here; a missing array stays null.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class ClientConfigData(
    @SerializedName(value ="configs")
    val configs: List<ClientConfigInfo>?,
)
