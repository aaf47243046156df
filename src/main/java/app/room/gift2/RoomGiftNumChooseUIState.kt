/*
 * One gift count choice, holding its display text and selection flag.
 */
package app.room.gift2

data class RoomGiftNumChooseUIState(
    val num: String,
    val selected: Boolean,
) {
    override fun toString(): String {
        return "RoomGiftNumChooseUIState(num=$num, selected=$selected)"
    }
}
