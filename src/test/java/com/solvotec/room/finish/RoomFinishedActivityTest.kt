/*
 * Drives the finished-room screen end to end. The intent RouterHelper starts for room r7 must
 * target RoomFinishedActivity, and that activity is then built from it. The test waits until the
 * stubbed RoomSnapShot reply is rendered, then expects the topic, the formatted duration and the
 * host's nickname on screen, and exactly one RoomSnapShot request naming r7.
 */
package com.solvotec.room.finish

import android.app.Activity
import app.helper.RouterHelper
import com.solvotec.room.RoomTestServer
import com.solvotec.room.RoomTestServer.Companion.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A finished room, as a shared room's card opens it: the server's summary of the room shows. */
@RunWith(RobolectricTestRunner::class)
class RoomFinishedActivityTest {

    /**
     * The duration 3725 is 3600 + 120 + 5 seconds, which is 1 h 2 min 5 s, so "01:02:05" is
     * expected below.
     */
    private val server = RoomTestServer(mapOf("v2.RoomService.RoomSnapShot" to """{"room_id":"r7","watching_num":12,"room_topic":"Tea time",
        "duration":3725,"close_time":0,"host_list":[{"identity":"u1","nick_name":"Mia"}],"interact_list":[],"close_reason":"Closed by owner"}""")).start()

    @After
    fun tearDown() = server.stop()

    @Test
    fun finishedRoomShowsItsSummary() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        RouterHelper.openRoomFinished(host, "r7")
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(RoomFinishedActivity::class.java.name, intent.component?.className)
        val activity = Robolectric.buildActivity(RoomFinishedActivity::class.java, intent).setup().get()
        // Waits on the close reason because it only appears once the snapshot reply is applied;
        // the other texts are then read in one pass.
        assertTrue(RoomTestServer.idleUntil { texts(activity.window.decorView).contains("Closed by owner") })
        val shown = texts(activity.window.decorView)
        assertTrue(shown.containsAll(listOf("Tea time", "01:02:05", "Mia")))
        assertTrue(server.postedTo("v2.RoomService.RoomSnapShot").single().contains("r7"))
    }
}
