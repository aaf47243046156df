package app.model2

import o8.c_2

/**
 * All three values are in minutes and default to null when not given.
 */
data class RoomInteractRecommendConfig(
    @c_2("popup_client_active_minutes")
    val popupClientActiveMinutes: Int? = null,
    @c_2("list_interval_minutes")
    val listIntervalMinutes: Int? = null,
    @c_2("list_refresh_interval_minutes")
    val listRefreshIntervalMinutes: Int? = null
)
