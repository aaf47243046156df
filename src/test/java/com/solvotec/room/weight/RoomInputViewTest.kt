package com.solvotec.room.weight

import android.view.View
import android.widget.EditText
import app.helper.AppInitHelper
import com.solvotec.room.R
import com.solvotec.room.RoomTestServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Room messages -> barrage: with barrage on in the room config, the switch shows; a text sent with it on goes to the server as a barrage of the room. */
@RunWith(RobolectricTestRunner::class)
class RoomInputViewTest {

    private val server = RoomTestServer(mapOf(
        "v2.RoomService.JoinRoom" to RoomTestServer.ROOM,
        "v1.RoomService.Config" to """{"barrage":true,"ad_play_list":[],"random_join_tag_ids":[],"room_visibility":[]}""",
    )).start()

    @After
    fun tearDown() {
        RoomTestServer.leave()
        server.stop()
    }

    @Test
    fun textSentWithTheSwitchOnGoesOutAsABarrage() {
        RoomTestServer.login()
        runBlocking { AppInitHelper.callInitRoomConfig() } // the room config step of the app's start
        val activity = RoomTestServer.enterRoom()
        val switch = activity.findViewById<View>(R.id.switch_button)!!
        assertEquals(View.VISIBLE, switch.visibility)
        switch.performClick()
        activity.findViewById<EditText>(R.id.edit_text)!!.setText("hello barrage")
        activity.findViewById<View>(R.id.edit_view)!!.performClick()

        assertTrue(RoomTestServer.idleUntil { server.postedTo("Send.Barrage").isNotEmpty() })
        val body = server.postedTo("Send.Barrage").single().replace("\\", "")
        assertTrue(body, "\"content\":\"hello barrage\"" in body && "\"room_id\":\"r7\"" in body && "\"is_gift\":false" in body)
        assertEquals("", activity.findViewById<EditText>(R.id.edit_text)!!.text.toString())
    }
}
