package room.msg.ui

import android.os.Handler
import android.os.Looper
import android.widget.TextView
import androidx.core.view.isVisible
import app.binding5.RoomLayoutBinding
import app.log.getString
import app.room.member2.MsgUIState

/**
 * Shows "member entered" notices of busy rooms one at a time in the room's enter guide line,
 * instead of in the message list. Each notice stays for SHOW_MILLIS; at most MAX_PENDING wait,
 * the oldest being dropped first.
 */
class MemberEnterMsgManager(private val binding: RoomLayoutBinding) {

    private companion object {
        const val SHOW_MILLIS = 2000L
        const val MAX_PENDING = 20
    }

    private val pending = ArrayDeque<MsgUIState.MemberJoinNotice>()
    private val handler = Handler(Looper.getMainLooper())
    private var showing = false

    fun addNotice(notice: MsgUIState.MemberJoinNotice) {
        if (pending.size >= MAX_PENDING) pending.removeFirst()
        pending.addLast(notice)
        if (!showing) showNext()
    }

    private fun showNext() {
        val flipper = binding.viewEnterGuide
        val notice = pending.removeFirstOrNull()
        if (notice == null) {
            showing = false
            flipper.isVisible = false
            flipper.removeAllViews()
            return
        }
        showing = true
        val line = TextView(flipper.context).apply {
            text = "${notice.member.name} ${getString(R.string.room_enter_room)}"
        }
        flipper.removeAllViews()
        flipper.addView(line)
        flipper.isVisible = true
        handler.postDelayed(::showNext, SHOW_MILLIS)
    }

    fun destroy() {
        handler.removeCallbacksAndMessages(null)
        pending.clear()
        showing = false
    }
}
