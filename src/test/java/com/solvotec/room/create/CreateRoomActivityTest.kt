/*
 * Covers two paths through the create-room screen. The first opens it through RouterHelper from a
 * plain Activity, using a MockWebServer that returns two room types, a real-name status of 0 and a
 * created room r9. It then types a topic, taps "open now" and checks both the create request and
 * that RoomActivity starts. The second only checks that the close button finishes the screen.
 * Every request body is recorded under synchronized(asked), so later checks can search across all
 * calls.
 */
package com.solvotec.room.create

import android.Manifest
import android.app.Activity
import android.os.Looper
import app.binding5.ProfileEditBinding
import app.helper.RouterHelper
import com.solvotec.commonbase.entity.UserInfo
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.room.core.RoomActivity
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

/** Creating a room: the room types from the server show, "open now" posts the create request and the new room opens. */
@RunWith(RobolectricTestRunner::class)
class CreateRoomActivityTest {

    private val server = MockWebServer()
    private val asked = mutableListOf<String>()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val body = request.body.readUtf8()
                // Every request is recorded before the reply is chosen, including ones no test
                // looks for.
                synchronized(asked) { asked.add(body) }
                // RoomTypeList returns Chat with id 3 and one tag, plus Games with id 4. The
                // create test expects type_id 3 without picking a type.
                return when {
                    "RoomTypeList" in body -> encoded("""{"list":[{"id":3,"name":"Chat","display_type":1,"tag_list":[{"id":31,"tag":"Music"}]},{"id":4,"name":"Games"}]}""")
                    "Realname.Auth" in body -> encoded("""{"status":0}""")
                    "CreateRoom" in body -> encoded("""{"room":{"room_id":"r9","room_topic":"Evening"},"token":"tk","uid":5}""")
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
    fun openNowCreatesTheRoomAndOpensIt() {
        // A signed-in user with identity u1 is stored before the screen opens.
        UserInfoManager.putUserInfo(UserInfo().apply { identity = "u1"; nickName = "Ann" })
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        RouterHelper.openCreateRoom(host)
        // The router starts the screen from the host, so the intent is read from the host's
        // shadow.
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(CreateRoomActivity::class.java.name, intent.component?.className)
        val screen = Robolectric.buildActivity(CreateRoomActivity::class.java, intent).setup().get()
        // binding is a Kotlin lazy property, so reflection reads its binding$delegate field and
        // takes the Lazy's value to get the ProfileEditBinding.
        val b = (CreateRoomActivity::class.java.getDeclaredField("binding\$delegate")
            .apply { isAccessible = true }.get(screen) as Lazy<*>).value as ProfileEditBinding
        // Two items mean the room-type reply has been bound to the list.
        waitFor { b.listFirst.adapter!!.itemCount == 2 }

        b.editText.setText("Evening")
        b.tvOpenNow.performClick()
        // peek does not consume the intent, so nextStartedActivity below still returns it.
        waitFor { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        val create = synchronized(asked) { asked.first { "CreateRoom" in it } }
        // The body must carry the typed topic, type id 3 and the v2.RoomService.CreateRoom method.
        assertTrue(create, "Evening" in create && """type_id\":3""" in create && "v2.RoomService.CreateRoom" in create)
        assertEquals(RoomActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component?.className)
    }

    @Test
    fun closeButtonLeaves() {
        // Built with no intent, because closing needs neither extras nor server data.
        val screen = Robolectric.buildActivity(CreateRoomActivity::class.java).setup().get()
        val b = (CreateRoomActivity::class.java.getDeclaredField("binding\$delegate")
            .apply { isAccessible = true }.get(screen) as Lazy<*>).value as ProfileEditBinding
        b.ivClose.performClick()
        assertTrue(screen.isFinishing)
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
