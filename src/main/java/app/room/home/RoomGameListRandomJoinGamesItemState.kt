/*
 * One game entry: an optional code and image, both null by default.
 */
package app.room.home

data class RoomGameListRandomJoinGamesItemState(
    val code: String? = null,
    val image: String? = null,
)
