/*
 * Builds SelectHobbiesActivity with Robolectric, gives it eleven hobbies through showHobbies and
 * taps rows by calling the adapter's click listener directly. The binding and the adapter are
 * private and are read by reflection. The test checks three things: confirm is off with nothing
 * picked, the eleventh pick is refused once ten are picked, and unpicking all ten turns confirm
 * off again.
 */
package com.solvotec.login.hobbies

import android.view.View
import app.ui.binding4.ShadowListBinding
import com.solvotec.commonbase.entity.HobbiesInfo
import hobbies.HobbiesAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Picking hobbies at sign-up: confirm needs one, and at most ten can be picked. */
@RunWith(RobolectricTestRunner::class)
class SelectHobbiesActivityTest {

    @Test
    fun oneToTenHobbies() {
        val activity = Robolectric.buildActivity(SelectHobbiesActivity::class.java).setup().get()
        fun field(name: String) = SelectHobbiesActivity::class.java.getDeclaredField(name).apply { isAccessible = true }.get(activity)
        // binding$delegate is the backing field Kotlin makes for a by-lazy property; reading value
        // forces the lazy.
        val b = (field("binding\$delegate") as Lazy<*>).value as ShadowListBinding
        val adapter = field("adapter") as HobbiesAdapter
        // Eleven items with ids 1 to 11, one more than the cap.
        activity.showHobbies(ArrayList((1..11).map { HobbiesInfo().apply { id = it; name = "hobby $it" } }))
        fun tap(position: Int) = adapter.getOnItemClickListener()!!.onItemClick(adapter, View(activity), position)

        assertFalse(b.slConfirm.isEnabled)
        (0 until 11).forEach { tap(it) }
        assertEquals(10, adapter.data.count { it.checked })
        // Position 10, the eleventh tap, stays unpicked because ten were already checked.
        assertFalse(adapter.data[10].checked)
        assertTrue(b.slConfirm.isEnabled)

        // Unpicking frees a place.
        tap(0)
        // After position 0 is unpicked, nine are checked, so position 10 can now be picked.
        tap(10)
        assertTrue(adapter.data[10].checked)
        assertFalse(adapter.data[0].checked)
        (1..10).forEach { tap(it) }
        // Positions 1 to 10 were all picked, so the taps above leave none checked.
        assertFalse(b.slConfirm.isEnabled)
    }
}
