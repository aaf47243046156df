/*
 * Drives the mic seat emoticon flow against the test server. The room is joined with the user's
 * seat marked camera_banned, and the micEmoji reply offers one emoji, id 5 named "Wave". Tapping
 * the room's emoticons button opens the dialog. The test then clicks the list row showing "Wave"
 * and waits for a launchMicEmoji request that names the room and the emoji.
 */
package com.solvotec.room.core.emoticons

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solvotec.room.R
import com.solvotec.room.RoomTestServer
import com.solvotec.room.RoomTestServer.Companion.texts
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Mic seat emoticons: a user on a mic (camera off) opens the emoticons from the room and sends one to their seat. */
@RunWith(RobolectricTestRunner::class)
class RoomInteractPosEmoticonsDialogTest {

    /**
     * Kotlin's replace changes every match, so each seat entry ending in "interaction_status":3}
     * gets "camera_banned":1 added.
     */
    private val server = RoomTestServer(mapOf(
        "v2.RoomService.JoinRoom" to RoomTestServer.ROOM.replace("\"interaction_status\":3}", "\"interaction_status\":3,\"camera_banned\":1}"),
        "v1.RoomService.micEmoji" to """{"emojis":[{"emoji_id":5,"emoji_name":"Wave","thumbnail_url":"","is_meet_requirement":true}]}""",
    )).start()

    @After
    fun tearDown() {
        RoomTestServer.leave()
        server.stop()
    }

    @Test
    fun emoticonGoesToTheSeat() {
        val activity = RoomTestServer.enterRoom()
        activity.findViewById<View>(R.id.iv_interact_pos_emoticons)!!.performClick()
        val dialog = RoomTestServer.shown(activity, RoomInteractPosEmoticonsDialog::class.java)!!
        assertTrue(RoomTestServer.idleUntil { texts(dialog.requireView()).contains("Wave") })
        // Searches depth-first for the first view whose parent is a RecyclerView and whose visible
        // texts include "Wave". That view is the row itself, so the click lands on the row rather
        // than on its inner text view.
        fun rowOf(v: View): View? = if (v.parent is RecyclerView && texts(v).contains("Wave")) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { rowOf(g.getChildAt(it)) } }
        rowOf(dialog.requireView())!!.performClick()
        // The check matches by substring: any posted body that contains both "r7" and "5" passes.
        assertTrue(RoomTestServer.idleUntil { server.postedTo("v1.RoomService.launchMicEmoji").any { it.contains("r7") && it.contains("5") } })
    }
}
