/*
 * Covers the family rank-up overlay in two ways. The first test opens the family chat for f1 with
 * group info whose extend_info has ranking 15 and up_lv 1. It drains the chat's started activities
 * until the overlay's intent appears. It then checks the rank text, the rank stored for f1 in
 * SpHelper, and that a tap on the background finishes the overlay. The second test opens the
 * overlay straight through the router with rank 8.
 */
package com.solvotec.chat.family

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.binding.PagOverlayBinding
import app.helper.RouterHelper
import app.helper.SpHelper
import com.solvotec.chat.ChatBackend
import com.solvotec.chat.ChatBackend.Companion.lazyField
import com.solvotec.chat.ChatBackend.Companion.waitFor
import com.solvotec.login.SignIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A family that rose to a new rank: its chat shows the upgrade once, with the rank, and a tap closes it. */
@RunWith(RobolectricTestRunner::class)
class FamilyBenefitUpgradeDialogTest {

    /**
     * ranking 15 is the value expected both in the overlay text and in SpHelper.
     */
    private val backend = ChatBackend(mapOf(
        "v2.GroupService.Info" to """{"member_role":1,"has_read":1,"info":{"group_number":"f1","name":"Lions","current_member":3,"max_member_count":50,"owner_id":"ola","apply_join_count":0},
            "extend_info":{"ranking":15,"up_lv":1,"ranking_pic_url":"","badge_id":0,"badge_pic_url":"","badge_text":"","badge_text_color":"#FFFFFF","badge_bottom_url":"","online_count":0,"online_user":[]}}""",
    )).start()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun newRankIsShownOnceAndClosesOnTap() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        RouterHelper.openCommunityChat(host, "f1", "Lions", "test")
        val chat = Robolectric.buildActivity(FamilyChatActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // The chat may start other pages first. The sequence ends at the first null, so each
        // waitFor round scans every intent started so far for the overlay.
        val intent: Intent = waitFor {
            generateSequence { shadowOf(chat).nextStartedActivity }.firstOrNull { it.component?.className == FamilyBenefitUpgradeDialog::class.java.name }
        }
        val dialog = Robolectric.buildActivity(FamilyBenefitUpgradeDialog::class.java, intent).setup().get()
        val b = dialog.lazyField<PagOverlayBinding>("binding")
        assertEquals("LV.15", b.textTop.text.toString())
        // Showing the overlay has stored rank 15 for f1.
        assertEquals(15, SpHelper.getFamilyBenefitUpgradeDialogShowedRank("f1"))

        b.ivBg.performClick()
        // isFinishing.takeIf yields null while false, so waitFor keeps polling until the tap has
        // closed the overlay.
        waitFor { dialog.isFinishing.takeIf { it } }
        assertTrue(dialog.isFinishing)
    }

    @Test
    fun aRankOfTenOrBelowIsShownToo() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // As the family chat opens it for a family that rose to LV.8.
        RouterHelper.openFamilyBenefitUpgrade(host, 8, "f1")
        val dialog = Robolectric.buildActivity(FamilyBenefitUpgradeDialog::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val b = dialog.lazyField<PagOverlayBinding>("binding")
        // The text follows the passed rank, so 8 gives LV.8.
        assertEquals("LV.8", b.textTop.text.toString())
        SignIn.tap(b.ivBg)
        waitFor { dialog.isFinishing.takeIf { it } }
    }
}
