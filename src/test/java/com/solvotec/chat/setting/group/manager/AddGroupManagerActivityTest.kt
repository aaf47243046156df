/*
 * Opens the add-manager page for g7 against a stub member list of me and quin. The test waits for
 * quin to reach the adapter and then clicks that row. The click must enable confirm. Confirming
 * must send a request for g7 whose identities list holds only quin, after which the page finishes.
 */
package com.solvotec.chat.setting.group.manager

import androidx.fragment.app.FragmentActivity
import app.binding.SearchListBinding
import app.helper.RouterHelper
import com.solvotec.chat.ChatBackend
import com.solvotec.chat.ChatBackend.Companion.lazyField
import com.solvotec.chat.ChatBackend.Companion.waitFor
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Adding a group manager, as the managers page opens it: the members are listed, and the one picked is sent to the server. */
@RunWith(RobolectricTestRunner::class)
class AddGroupManagerActivityTest {

    private val backend = ChatBackend(mapOf(
        "v2.GroupService.MemberList" to """{"user_num":2,"member_list":[
            {"role":3,"user_info":{"identity":"me","nick_name":"Me"}},
            {"role":1,"user_info":{"identity":"quin","nick_name":"Quin"}}]}""",
    )).start()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun pickedMemberBecomesManager() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        RouterHelper.openAddGroupManager(host, "g7")
        val page = Robolectric.buildActivity(AddGroupManagerActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // indexOfFirst gives -1 until quin is loaded; takeIf turns that into null so waitFor keeps
        // polling.
        val quin = waitFor { page.memberAdapter.data.indexOfFirst { it.userInfo.identity == "quin" }.takeIf { it >= 0 } }
        val b = page.lazyField<SearchListBinding>("binding")
        // The row's adapter position is the data index plus the header count; the view holder is
        // polled because layout may not have run yet.
        waitFor { b.rvMembers.findViewHolderForAdapterPosition(quin + page.memberAdapter.headerLayoutCount) }.itemView.performClick()
        val confirm = b.toolbar.binding.confirmText
        assertTrue(confirm.isEnabled)
        confirm.performClick()
        // The search text is written in the escaped form the body holds, so it matches group_id g7
        // followed directly by identities.
        val body = backend.request("\"group_id\\\":\\\"g7\\\",\\\"identities\\\"").replace("\\\"", "\"")
        // The exact list with one entry proves that only the clicked member was sent.
        assertTrue(body, body.contains("\"identities\":[\"quin\"]"))
        waitFor { page.isFinishing.takeIf { it } }
    }
}
