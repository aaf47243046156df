/*
 * Plays the room owner's path to binding a group, driven through RoomTestServer, whose canned
 * replies are keyed by the called method. The JoinRoom reply is the shared ROOM reply with the
 * owner flag added, the member list is empty and the group list holds one group. The test opens
 * the member list from the room screen, finds the group row, picks the group in the bind dialog
 * and waits for the attach request.
 */
package com.solvotec.room.core.group

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.solvotec.room.R
import com.solvotec.room.RoomTestServer
import com.solvotec.room.RoomTestServer.Companion.texts
import com.solvotec.room.core.RoomCoreFragment
import com.solvotec.room.core.member.v2.RoomMemberListFragmentV2
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Binding a group to the room: the owner opens the member list and taps its group row; the server's
 * groups show and choosing one attaches it to the room.
 */
@RunWith(RobolectricTestRunner::class)
class RoomBindGroupDialogTest {

    /**
     * The replace depends on ROOM containing that exact text. If it does not, the reply is
     * unchanged and the user is not marked as owner.
     */
    private val server = RoomTestServer(mapOf(
        "v2.RoomService.JoinRoom" to RoomTestServer.ROOM.replace("\"interaction_status\":3}", "\"interaction_status\":3,\"is_owner\":1}"),
        "v2.RoomService.MemberList" to """{"member_list":[]}""",
        "RoomService.groupList" to """{"groups":[{"group_number":"g100","number":8,"name":"Tea lovers","role":1}],"is_last":1}""",
    )).start()

    @After
    fun tearDown() {
        RoomTestServer.leave()
        server.stop()
    }

    @Test
    fun ownerChoosesAGroupFromTheMemberList() {
        val activity = RoomTestServer.enterRoom()
        val core = RoomTestServer.shown(activity, RoomCoreFragment::class.java)!!
        // llArea is the room control that opens the member list.
        core.requireView().findViewById<View>(R.id.llArea)!!.performClick()
        val list = RoomTestServer.shown(activity, RoomMemberListFragmentV2::class.java)!!
        // The group row comes right under the title; the user scrolls to it.
        val rows = (list.requireView() as android.view.ViewGroup).getChildAt(0) as RecyclerView
        var row: View? = null
        // Scrolling in each round brings position 1 into view so its row gets bound, and the row
        // found is kept in row for the click.
        assertTrue(RoomTestServer.idleUntil { rows.scrollToPosition(1).let { rows.findViewById<View>(R.id.llGroupRoot) }.also { row = it } != null })
        row!!.performClick()
        val dialog = RoomTestServer.shown(activity, RoomBindGroupDialog::class.java)!!
        assertTrue(RoomTestServer.idleUntil { texts(dialog.requireView()).contains("Tea lovers") })
        // With one group listed, pressing the action button chooses g100.
        dialog.requireView().findViewById<View>(R.id.actionTextView)!!.performClick()
        // The attach request must name group g100 and room r7.
        assertTrue(RoomTestServer.idleUntil { server.postedTo("Room.AttachGroup").any { it.contains("g100") && it.contains("r7") } })
    }
}
