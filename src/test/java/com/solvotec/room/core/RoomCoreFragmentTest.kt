package com.solvotec.room.core

import android.view.View
import android.widget.EditText
import com.solvotec.room.RoomTestServer
import com.solvotec.room.RoomTestServer.Companion.texts
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Room messages: a text typed and sent in the room goes out to the room's group and shows in the room's message list. */
@RunWith(RobolectricTestRunner::class)
class RoomCoreFragmentTest {

    private val server = RoomTestServer(mapOf("v2.RoomService.JoinRoom" to RoomTestServer.ROOM)).start()

    @After
    fun tearDown() {
        RoomTestServer.leave()
        server.stop()
    }

    @Test
    fun sentTextShowsInTheMessageList() {
        val activity = RoomTestServer.enterRoom()
        activity.findViewById<EditText>(R.id.edit_text)!!.setText("hello room")
        activity.findViewById<View>(R.id.edit_view)!!.performClick()
        assertTrue(RoomTestServer.idleUntil { texts(activity.window.decorView).contains("hello room") })
    }
}
