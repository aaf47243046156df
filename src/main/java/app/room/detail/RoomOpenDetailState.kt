/*
 * Holds an opened room's header data, with every field defaulting to an empty string.
 */
package app.room.detail

data class RoomOpenDetailState(
    val headUrl: String = "",
    val nationFlag: String = "",
    val showName: String = "",
    val roomId: String = ""
)
