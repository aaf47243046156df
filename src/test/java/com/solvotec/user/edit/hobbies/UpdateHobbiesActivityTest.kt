/*
 * Opens the hobby editor through RouterHelper.openUpdateHobbies with the user's one hobby (id 1).
 * MockWebServer serves three hobbies for the ConfigService.Hobby request. The test waits for the
 * adapter to hold all three and checks that only the user's own hobby is checked. It then taps the
 * second hobby, confirms, and waits for the activity to finish. Only bodies containing
 * UserService.UpdateInfo are recorded, and every request other than the hobby list gets a
 * null-data reply.
 */
package com.solvotec.user.edit.hobbies

import android.app.Activity
import android.os.Looper
import app.helper.RouterHelper
import com.solvotec.commonbase.entity.HobbiesInfo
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
import org.robolectric.Shadows.shadowOf

/** Editing hobbies: the server's hobbies are offered with the user's own checked, and the new choice is saved. */
@RunWith(RobolectricTestRunner::class)
class UpdateHobbiesActivityTest {

    private val server = MockWebServer()
    /**
     * Holds only UserService.UpdateInfo bodies, so single() below fails if no save or several
     * saves were sent.
     */
    private val saves = mutableListOf<String>()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val body = request.body.readUtf8()
                if ("UserService.UpdateInfo" in body) saves += body
                // Three hobbies with ids 1 to 3; id 1, "Music", is the same as the hobby passed in
                // the intent.
                return encoded(if ("ConfigService.Hobby" in body) """{"code":12000,"message":"ok","data":{"list":[
                    {"id":1,"name":"Music"},{"id":2,"name":"Hiking"},{"id":3,"name":"Chess"}]}}"""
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

    /**
     * Polls for up to 10 seconds, giving the main looper 100 ms per pass and sleeping 20 ms so
     * server replies can arrive; on timeout the next assertion fails.
     */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    @Test
    fun ownHobbiesAreCheckedAndTheChoiceIsSaved() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        RouterHelper.openUpdateHobbies(host, arrayListOf(HobbiesInfo().apply { id = 1; name = "Music" }))
        val activity = Robolectric.buildActivity(UpdateHobbiesActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        idleUntil { activity.adapter.data.size == 3 }
        // The checked flags follow server order: Music, the user's own hobby, is true, and Hiking
        // and Chess are false.
        assertEquals(listOf(true, false, false), activity.adapter.data.map { (it as HobbiesInfo).checked })

        // Position 1 is Hiking; tapping it checks it, leaving Music and Hiking checked.
        activity.adapter.getOnItemClickListener()!!.onItemClick(activity.adapter, activity.binding.recyclerView, 1)
        activity.binding.toolbar.getConfirmView().performClick()
        idleUntil { activity.isFinishing }

        // The one save names Music and Hiking but not Chess, so the original hobby stays and only
        // the tapped one is added.
        assertTrue(saves.single().contains("Music") && saves.single().contains("Hiking"))
        assertFalse(saves.single().contains("Chess"))
    }
}

/** A server reply as the app's interceptor reads it: gzipped, Base64, with a content type. */
private fun encoded(json: String): MockResponse = MockResponse().setHeader("Content-Type", "text/plain; charset=utf-8")
    .setBody(java.util.Base64.getEncoder().encodeToString(
        java.io.ByteArrayOutputStream().also { out -> java.util.zip.GZIPOutputStream(out).use { it.write(json.toByteArray()) } }.toByteArray()))
