/*
 * Opens RoomShareActivity with a RoomInfo for r7 that carries a share URL, and checks two of its
 * buttons. The MockWebServer answers every request with a 500. The activity's lazily created view
 * binding is read by reflection, the copy button must leave the share URL as the clipboard's first
 * item, and the all-chats button must start CommonChooseContactActivity.
 */
package com.solvotec.room.share

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import app.binding5.CoordinatorLayoutBinding
import com.solvotec.commonbase.dao.resp.RoomInfo
import java.time.Duration
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Sharing a room: the copy button puts the room's link on the clipboard, "all chats" opens the contact chooser. */
@RunWith(RobolectricTestRunner::class)
class RoomShareActivityTest {

    private val server = MockWebServer()

    @Before
    fun setUp() {
        // Answered by interface, never in arrival order: the app's own start may post its requests here as well.
        server.dispatcher = object : okhttp3.mockwebserver.Dispatcher() {
            // Every request, whatever its path or body, gets HTTP 500.
            override fun dispatch(request: okhttp3.mockwebserver.RecordedRequest) = MockResponse().setResponseCode(500)
        }
        server.start()
        System.setProperty("app.api.host", server.url("/").toString())
    }

    @After
    fun tearDown() {
        System.clearProperty("app.api.host")
        server.shutdown()
    }

    @Test
    fun copyLinkAndChooseContact() {
        val app = RuntimeEnvironment.getApplication()
        // Only shareUrl matters here; copy() sets it on a room whose times are zero and whose
        // optional sections are null.
        val room = RoomInfo(
            roomId = "r7", roomTopic = "Night talk", user = null, ownerId = "o1", voiceInteractList = null, videoInteractList = null,
            dismissTime = 0, closeTime = 0, redPacketRainId = null, ownerShowIdentity = null, roomRank = null,
            roomAnnouncement = null, background = null, pkId = null, play = null, cpddInfo = null, singer = null, loveRoomInfo = null,
        ).copy(shareUrl = "https://share.example/room?id=r7")
        // The room is passed under the extra key "roomInfo".
        val intent = Intent(app, RoomShareActivity::class.java).putExtra("roomInfo", room)
        val activity = Robolectric.buildActivity(RoomShareActivity::class.java, intent).setup().get()
        // binding is a lazy property; its Lazy holder is read reflectively, and value returns the
        // same binding instance the activity uses.
        val b = (RoomShareActivity::class.java.getDeclaredField("binding\$delegate")
            .apply { isAccessible = true }.get(activity) as Lazy<*>).value as CoordinatorLayoutBinding

        b.included.itvCopyLink.performClick()
        // Runs pending main-looper work so the clipboard write is finished before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals("https://share.example/room?id=r7", clip.getItemAt(0).text.toString())

        // A second of looper time passes between the taps, so work the first tap scheduled can run
        // out first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        b.included.tvAllChat.performClick()
        // The chooser activity is matched by its class name as a string.
        assertEquals("com.solvotec.user.contact.CommonChooseContactActivity", shadowOf(activity).nextStartedActivity?.component?.className)
    }
}
