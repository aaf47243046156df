/*
 * Walks the floating-room flow. The room is entered with stubbed JoinRoom and RoomDetail replies,
 * its close button is pressed, and the test waits until the activity is finishing while
 * DorvaRelHelper reports its window showing. The DorvaRelFgService started for that float is built
 * from the captured intent so its last foreground notification can be read. Launching that
 * notification's content intent opens HandleRoomNotificationClickActivity, which must hide the
 * float, post one LeaveRoom naming r7 and finish.
 */
package com.solvotec.room.float_

import android.app.Service
import android.content.Intent
import app.dorvarel.DorvaRelHelper
import com.solvotec.room.R
import com.solvotec.room.RoomTestServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A room closed to its floating window keeps a notification; tapping it closes the float and leaves the room. */
@RunWith(RobolectricTestRunner::class)
class HandleRoomNotificationClickActivityTest {

    private val server = RoomTestServer(mapOf("v2.RoomService.JoinRoom" to RoomTestServer.ROOM, "v2.RoomService.RoomDetail" to RoomTestServer.ROOM)).start()

    @After
    fun tearDown() {
        RoomTestServer.leave()
        server.stop()
    }

    @Test
    fun notificationClickClosesTheFloatingRoom() {
        val room = RoomTestServer.enterRoom()
        room.findViewById<android.view.View>(R.id.ibClose)!!.performClick()
        RoomTestServer.idleUntil { room.isFinishing && DorvaRelHelper.isShowing() }
        assertTrue(room.isFinishing)
        assertTrue(DorvaRelHelper.isShowing())

        val app = shadowOf(RuntimeEnvironment.getApplication())
        var start: Intent? = null
        // Drains started services until one targets DorvaRelFgService; starts of other services
        // are discarded on the way, and the match is kept in start.
        RoomTestServer.idleUntil { app.nextStartedService?.takeIf { it.component?.className == DorvaRelFgService::class.java.name }?.also { start = it } != null }
        val service: Service = Robolectric.buildService(DorvaRelFgService::class.java, start!!).create().startCommand(0, 1).get()
        // The content intent is a PendingIntent; its shadow exposes the Intent it wraps, which is
        // what a tap on the notification would launch.
        val click = shadowOf(shadowOf(service).lastForegroundNotification.contentIntent).savedIntent
        assertEquals(HandleRoomNotificationClickActivity::class.java.name, click.component?.className)

        val handler = Robolectric.buildActivity(HandleRoomNotificationClickActivity::class.java, click).setup().get()
        // Both are awaited together, since the handler can be finishing before its LeaveRoom
        // request has reached the server.
        RoomTestServer.idleUntil { handler.isFinishing && server.postedTo("v2.RoomService.LeaveRoom").isNotEmpty() }
        assertFalse(DorvaRelHelper.isShowing())
        assertTrue(server.postedTo("v2.RoomService.LeaveRoom").single().contains("r7"))
        assertTrue(handler.isFinishing)
    }
}
