package emoticon

import app.room.RoomInteractPosEmoticonsMsg
import app.room.manage.RoomVoiceInteractPosEmoticonsHelper

/** Seat emoticons received in the room (kept by RoomVoiceInteractPosEmoticonsHelper for the seats to show). */
object PosEmoticonManager {
    @JvmStatic
    fun handle(msg: RoomInteractPosEmoticonsMsg) = RoomVoiceInteractPosEmoticonsHelper.addEmoticons(msg)
}
