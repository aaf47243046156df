/*
 * Drives ConvBaseInfoCreator with conversations that the IM SDK builds under Robolectric. One user
 * logs in and sends messages, then another logs in and reads the resulting conversation row. The
 * login, send and conv helpers wrap the SDK calls, and conv blocks on
 * ConvManagerV2.getConversation so each check sees the current state. The second test sends
 * messages of different kinds and then sets drafts, to see which tip type, text and time the
 * creator picks.
 */
package app.conv

import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** What a conversation row shows for the messages that reach a user: sender, text, unread count, time, tip kind. */
@RunWith(RobolectricTestRunner::class)
class ConvBaseInfoCreatorTest {

    private val im = V2TIMManager.getInstance()
    private val msgs = V2TIMManager.getMessageManager()
    private val creator = ConvBaseInfoCreator()
    /**
     * Shared callback that turns any SDK error into a test failure, so a failed login or profile
     * update cannot pass unnoticed.
     */
    private val ok = object : V2TIMCallback {
        override fun onSuccess() {}
        override fun onError(code: Int, desc: String?) = throw AssertionError("$code $desc")
    }

    private fun login(id: String, nick: String) {
        im.login(id, "sig", ok)
        im.setSelfInfo(V2TIMUserFullInfo().apply { nickname = nick }, ok)
    }

    /**
     * Takes either a user id or a group id. The other arguments are fixed: priority 0, not
     * online-only, no offline push info and no callback.
     */
    private fun send(msg: V2TIMMessage, to: String? = null, group: String? = null) = msgs.sendMessage(msg, to, group, 0, false, null, null)

    /**
     * Blocks the test thread on the suspend call, and fails with a null pointer error if no
     * conversation data comes back.
     */
    private fun conv(id: String, group: Boolean): V2TIMConversation = runBlocking { ConvManagerV2.getConversation(id, group).getData()!! }

    @Before
    fun setUp() {
        // Initialises the SDK with app id 1 and no listener before each test; the logins below
        // switch the current user within that one instance.
        im.initSDK(RuntimeEnvironment.getApplication(), 1, null)
    }

    @Test
    fun rowShowsTheLatestTextAndWhatIsUnread() {
        login("carol", "Carol")
        // A face URL is set as well, so the row's avatar can be checked against it.
        im.setSelfInfo(V2TIMUserFullInfo().apply { nickname = "Carol"; faceUrl = "http://f/carol" }, ok)
        send(msgs.createTextMessage("Hello"), to = "bob")
        val last = msgs.createTextMessage("Bye")
        send(last, to = "bob")

        // After switching to bob, carol's two messages are incoming, which is why both count as
        // unread.
        login("bob", "Bob")
        val row = creator.createConvInfo(conv("carol", false), "carol")

        assertEquals("Carol", row.convName)
        assertEquals("http://f/carol", row.avatarUrl)
        // One-to-one rows carry no sender prefix.
        assertEquals("Bye", row.contentText)
        assertEquals(2, row.unreadCount)
        // The row's time is taken from the last message sent, the Bye message.
        assertEquals(last.timestamp, row.timestamp)
        assertEquals(true, row.isC2C)
        assertNull(row.tipText)
    }

    @Test
    fun tipKindsAndDraftsTakeTheirTurn() {
        login("dan", "Dan")
        send(msgs.createTextMessage("hi"), to = "erin")
        val plain = conv("erin", false)
        // A plain text message gives tip type -1, the case with no tip.
        assertEquals(-1, creator.getConvTipType(plain, "erin"))
        assertEquals("hi", creator.getLastMessageDesc(plain))
        // Unknown people show under their id until they have a name.
        assertEquals("erin", creator.getConvTitle(plain, "erin"))

        // A custom message whose JSON type is 23 gives tip type 0.
        send(msgs.createCustomMessage("""{"type":23,"data":{"gift_id":1}}""".toByteArray()), to = "erin")
        assertEquals(0, creator.getConvTipType(conv("erin", false), "erin"))

        // Type 1162 gives tip type 2, and the row text is taken from list_title under the en key.
        send(msgs.createCustomMessage("""{"type":1162,"data":{"list_title":{"en":"New tip"},"list_sub_title":{"en":"sub"}}}""".toByteArray()), to = "erin")
        assertEquals(2, creator.getConvTipType(conv("erin", false), "erin"))
        assertEquals("New tip", creator.getCustomMsgContent(conv("erin", false).lastMessage))

        // A draft outranks every other tip and gives the row its text and time.
        runBlocking { ConvManagerV2.setDraft("erin", false, """{"content":"unsent words"}""") }
        val drafted = conv("erin", false)
        // With a draft set, the tip type is 1 and the row text is the draft's content field.
        assertEquals(1, creator.getConvTipType(drafted, "erin"))
        assertEquals("unsent words", creator.getLastMessageDesc(drafted))
        assertEquals(drafted.draftTimestamp, creator.getConvTimestamp(drafted))
        // A draft that is not JSON gives an empty row text, not the raw draft.
        runBlocking { ConvManagerV2.setDraft("erin", false, "not json") }
        assertEquals("", creator.getLastMessageDesc(conv("erin", false)))
    }
}
