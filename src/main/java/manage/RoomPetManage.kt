package manage

import androidx.core.view.isVisible
import app.binding5.RoomLayoutBinding
import app.log.ToastHelper
import app.room.RoomPetRemindMsgInfo
import app.room.voice.RoomPageHost
import com.solvotec.commonbase.dao.resp.RoomInfo

/**
 * The room's pet: the pet animation of the room (RoomInfo.petInfo) in the content layer, and the
 * pet's reminders.
 */
class RoomPetManage(private val binding: RoomLayoutBinding, private val host: RoomPageHost) {

    fun bindRoomInfo(roomInfo: RoomInfo) {
        val resource = roomInfo.petInfo?.resource
        binding.roomPetView.isVisible = !resource.isNullOrEmpty()
        binding.roomPetView.loadUrl(resource)
    }

    /** A reminder is shown only while the pet is on screen. */
    fun show(extInfo: RoomPetRemindMsgInfo) {
        val msg = extInfo.msg
        if (msg.isNullOrEmpty() || !binding.roomPetView.isVisible || host.roomContext == null) return
        ToastHelper.showToast(msg)
    }

    fun release() {
        binding.roomPetView.release()
    }
}
