/*
 * Passes gift notices to a drawer container, which shows at most two at once. Each enqueue, and
 * each next-request from the container, runs checkNext on the head notice. checkNext first tries
 * to merge it into a shown drawer, otherwise adds a drawer, or, when two are already showing,
 * requeues it and asks the container to dismiss the oldest after one second.
 */
package app.room.manage

import app.room.RoomGiftNotice
import app.room.voice.RoomPageHost
import com.solvotec.room.weight.gift.RoomGiftDrawerContainer
import java.util.concurrent.LinkedBlockingDeque

class GiftNoticeQueue(
    private val container: RoomGiftDrawerContainer,
    private val roomCoreSupportAbility: RoomPageHost
) {
    companion object {
        private const val DELAY_MS = 1000L
        private const val MAX_SHOWING = 2
    }

    private val pending = LinkedBlockingDeque<RoomGiftNotice>()

    init {
        container.setOnRequestNextListener(::checkNext)
    }

    fun enqueue(notice: RoomGiftNotice) {
        pending.addLast(notice)
        checkNext()
    }

    private fun checkNext() {
        if (roomCoreSupportAbility.roomIno?.statusCode == true) {
            pending.clear()
            return
        }

        val notice = pending.pollFirst() ?: return

        val merged = container.updateSerialNumber(notice.displayText, notice.gift.price * notice.gift.count)
        if (merged) return

        if (container.getShowingCount() >= MAX_SHOWING) {
            // Putting the notice back at the front keeps arrival order, so it is the first one
            // retried on the next checkNext.
            pending.addFirst(notice)
            container.dismissOldest(DELAY_MS)
            return
        }

        container.addDrawer(notice)
    }

    fun clearQueue() {
        pending.clear()
    }
}
