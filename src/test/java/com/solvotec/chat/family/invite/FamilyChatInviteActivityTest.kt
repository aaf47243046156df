/*
 * Opens the family invite page for f1 and checks the recent-conversation tab. dora, the only
 * acquaintance, has sent "Lunch today?", and her row must show that message. Tapping the row's
 * detail text must send an invite request for group f1 naming dora. The tab's adapter is private
 * and read by reflection, and the backend's recorded request bodies are inspected afterwards.
 */
package com.solvotec.chat.family.invite

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.family.invite.FamilyInviteAdapter
import app.helper.RouterHelper
import com.solvotec.chat.ChatBackend
import com.solvotec.chat.ChatBackend.Companion.waitFor
import com.solvotec.chat.family.invite.conv.FamilyChatInviteConvFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Inviting to a family, as its creation message leads there: recent chat partners are offered, and one tapped is invited on the server. */
@RunWith(RobolectricTestRunner::class)
class FamilyChatInviteActivityTest {

    /**
     * The received message is what the row's content text must show.
     */
    private val backend = ChatBackend(mapOf(
        "im.Acquaintance" to """{"list":["dora"]}""",
        "im.BatchUser" to """{"users":[{"identity":"dora","nick_name":"Dora","head_url":""}]}""",
    )).receive("dora", "Lunch today?").start()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun recentPartnerIsInvited() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        RouterHelper.openFamilyInvite(host, "f1")
        val page = Robolectric.buildActivity(FamilyChatInviteActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val tab = waitFor { page.supportFragmentManager.fragments.filterIsInstance<FamilyChatInviteConvFragment>().firstOrNull() }
        val adapter = FamilyChatInviteConvFragment::class.java.getDeclaredField("adapter").apply { isAccessible = true }.get(tab) as FamilyInviteAdapter
        // Waits until the batch user reply has turned dora into the nickname Dora.
        waitFor { adapter.data.firstOrNull { it.nickname == "Dora" } }
        // This list is read from position 0 with no header offset.
        val row = waitFor { tab.binding.recyclerView.findViewHolderForAdapterPosition(0) }.itemView
        assertEquals("Lunch today?", row.findViewById<TextView>(app.R.id.tvContent)!!.text.toString())

        row.findViewById<TextView>(app.R.id.detail_text)!!.performClick()
        // The recorded body holds its JSON with escaped quotes, so they are unescaped before
        // matching.
        val body = backend.request("InviteeNewMember").replace("\\\"", "\"")
        assertTrue(body, body.contains("\"group_id\":\"f1\"") && body.contains("\"identities\":[\"dora\"]"))
    }
}
