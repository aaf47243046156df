/*
 * Enters the room through RoomTestServer as a listener, opens the ranking from llRank and waits
 * for the served rankings to render. It then taps the row for r9 and checks that a new
 * RoomActivity starts while the current one finishes. The canned JoinRoom data takes the user off
 * the mic so that leaving needs no confirmation step.
 */
package com.solvotec.room.core.ranking

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.solvotec.room.R
import com.solvotec.room.RoomTestServer
import com.solvotec.room.RoomTestServer.Companion.texts
import com.solvotec.room.core.RoomActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The room ranking from the room's ranking entry: the server's ranked rooms show, and a tap on another room goes there. */
@RunWith(RobolectricTestRunner::class)
class RoomRankingDialogTest {

    // The user listens (is on no mic), so leaving needs no confirmation.
    private val listening = RoomTestServer.ROOM.replace("\"interact_number\":2,\"interaction_status\":3", "\"interaction_status\":0")
    /**
     * A second room built from the same JSON, with r7 and its topic swapped for r9 and Night owls;
     * it answers the detail request made for r9.
     */
    private val other = listening.replace("r7", "r9").replace("Tea time", "Night owls")
    /**
     * Each key names a request and each value is the data payload sent back for it.
     */
    private val server = RoomTestServer(mapOf(
        "v2.RoomService.JoinRoom" to listening,
        "Room.Rankings" to """{"rankings":[{"room_id":"r9","room_topic":"Night owls","owner_identity":"o9","nick_name":"Nia","head_url":"","score":900,"level":3,"ranking":1},
            {"room_id":"r7","room_topic":"Tea time","owner_identity":"u1","nick_name":"Me","head_url":"","score":500,"level":2,"ranking":2}]}""",
        "v2.RoomService.RoomDetail|r9" to other,
    )).start()

    @After
    fun tearDown() {
        RoomTestServer.leave()
        server.stop()
    }

    @Test
    fun rankingShowsRoomsAndLeadsToOne() {
        val activity = RoomTestServer.enterRoom()
        activity.findViewById<View>(R.id.llRank)!!.performClick()
        val dialog = RoomTestServer.shown(activity, RoomRankingDialog::class.java)!!
        // Waits until the list has been filled from the Rankings reply, which lists r9 first with
        // score 900.
        assertTrue(RoomTestServer.idleUntil { texts(dialog.requireView()).contains("Night owls") })

        // Depth-first search for the direct child of a RecyclerView whose subtree shows Night
        // owls. The click then lands on the whole item view, not on the inner label.
        fun rowOf(v: View): View? = if (v.parent is RecyclerView && texts(v).contains("Night owls")) v
            else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { rowOf(g.getChildAt(it)) } }
        rowOf(dialog.requireView())!!.performClick()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var next: android.content.Intent? = null
        // nextStartedActivity removes the intent it returns, so the predicate keeps it in next
        // rather than asking twice.
        RoomTestServer.idleUntil { app.nextStartedActivity?.also { next = it } != null }
        assertEquals(RoomActivity::class.java.name, next!!.component?.className)
        assertTrue(activity.isFinishing)
    }
}
