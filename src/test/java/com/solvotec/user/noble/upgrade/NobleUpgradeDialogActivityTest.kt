/*
 * Opens the noble upgrade dialog through RouterHelper with an animation file path and a prize
 * parsed from JSON, as a real caller would. open builds a bare host, routes from it, and builds
 * the dialog from the captured intent. One test passes an existing file and checks the title, the
 * reward list and the link to my noble page. The other passes a path that does not exist and
 * expects the dialog to finish at once.
 */
package com.solvotec.user.noble.upgrade

import android.app.Activity
import android.view.View
import app.helper.RouterHelper
import app.log.JsonHelper
import com.solvotec.commonbase.dao.resp.NobleUpgradePrizeData
import com.solvotec.user.R
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The noble upgrade notice, opened once the new level's animation is downloaded: it shows the level reached and its rewards, and leads to my noble page. */
@RunWith(RobolectricTestRunner::class)
class NobleUpgradeDialogActivityTest {

    /**
     * Moves from ranking 1 to 3 with two package entries, so the reward list should have two rows.
     */
    private val prize = """{"present_ranking":3,"last_ranking":1,"package":[
        {"price":100,"count":1,"panel_pic":"","head_pic":"","name":"Crown frame","is_noble_dress":true},
        {"price":50,"count":3,"panel_pic":"","head_pic":"","name":"Car","is_noble_dress":false}]}"""

    private fun open(animation: String): NobleUpgradeDialogActivity {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // As the download's callback does with the level change message's data.
        RouterHelper.openNobleUpgradeDialog(host, animation, JsonHelper.fromJson(prize, NobleUpgradePrizeData::class.java)!!)
        return Robolectric.buildActivity(NobleUpgradeDialogActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
    }

    @Test
    fun showsTheNewLevelAndLeadsToMyNoble() {
        // The file only has to exist; its content is the placeholder text "svga", and deleteOnExit
        // removes it when the JVM ends.
        val animation = File.createTempFile("noble", ".svga").apply { writeText("svga"); deleteOnExit() }
        val dialog = open(animation.path)
        // The binding is a Kotlin lazy delegate in the synthetic field binding$delegate; reading
        // value gives the instance the dialog uses.
        val b = (NobleUpgradeDialogActivity::class.java.getDeclaredField("binding\$delegate")
            .apply { isAccessible = true }.get(dialog) as Lazy<*>).value as app.binding4.ShadowSvgaBinding
        assertFalse(dialog.isFinishing)
        // For present_ranking 3 the title is expected to be the string noble_title_king.
        assertEquals(dialog.getString(R.string.noble_title_king), b.titleText.text.toString())
        assertEquals(View.VISIBLE, b.vsl.visibility)
        assertEquals(2, b.rlv.adapter!!.itemCount)

        b.tvToMyNoble.performClick()
        val next = shadowOf(dialog).nextStartedActivity
        assertEquals("com.solvotec.user.noble.MyNobleActivity", next?.component?.className)
        // The default of -1 makes a missing extra fail visibly instead of passing as 0.
        assertEquals(5, next.getIntExtra("noble_info_origin", -1))
        // Opening my noble page also finishes the dialog.
        assertTrue(dialog.isFinishing)
    }

    @Test
    fun closesWithoutItsAnimation() {
        // No file of that name is created in the temp directory, so the dialog finishes during
        // setup.
        assertTrue(open(File(System.getProperty("java.io.tmpdir"), "missing.svga").path).isFinishing)
    }
}
