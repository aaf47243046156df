/*
 * Opens the match filter page the way the router does, from a plain host activity, and checks what
 * the page shows and what it returns. Both tests call RouterHelper.openMatchFilterSetting, take
 * the intent Robolectric recorded on the host and build the filter activity from it, so the filter
 * reaches the page only through that intent. The first test edits the gender and reads the result
 * intent. The second uses the toolbar's clear action and checks that the filter resets while the
 * interest-language label keeps its text.
 */
package com.solvotec.match.filter

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import app.helper.RouterHelper
import com.solvotec.commonbase.dao.local.FilterFactor
import com.solvotec.commonbase.type.FilterGenderType
import com.solvotec.login.SignIn
import com.solvotec.match.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Match filters: the page shows the caller's filter, and search hands the edited filter back. */
@RunWith(RobolectricTestRunner::class)
class MatchFilterSettingActivityTest {

    @Test
    fun chosenGenderGoesBackToTheMatchList() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        RouterHelper.openMatchFilterSetting(host, 10001, FilterFactor(ageMin = 20f, ageMax = 30f))
        // The host starts nothing itself, so this recorded start must come from the router,
        // carrying the request code passed in.
        val started = shadowOf(host).nextStartedActivityForResult
        assertEquals(MatchFilterSettingActivity::class.java.name, started.intent.component?.className)
        assertEquals(10001, started.requestCode)
        val screen = Robolectric.buildActivity(MatchFilterSettingActivity::class.java, started.intent).setup().get()
        // Idling runs whatever the page posts during setup before its fields and labels are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(20f, screen.filterFactor.ageMin)
        // The passed filter has no region, so the region row shows the not-limit text.
        assertEquals(screen.getString(com.solvotec.commonbase.R.string.not_limit), screen.requireViewById<TextView>(R.id.itvRegion).text.toString())

        screen.requireViewById<android.view.View>(R.id.bgGenderFemale).performClick()
        // Only the search tap sets a result. The female choice made before it must appear in the
        // returned factor, and the ages must stay as passed (20 and 30).
        screen.requireViewById<android.view.View>(R.id.tvSearch).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        val back = shadowOf(screen).resultIntent.getParcelableExtra<FilterFactor>("match_filter_factor")!!
        assertEquals(FilterGenderType.Female, back.genderType)
        assertEquals(listOf(20f, 30f), listOf(back.ageMin, back.ageMax))
    }

    @Test
    fun clearingKeepsTheAllLanguageLabel() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        RouterHelper.openMatchFilterSetting(host, 10001, FilterFactor(ageMin = 20f))
        val screen = Robolectric.buildActivity(MatchFilterSettingActivity::class.java, shadowOf(host).nextStartedActivityForResult.intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val all = screen.getString(com.solvotec.commonbase.R.string.advance_filter_interest_lang_all)
        val b = SignIn.binding<app.binding.SettingsBinding>(screen)
        val interest = b.titleFour
        // The label view is held so the same view can be checked again after clearing.
        assertEquals(all, interest.text.toString())

        // The toolbar's clear action resets the filter, and the interest language reads as before.
        val clear = ArrayList<android.view.View>()
        b.toolbar.findViewsWithText(clear, screen.getString(R.string.clear_btn), android.view.View.FIND_VIEWS_WITH_TEXT)
        // single() fails if the toolbar has no view with the clear text, or more than one.
        SignIn.tap(clear.single())
        shadowOf(Looper.getMainLooper()).idle()
        // After clearing, the minimum age is 12 instead of the 20 passed in, which shows the
        // filter was reset.
        assertEquals(12f, screen.filterFactor.ageMin)
        assertEquals(all, interest.text.toString())
    }
}
