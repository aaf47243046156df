/*
 * Each test asks the router to open a link from a plain host activity. It takes the intent the
 * router started, checks that it names the expected screen, and builds that screen from it. The
 * single WebView inside, found in the activity's decor view or in the dialog's web fragment view,
 * must have loaded a URL beginning with the link.
 */
package com.solvotec.web

import android.app.Activity
import android.os.Looper
import android.webkit.WebView
import app.helper.RouterHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Web pages: a link opens the web screen, the transparent web screen or the web dialog, and the page inside loads that link. */
@RunWith(RobolectricTestRunner::class)
class CommonWebActivityTest {

    /**
     * Built anew for each test, since JUnit creates a new instance per test method.
     */
    private val host: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * Fails early if the router started a different screen. Idling the main looper after setup
     * lets the screen's posted work, such as loading the URL, run before the checks.
     */
    private fun <T : Activity> launch(cls: Class<T>): T {
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(cls.name, intent.component?.className)
        return Robolectric.buildActivity(cls, intent).setup().get().also { shadowOf(Looper.getMainLooper()).idle() }
    }

    private fun webViewsIn(root: android.view.View): List<WebView> = when (root) {
        is WebView -> listOf(root)
        is android.view.ViewGroup -> (0 until root.childCount).flatMap { webViewsIn(root.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun webPageLoadsTheLink() {
        RouterHelper.openWebUrl(host, "https://example.invalid/help")
        val page = launch(CommonWebActivity::class.java)
        val web = webViewsIn(page.window.decorView).single()
        // startsWith, not equals, so the screen may append to the link.
        assertTrue(shadowOf(web).lastLoadedUrl, shadowOf(web).lastLoadedUrl.startsWith("https://example.invalid/help"))
    }

    @Test
    fun webDialogShowsThePageInItsContent() {
        RouterHelper.openWebDialog(host, "https://example.invalid/event", highWebDialog = true)
        val dialog = launch(CommonWebDialog::class.java)
        // The dialog holds its page in a CommonWebFragment, so the WebView is searched in that
        // fragment's view.
        val fragment = dialog.supportFragmentManager.fragments.single { it is CommonWebFragment }
        val web = webViewsIn(fragment.requireView()).single()
        assertTrue(shadowOf(web).lastLoadedUrl, shadowOf(web).lastLoadedUrl.startsWith("https://example.invalid/event"))
    }

    @Test
    fun transparentPageLoadsTheLink() {
        RouterHelper.openWebPage(host, "https://example.invalid/rules")
        val page = launch(CommonTransparentWebActivity::class.java)
        val web = webViewsIn(page.window.decorView).single()
        assertTrue(shadowOf(web).lastLoadedUrl, shadowOf(web).lastLoadedUrl.startsWith("https://example.invalid/rules"))
    }
}
