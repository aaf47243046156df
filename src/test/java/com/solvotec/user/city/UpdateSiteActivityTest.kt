/*
 * Two tests of the site screen against a MockWebServer that answers every request with data null
 * and records JustSaveLocation bodies. The first picks the option under the title, confirms, and
 * waits until the screen finishes; it then checks that the one saved body holds no latitude. The
 * second grants both location permissions and turns off the network provider in the shadow
 * LocationManager, then taps the title. It waits for a showing dialog with a view holding the open
 * text, taps it, and checks that the location settings action was started.
 */
package com.solvotec.user.city

import android.Manifest
import android.app.Activity
import android.location.LocationManager
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.os.Looper
import app.binding4.ToolbarListBinding3
import app.helper.RouterHelper
import java.time.Duration
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.Shadows.shadowOf

/** The place shown on the profile: nothing is chosen at first; choosing not to show it saves no location; with network location off, the dialog's button opens the location settings. */
@RunWith(RobolectricTestRunner::class)
class UpdateSiteActivityTest {

    private val server = MockWebServer()
    /**
     * Bodies of save-location requests; the first test expects exactly one.
     */
    private val saves = mutableListOf<String>()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val body = request.body.readUtf8()
                if ("JustSaveLocation" in body) saves += body
                return encoded("""{"code":12000,"message":"ok","data":null}""")
            }
        }
        server.start()
        System.setProperty("app.api.host", server.url("/").toString())
    }

    @After
    fun tearDown() {
        System.clearProperty("app.api.host")
        server.shutdown()
    }

    @Test
    fun hidingThePlaceSavesNoLocation() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        RouterHelper.openUpdateSite(host)
        val activity = Robolectric.buildActivity(UpdateSiteActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val b = (UpdateSiteActivity::class.java.getDeclaredField("binding\$delegate")
            .apply { isAccessible = true }.get(activity) as Lazy<*>).value as ToolbarListBinding3
        val confirm = b.toolbar.getConfirmView()
        assertEquals(activity.getString(com.solvotec.user.R.string.user_city_show_my_current_site), b.titleText.text.toString())
        // Confirm stays off until an option has been picked.
        assertFalse(confirm.isEnabled)

        b.subtitleText.performClick()
        assertTrue(b.thirdImage.isShown)
        assertTrue(confirm.isEnabled)
        confirm.performClick()
        // Waits for the save reply to close the screen, stepping the looper as the other tests do,
        // for up to about 10 seconds.
        val end = System.currentTimeMillis() + 10_000
        while (!activity.isFinishing && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }

        assertTrue(activity.isFinishing)
        // single() fails unless exactly one save was sent. ignoreCase catches latitude written in
        // any case.
        assertFalse(saves.single().contains("latitude", ignoreCase = true))
    }

    @Test
    fun withNetworkLocationOffTheDialogOpensTheLocationSettings() {
        val app = RuntimeEnvironment.getApplication()
        // With both permissions granted and only the network provider off, the title tap is
        // expected to lead to the dialog.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false)
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        RouterHelper.openUpdateSite(host)
        val activity = Robolectric.buildActivity(UpdateSiteActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val b = (UpdateSiteActivity::class.java.getDeclaredField("binding\$delegate")
            .apply { isAccessible = true }.get(activity) as Lazy<*>).value as ToolbarListBinding3

        b.titleText.performClick()
        val openText = activity.getString(com.solvotec.user.R.string.app_open)
        // Searches each dialog still showing for a TextView whose text equals the open string.
        // Dialogs that were shown and then closed are skipped.
        fun openButton() = ShadowDialog.getShownDialogs().filter { it.isShowing }.firstNotNullOfOrNull { find(it.window!!.decorView, openText) }
        val end = System.currentTimeMillis() + 10_000
        // The dialog can appear only after some looper steps, so it is polled like the other
        // waits.
        while (openButton() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        // The !! fails the test here if no dialog with the button showed within the wait.
        val open = openButton()!!
        assertTrue(open.isShown)
        open.performClick()

        // The button's click starts an intent with the location source settings action, read from
        // the screen's shadow.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).nextStartedActivity?.action)
    }

    /**
     * Depth-first search: a TextView with exactly this text is returned, and a ViewGroup's
     * children are searched in order with the first hit winning. Any other view gives null.
     */
    private fun find(v: View, text: String): View? = when {
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), text) }
        else -> null
    }
}

/** A server reply as the app's interceptor reads it: gzipped, Base64, with a content type. */
private fun encoded(json: String): MockResponse = MockResponse().setHeader("Content-Type", "text/plain; charset=utf-8")
    .setBody(java.util.Base64.getEncoder().encodeToString(
        java.io.ByteArrayOutputStream().also { out -> java.util.zip.GZIPOutputStream(out).use { it.write(json.toByteArray()) } }.toByteArray()))
