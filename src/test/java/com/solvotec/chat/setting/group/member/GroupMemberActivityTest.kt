/*
 * Opens the member page for g7 against a stub whose MemberList reply holds me and ned with
 * user_num 2. The test polls until both rows are in the adapter and checks that their order
 * follows the reply. It also checks that the request named g7 and that the toolbar title contains
 * the count.
 */
package com.solvotec.chat.setting.group.member

import androidx.fragment.app.FragmentActivity
import app.helper.RouterHelper
import com.solvotec.chat.ChatBackend
import com.solvotec.chat.ChatBackend.Companion.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A group's members, as its settings open them: the server's list, with the count in the title. */
@RunWith(RobolectricTestRunner::class)
class GroupMemberActivityTest {

    private val backend = ChatBackend(mapOf(
        "v2.GroupService.MemberList" to """{"user_num":2,"member_list":[
            {"role":3,"user_info":{"identity":"me","nick_name":"Me"}},
            {"role":1,"user_info":{"identity":"ned","nick_name":"Ned"}}]}""",
    )).start()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun membersAreListed() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The count passed here is 3 while the reply's user_num is 2, and the title is expected to
        // contain 2.
        RouterHelper.openGroupMember(host, "g7", 3)
        val page = Robolectric.buildActivity(GroupMemberActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        assertEquals("g7", page.groupId)
        // takeIf on size 2 keeps waitFor polling until the whole reply is in the adapter.
        val names = waitFor { page.memberAdapter.data.map { it.userInfo.nickName }.takeIf { it.size == 2 } }
        assertEquals(listOf("Me", "Ned"), names)
        assertTrue(backend.request("v2.GroupService.MemberList").contains("g7"))
        // contains only checks that the digit appears somewhere in the title, not how the title is
        // worded.
        assertTrue(page.binding.toolbar.binding.titleText.text.contains("2"))
    }
}
