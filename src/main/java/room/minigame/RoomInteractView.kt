/*
 * Contract for the view of an in-room interaction. It exposes nullable room and PK info and
 * receives finish, enter, leave, show and reset calls.
 */
package room.minigame

import com.solvotec.commonbase.dao.resp.RoomInfo
import com.solvotec.commonbase.dao.resp.RoomPkInfo

interface RoomInteractView {

    fun getRoomInfo(): RoomInfo?

    fun getRoomPkInfo(): RoomPkInfo?

    fun setFinishFlag(finish: Boolean)

    fun onEnter()

    fun onLeave()

    fun onShow()

    fun finishInteract(msg: String? = null)

    fun onReset()

}
