/*
 * Opens a one-to-one chat with bob, taps the chat's call entrance and picks video in the choice
 * dialog. It then checks that ChatCallActivity is started and that the room request sent to the
 * backend names bob. The backend gets canned replies per request name: an app config turning chat
 * calls on, bob's user data, and a created room with both users.
 */
package chat.call.manage

import android.Manifest
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.binding.ChatPanelBinding
import app.helper.RouterHelper
import app.helper.SpHelper
import chat.call.core.ChatCallCoreService
import com.solvotec.chat.ChatBackend
import com.solvotec.chat.ChatBackend.Companion.lazyField
import com.solvotec.chat.ChatBackend.Companion.waitFor
import com.solvotec.chat.R
import com.solvotec.chat.call.page.ChatCallActivity
import com.solvotec.chat.chat.ChatActivity
import com.solvotec.chat.chat.container.ChatContainerFragment
import com.solvotec.commonbase.entity.UserInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** A call from a one-to-one chat: the chat's call entrance offers voice or video, and a video call opens the call page. */
@RunWith(RobolectricTestRunner::class)
class ChatCallSenderManagerTest {

    // The server offers chat calls (app config) and opens the call room bob is called into.
    private val backend = ChatBackend(mapOf(
        "ConfigService.AppConfig" to """{"list":[{"key":"chat_call_available","value":true}]}""",
        "im.BatchUser" to """{"users":[{"identity":"bob","nick_name":"Bob","head_url":""}]}""",
        "PrivateChatRoom.CreateRoom" to """{"token":"t","uid":1,"room":{"room_id":"c7","room_status":1,"mode":1,
            "user":{"identity":"me","uid":1,"nick_name":"Me","head_url":""},"open_camera_list":[
            {"identity":"me","uid":1,"nick_name":"Me","head_url":""},{"identity":"bob","uid":2,"nick_name":"Bob","head_url":""}]}}""",
    )).start()

    @After
    fun tearDown() {
        // resetCall is called on the class itself, so the call it clears is shared state and not
        // this instance's; it is cleared before the backend stops.
        ChatCallCoreService.resetCall("test")
        backend.stop()
    }

    @Test
    fun callEntranceOfAChatStartsAVideoCall() {
        // The flag is stored before the chat opens, because the entrance's visibility is asserted
        // right after the panel is found, with no wait.
        SpHelper.setShowChatCallEntrance(true)
        // Both permissions are granted up front, so no permission prompt stands between the tap
        // and the call page.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        RouterHelper.openC2CChatWithUser(host, UserInfo().apply { identity = "bob"; nickName = "Bob" }, "test")
        val chat = Robolectric.buildActivity(ChatActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val panel = waitFor { chat.supportFragmentManager.fragments.filterIsInstance<ChatContainerFragment>().firstOrNull() }
        // imageView2 in the panel's binding is the call entrance.
        val entrance = panel.lazyField<ChatPanelBinding>("binding").imageView2
        assertEquals(View.VISIBLE, entrance.visibility)

        entrance.performClick()
        // The entrance opens a dialog offering voice or video; the latest dialog is that choice.
        val choice = ShadowDialog.getLatestDialog()
        assertTrue(choice.isShowing)
        choice.findViewById<View>(R.id.v_video_call_click_area)!!.performClick()

        // Peeking leaves the intent in the queue; the queue is polled until the call page's start
        // is recorded.
        val call = waitFor { shadowOf(chat).peekNextStartedActivity() }
        assertEquals(ChatCallActivity::class.java.name, call.component?.className)
        // backend.request returns what the app sent under that name, and passing it as the
        // assertion message shows it on failure.
        val asked = backend.request("PrivateChatRoom.CreateRoom")
        assertTrue(asked, asked.contains("bob"))
    }
}
