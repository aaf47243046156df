/*
 * Gson config of recommendation timing values in minutes; each field stays null when its key is
 * missing.
 */
package app.model2

import com.google.gson.annotations.SerializedName

data class RoomInteractRecommendConfig(
    @SerializedName("popup_client_active_minutes")
    val popupClientActiveMinutes: Int? = null,
    @SerializedName("list_interval_minutes")
    val listIntervalMinutes: Int? = null,
    @SerializedName("list_refresh_interval_minutes")
    val listRefreshIntervalMinutes: Int? = null
)
