/*
 * Opens the family online-members page and checks it against the play info reply. The header shows
 * the online count over the member count. The one online user gets a row with her nickname and the
 * owner role label. Clicking the row starts a page with that user's identity as an extra.
 */
package com.solvotec.chat.family.online

import androidx.fragment.app.FragmentActivity
import app.helper.RouterHelper
import com.solvotec.chat.ChatBackend
import com.solvotec.chat.ChatBackend.Companion.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The family's online members from the server: the count and a row per member; a row opens that member's homepage. */
@RunWith(RobolectricTestRunner::class)
class FamilyOnlineMemberDetailActivityTest {

    /**
     * online_num 3 and member_num 20 become the "(3/20)" header, and role 3 is shown with the
     * owner label.
     */
    private val backend = ChatBackend(mapOf(
        "v1.clan.playInfo" to """{"online_num":3,"member_num":20,"room_list":[],"online_user":[
            {"identity":"ola","nickname":"Ola","role":3,"head_url":"","nation_flag":""}]}""",
    )).start()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun onlineMembersShowAndOpenTheirHomepage() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        RouterHelper.openFamilyOnlineMembers(host)
        val page = Robolectric.buildActivity(FamilyOnlineMemberDetailActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val b = page.binding
        // The header is polled because the reply arrives after setup.
        waitFor { b.fourthText.text.toString().takeIf { it == "(3/20)" } }
        val row = waitFor { b.secondList.findViewHolderForAdapterPosition(0) }.itemView
        assertEquals("Ola", row.findViewById<android.widget.TextView>(app.R.id.itemFamilyOnlineMemberNameTextView)!!.text.toString())
        assertEquals(page.getString(app.R.string.family_manager_owner),
            row.findViewById<android.widget.TextView>(app.R.id.itemFamilyOnlineMemberRoleTextView)!!.text.toString())

        row.performClick()
        val next = shadowOf(page).nextStartedActivity
        // The started page carries the row's identity in the identity extra.
        assertEquals("ola", next.getStringExtra("identity"))
    }
}
