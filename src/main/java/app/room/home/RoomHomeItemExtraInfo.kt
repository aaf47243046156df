/*
 * Four optional strings of extra item data, each null by default.
 */
package app.room.home

data class RoomHomeItemExtraInfo(
    val backgroundImage: String? = null,
    val iconImage: String? = null,
    val textContent: String? = null,
    val playTagImage: String? = null,
)
