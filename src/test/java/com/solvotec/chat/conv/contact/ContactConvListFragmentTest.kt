/*
 * Stubs the acquaintance list, the user profiles and the stranger and online flags for "dora" and
 * "finn", with one incoming message from each. It then opens the contact chooser through the
 * router. The first fragment's adapter should hold one C2C row per person with their latest
 * message and online state. Tapping Finn's row must leave the page open. Tapping Dora's must
 * finish it with her id and a group flag of false.
 */
package com.solvotec.chat.conv.contact

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.binding.SimpleListBinding
import app.helper.RouterHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solvotec.chat.ChatBackend
import com.solvotec.chat.ChatBackend.Companion.lazyField
import com.solvotec.chat.ChatBackend.Companion.waitFor
import com.solvotec.user.contact.CommonChooseContactActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Choosing a contact to share with: the first page lists one's chats; a chatted-with one is handed back. */
@RunWith(RobolectricTestRunner::class)
class ContactConvListFragmentTest {

    private val backend = ChatBackend(mapOf(
        "im.Acquaintance" to """{"list":["dora","finn"]}""",
        "im.BatchUser" to """{"users":[{"identity":"dora","nick_name":"Dora","head_url":""},{"identity":"finn","nick_name":"Finn","head_url":""}]}""",
        "GetStranger" to """{"is_online":{"dora":1},"strangers":{"dora":1,"finn":0}}""",
    )).receive("finn", "Hey").receive("dora", "Lunch today?").start()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun chatsListAndAChattedOneIsChosen() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        RouterHelper.openCommonChooseContact(host)
        val page = Robolectric.buildActivity(CommonChooseContactActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val list = waitFor { page.supportFragmentManager.fragments.filterIsInstance<ContactConvListFragment>().firstOrNull() }
        val rows = list.lazyField<BaseQuickAdapter<ContactConvItem, *>>("adapter")
        waitFor { rows.data.takeIf { it.size == 2 } }
        // Every row is cast to C2C, so a row of any other kind fails here; rows are keyed by
        // display name, so the names must differ.
        val items = rows.data.map { it as ContactConvItem.C2C }.associateBy { it.name }
        assertEquals("Lunch today?", items.getValue("Dora").content.toString())
        assertEquals("Hey", items.getValue("Finn").content.toString())
        // Dora is listed as 1 in is_online while Finn is absent from it, giving true for her and
        // false for him, compared together as a pair.
        assertEquals(true to false, items.getValue("Dora").online to items.getValue("Finn").online)
        // The stranger lookup sent to the server must mention finn.
        assertTrue(backend.request("GetStranger").contains("finn"))

        val rv: RecyclerView = list.lazyField<SimpleListBinding>("binding").recyclerView
        // Finds a person's list position from their index in data plus the header count, waits for
        // that holder to exist, and clicks its row.
        fun tap(name: String) = waitFor { rv.findViewHolderForAdapterPosition(rows.data.indexOf(items.getValue(name) as ContactConvItem) + rows.headerLayoutCount) }.itemView.performClick()
        // Finn has not been chatted with: his row can't be chosen.
        tap("Finn")
        // The page still running after Finn's tap shows his row did nothing.
        assertFalse(page.isFinishing)
        tap("Dora")
        assertTrue(page.isFinishing)
        val result = shadowOf(page).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
        assertEquals("dora", result.getStringExtra("id"))
        // The default of true makes the check fail when the extra is missing, not only when it is
        // true.
        assertFalse(result.getBooleanExtra("is_group", true))
    }
}
