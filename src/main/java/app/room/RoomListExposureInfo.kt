/*
 * Plain data holder; pos and info are mutable, showTime defaults null.
 */
package app.room

data class RoomListExposureInfo(
    val exposureId: String,
    val roomId: String,
    val ver: Int?,
    val showTime: Long? = null,
    var pos: Int,
    var info: String?
)
