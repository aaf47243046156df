/*
 * Builds the room layout in a plain activity and gives RoomMiniGameManage a room whose join config
 * names game room "g1". It then asks the manager to refresh game info from a MockWebServer. The
 * gameInfo reply allows four players and puts one member on seat 0, so the seat list should show
 * one taken and three free seats. Clicking seat 2 must post joinGame with the room id and that
 * seat number. Join request bodies are collected on the server thread and read by the test under a
 * lock.
 */
package minigame

import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.binding5.RoomApplyBinding
import app.binding5.RoomLayoutBinding2
import com.solvotec.commonbase.dao.resp.RoomInfo
import com.solvotec.commonbase.dao.resp.RoomMiniGameJoinConfig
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

/** A mini-game room: the game's seats from the server show (taken and free), and tapping a free seat asks to join on that seat. */
@RunWith(RobolectricTestRunner::class)
class RoomMiniGameManageTest {

    private val server = MockWebServer()
    /**
     * Written from the server's dispatch thread and read by the test, so every access is
     * synchronized on the list.
     */
    private val joins = mutableListOf<String>()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // Reading consumes the body; it is only needed here.
                val body = request.body.readUtf8()
                // Matched by interface name in the body; every other call gets an empty data
                // object.
                return when {
                    "RoomService.gameInfo" in body -> encoded("""{"app_id":1,"status":0,"token":"","game_room_id":"g1","game_role":0,"is_limit":false,
                        "game_config":{"background":"","game_img":"","ext_info":"","is_vip":0,"noble_rank":0,"quantity_max":4,"quantity_min":2,"room_play_type":0},
                        "game_user_list":[{"seat_no":0,"is_leader":1,"member":{"identity":"u5","nick_name":"Eve","head_url":""}}]}""")
                    "RoomService.joinGame" in body -> { synchronized(joins) { joins.add(body) }; encoded("{}") }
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
    fun freeSeatJoins() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Sets the app theme so the room views inflate with the app's attributes.
        host.setTheme(com.solvotec.palpal.R.style.AppTheme)
        val room = RoomLayoutBinding2.inflate(LayoutInflater.from(host))
        host.setContentView(room.root)
        val manage = RoomMiniGameManage(room, host)
        // Only roomId "r4" and the join config matter here; the other fields get null or zero
        // because the constructor requires them.
        manage.bindRoomInfo(RoomInfo(
            roomId = "r4", roomTopic = "", user = null, ownerId = "o1", voiceInteractList = null, videoInteractList = null,
            dismissTime = 0, closeTime = 0, redPacketRainId = null, ownerShowIdentity = null, roomRank = null,
            roomAnnouncement = null, background = null, pkId = null, play = 5, cpddInfo = null, singer = null, loveRoomInfo = null,
        ).copy(miniGameJoinConfig = RoomMiniGameJoinConfig(1, null, null, null, "g1", null)))
        manage.refreshGameInfo()
        // The seat list sits in the first child of frameFour and is bound with RoomApplyBinding.
        val seats = RoomApplyBinding.bind(room.frameFour.getChildAt(0)).list
        // quantity_max 4 in the reply gives four seats.
        waitFor { seats.adapter?.itemCount == 4 }
        // Measured and laid out by hand so the RecyclerView creates view holders that can be found
        // and clicked.
        seats.measure(0, 0)
        seats.layout(0, 0, 1000, 1000)

        // View type 1 for seat 0, held by "u5", and 0 for the three free seats.
        assertEquals(listOf(1, 0, 0, 0), (0 until 4).map { seats.adapter!!.getItemViewType(it) })
        // Seat 2 is free, so its click should send a join for seat 2.
        seats.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        waitFor { synchronized(joins) { joins.isNotEmpty() } }
        // Escaped quotes in the body are stripped of their backslashes before matching.
        val body = synchronized(joins) { joins.single() }.replace("\\", "")
        assertTrue(body, "\"room_id\":\"r4\"" in body && "\"seat_no\":2" in body)
    }

    /**
     * Polls like the other tests but asserts at the end, so a timeout fails here.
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
