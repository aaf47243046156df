/*
 * Contract a room page provides to voice components: room data, context, a coroutine executor and
 * both layout bindings. It also exposes flags for the mystic-appear, full-animation and
 * admission-notice states, plus member display and apply handling.
 */
package app.room.voice

import android.content.Context
import app.binding5.RoomLayoutBinding
import app.binding5.RoomLayoutBinding2
import com.solvotec.commonbase.dao.resp.RoomInfo
import ui.dialog.CoroutineExecutor

interface RoomPageHost {
    val roomIno: RoomInfo?
    val roomContext: Context?
    val fragmentSuspendAbility: CoroutineExecutor
    val roomContentBinding: RoomLayoutBinding
    val pageBinding: RoomLayoutBinding2
    val isMysticAppearShowing: Boolean
    val isFullAnimShowing: Boolean
    val isAdmissionNoticePendingPlay: Boolean
    val isAdmissionNoticePlaying: Boolean

    fun showMember(userId: String, isMysterious: Boolean)
    fun handleApplyAction()
}
