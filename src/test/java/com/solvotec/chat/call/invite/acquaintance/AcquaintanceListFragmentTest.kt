/*
 * Drives the first page of the call's invite sheet, AcquaintanceListFragment, against a
 * ChatBackend that lists peer and dora as acquaintances and gives their nicknames. The test opens
 * the call through RouterHelper and builds ChatCallActivity from the intent that was started. It
 * then taps the invite button and reaches the sheet and its page through the fragment managers,
 * waiting at each step. Rows come from the page's adapter field. Peer, already a call member, must
 * not be invitable. After both rows are tapped, only dora is checked and named in the
 * RoomInviteInfo request.
 */
package com.solvotec.chat.call.invite.acquaintance

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.binding.RecyclerViewBinding
import app.helper.RouterHelper
import chat.call.core.ChatCallCoreService
import chat.callinvite.CallInviteItemState
import chat.callinvite.CallInviteListAdapter
import com.solvotec.chat.ChatBackend
import com.solvotec.chat.ChatBackend.Companion.lazyField
import com.solvotec.chat.ChatBackend.Companion.waitFor
import com.solvotec.chat.call.invite.ChatCallInviteFragment
import com.solvotec.chat.call.page.ChatCallActivity
import com.solvotec.commonbase.dao.resp.ChatCallData
import com.solvotec.commonbase.dao.resp.ChatCallInfo
import com.solvotec.commonbase.dao.resp.ChatCallMemberInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Inviting more people into a call: the sheet lists recent contacts, those in the call can't be picked, a picked one is invited. */
@RunWith(RobolectricTestRunner::class)
class AcquaintanceListFragmentTest {

    /**
     * Peer's nickname here is Pia, which is why the assertions look rows up by "Pia" rather than
     * "peer".
     */
    private val backend = ChatBackend(mapOf(
        "im.Acquaintance" to """{"list":["peer","dora"]}""",
        "im.BatchUser" to """{"users":[{"identity":"peer","nick_name":"Pia","head_url":""},{"identity":"dora","nick_name":"Dora","head_url":""}]}""",
    )).receive("peer", "Call me").receive("dora", "Hi").start()

    @After
    fun tearDown() {
        // Clears the call that openChatCall started and stops the backend, so neither carries over
        // to the next test.
        ChatCallCoreService.resetCall("test")
        backend.stop()
    }

    /**
     * A call member whose nickname equals its identity and that has no join time.
     */
    private fun member(id: String, uid: Int) = ChatCallMemberInfo(identity = id, rtcUid = uid, nickName = id, headUrl = "", joinTime = null)

    @Test
    fun contactsListAndAPickedOneIsInvited() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Room c7 holds me and peer, so peer is the contact the list must mark as not invitable.
        val info = ChatCallInfo(roomId = "c7", selfInfo = member("me", 1), videoMemberList = mutableListOf(member("me", 1), member("peer", 2)), status = 1, mode = 1)
        RouterHelper.openChatCall(host, ChatCallData(info, "token", 1))
        // ChatCallActivity is built from the intent openChatCall started on the host, as the
        // system would start it.
        val call = Robolectric.buildActivity(ChatCallActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        waitFor { call.chatCallInfo }
        call.binding.ivInviteMoreUser.performClick()
        val sheet = waitFor { call.supportFragmentManager.fragments.filterIsInstance<ChatCallInviteFragment>().firstOrNull() }
        val page = waitFor { sheet.childFragmentManager.fragments.filterIsInstance<AcquaintanceListFragment>().firstOrNull() }
        val rows = page.lazyField<CallInviteListAdapter>("adapter")
        // Both contacts must be in the adapter before rows are matched by nickname.
        waitFor { rows.data.takeIf { it.size == 2 } }
        val byName = rows.data.associateBy(CallInviteItemState::nickName)
        // Pia is in the call already.
        assertFalse(byName.getValue("Pia").canInvite)
        assertTrue(byName.getValue("Dora").canInvite)

        val rv = page.lazyField<RecyclerViewBinding>("binding").rv1
        // Finds the row's current position from its item, waits until a view holder is bound
        // there, and clicks the row view.
        fun tap(name: String) = waitFor { rv.findViewHolderForAdapterPosition(rows.data.indexOf(byName.getValue(name))) }.itemView.performClick()
        tap("Pia")
        tap("Dora")
        // Tapping Pia leaves her unchecked because she cannot be invited, while Dora becomes
        // checked.
        assertEquals(listOf(false, true), listOf(byName.getValue("Pia").checked, byName.getValue("Dora").checked))
        // inviteButton is a private field of the sheet, read by reflection. It must be enabled
        // once a row is checked.
        val invite = ChatCallInviteFragment::class.java.getDeclaredField("inviteButton").apply { isAccessible = true }.get(sheet) as TextView
        assertTrue(invite.isEnabled)
        invite.performClick()
        val asked = backend.request("RoomInviteInfo")
        // The request body must name room c7 and dora but not peer. The body is also the failure
        // message.
        assertTrue(asked, asked.contains("c7") && asked.contains("dora") && !asked.contains("peer"))
    }
}
