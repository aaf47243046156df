/*
 * Tests the visited-places page against a local server that returns two letter groups, France
 * under F and Japan under J, and records every user info update request. Each test opens the page
 * through the router with an initial list of picks and pumps the main looper until the region list
 * has data. It then clicks the first region directly through the adapter's click listener. The
 * first test also confirms and waits for the page to finish, so the saved request can be checked.
 */
package com.solvotec.user.tourist

import android.app.Activity
import android.os.Looper
import android.view.View
import app.binding4.LetterListBinding
import app.helper.RouterHelper
import com.solvotec.commonbase.entity.CountryInfo
import java.time.Duration
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Places visited: the server's regions are listed with the user's own picked, a tap adds one, and the picks are saved. */
@RunWith(RobolectricTestRunner::class)
class UpdateTouristPlaceActivityTest {

    private val server = MockWebServer()
    private val saves = mutableListOf<String>()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val body = request.body.readUtf8()
                // Only update bodies are kept; the first test requires exactly one of them,
                // holding both picked names.
                if ("UserService.UpdateInfo" in body) saves += body
                return encoded(if ("ConfigService.Country" in body) """{"code":12000,"message":"ok","data":{"list":[
                    {"key":"F","title":"F","list":[{"id":33,"name":"France","code":"FR"}]},
                    {"key":"J","title":"J","list":[{"id":81,"name":"Japan","code":"JP"}]}]}}"""
                    else """{"code":12000,"message":"ok","data":null}""")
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
    fun picksAreShownAndSaved() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The preselected Japan carries the same id 81 and code JP that the server lists for it.
        RouterHelper.openTouristPlace(host, arrayListOf(CountryInfo("Japan", 81, "JP")))
        val activity = Robolectric.buildActivity(UpdateTouristPlaceActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val end = System.currentTimeMillis() + 10_000
        // An empty regionAdapter means the country reply has not been applied yet; each round runs
        // 100 ms of looper time plus a 20 ms real sleep, for 10 s at most.
        while (activity.regionAdapter.data.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertEquals(listOf("Japan"), activity.selectedAdapter.data.map { it.name })

        // Position 0 is France, as F comes first in the server's list, so the new pick is appended
        // after Japan.
        activity.regionAdapter.getOnItemClickListener()!!.onItemClick(activity.regionAdapter, activity.window.decorView, 0)
        assertEquals(listOf("Japan", "France"), activity.selectedAdapter.data.map { it.name })

        val b = (UpdateTouristPlaceActivity::class.java.getDeclaredField("binding\$delegate")
            .apply { isAccessible = true }.get(activity) as Lazy<*>).value as LetterListBinding
        // The toolbar's confirm view triggers the save, and the loop below waits for the page to
        // finish.
        b.toolbar.getConfirmView().performClick()
        val end2 = System.currentTimeMillis() + 10_000
        // Keeps the same pacing as the first wait, so the update reply can arrive in real time
        // before the saves are checked.
        while (!activity.isFinishing && System.currentTimeMillis() < end2) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertTrue(saves.single().contains("Japan") && saves.single().contains("France"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun firstPickShowsTheChips() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // With no picks at the start list2 stays hidden, and a single tap on position 0 is enough
        // to show it.
        RouterHelper.openTouristPlace(host, arrayListOf())
        val activity = Robolectric.buildActivity(UpdateTouristPlaceActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val end = System.currentTimeMillis() + 10_000
        while (activity.regionAdapter.data.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        val b = (UpdateTouristPlaceActivity::class.java.getDeclaredField("binding\$delegate")
            .apply { isAccessible = true }.get(activity) as Lazy<*>).value as LetterListBinding
        assertEquals(View.GONE, b.list2.visibility)

        activity.regionAdapter.getOnItemClickListener()!!.onItemClick(activity.regionAdapter, activity.window.decorView, 0)
        assertEquals(View.VISIBLE, b.list2.visibility)
    }
}

/** A server reply as the app's interceptor reads it: gzipped, Base64, with a content type. */
private fun encoded(json: String): MockResponse = MockResponse().setHeader("Content-Type", "text/plain; charset=utf-8")
    .setBody(java.util.Base64.getEncoder().encodeToString(
        java.io.ByteArrayOutputStream().also { out -> java.util.zip.GZIPOutputStream(out).use { it.write(json.toByteArray()) } }.toByteArray()))
