/*
 * Initializes the IM SDK before each test, logs in as a sender with a nickname, and builds a
 * custom message carrying type 7 and a small map. Parsing must return that type for the custom
 * message and null for a plain text message. Marking the sent message as processed must succeed
 * the first time and fail the second time.
 */
package app.msglistener

import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Custom chat messages (gifts, calls, notices) as the chat reads them: parsed once, repeats dropped. */
@RunWith(RobolectricTestRunner::class)
class MsgManagerTest {

    private val im = V2TIMManager.getInstance()
    private val ok = object : V2TIMCallback {
        override fun onSuccess() {}
        // A failed login or profile call throws, so the test stops at the failing IM step and
        // shows its code and text.
        override fun onError(code: Int, desc: String?) = throw AssertionError("$code $desc")
    }

    private fun login(id: String, nick: String) {
        im.login(id, "sig", ok)
        im.setSelfInfo(V2TIMUserFullInfo().apply { nickname = nick }, ok)
    }

    @Before
    fun setUp() {
        im.initSDK(RuntimeEnvironment.getApplication(), 1, null)
    }

    @Test
    fun customMessagesParseOnceEach() {
        login("alice", "Alice")
        val msg = MsgManager.createCustomMsg(7, mapOf("k" to "v"))
        val parsed = MsgManager.parseCustomMsgData(msg)!!
        assertEquals(7, parsed.typeValue)
        assertNull(MsgManager.parseCustomMsgData(V2TIMManager.getMessageManager().createTextMessage("x")))

        V2TIMManager.getMessageManager().sendMessage(msg, "bob", null, 0, false, null, null)
        assertTrue(MsgManager.tryMarkProcessed(msg))
        assertFalse(MsgManager.tryMarkProcessed(msg))
    }
}
