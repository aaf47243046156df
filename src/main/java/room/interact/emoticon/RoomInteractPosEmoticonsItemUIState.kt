/*
 * UI state for one emoticon cell. usable defaults to false, so an item built without it renders
 * locked and dimmed.
 */
package room.interact.emoticon

data class RoomInteractPosEmoticonsItemUIState(
    val id: Int,
    val pic: String,
    val name: String,
    val usable: Boolean = false  // 是否可用
)
