package app.update

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.R
import app.helper.SpHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The version check: an optional update is offered once a day, unless the user checks by hand. */
@RunWith(RobolectricTestRunner::class)
class AppVersionCheckerTest {

    private fun texts(view: android.view.View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun optionalUpdateIsOfferedOnceADay() {
        // The screens are tracked for this app, as the app's start does (SdkApplication).
        com.blankj.utilcode.util.Utils.init(org.robolectric.RuntimeEnvironment.getApplication())
        app.log.KvStore.remove("last_show_app_version_time") // not offered yet
        Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val checker = AppVersionChecker()
        val optional = """{"version_name":"2.0.1","version_code":201,"update_content":"Faster rooms","url":"","update_type":0}"""
        fun check(bySelf: Boolean) {
            checker.checkAppVersion(optional, bySelf)
            shadowOf(Looper.getMainLooper()).idle()
        }

        check(bySelf = false)
        assertEquals(1, ShadowDialog.getShownDialogs().size)
        val dialog = ShadowDialog.getLatestDialog()!!
        assertTrue(dialog.isShowing)
        val shown = texts(dialog.window!!.decorView)
        assertTrue(shown.toString(), "v2.0.1" in shown && "Faster rooms" in shown)

        // Offered already today: the next automatic check stays quiet, a check the user asks for does not.
        check(bySelf = false)
        assertEquals(1, ShadowDialog.getShownDialogs().size)
        check(bySelf = true)
        assertEquals(2, ShadowDialog.getShownDialogs().size)
    }

    @Test
    fun mandatoryUpdateShowsOnlyTheStoreButton() {
        com.blankj.utilcode.util.Utils.init(org.robolectric.RuntimeEnvironment.getApplication())
        Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val mandatory = """{"version_name":"3.0.0","version_code":300,"update_content":"Required fix","url":"","update_type":1}"""
        AppVersionChecker().checkAppVersion(mandatory, false)
        shadowOf(Looper.getMainLooper()).idle()

        // A mandatory update is always offered: the store button is there, the ignore button is not.
        assertEquals(1, ShadowDialog.getShownDialogs().size)
        val dialog = ShadowDialog.getLatestDialog()!!
        assertTrue(dialog.isShowing)
        val root = dialog.window!!.decorView
        assertTrue(root.findViewById<android.view.View>(R.id.tv_to_appstore)!!.isShown)
        assertFalse(root.findViewById<android.view.View>(R.id.tv_ignore_update)!!.isShown)
    }
}
