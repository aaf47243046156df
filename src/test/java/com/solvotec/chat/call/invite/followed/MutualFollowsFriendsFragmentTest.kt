/*
 * Checks the second tab of the call's invite sheet, MutualFollowsFriendsFragment, with a
 * ChatBackend that answers MutualFollowsInfo with gus and ida. The call is opened from a host
 * activity, and ChatCallActivity is built from the captured intent. The sheet is opened, and the
 * tab is switched by clicking the second child of the sheet's first view group. Since ida is in
 * the call, the list must show Gus as invitable and Ida as not. After the first row is checked,
 * RoomInviteInfo must name room c8 and gus, and not ida.
 */
package com.solvotec.chat.call.invite.followed

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import app.helper.RouterHelper
import chat.call.core.ChatCallCoreService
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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The call's invite sheet, second page: the server's mutual follows are listed, and a picked one is invited. */
@RunWith(RobolectricTestRunner::class)
class MutualFollowsFriendsFragmentTest {

    /**
     * This reply carries the name under "nickname", and the assertions expect Gus and Ida as the
     * shown names.
     */
    private val backend = ChatBackend(mapOf(
        "MutualFollowsInfo" to """{"users":[{"identity":"gus","nickname":"Gus","head_url":""},{"identity":"ida","nickname":"Ida","head_url":""}]}""",
    )).start()

    @After
    fun tearDown() {
        // Ends the call and stops the backend so no state reaches the next test.
        ChatCallCoreService.resetCall("test")
        backend.stop()
    }

    private fun member(id: String, uid: Int) = ChatCallMemberInfo(identity = id, rtcUid = uid, nickName = id, headUrl = "", joinTime = null)

    @Test
    fun mutualFollowsListAndAPickedOneIsInvited() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Ida is in call c8, which is why her row must have canInvite false.
        val info = ChatCallInfo(roomId = "c8", selfInfo = member("me", 1), videoMemberList = mutableListOf(member("me", 1), member("ida", 2)), status = 1, mode = 1)
        RouterHelper.openChatCall(host, ChatCallData(info, "token", 1))
        val call = Robolectric.buildActivity(ChatCallActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        waitFor { call.chatCallInfo }
        call.binding.ivInviteMoreUser.performClick()
        val sheet = waitFor { call.supportFragmentManager.fragments.filterIsInstance<ChatCallInviteFragment>().firstOrNull() }
        // The "mutual follows" tab.
        val tabs = waitFor { sheet.view as? android.view.ViewGroup }.getChildAt(0) as android.view.ViewGroup
        // The sheet's root is taken as a view group whose first child holds the tabs; child 1 is
        // the second tab.
        tabs.getChildAt(1).performClick()
        val page = waitFor { sheet.childFragmentManager.fragments.filterIsInstance<MutualFollowsFriendsFragment>().firstOrNull() }
        val rows = page.lazyField<CallInviteListAdapter>("adapter")
        waitFor { rows.data.takeIf { it.size == 2 } }
        // Rows are expected in the reply's order, each paired with whether it can be invited.
        assertEquals(listOf("Gus" to true, "Ida" to false), rows.data.map { it.nickName to it.canInvite })

        // Row 0 is Gus, the invitable user, so clicking it must check it.
        waitFor { page.binding.recyclerView.findViewHolderForAdapterPosition(0) }.itemView.performClick()
        assertTrue(rows.data[0].checked)
        (ChatCallInviteFragment::class.java.getDeclaredField("inviteButton").apply { isAccessible = true }.get(sheet) as TextView).performClick()
        val asked = backend.request("RoomInviteInfo")
        // The request body must name room c8 and gus but not ida, and the body is the failure
        // message.
        assertTrue(asked, asked.contains("c8") && asked.contains("gus") && !asked.contains("ida"))
    }
}
