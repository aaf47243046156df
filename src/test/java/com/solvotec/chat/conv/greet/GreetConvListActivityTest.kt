/*
 * Backs the greetings page with a backend where "gus" is an acquaintance and "fay" is not, each
 * having sent one message. The page should list only Fay, with her message as content and her
 * nickname from the batch user reply. Tapping her row should start ChatActivity with an
 * OpenConvInfo whose conversation id is "fay".
 */
package com.solvotec.chat.conv.greet

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.binding.ListWithInsetBinding
import app.conv.MessageItem
import app.helper.RouterHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solvotec.chat.ChatBackend
import com.solvotec.chat.ChatBackend.Companion.lazyField
import com.solvotec.chat.ChatBackend.Companion.waitFor
import com.solvotec.chat.chat.ChatActivity
import com.solvotec.commonbase.entity.OpenConvInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The greetings page: a row per stranger who wrote, acquaintances left out; a row opens that chat. */
@RunWith(RobolectricTestRunner::class)
class GreetConvListActivityTest {

    private val backend = ChatBackend(mapOf(
        "im.Acquaintance" to """{"list":["gus"]}""",
        "im.BatchUser" to """{"users":[{"identity":"fay","nick_name":"Fay","head_url":""}]}""",
    )).receive("gus", "See you").receive("fay", "Hello from Fay").start()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun strangersRowsOpenTheirChat() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        RouterHelper.openGreetConvListPage(host)
        val page = Robolectric.buildActivity(GreetConvListActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val list = waitFor { page.supportFragmentManager.fragments.filterIsInstance<GreetConvListFragment>().firstOrNull() }
        val rows = list.lazyField<BaseQuickAdapter<MessageItem, *>>("adapter")
        // "Fay" appears only in the im.BatchUser reply, so waiting on that name also waits for the
        // profile lookup to be applied.
        val fay = waitFor { rows.data.filterIsInstance<MessageItem.C2cItem>().firstOrNull { it.name == "Fay" } }
        assertEquals("Hello from Fay", fay.content.toString())
        // Comparing the whole id list shows Gus has no row and no other item sits in the data.
        assertEquals(listOf("fay"), rows.data.map { it.id })

        val rv: RecyclerView = list.lazyField<ListWithInsetBinding>("binding").listView
        // Fay is the only data row, so she is at position 0; there is no wait here, so the holder
        // must already be laid out.
        rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val chat = shadowOf(page).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, chat.component?.className)
        assertEquals("fay", chat.getParcelableExtra<OpenConvInfo>("open_conv_info")?.convId)
    }
}
