package com.solvotec.chat.conv.home

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.binding.InsetOverlayBinding
import app.binding.ListWithInsetBinding
import app.conv.MessageItem
import app.helper.RouterHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solvotec.chat.ChatBackend
import com.solvotec.chat.ChatBackend.Companion.lazyField
import com.solvotec.chat.ChatBackend.Companion.waitFor
import com.solvotec.chat.chat.ChatActivity
import com.solvotec.chat.conv.list.ConvListFragmentV3
import com.solvotec.chat.create.ChatMemberChooseActivity
import com.solvotec.commonbase.entity.OpenConvInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The home page's message tab: a row per acquaintance, one summary of greetings from strangers; rows open their chat. */
@RunWith(RobolectricTestRunner::class)
class ConvListHomeFragmentTest {

    private val backend = ChatBackend(mapOf(
        "im.Acquaintance" to """{"list":["dora"]}""",
        "im.BatchUser" to """{"users":[{"identity":"dora","nick_name":"Dora","head_url":""},{"identity":"ezra","nick_name":"Ezra","head_url":""}]}""",
        "GetCreatePower" to """{"status":0}""",
    )).receive("dora", "Lunch today?").receive("dora", "At noon").receive("ezra", "Hi, new here").start()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun rowsShowTheLatestMessageAndOpenTheChat() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val home = RouterHelper.getFragment("/chat/conv_list_home")!!
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
        val list = waitFor { home.childFragmentManager.fragments.filterIsInstance<ConvListFragmentV3>().firstOrNull() }
        val rows = list.lazyField<BaseQuickAdapter<MessageItem, *>>("adapter")
        val dora = waitFor { rows.data.filterIsInstance<MessageItem.C2cItem>().firstOrNull { it.name == "Dora" } }
        assertEquals("At noon", dora.content.toString())
        assertEquals(2, dora.unreadNum)
        // Ezra is a stranger: his greeting is counted in the summary, not in a row of his own.
        val greet = rows.data.filterIsInstance<MessageItem.GreetItem>().single()
        assertEquals(1, greet.unreadNum)
        // The two rows (their order follows the messages' times, to the second, so it is not fixed here).
        assertEquals(setOf("dora", greet.id), rows.data.map { it.id }.toSet())
        assertEquals(2, rows.data.size)

        // The create-chat button asks the server first, then lets the user pick members.
        home.lazyField<InsetOverlayBinding>("binding").ivCreateChat.performClick()
        backend.request("GetCreatePower")
        val next = waitFor { shadowOf(host).nextStartedActivity }
        assertEquals(ChatMemberChooseActivity::class.java.name, next.component?.className)

        val rv: RecyclerView = list.lazyField<ListWithInsetBinding>("binding").listView
        rv.findViewHolderForAdapterPosition(rows.data.indexOfFirst { it.id == "dora" })!!.itemView.performClick()
        val chat = shadowOf(host).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, chat.component?.className)
        assertEquals("dora", chat.getParcelableExtra<OpenConvInfo>("open_conv_info")?.convId)
    }
}
