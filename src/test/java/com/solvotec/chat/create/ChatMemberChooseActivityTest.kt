/*
 * Drives the new-chat flow end to end under Robolectric. A canned backend supplies one
 * acquaintance, lia. The test waits until the shared conversation data source holds her, then
 * opens the member chooser from a bare host activity. It reads the recent-contacts fragment's
 * private adapter to find her row. Tapping that row lets the toolbar confirm view turn enabled,
 * and confirming must start ChatActivity with lia as the conversation. Each step waits on
 * asynchronous loading before acting, and the backend is stopped after the test.
 */
package com.solvotec.chat.create

import androidx.fragment.app.FragmentActivity
import app.binding.CommonToolbarPageBinding
import app.helper.RouterHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solvotec.chat.ChatBackend
import com.solvotec.chat.ChatBackend.Companion.lazyField
import com.solvotec.chat.ChatBackend.Companion.waitFor
import com.solvotec.chat.chat.ChatActivity
import com.solvotec.chat.create.conv.ChatChoseConvFragment
import com.solvotec.commonbase.entity.OpenConvInfo
import chat.choose.ChatChooseConvItemUIState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Starting a chat from the list's "new chat" button: recent contacts are offered, and one picked opens a chat with them. */
@RunWith(RobolectricTestRunner::class)
class ChatMemberChooseActivityTest {

    /**
     * Three replies back the recent list: the acquaintance list names lia, the batch user call
     * gives her the nick name Lia, and the stranger call marks her online. receive adds an
     * incoming "ping" from her.
     */
    private val backend = ChatBackend(mapOf(
        "im.Acquaintance" to """{"list":["lia"]}""",
        "im.BatchUser" to """{"users":[{"identity":"lia","nick_name":"Lia","head_url":""}]}""",
        "GetStranger" to """{"is_online":{"lia":1},"strangers":{"lia":1}}""",
    )).receive("lia", "ping").start()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun pickedContactOpensTheirChat() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Opening the chooser before the shared acquaintance flow holds lia could leave the recent
        // list without her.
        waitFor { app.conv.ConvDataSource.acquaintanceListFlowPublic.value?.firstOrNull { it.convId == "lia" } }
        RouterHelper.openChatMemberChoose(host)
        // Robolectric only records the intent the router started, so the chooser is built from
        // that intent.
        val page = Robolectric.buildActivity(ChatMemberChooseActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val recent = waitFor { page.supportFragmentManager.fragments.filterIsInstance<ChatChoseConvFragment>().firstOrNull() }
        // The fragment's adapter is private, so it is read by reflection and cast to its row type.
        @Suppress("UNCHECKED_CAST")
        val rows = ChatChoseConvFragment::class.java.getDeclaredField("adapter").apply { isAccessible = true }.get(recent) as BaseQuickAdapter<ChatChooseConvItemUIState, *>
        val lia = waitFor { rows.data.firstOrNull { it.userId == "lia" } }
        assertEquals("Lia", lia.name)

        val list = recent.lazyField<app.binding.SimpleRecyclerBinding>("binding").recyclerView
        // Adapter positions count header views, so the data index is offset by headerLayoutCount.
        // With lia at index 0 and one header, position 1 is clicked.
        waitFor { list.findViewHolderForAdapterPosition(rows.data.indexOf(lia) + rows.headerLayoutCount) }.itemView.performClick()
        val confirm = page.lazyField<CommonToolbarPageBinding>("binding").toolbar
        // The confirm view is polled until it is enabled, which the pick above must bring about.
        waitFor { confirm.getConfirmView().takeIf { it.isEnabled } }.performClick()
        val chat = shadowOf(page).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, chat.component?.className)
        // The started chat carries the picked contact in the open_conv_info extra.
        assertEquals("lia", chat.getParcelableExtra<OpenConvInfo>("open_conv_info")?.convId)
    }
}
