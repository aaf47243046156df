/*
 * Checks that a room carrying a pkId fetches that PK from the server and adds a PK panel naming
 * the opposing room. A MockWebServer replaces the API through the app.api.host property. Its
 * dispatcher answers RoomPKService.Info with a PK whose target party is Blue Room and records each
 * such request body; any other call gets an empty data object. The test gives RoomPkManage a
 * RoomInfo with pkId pk1 and waits until frameFive has one child. It then checks that the request
 * named pk1, that the panel's iconText shows Blue Room, and that getPkInfo returns pk1.
 */
package room.member.callback

import android.os.Looper
import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import app.binding5.RoomLayoutBinding2
import app.binding5.RoomPkBinding
import com.solvotec.commonbase.dao.resp.RoomInfo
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
import org.robolectric.Shadows.shadowOf

/** A room PK: a room in a PK loads the PK from the server and shows the PK panel with the opposing room. */
@RunWith(RobolectricTestRunner::class)
class RoomPkManageTest {

    private val server = MockWebServer()
    /**
     * The list is filled on the server's dispatch thread and read on the test thread, so both
     * sides lock on the list itself.
     */
    private val asked = mutableListOf<String>()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val body = request.body.readUtf8()
                return if ("RoomPKService.Info" in body) {
                    // Only PK info request bodies are recorded, in the order they arrive.
                    synchronized(asked) { asked.add(body) }
                    // The own side is Red Room with 120 and the target side is Blue Room with 80.
                    // The panel is expected to show the target's name, not the own room's.
                    encoded("""{"pk_id":"pk1","version":1,"status":1,"target_room_id":"r8",
                        "self_party":{"total_score":120,"room_name":"Red Room"},"target_party":{"total_score":80,"room_name":"Blue Room"}}""")
                } else encoded("{}")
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
    fun pkPanelShowsTheOpponent() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.setTheme(com.solvotec.palpal.R.style.AppTheme)
        val room = RoomLayoutBinding2.inflate(LayoutInflater.from(host))
        host.setContentView(room.root)
        val manage = RoomPkManage(room, host)
        manage.setRoomInfo(RoomInfo(
            roomId = "r7", roomTopic = "", user = null, ownerId = "o1", voiceInteractList = null, videoInteractList = null,
            dismissTime = 0, closeTime = 0, redPacketRainId = null, ownerShowIdentity = null, roomRank = null,
            roomAnnouncement = null, background = null, pkId = "pk1", play = 0, cpddInfo = null, singer = null, loveRoomInfo = null,
        ))
        // The panel is added only after the PK reply arrives. Waiting for exactly one child also
        // fails if a second view is added.
        waitFor { room.frameFive.childCount == 1 }

        // The first recorded body must contain pk1, the id given in RoomInfo.pkId.
        assertTrue(synchronized(asked) { asked.first() }.contains("pk1"))
        // iconText must show target_party.room_name from the reply.
        assertEquals("Blue Room", RoomPkBinding.bind(room.frameFive.getChildAt(0)).iconText.text.toString())
        assertEquals("pk1", manage.getPkInfo()?.pkId)
        manage.release()
    }

    /**
     * Same wait as the gift test: main-looper rounds of 100 ms plus a 20 ms sleep, for up to 10 s,
     * and an assert at the end.
     */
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
