/*
 * Opens the history preview through RouterHelper.openHistoryAvatarPreview with two earlier avatars
 * and position 1, then presses the use button. MockWebServer answers every request with the same
 * null-data reply and records only the bodies that contain User.UpdateHeadByHistory. The test
 * polls until the activity is finishing. It then checks that exactly one update request named the
 * second avatar and that the activity's result carries that avatar's URL.
 */
package com.solvotec.user.edit.avatar

import android.app.Activity
import android.os.Looper
import app.helper.RouterHelper
import com.solvotec.commonbase.dao.resp.HistoryUrlVo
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

/** An earlier avatar in the preview: using it asks the server to make it the avatar and hands it back. */
@RunWith(RobolectricTestRunner::class)
class HistoryAvatarPreviewActivityTest {

    private val server = MockWebServer()
    /**
     * Holds only User.UpdateHeadByHistory bodies, so single() below fails if there are none or
     * more than one.
     */
    private val updates = mutableListOf<String>()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val body = request.body.readUtf8()
                if ("User.UpdateHeadByHistory" in body) updates += body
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
    fun chosenAvatarIsSavedAndHandedBack() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The ids 7 and 8 and the file names 7.png and 8.png let the request body show which
        // avatar was chosen.
        val avatars = arrayListOf(HistoryUrlVo("https://img.invalid/7.png", 7), HistoryUrlVo("https://img.invalid/8.png", 8))
        // Position 1 selects the second entry, 8.png, which is the avatar the click must save.
        RouterHelper.openHistoryAvatarPreview(host, avatars, 1)
        val activity = Robolectric.buildActivity(HistoryAvatarPreviewActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val b = activity.getViewBinding()
        // The adapter holds both avatars, not only the selected one.
        assertEquals(2, b.recyclerView.adapter!!.itemCount)

        b.shadowLayout.performClick()
        val end = System.currentTimeMillis() + 10_000
        // Finishing marks that the save reply was handled; the loop gives up after 10 seconds.
        while (!activity.isFinishing && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }

        assertTrue(updates.single().contains("8.png"))
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The chosen URL comes back under "avatar_url" with RESULT_OK.
        assertEquals("https://img.invalid/8.png", shadowOf(activity).resultIntent.getStringExtra("avatar_url"))
    }
}

/** A server reply as the app's interceptor reads it: gzipped, Base64, with a content type. */
private fun encoded(json: String): MockResponse = MockResponse().setHeader("Content-Type", "text/plain; charset=utf-8")
    .setBody(java.util.Base64.getEncoder().encodeToString(
        java.io.ByteArrayOutputStream().also { out -> java.util.zip.GZIPOutputStream(out).use { it.write(json.toByteArray()) } }.toByteArray()))
