/*
 * Builds family group "f1" in the IM SDK before the backend starts: "me" logs in and joins, then
 * "ola" logs in, sets a nickname and posts a text. This gives the chat a message from Ola. The
 * backend answers group info with Ola as owner and answers the @-member list with Ola alone. The
 * test then opens the family chat for "f1" and waits for Ola's message. It types "@" into the
 * input and picks Ola from the dialog that opens.
 */
package com.solvotec.chat.chat.mention

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.binding.ChatPanelBinding2
import app.chat.family.FamilyChatMsgAdapter
import app.helper.RouterHelper
import com.solvotec.chat.ChatBackend
import com.solvotec.chat.ChatBackend.Companion.lazyField
import com.solvotec.chat.ChatBackend.Companion.waitFor
import com.solvotec.chat.family.FamilyChatActivity
import com.solvotec.chat.family.container.FamilyChatContainerFragment
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** "@" typed in a family chat offers the family's people in the family's list; the one picked is put in the input. */
@RunWith(RobolectricTestRunner::class)
class FamilyAtMemberDialogTest {

    private val backend = ChatBackend(mapOf(
        "v2.GroupService.Info" to """{"member_role":1,"has_read":1,"info":{"group_number":"f1","name":"Lions","current_member":3,"max_member_count":50,"owner_id":"ola","apply_join_count":0}}""",
        "GroupService.getAtMemberList" to """{"members":[{"identity":"ola","nick_name":"Ola","head_url":"","role":1,"is_vip":0}]}""",
    )).also {
        // The joining is done as "me"; the later login as "ola" means the nickname and the text go
        // out as ola, the sender the test waits for.
        val im = V2TIMManager.getInstance()
        im.login("me", "sig", null)
        im.joinGroup("f1", null, null)
        im.login("ola", "sig", null)
        im.setSelfInfo(V2TIMUserFullInfo().apply { nickname = "Ola" }, null)
        // Passing no receiver and "f1" as the group id sends the text into the group chat rather
        // than to one person.
        V2TIMManager.getMessageManager().let { m -> m.sendMessage(m.createTextMessage("Hi family"), null, "f1", 0, false, null, null) }
    }.start()

    @After
    fun tearDown() = backend.stop()

    /**
     * Same depth-first TextView walk: a TextView is returned alone, a ViewGroup yields its
     * children's TextViews in order, anything else nothing.
     */
    private fun texts(view: View): List<TextView> =
        (view as? TextView)?.let { listOf(it) } ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } }.orEmpty()

    /**
     * Flattens fragments with all their nested child fragments, each parent before its children,
     * so the container is found at any depth.
     */
    private fun fragments(f: List<Fragment>): List<Fragment> = f + f.flatMap { fragments(it.childFragmentManager.fragments) }

    @Test
    fun pickedMemberIsPutInTheInput() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        RouterHelper.openCommunityChat(host, "f1", "Lions", "test")
        val chat = Robolectric.buildActivity(FamilyChatActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val panel = waitFor { fragments(chat.supportFragmentManager.fragments).filterIsInstance<FamilyChatContainerFragment>().firstOrNull() }
        val input = panel.lazyField<ChatPanelBinding2>("binding").chatInput
        val adapter = panel.lazyField<FamilyChatMsgAdapter>("adapter")
        // Waiting for Ola's message means the chat has loaded before typing; the "@" is appended
        // only after the input has taken focus.
        waitFor { adapter.data.firstOrNull { it.baseInfo?.sender?.id == "ola" } }
        input.requestFocus()
        input.append("@")

        val dialog = waitFor { panel.childFragmentManager.fragments.filterIsInstance<FamilyAtMemberDialog>().firstOrNull() }
        var row: View = waitFor { texts(dialog.requireView()).firstOrNull { it.text == "Ola" } }
        // Climbs from the "Ola" text to the row that is a direct child of the RecyclerView,
        // because performClick on the text alone would not reach a listener set on the row.
        while (row.parent !is RecyclerView) row = row.parent as View
        row.performClick()
        // The result "@Ola " ends with a space and holds one "@", so the typed "@" is replaced by
        // the mention rather than kept beside it.
        assertEquals("@Ola ", input.text.toString())
    }
}
