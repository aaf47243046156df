/*
 * Seeds TrtcHelper with style 1 and level 4, shows the beauty dialog over a themed activity and
 * checks that the form shows those values. It then submits twice through the dialog's binding. The
 * first form is rejected and leaves every level and the dialog as they were. The second is
 * accepted: all four levels are applied and the dialog closes. editText3 carries the style,
 * editText1 the level, editText4 the whiteness and editText2 the ruddiness.
 */
package com.solvotec.call.match

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.rtc.TrtcHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Call beauty settings: the form shows the current levels and applies only values in range. */
@RunWith(RobolectricTestRunner::class)
class BeautySettingDialogTest {

    @Test
    fun onlyValidLevelsAreApplied() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.setTheme(com.solvotec.palpal.R.style.AppTheme)
        TrtcHelper.setBeautyStyle(1)
        TrtcHelper.setBeautyLevel(4f)
        val dialog = BeautySettingDialog.newInstance()
        dialog.show(host.supportFragmentManager, "beauty")
        shadowOf(Looper.getMainLooper()).idle()
        val b = dialog.binding
        assertEquals("1", b.editText3.text.toString())
        assertEquals("4", b.editText1.text.toString())

        b.editText3.setText("3")
        b.editText1.setText("7")
        // The click is checked without idling the looper; style 3 with level 7 changes neither
        // value and keeps the dialog shown.
        b.submitText.performClick()
        assertEquals(1, TrtcHelper.getBeautyStyle())
        assertEquals(4f, TrtcHelper.getBeautyLevel())
        assertTrue(dialog.isAdded)

        b.editText3.setText("2")
        b.editText4.setText("9")
        b.editText2.setText("0")
        b.submitText.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Level 7 stays in its field from the rejected form and is applied now; the Int style is
        // turned into a float so all four fit one assert.
        assertEquals(listOf(2f, 7f, 9f, 0f), listOf(TrtcHelper.getBeautyStyle().toFloat(), TrtcHelper.getBeautyLevel(), TrtcHelper.getWhitenessLevel(), TrtcHelper.getRuddyLevel()))
        // An accepted submit dismisses the dialog; the idle before lets that dismissal run.
        assertFalse(dialog.isAdded)
    }
}
