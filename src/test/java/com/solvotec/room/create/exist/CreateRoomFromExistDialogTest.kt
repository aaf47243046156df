/*
 * Adds the room home fragment to a plain FragmentActivity and taps its create-room button while
 * the server reports an existing room. The dialog then appears in the home fragment's child
 * fragment manager. The test checks that the dialog shows the existing room's topic and member
 * count. It then checks that tapping create starts CreateRoomActivity. The room list reply is
 * empty, so the ExistRoom reply is the only room data served.
 */
package com.solvotec.room.create.exist

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.binding5.BannerHeaderBinding
import com.solvotec.commonbase.entity.UserInfo
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.room.R
import com.solvotec.room.create.CreateRoomActivity
import com.solvotec.room.home.RoomHomeV2Fragment
import java.time.Duration
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Create from the room list while the user still has a room: the dialog shows that room, and "create" goes on to the create screen. */
@RunWith(RobolectricTestRunner::class)
class CreateRoomFromExistDialogTest {

    /**
     * Shared by setUp and tearDown: started with a dispatcher in setUp, published through
     * app.api.host and shut down after the test.
     */
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val body = request.body.readUtf8()
                // ExistRoom returns r3 with topic My old room and 4 members. The list call returns
                // empty rooms and closed lists.
                return when {
                    "ExistRoom" in body -> encoded("""{"room_id":"r3","room_topic":"My old room","member_num":4}""")
                    "V5.Room.List" in body -> encoded("""{"rooms":[],"closed":[]}""")
                    else -> encoded("{}")
                }
            }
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
    fun existingRoomShowsAndCreateGoesOn() {
        // A signed-in user is stored before the home fragment loads.
        UserInfoManager.putUserInfo(UserInfo().apply { identity = "u1"; nickName = "Ann" })
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The theme is applied before the fragment inflates its views.
        host.setTheme(com.solvotec.palpal.R.style.AppTheme)
        val home = RoomHomeV2Fragment()
        // commitNow attaches the fragment at once, so its view exists after the idle below.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        // The banner header is bound over the home fragment's root view to reach the create
        // button.
        BannerHeaderBinding.bind(home.requireView()).ivCreateRoom.performClick()
        // The dialog is searched for in the home fragment's child manager, and must have a view
        // before its fields are read.
        waitFor { home.childFragmentManager.fragments.any { it is CreateRoomFromExistDialog && it.view != null } }

        val dialog = home.childFragmentManager.fragments.filterIsInstance<CreateRoomFromExistDialog>().single()
        assertEquals("My old room", dialog.requireView().requireViewById<TextView>(R.id.tv_topic).text.toString())
        // member_num 4 is shown as the plain text 4.
        assertEquals("4", dialog.requireView().requireViewById<TextView>(R.id.tv_member_num).text.toString())
        dialog.requireView().requireViewById<TextView>(R.id.tv_create).performClick()
        // Runs the work posted by the click before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(CreateRoomActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.component?.className)
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertTrue(done())
    }
}

/** A server reply as the app's interceptor reads it: gzipped, Base64, with a content type. */
private fun encoded(data: String): MockResponse = MockResponse().setHeader("Content-Type", "text/plain; charset=utf-8")
    .setBody(java.util.Base64.getEncoder().encodeToString(
        java.io.ByteArrayOutputStream().also { out -> java.util.zip.GZIPOutputStream(out).use { it.write("""{"code":12000,"message":"ok","data":$data}""".toByteArray()) } }.toByteArray()))
