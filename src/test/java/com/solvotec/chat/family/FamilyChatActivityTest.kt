/*
 * Opens the family chat for f1 as its owner (owner_id "me", member_role 3). It checks that the
 * header fills in from the group info call, showing 3/50 members and the name Lions. It then
 * clears the activities the chat started on opening, so the one a click on the name starts is the
 * next recorded. That activity must be the family rename web page.
 */
package com.solvotec.chat.family

import androidx.fragment.app.FragmentActivity
import app.api.AppConfig
import app.binding.ProfileFragmentBinding
import app.helper.RouterHelper
import com.solvotec.chat.ChatBackend
import com.solvotec.chat.ChatBackend.Companion.lazyField
import com.solvotec.chat.ChatBackend.Companion.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A family's chat: its header shows the family from the server, and the owner's tap on the name leads to renaming it. */
@RunWith(RobolectricTestRunner::class)
class FamilyChatActivityTest {

    private val backend = ChatBackend(mapOf(
        "v2.GroupService.Info" to """{"member_role":3,"has_read":1,"info":{"group_number":"f1","name":"Lions","current_member":3,"max_member_count":50,"owner_id":"me","apply_join_count":0}}""",
    )).start()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun headerShowsTheFamilyAndTheNameLeadsToRenaming() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        RouterHelper.openCommunityChat(host, "f1", "Lions", "test")
        val page = Robolectric.buildActivity(FamilyChatActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val b = page.lazyField<ProfileFragmentBinding>("binding")
        // The member count reads current_member/max_member_count, 3 and 50, once the reply is
        // applied.
        waitFor { b.itvFamilyMember.text.toString().takeIf { it == "3/50" } }
        assertEquals("Lions", b.tvFamilyName.text.toString())

        // count() runs the sequence to its first null, discarding every intent started so far.
        generateSequence { shadowOf(page).nextStartedActivity }.count()
        b.tvFamilyName.performClick()
        // The rename page is a web page whose address arrives in the web_url extra.
        assertEquals(AppConfig.familyNameEditUrl, shadowOf(page).nextStartedActivity.getStringExtra("web_url"))
    }
}
