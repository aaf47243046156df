/*
 * Walks the two screens that make up adding a language to learn, joined by hand instead of through
 * the system. The level screen is run alone so its result intent can be kept. The language list is
 * then filled directly through showLanguages, with no server, and laid out so a row exists to tap.
 * That row's tap is answered by passing the saved level result into onActivityResult, and the
 * chosen language must come back with the level the level screen put in it.
 */
package com.solvotec.language

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.model.LanguageListResponse
import com.solvotec.commonbase.entity.LanguageInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Adding a language to learn: the tapped language comes back with the level chosen on the level screen. */
@RunWith(RobolectricTestRunner::class)
class InterestLanguageActivityTest {

    @Test
    fun chosenLanguageReturnsWithItsLevel() {
        val level = Robolectric.buildActivity(LanguageLevelActivity::class.java).setup().get()
        // tvSkilled is the fourth level button, which LanguageLevelActivityTest shows hands back
        // 4.
        level.findViewById<android.view.View>(com.solvotec.palpal.R.id.tvSkilled)!!.performClick()
        assertTrue(level.isFinishing)
        val levelResult = shadowOf(level)
        assertEquals(Activity.RESULT_OK, levelResult.resultCode)

        val languages = Robolectric.buildActivity(InterestLanguageActivity::class.java).setup().get()
        languages.showLanguages(listOf(LanguageListResponse.LanguageGroup().apply {
            key = "E"; title = "E"
            list = listOf(LanguageInfo(2, "English"), LanguageInfo(5, "Estonian"))
        }))
        // Lets the adapter update posted by showLanguages run before the list is measured.
        shadowOf(Looper.getMainLooper()).idle()
        val binding = (InterestLanguageActivity::class.java.getDeclaredField("binding\$delegate")
            .apply { isAccessible = true }.get(languages) as Lazy<*>).value as app.ui.binding4.ContactIndexBinding
        val list: RecyclerView = binding.recyclerView
        // The list is measured and laid out by hand so its rows are bound; without a layout pass
        // findViewHolderForAdapterPosition finds no holder to click.
        val exactly = android.view.View.MeasureSpec.EXACTLY
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, exactly), android.view.View.MeasureSpec.makeMeasureSpec(1920, exactly))
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        // onActivityResult is protected in Activity, hence the reflective call with request code
        // 10004 and the level screen's saved result.
        InterestLanguageActivity::class.java.getDeclaredMethod("onActivityResult", Int::class.java, Int::class.java, Intent::class.java)
            .apply { isAccessible = true }.invoke(languages, 10004, Activity.RESULT_OK, levelResult.resultIntent)

        assertTrue(languages.isFinishing)
        val chosen = shadowOf(languages).resultIntent.getParcelableExtra<LanguageInfo>("checked_language_info")!!
        assertEquals("English", chosen.mainName)
        // 4 is the level from tvSkilled, carried from the level screen's result into the returned
        // language.
        assertEquals(4, chosen.practised)
    }
}
