package com.solvotec.room.core.group

import android.view.View
import com.solvotec.room.R
import com.solvotec.room.RoomTestServer
import com.solvotec.room.RoomTestServer.Companion.texts
import com.solvotec.room.core.RoomCoreFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Binding a group to the room, in the room's dialog host (nothing in the app opens this dialog yet):
 * the server's groups show and choosing one attaches it to the room.
 */
@RunWith(RobolectricTestRunner::class)
class RoomBindGroupDialogTest {

    private val server = RoomTestServer(mapOf(
        "v2.RoomService.JoinRoom" to RoomTestServer.ROOM,
        "RoomService.groupList" to """{"groups":[{"group_number":"g100","number":8,"name":"Tea lovers","role":1}],"is_last":1}""",
    )).start()

    @After
    fun tearDown() {
        RoomTestServer.leave()
        server.stop()
    }

    @Test
    fun choosingAGroupAttachesIt() {
        val activity = RoomTestServer.enterRoom()
        val core = RoomTestServer.shown(activity, RoomCoreFragment::class.java)!!
        RoomBindGroupDialog.newInstance("r7", null).display(core.childFragmentManager, RoomBindGroupDialog::class.java)
        val dialog = RoomTestServer.shown(activity, RoomBindGroupDialog::class.java)!!
        assertTrue(RoomTestServer.idleUntil { texts(dialog.requireView()).contains("Tea lovers") })
        dialog.requireView().findViewById<View>(R.id.actionTextView)!!.performClick()
        assertTrue(RoomTestServer.idleUntil { server.postedTo("Room.AttachGroup").any { it.contains("g100") && it.contains("r7") } })
    }
}
