/*
 * Opens a group's join request page through the router against a ChatBackend stub that lists one
 * pending request, id 41, from pia. Once that request reaches the adapter, the row's remove view
 * is clicked. The server must then receive an Agree request carrying apply_id 41, and the
 * adapter's data must end up empty.
 */
package com.solvotec.chat.setting.group.apply

import androidx.fragment.app.FragmentActivity
import app.helper.RouterHelper
import com.solvotec.chat.ChatBackend
import com.solvotec.chat.ChatBackend.Companion.waitFor
import com.solvotec.chat.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A group's join requests, as its settings open them: listed from the server; accepting one tells the server and takes it off the list. */
@RunWith(RobolectricTestRunner::class)
class GroupApplyActivityTest {

    /**
     * The list reply holds exactly one request, so an empty adapter afterwards shows that this
     * very one was taken off.
     */
    private val backend = ChatBackend(mapOf(
        "v1.GroupService.ApplyList" to """{"apply_list":[{"id":41,"type":1,"status":0,"effective_status":-1,"invitee_user":{"identity":"pia","nick_name":"Pia"},"inviter_user":{"identity":"pia","nick_name":"Pia"}}]}""",
        "v2.GroupService.Info" to """{"member_role":3,"has_read":1,"info":{"group_number":"g7","name":"Hikers","owner_id":"me","apply_join_count":1}}""",
    )).start()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun acceptedRequestLeavesTheList() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        RouterHelper.openGroupApply(host, "g7")
        val page = Robolectric.buildActivity(GroupApplyActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        assertEquals("g7", page.groupId)
        waitFor { page.adapter.data.firstOrNull { it.invitee?.nickName == "Pia" } }

        // Adapter positions count header rows first, so headerLayoutCount is the position of the
        // first data row; waitFor retries until the RecyclerView has laid that row out.
        val row = waitFor { page.binding.list.findViewHolderForAdapterPosition(page.adapter.headerLayoutCount) }
        row.itemView.findViewById<android.view.View>(R.id.remove)!!.performClick()
        // The body reaches the stub with escaped quotes, so they are unescaped before matching the
        // plain apply_id fragment.
        assertTrue(backend.request("v1.GroupService.Agree").replace("\\\"", "\"").contains("\"apply_id\":41"))
        waitFor { page.adapter.data.takeIf { it.isEmpty() } }
    }
}
