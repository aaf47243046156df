package com.solvotec.room.core

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import com.solvotec.room.RoomForegroundService
import com.solvotec.room.RoomTestServer
import com.solvotec.room.RoomTestServer.Companion.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Entering a room from the room list: the server's room shows and a foreground service keeps it alive. */
@RunWith(RobolectricTestRunner::class)
class RoomActivityTest {

    private val server = RoomTestServer(mapOf("v2.RoomService.JoinRoom" to RoomTestServer.ROOM)).start()

    @After
    fun tearDown() {
        RoomTestServer.leave()
        server.stop()
    }

    @Test
    fun enterRoomShowsTheServersRoomAndStartsItsService() {
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        // The app is in the foreground, as the system reports it on a device.
        process.currentState = Lifecycle.State.RESUMED
        try {
            val activity = RoomTestServer.enterRoom()
            val shown = texts(activity.window.decorView)
            assertTrue(shown.contains("Tea time"))
            assertTrue("the user's mic seat", shown.contains("Me"))
            assertTrue(server.postedTo("v2.RoomService.JoinRoom").single().contains("\\\"room_id\\\":\\\"r7\\\""))

            // The user is on a mic: the room's foreground service starts with the mic on, and its notification leads back to the room.
            val start = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
            assertEquals(RoomForegroundService::class.java.name, start.component?.className)
            assertTrue(start.getBooleanExtra(RoomForegroundService.ARG_MIC, false))
            val service = Robolectric.buildService(RoomForegroundService::class.java, start).create().startCommand(0, 1).get()
            val open = shadowOf(shadowOf(service).lastForegroundNotification.contentIntent).savedIntent
            assertEquals(RoomActivity::class.java.name, open.component?.className)
        } finally {
            process.currentState = Lifecycle.State.CREATED
        }
    }
}
