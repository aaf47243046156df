/*
 * Checks what a host who is not the owner may do from the mic seats. The JoinRoom reply seats
 * owner o1, guest g2 and host h3, with h3 as the current user, and only MemberDetail for g2 is
 * stubbed. Tapping the owner's seat must open RoomHomepageDialog after an OthersPanel request for
 * o1, with no manage dialog and no MemberDetail request. Tapping the guest's seat must open
 * RoomMemberManageDialog with kick-out and finish-interact shown but set-host and remove-host
 * hidden.
 */
package com.solvotec.room.host

import android.view.View
import android.view.ViewGroup
import app.binding5.ItemProfileHeaderBinding
import com.solvotec.room.RoomTestServer
import com.solvotec.room.RoomTestServer.Companion.texts
import com.solvotec.room.core.RoomActivity
import com.solvotec.room.homepage.RoomHomepageDialog
import com.solvotec.room.weight.RoomVoiceView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Room roles: a host on the mics manages a guest but not the owner, and may not make or unmake hosts. */
@RunWith(RobolectricTestRunner::class)
class RoomMemberManagePresenterTest {

    private val owner = """{"identity":"o1","uid":10,"nick_name":"Olga","head_url":"","interact_number":1,"interaction_status":3,"is_owner":1}"""
    private val guest = """{"identity":"g2","uid":12,"nick_name":"Guest","head_url":"","interact_number":2,"interaction_status":3}"""
    private val host = """{"identity":"h3","uid":13,"nick_name":"Hana","head_url":"","interact_number":3,"interaction_status":3,"is_host":1}"""
    /**
     * user is the host entry and uid is 13, matching h3, the identity enterRoom is given in both
     * tests.
     */
    private val room = """{"room":{"room_id":"r7","room_status":1,"room_topic":"Tea time","owner_identity":"o1","user":$host,
        "banned_camera_list":[$owner,$guest,$host]},"token":"tk","uid":13}"""
    private val server = RoomTestServer(mapOf(
        "v2.RoomService.JoinRoom" to room,
        "v2.RoomServiceV2.MemberDetail" to """{"member":$guest}""",
    )).start()

    @After
    fun tearDown() {
        RoomTestServer.leave()
        server.stop()
    }

    private fun seatOf(view: View, name: String): View? = when {
        view is RoomVoiceView && texts(view).contains(name) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { seatOf(view.getChildAt(it), name) }
        else -> null
    }

    /**
     * Searches the children of each top-level fragment and skips instances whose view is not
     * created or already destroyed.
     */
    private inline fun <reified T : androidx.fragment.app.Fragment> shownIn(activity: RoomActivity): T? =
        activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<T>().firstOrNull { it.view != null }

    @Test
    fun hostTappingTheOwnerSeesTheirHomepageNotTheManagePanel() {
        val activity = RoomTestServer.enterRoom("h3")
        seatOf(activity.window.decorView, "Olga")!!.performClick()
        assertTrue(RoomTestServer.idleUntil { shownIn<RoomHomepageDialog>(activity) != null && server.postedTo("v1.Room.OthersPanel").any { it.contains("o1") } })
        assertEquals(null, shownIn<RoomMemberManageDialog>(activity))
        assertTrue(server.postedTo("v2.RoomServiceV2.MemberDetail").isEmpty())
    }

    @Test
    fun hostManagesAGuestButCannotMakeThemHost() {
        val activity = RoomTestServer.enterRoom("h3")
        seatOf(activity.window.decorView, "Guest")!!.performClick()
        var dialog: RoomMemberManageDialog? = null
        assertTrue(RoomTestServer.idleUntil { shownIn<RoomMemberManageDialog>(activity).also { dialog = it }?.view?.let { texts(it).contains("Guest") } == true })
        // Binds the dialog's root view to reach its four action buttons.
        val panel = ItemProfileHeaderBinding.bind(dialog!!.requireView())
        // isShown needs the view and every ancestor visible. The expected values follow the order
        // kick out, finish interact, set host, remove host.
        assertEquals(listOf(true, true, false, false), listOf(panel.tvKickOut, panel.tvFinishInteract, panel.tvSetHost, panel.tvRemoveHost).map { it.isShown })
    }
}
