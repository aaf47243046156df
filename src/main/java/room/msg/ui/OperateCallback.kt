/*
 * Declares the host actions that a room message list relies on: RoomUIMsgAdapter forwards its
 * profile, member, panel, identity and room-opening calls here, while dispatchTouch and
 * getRoomInfo are not called by that adapter.
 */
package room.msg.ui

import android.view.MotionEvent
import app.room.member2.RoomMemberState
import com.solvotec.commonbase.dao.resp.RoomInfo

interface OperateCallback {

    fun dispatchTouch(motionEvent: MotionEvent)

    fun getIdentityIndex(identity: String?): Int?

    fun setIdentity(identity: String)

    fun clearPanel()

    fun reset()

    fun openRoom(roomId: String)

    fun showMember(member: RoomMemberState?)

    fun showProfile(identity: String?, roomId: String?, isMysterious: Boolean)

    fun getRoomInfo(): RoomInfo
}
