package toolcallback

import com.solvotec.room.core.RoomCoreFragment
import com.solvotec.room.record.RoomRecordHelper

/** What the room's tool dialog asks of the room screen. */
class RoomToolCallback(private val roomCore: RoomCoreFragment) {

    /** Asks for screen capture; the room screen starts recording with the answer. */
    fun onRecordClick() {
        roomCore.mRecordLauncher?.launch(RoomRecordHelper.recordIntent)
    }
}
