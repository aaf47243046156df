/*
 * Opens a one-to-one chat with "bob" through the router, with the extra flag set to true, and
 * expects the chat container to hold a ChatGiftDialog under that tag. The stubbed backend offers
 * two gifts, Rose at 30 and Car at 500, and a balance of 100. One test sends Rose and checks both
 * the request and the balance shown. The other taps Rose and checks which of the two price layouts
 * becomes visible. The find helper reaches gift rows and their buttons by id anywhere in a view
 * tree.
 */
package com.solvotec.chat.chat.gift

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.binding.TabPagerBinding
import app.helper.RouterHelper
import com.solvotec.chat.ChatBackend
import com.solvotec.chat.R
import com.solvotec.chat.ChatBackend.Companion.lazyField
import com.solvotec.chat.ChatBackend.Companion.waitFor
import com.solvotec.chat.chat.ChatActivity
import com.solvotec.chat.chat.container.ChatContainerFragment
import com.solvotec.commonbase.entity.UserInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** "Send a gift" on someone's homepage opens the chat with the gift panel: the server's gifts, the balance, and a gift sent to that user. */
@RunWith(RobolectricTestRunner::class)
class ChatGiftDialogTest {

    private val backend = ChatBackend(mapOf(
        "Wallet.Prop.V2" to """{"props":[{"id":11,"name":"Rose","price":30,"panel_pic":""},{"id":12,"name":"Car","price":500,"panel_pic":""}]}""",
        "Wallet.Balance" to """{"yeecoin":100}""",
    )).start()

    @After
    fun tearDown() = backend.stop()

    /**
     * Returns the view alone if its id matches, without searching under it; otherwise it gathers
     * matches from all descendants in order, so an id repeated in every row gives one entry per
     * row.
     */
    private fun find(view: View, id: Int): List<View> =
        if (view.id == id) listOf(view) else (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { find(g.getChildAt(it), id) } }.orEmpty()

    @Test
    fun giftPanelSendsTheChosenGift() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        RouterHelper.openC2CChatWithUser(host, UserInfo().apply { identity = "bob"; nickName = "Bob" }, "homepage", true)
        val chat = Robolectric.buildActivity(ChatActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // The container fragment and then its gift dialog appear after setup, so each is waited
        // for instead of being read at once.
        val panel = waitFor { chat.supportFragmentManager.fragments.filterIsInstance<ChatContainerFragment>().firstOrNull() }
        val dialog = waitFor { panel.childFragmentManager.findFragmentByTag("ChatGiftDialog") as? ChatGiftDialog }
        val b = dialog.lazyField<TabPagerBinding>("mBinding")
        assertEquals("Bob", b.subtitleView.text.toString())
        // The balance label reads "100" only once the Wallet.Balance reply has been shown.
        waitFor { b.titleIcon.text.toString().takeIf { it == "100" } }

        val rose = waitFor { find(b.root, R.id.tv_gift_title).firstOrNull { (it as TextView).text == "Rose" } }
        // Rose's title and its send button share a parent, so searching that parent finds Rose's
        // own button; single() fails if the row holds none or several.
        find(rose.parent as View, R.id.btnSend).single().performClick()
        // Escaped quotes in the recorded request are unescaped so the JSON fragment can be matched
        // literally; it must name gift 11 with bob as the only receiver.
        val body = backend.request("Wallet.SendGift").replace("\\\"", "\"")
        assertTrue(body, body.contains("\"gift_id\":11,\"receivers\":[\"bob\"]"))
        // The price leaves the shown balance at once.
        assertEquals("70", b.titleIcon.text.toString())
    }

    @Test
    fun aTappedGiftShowsItsSelectedPrice() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        RouterHelper.openC2CChatWithUser(host, UserInfo().apply { identity = "bob"; nickName = "Bob" }, "homepage", true)
        val chat = Robolectric.buildActivity(ChatActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val panel = waitFor { chat.supportFragmentManager.fragments.filterIsInstance<ChatContainerFragment>().firstOrNull() }
        val dialog = waitFor { panel.childFragmentManager.findFragmentByTag("ChatGiftDialog") as? ChatGiftDialog }
        val b = dialog.lazyField<TabPagerBinding>("mBinding")
        // rose() finds the row afresh on each call and accepts only a title that is shown, so a
        // hidden Rose title elsewhere in the pager is not picked; it returns the title's parent.
        fun rose() = waitFor { find(b.root, R.id.tv_gift_title).firstOrNull { (it as TextView).text == "Rose" && it.isShown }?.parent as? View }
        // Not chosen yet: the plain price shows.
        assertTrue(find(rose(), R.id.ll_yee_coin).single().isShown)
        // Before any tap the plain price layout is shown and the selected one hidden; single()
        // requires each row to hold exactly one of each.
        assertTrue(!find(rose(), R.id.ll_yee_coin_selected).single().isShown)

        com.solvotec.login.SignIn.tap(rose())
        // Chosen: its row shows the selected price instead.
        val chosen = waitFor { rose().takeIf { find(it, R.id.ll_yee_coin_selected).single().isShown } }
        // After the tap the two layouts have swapped: selected shown, plain hidden.
        assertTrue(!find(chosen, R.id.ll_yee_coin).single().isShown)
    }
}
