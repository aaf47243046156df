/*
 * Walks the owner through changing who can see the room, then checks both the screen and the
 * request that was sent. RoomTestServer answers JoinRoom with room r7, owned by u1 at permission
 * 1. It answers Config with two visibility options: 1 "Everyone" and 3 "Fans only". After login
 * and the room config step, the test enters as u1, opens room info, waits for the visibility row
 * to read Everyone, picks Fans only in the list dialog and confirms. It then expects the row to
 * read Fans only and exactly one Room.SetPermission post for r7 carrying permission 3.
 */
package room.visibility

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.helper.AppInitHelper
import com.solvotec.room.RoomTestServer
import com.solvotec.room.RoomTestServer.Companion.texts
import com.solvotec.room.core.info.edit.RoomInfoEditFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Room info -> who can see the room: the owner picks another option from the server's list, confirms, and the room's permission is changed. */
@RunWith(RobolectricTestRunner::class)
class RoomVisibilityDialogTest {

    /**
     * The server is started as the field is built and stopped in tearDown.
     */
    private val server = RoomTestServer(mapOf(
        "v2.RoomService.JoinRoom" to """{"room":{"room_id":"r7","room_status":1,"room_topic":"Tea time","owner_identity":"u1","permission":1,
            "user":{"identity":"u1","uid":11,"nick_name":"Me","head_url":""}},"token":"tk","uid":11}""",
        "v1.RoomService.Config" to """{"ad_play_list":[],"random_join_tag_ids":[],"room_visibility":[
            {"permission":1,"title":{"en":"Everyone","zh":"Everyone"}},{"permission":3,"title":{"en":"Fans only","zh":"Fans only"}}]}""",
    )).start()

    @After
    fun tearDown() {
        // Leaving runs before stop, while the server still answers.
        RoomTestServer.leave()
        server.stop()
    }

    @Test
    fun ownerSwitchesTheRoomToFansOnly() {
        RoomTestServer.login()
        // Loads Config before the room opens, so the row titles can come from its room_visibility
        // list.
        runBlocking { AppInitHelper.callInitRoomConfig() } // the room config step of the app's start
        val activity = RoomTestServer.enterRoom("u1")
        activity.findViewById<View>(R.id.llRoomInfo)!!.performClick()
        val edit = RoomTestServer.shown(activity, RoomInfoEditFragment::class.java)!!
        val row = edit.requireView().findViewById<TextView>(R.id.text_third)!!
        assertTrue(RoomTestServer.idleUntil { row.text.toString() == "Everyone" })

        row.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.list)!!
        // Picks the one list row whose texts include "Fans only". single() fails if no row or more
        // than one row matches.
        val fans = (0 until list.childCount).map { list.getChildAt(it) }.single { texts(it).any { t -> "Fans only" in t } }
        fans.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.content_text_0bfa)!!.performClick() // the confirm dialog's positive button

        assertTrue(RoomTestServer.idleUntil { row.text.toString() == "Fans only" })
        // Backslashes are stripped, so quoted keys match whether or not the JSON was escaped
        // inside the posted body.
        val body = server.postedTo("Room.SetPermission").single().replace("\\", "")
        assertTrue(body, "\"room_id\":\"r7\"" in body)
        // Exactly one permission value, 3, is allowed, so the body must not also carry the old
        // value 1.
        assertEquals(listOf("3"), Regex("\"permission\":(\\d+)").findAll(body).map { it.groupValues[1] }.toList())
    }
}
