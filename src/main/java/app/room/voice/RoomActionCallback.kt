/*
 * Receives apply requests and member taps; onApplyEnabled does nothing unless overridden.
 */
package app.room.voice

import com.solvotec.commonbase.dao.resp.RoomMember

interface RoomActionCallback {
    fun handleApplyAction()
    fun onMemberClick(userId: String, member: RoomMember? = null)
    fun onApplyEnabled(able: Boolean) {}
}
