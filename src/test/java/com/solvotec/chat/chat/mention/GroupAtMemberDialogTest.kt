package com.solvotec.chat.chat.mention

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.binding.ChatPanelBinding
import app.helper.RouterHelper
import com.solvotec.chat.ChatBackend
import com.solvotec.chat.ChatBackend.Companion.lazyField
import com.solvotec.chat.ChatBackend.Companion.waitFor
import com.solvotec.chat.chat.ChatActivity
import com.solvotec.chat.chat.ChatMsgAdapter
import com.solvotec.chat.chat.container.ChatContainerFragment
import com.tencent.imsdk.v2.V2TIMManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** "@" typed in a group chat offers the group's people; the one picked is mentioned in the message sent. */
@RunWith(RobolectricTestRunner::class)
class GroupAtMemberDialogTest {

    private val backend = ChatBackend(mapOf(
        "im.BatchUser" to """{"users":[{"identity":"ola","nick_name":"Ola","head_url":""}]}""",
    )).also {
        val im = V2TIMManager.getInstance()
        im.login("me", "sig", null)
        im.joinGroup("g9", null, null)
        im.login("ola", "sig", null)
        V2TIMManager.getMessageManager().let { m -> m.sendMessage(m.createTextMessage("Hi all"), null, "g9", 0, false, null, null) }
    }.start()

    @After
    fun tearDown() = backend.stop()

    private fun texts(view: View): List<TextView> =
        (view as? TextView)?.let { listOf(it) } ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } }.orEmpty()

    @Test
    fun pickedMemberIsMentioned() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        RouterHelper.openGroupChat(host, "g9", "Crew", "test")
        val chat = Robolectric.buildActivity(ChatActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val panel = waitFor { chat.supportFragmentManager.fragments.filterIsInstance<ChatContainerFragment>().firstOrNull() }
        val adapter = panel.lazyField<ChatMsgAdapter>("adapter")
        waitFor { adapter.data.firstOrNull { it.sender?.name == "Ola" } }
        val input = panel.lazyField<ChatPanelBinding>("binding").inputView
        input.requestFocus()
        input.append("@")

        val dialog = waitFor { panel.childFragmentManager.fragments.filterIsInstance<GroupAtMemberDialog>().firstOrNull() }
        var row: View = waitFor { texts(dialog.requireView()).firstOrNull { it.text == "Ola" } }
        while (row.parent !is RecyclerView) row = row.parent as View
        row.performClick()
        assertEquals("@Ola ", input.text.toString())

        panel.lazyField<ChatPanelBinding>("binding").imageView1.performClick()
        val sent = waitFor { adapter.data.firstOrNull { it.timMsg.isSelf && it.timMsg.textElem?.text?.contains("Ola") == true } }
        assertEquals(listOf("ola"), sent.timMsg.groupAtUserList)
    }
}
