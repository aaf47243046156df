package com.solvotec.chat.chat

import androidx.fragment.app.FragmentActivity
import app.binding.ChatPanelBinding
import app.conv.MessageItem
import app.helper.RouterHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solvotec.chat.ChatBackend
import com.solvotec.chat.ChatBackend.Companion.lazyField
import com.solvotec.chat.ChatBackend.Companion.waitFor
import com.solvotec.chat.MsgShowType
import com.solvotec.chat.chat.container.ChatContainerFragment
import com.solvotec.chat.conv.list.ConvListFragmentV3
import com.solvotec.commonbase.entity.UserInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A one-to-one chat: what the user sends shows in the chat and heads the conversation list. */
@RunWith(RobolectricTestRunner::class)
class ChatActivityTest {

    // The server knows bob as an acquaintance, so his conversation has its own row, under his name.
    private val backend = ChatBackend(mapOf(
        "im.Acquaintance" to """{"list":["bob"]}""",
        "im.BatchUser" to """{"users":[{"identity":"bob","nick_name":"Bob","head_url":""}]}""",
    )).start()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun sentMessageShowsInTheChatAndTheConversationList() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        RouterHelper.openC2CChatWithUser(host, UserInfo().apply { identity = "bob"; nickName = "Bob" }, "test")
        val chat = Robolectric.buildActivity(ChatActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val panel = waitFor { chat.supportFragmentManager.fragments.filterIsInstance<ChatContainerFragment>().firstOrNull() }
        val b = panel.lazyField<ChatPanelBinding>("binding")
        val adapter = panel.lazyField<ChatMsgAdapter>("adapter")
        fun send(text: String) {
            b.inputView.setText(text)
            b.imageView1.performClick()
            waitFor { adapter.data.firstOrNull { it.timMsg.textElem?.text == text } }
            assertEquals("", b.inputView.text.toString())
        }
        send("Hello Bob")
        // The first text sent is followed by the offer to translate it (once an hour at most).
        val guide = waitFor { adapter.data.firstOrNull { it.showType == MsgShowType.SendContentTranslateGuide } }
        assertEquals("Hello Bob", (guide.custom as app.model2.TranslateGuideMsg).content)
        send("Are you there?")

        // The conversation list, as the home page's message tab shows it.
        val home = RouterHelper.getFragment("/chat/conv_list_home")!!
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
        val list = waitFor { home.childFragmentManager.fragments.filterIsInstance<ConvListFragmentV3>().firstOrNull() }
        val rows = list.lazyField<BaseQuickAdapter<MessageItem, *>>("adapter")
        waitFor { rows.data.filterIsInstance<MessageItem.C2cItem>().firstOrNull { it.name == "Bob" && it.content.contains("Are you there?") } }
    }
}
