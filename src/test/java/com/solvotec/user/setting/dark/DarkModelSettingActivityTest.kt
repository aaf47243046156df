/*
 * Saves light mode without system following, opens the dark mode setting, and checks the choice
 * marks and the confirm state before and after tapping the dark option. It then checks that
 * confirm saves dark mode and sets AppCompat's default night mode. backToLight restores light mode
 * and an unspecified night mode, since the default night mode is process-wide and would otherwise
 * carry into other tests.
 */
package com.solvotec.user.setting.dark

import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import app.helper.SpHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The dark mode setting: the saved choice is shown, and a new one is saved and applied on confirm. */
@RunWith(RobolectricTestRunner::class)
class DarkModelSettingActivityTest {

    @After
    fun backToLight() {
        SpHelper.setDarkModel(false)
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)
    }

    @Test
    fun choosingDarkSavesAndAppliesIt() {
        SpHelper.setUseSystemDarkModelSetting(false)
        SpHelper.setDarkModel(false)
        val activity = Robolectric.buildActivity(DarkModelSettingActivity::class.java).setup().get()
        val root = activity.window.decorView
        // Looks views up on the window's decor view; the !! fails at once if an id is not in this
        // layout.
        fun view(id: Int): View = root.findViewById<View>(id)!!
        val dark = view(2131298954)
        val lightMark = view(com.solvotec.palpal.R.id.icon_view_04ee)
        val darkMark = view(com.solvotec.palpal.R.id.back_button)
        // The confirm button belongs to the toolbar and is reached through getConfirmView.
        val confirm = (view(com.solvotec.palpal.R.id.toolbar_01dd) as com.solvotec.commonbase.weight.CommonToolbarViewV2).getConfirmView()

        // The saved light choice is marked, and nothing is to confirm yet.
        assertEquals(View.VISIBLE, lightMark.visibility)
        assertEquals(View.GONE, darkMark.visibility)
        assertFalse(confirm.isEnabled)

        // Tapping dark swaps the two marks and enables confirm.
        dark.performClick()
        assertEquals(View.GONE, lightMark.visibility)
        assertEquals(View.VISIBLE, darkMark.visibility)
        assertTrue(confirm.isEnabled)

        confirm.performClick()
        // After confirm, dark is saved, system following stays off, and the default night mode is
        // MODE_NIGHT_YES.
        assertTrue(SpHelper.isDarkModel())
        assertFalse(SpHelper.isUseSystemDarkModelSetting())
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }
}
