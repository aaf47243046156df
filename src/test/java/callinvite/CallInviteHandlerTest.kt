/*
 * Checks both invite handlers against proxies that record calls instead of showing anything. The
 * call-module proxy logs each method with its first two arguments and runs the third as a
 * callback. The notice proxy returns that module for provideChatCallHelper and logs every other
 * method with its arguments. A cancel for an id other than the one on screen is queued and can be
 * removed once, while a matching cancel dismisses the notice.
 */
package callinvite

import app.config2.ChatCallHelper
import app.notice.NoticeCallbacks
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Incoming call invites: a cancel closes only the invite on screen, a refusal is sent, early cancels are remembered. */
@RunWith(RobolectricTestRunner::class)
class CallInviteHandlerTest {

    private val calls = mutableListOf<String>()
    private val callModule = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ChatCallHelper::class.java)) { _, m, args ->
        calls += m.name + "(" + args!![0] + "," + args[1] + ")"
        // The third argument is treated as a callback and run at once, so the handler continues to
        // dismissing the notice.
        @Suppress("UNCHECKED_CAST")
        (args[2] as () -> Unit).invoke()
    } as ChatCallHelper
    private val notices = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(NoticeCallbacks::class.java)) { _, m, args ->
        if (m.name == "provideChatCallHelper") return@newProxyInstance callModule
        calls += m.name + (args?.joinToString(",", "(", ")") ?: "")
        null
    } as NoticeCallbacks

    @Test
    fun roomCallInvite() {
        val handler = CallInviteHandler(notices)
        handler.pendingRoomId = "r1"

        handler.cancelCall("r2", isMatch = false)
        assertEquals(emptyList<String>(), calls)
        assertTrue(handler.removeQueuedRoom("r2"))
        assertFalse(handler.removeQueuedRoom("r2"))

        handler.cancelCall("r1", isMatch = false)
        assertEquals(listOf("dismissNotice"), calls)

        calls.clear()
        handler.denyInvite("r3", isMatch = true)
        // The call module refuses (its joinRoom), then closes the notice.
        assertEquals(listOf("joinRoom(r3,true)", "dismissNotice"), calls)
    }

    @Test
    fun chatCallInvite() {
        val handler = ChatCallInviteHandler(notices)
        // Nothing on screen yet: the cancel waits for its invite.
        handler.cancelCall(7)
        handler.currentInviteId = 8
        handler.cancelCall(9)
        assertEquals(emptyList<String>(), calls)
        // Both ids are queued: 7 arrived before any invite was on screen, and 9 arrived while 8
        // was showing.
        assertTrue(handler.removeQueuedInvite(7))
        assertTrue(handler.removeQueuedInvite(9))

        handler.cancelCall(8)
        assertEquals(listOf("dismissNotice"), calls)
        handler.cancelCall(9)
        // The second cancel of 9 queues it again; clearing the queue drops it, so removing it
        // afterwards fails.
        handler.clearQueuedInvites()
        assertFalse(handler.removeQueuedInvite(9))
    }
}
