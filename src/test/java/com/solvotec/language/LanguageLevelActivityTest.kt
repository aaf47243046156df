/*
 * Checks the level screen's five buttons, in order, against the levels 1 to 5. For each button a
 * new level screen is opened through RouterHelper from one host activity, the button is tapped,
 * and the result's language_level extra is collected.
 */
package com.solvotec.language

import android.app.Activity
import android.view.View
import app.helper.RouterHelper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The language level: each of the five buttons hands back its level, from beginning (1) to proficient (5). */
@RunWith(RobolectricTestRunner::class)
class LanguageLevelActivityTest {

    @Test
    fun eachButtonHandsBackItsLevel() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val buttons = listOf(com.solvotec.palpal.R.id.tvBeginning, com.solvotec.palpal.R.id.tvPrimary, com.solvotec.palpal.R.id.tvIntermediate,
            com.solvotec.palpal.R.id.tvSkilled, com.solvotec.palpal.R.id.tvProficient)
        // nextStartedActivity consumes each intent, so every pass builds the screen just opened
        // for it.
        val levels = buttons.map { button ->
            RouterHelper.openLevelLang(host, 10004)
            val level = Robolectric.buildActivity(LanguageLevelActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
            level.findViewById<View>(button)!!.performClick()
            assertEquals(Activity.RESULT_OK, shadowOf(level).resultCode)
            // A missing extra reads 0, which would show up in the list compared below.
            shadowOf(level).resultIntent.getIntExtra("language_level", 0)
        }
        assertEquals(listOf(1, 2, 3, 4, 5), levels)
    }
}
