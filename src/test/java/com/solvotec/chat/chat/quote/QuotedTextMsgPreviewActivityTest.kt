/*
 * Starts a backend that delivers one text from "kai" and answers text translation with a French
 * sentence. The test quotes that message, sends a reply, and taps the quote inside the reply's
 * row. It builds the activity that tap started from its intent. On that page it checks the quoted
 * text, asks for a translation and waits for the translated text. Finally it confirms the
 * translation request carried the original.
 */
package com.solvotec.chat.chat.quote

import androidx.fragment.app.FragmentActivity
import app.binding.ChatPanelBinding
import app.binding.ScrollDetailBinding
import app.helper.RouterHelper
import com.solvotec.chat.ChatBackend
import com.solvotec.chat.ChatBackend.Companion.lazyField
import com.solvotec.chat.ChatBackend.Companion.waitFor
import com.solvotec.chat.R
import com.solvotec.chat.chat.ChatActivity
import com.solvotec.chat.chat.ChatMsgAdapter
import com.solvotec.chat.chat.container.ChatContainerFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A reply that quotes a text: tapping the quote shows the quoted text large, and it can be translated there. */
@RunWith(RobolectricTestRunner::class)
class QuotedTextMsgPreviewActivityTest {

    private val backend = ChatBackend(mapOf("v1.translateService.TextTranslate" to """{"text":"Où nous retrouvons-nous ?"}"""))
        .receive("kai", "Where are we meeting?").start()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun tappedQuoteOpensTheQuotedText() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        RouterHelper.openC2CChat(host, "kai", "Kai", "", "", "test")
        val chat = Robolectric.buildActivity(ChatActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val panel = waitFor { chat.supportFragmentManager.fragments.filterIsInstance<ChatContainerFragment>().firstOrNull() }
        val adapter = panel.lazyField<ChatMsgAdapter>("adapter")
        val b = panel.lazyField<ChatPanelBinding>("binding")
        // "Quote" in the message's menu, then a reply.
        panel.quoteMsg(waitFor { adapter.data.firstOrNull { it.timMsg.textElem?.text == "Where are we meeting?" } })
        b.inputView.setText("At the station")
        // Clicking imageView1 sends the typed reply; the next step waits until it shows up in the
        // adapter's data.
        b.imageView1.performClick()
        val reply = waitFor { adapter.data.indexOfFirst { it.timMsg.textElem?.text == "At the station" }.takeIf { it >= 0 } }
        // Data indices do not count header rows, so headerLayoutCount is added to get the list
        // position; with one header, data index 1 is position 2.
        waitFor { b.messageList.findViewHolderForAdapterPosition(reply + adapter.headerLayoutCount) }
            .itemView.findViewById<android.view.View>(R.id.llQuotedText)!!.performClick()

        // The quote tap starts a new activity from the chat; its intent is checked for the preview
        // class and then used to build that page.
        val intent = shadowOf(chat).nextStartedActivity
        assertEquals(QuotedTextMsgPreviewActivity::class.java.name, intent.component?.className)
        val page = Robolectric.buildActivity(QuotedTextMsgPreviewActivity::class.java, intent).setup().get()
        val p = page.lazyField<ScrollDetailBinding>("mBinding")
        assertEquals("Where are we meeting?", p.textOne.text.toString())
        p.tvTranslate.performClick()
        waitFor { p.tvTranslatedContent.text.toString().takeIf { it == "Où nous retrouvons-nous ?" } }
        assertTrue(backend.request("TextTranslate").contains("Where are we meeting?"))
    }
}
