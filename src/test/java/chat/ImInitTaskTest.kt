/*
 * Checks that the IM is logged in, and that a text inserted into local storage as a C2C message
 * from "hal" appears in an open chat with hal as the other side's message. The test opens the chat
 * through the router, builds ChatActivity from the intent that call recorded, waits for the
 * container fragment and reads its message adapter. Only then does it insert the message and wait
 * until the adapter holds it.
 */
package chat

import androidx.fragment.app.FragmentActivity
import app.helper.RouterHelper
import com.solvotec.chat.ChatBackend
import com.solvotec.chat.ChatBackend.Companion.lazyField
import com.solvotec.chat.ChatBackend.Companion.waitFor
import com.solvotec.chat.chat.ChatActivity
import com.solvotec.chat.chat.ChatMsgAdapter
import com.solvotec.chat.chat.container.ChatContainerFragment
import com.solvotec.im.manager.ImManager
import com.tencent.imsdk.v2.V2TIMManager
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The IM set up at the app's start: the login goes through, and a message that arrives shows in the open chat. */
@RunWith(RobolectricTestRunner::class)
class ImInitTaskTest {

    /**
     * JUnit builds a new instance for each test, so each test starts its own backend, and tearDown
     * stops it.
     */
    private val backend = ChatBackend().start()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun arrivingMessageShowsInTheOpenChat() {
        assertTrue(ImManager.isLogged())
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        RouterHelper.openC2CChat(host, "hal", "Hal", "", "", "test")
        // Robolectric records started activities instead of launching them, so the chat page is
        // built here from the intent openC2CChat sent.
        val chat = Robolectric.buildActivity(ChatActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val panel = waitFor { chat.supportFragmentManager.fragments.filterIsInstance<ChatContainerFragment>().firstOrNull() }
        val adapter = panel.lazyField<ChatMsgAdapter>("adapter")

        // Hal's message reaches this device as the IM cloud hands it over.
        V2TIMManager.getMessageManager().let { it.insertC2CMessageToLocalStorage(it.createTextMessage("Are you free?"), "hal", "hal", null) }
        // The message is matched by its text, so its place in the adapter's list does not matter.
        val shown = waitFor { adapter.data.firstOrNull { it.timMsg.textElem?.text == "Are you free?" } }
        // The message was inserted with "hal" as sender, so it must not be marked as the user's
        // own.
        assertTrue(!shown.isSelfMsg())
    }
}
