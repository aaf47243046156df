/*
 * Covers what tapping a mic seat opens, with a RoomTestServer created per test. room(self) builds
 * a JoinRoom reply for r7, owned by u1, in which Me and Guest both sit in the seat list, and self
 * sets who the current user is. As owner, tapping Guest's seat must fetch MemberDetail for g2 and
 * show RoomMemberManageDialog, whose kick-out asks for confirmation before KickOut names g2. As
 * guest g2, tapping the owner's seat must fetch OthersPanel for u1 and show RoomHomepageDialog,
 * whose follow button posts a Follow for u1.
 */
package com.solvotec.room.host

import android.view.View
import android.view.ViewGroup
import com.solvotec.room.RoomTestServer
import com.solvotec.room.RoomTestServer.Companion.texts
import com.solvotec.room.homepage.RoomHomepageDialog
import com.solvotec.room.weight.RoomVoiceView
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Mic seats and members: the owner taps a guest's seat and manages them; a guest tapping a seat sees that member's room homepage. */
@RunWith(RobolectricTestRunner::class)
class RoomMemberManageDialogTest {

    /**
     * Guest at interact number 2; used as a seat entry, as the MemberDetail member and as the
     * current user in the second test.
     */
    private val guest = """{"identity":"g2","uid":12,"nick_name":"Guest","head_url":"","interact_number":2,"interaction_status":3}"""
    private fun room(self: String) = """{"room":{"room_id":"r7","room_status":1,"room_topic":"Tea time","owner_identity":"u1","user":$self,
        "banned_camera_list":[{"identity":"u1","uid":11,"nick_name":"Me","head_url":"","interact_number":1,"interaction_status":3,"is_owner":1},$guest]},"token":"tk","uid":11}"""
    /**
     * The same member as the first seat entry in room(), used as self in the owner test.
     */
    private val owner = """{"identity":"u1","uid":11,"nick_name":"Me","head_url":"","interact_number":1,"interaction_status":3,"is_owner":1}"""
    /**
     * Nullable because each test starts its own server; tearDown stops whichever one was made.
     */
    private var server: RoomTestServer? = null

    @After
    fun tearDown() {
        RoomTestServer.leave()
        server?.stop()
    }

    /**
     * Depth-first search for the first RoomVoiceView whose texts contain name.
     */
    private fun seatOf(view: View, name: String): View? = when {
        view is RoomVoiceView && texts(view).contains(name) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { seatOf(view.getChildAt(it), name) }
        else -> null
    }

    @Test
    fun ownerKicksOutAGuestFromTheirSeat() {
        server = RoomTestServer(mapOf("v2.RoomService.JoinRoom" to room(owner), "v2.RoomServiceV2.MemberDetail" to """{"member":$guest}""")).start()
        val activity = RoomTestServer.enterRoom()
        seatOf(activity.window.decorView, "Guest")!!.performClick()
        var dialog: RoomMemberManageDialog? = null
        RoomTestServer.idleUntil {
            // The dialog is a child of one of the activity's fragments, so the children of every
            // top-level fragment are searched.
            dialog = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<RoomMemberManageDialog>().firstOrNull()
            dialog?.view?.let { texts(it).contains("Guest") } == true
        }
        // single(): the seat tap must post exactly one MemberDetail.
        assertTrue(server!!.postedTo("v2.RoomServiceV2.MemberDetail").single().contains("g2"))
        dialog!!.requireView().findViewById<View>(com.solvotec.room.R.id.tv_kick_out)!!.performClick()
        // The confirm popup names the member; its confirm kicks them out.
        val confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        assertTrue(texts(confirm.window!!.decorView).contains("Guest"))
        confirm.findViewById<View>(com.solvotec.room.R.id.text2_0207)!!.performClick()
        // KickOut is awaited because it is posted asynchronously after the confirm tap.
        assertTrue(RoomTestServer.idleUntil { server!!.postedTo("v2.RoomService.KickOut").any { it.contains("g2") } })
    }

    @Test
    fun guestTapsASeatAndSeesThatMembersHomepage() {
        val panel = """{"user_info":{"user":{"identity":"u1","nick_name":"Owner Mia","head_url":"","is_follow":0}},"moment_list":{"is_last":1}}"""
        server = RoomTestServer(mapOf("v2.RoomService.JoinRoom" to room(guest), "v1.Room.OthersPanel" to panel)).start()
        // Entered as g2, matching room(guest), so the seat named Me belongs to the owner u1.
        val activity = RoomTestServer.enterRoom("g2")
        seatOf(activity.window.decorView, "Me")!!.performClick()
        var dialog: RoomHomepageDialog? = null
        RoomTestServer.idleUntil {
            dialog = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<RoomHomepageDialog>().firstOrNull()
            // "Owner Mia" appears only in the OthersPanel reply, so waiting for it waits for that
            // reply to be shown.
            dialog?.view?.let { texts(it).any { t -> t.contains("Owner Mia") } } == true
        }
        assertTrue(server!!.postedTo("v1.Room.OthersPanel").single().contains("u1"))
        dialog!!.mainBinding.tvFollow.performClick()
        // The panel has is_follow 0, and the tap is expected to post a Follow whose body carries
        // u1 and true.
        assertTrue(RoomTestServer.idleUntil { server!!.postedTo("v1.UserService.Follow").any { it.contains("u1") && it.contains("true") } })
    }
}
