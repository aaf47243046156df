/*
 * Declares callbacks for the floating view: video mosaicking, room and red packet rain display,
 * and hiding, closing or dismissing it; closeFloat's flags both default to false.
 */
package app.dorvarel

import app.room.RoomMosaicMsg
import com.solvotec.commonbase.dao.resp.RedPacketRainDetail
import com.solvotec.commonbase.dao.resp.RoomInfo

interface DorvaRelCallback {
    fun mosaicTargetVideo(mosaicMsg: RoomMosaicMsg)
    fun closeFloat(toCurrentRoom: Boolean = false, finishRoom: Boolean = false)
    fun showRoom(roomInfo: RoomInfo)
    fun showReadPacketRainDialog(redPaketRainDetail: RedPacketRainDetail)
    fun hideFloat()
    fun dismissWithReason(reason: String?)
}
