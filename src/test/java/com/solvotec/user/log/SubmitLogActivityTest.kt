/*
 * Follows the log upload from the About screen to the server. setUp records every request body. It
 * answers a body containing file_md5 with the key log-key and any other body with null data. The
 * test writes one log file, opens About through the router, clicks its upload entry, builds the
 * submit screen from the started intent and taps send. It then polls for up to 30 seconds until
 * some body holds the key, and checks both the key request and the upload.
 */
package com.solvotec.user.log

import android.os.Looper
import android.view.View
import app.helper.PathHelper
import app.helper.RouterHelper
import java.io.File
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

/** Sending logs: reached from About, the button zips the app's logs and sends them, first asking the server for an upload key. */
@RunWith(RobolectricTestRunner::class)
class SubmitLogActivityTest {

    private val server = MockWebServer()
    /**
     * Synchronized because the server thread appends bodies while the test thread scans them.
     */
    private val bodies = java.util.Collections.synchronizedList(mutableListOf<String>())

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val body = request.body.readUtf8()
                bodies += body
                return encoded(if ("file_md5" in body) """{"code":12000,"message":"ok","data":"log-key"}"""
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
    fun logsAreZippedAndSent() {
        // Creates the log directory if it is missing and writes one small file, so there is
        // something to zip.
        File(PathHelper.gLogDir).apply { mkdirs() }.resolve("app.log").writeText("started\n")
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        RouterHelper.openAbout(host)
        @Suppress("UNCHECKED_CAST")
        val aboutClass = Class.forName("com.solvotec.user.about.AboutAppActivity") as Class<android.app.Activity>
        val about = Robolectric.buildActivity(aboutClass, shadowOf(host).nextStartedActivity).setup().get()
        // The upload entry on About must start the submit screen directly, as the next assert
        // checks.
        about.findViewById<View>(com.solvotec.user.R.id.itvUploadLog)!!.performClick()
        val next = shadowOf(about).nextStartedActivity
        assertEquals(SubmitLogActivity::class.java.name, next?.component?.className)

        val activity = Robolectric.buildActivity(SubmitLogActivity::class.java, next).setup().get()
        activity.binding.tvUploadLog.performClick()
        val end = System.currentTimeMillis() + 30_000
        // The loop stops once any body contains the returned key, which can only be a request sent
        // after the key request was answered.
        while (bodies.none { "log-key" in it } && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }

        assertTrue(bodies.any { "file_md5" in it })
        // The upload is recognised by the returned key together with a zip content type in the
        // same body.
        assertTrue(bodies.any { "log-key" in it && "application/zip" in it })
    }
}

/** A server reply as the app's interceptor reads it: gzipped, Base64, with a content type. */
private fun encoded(json: String): MockResponse = MockResponse().setHeader("Content-Type", "text/plain; charset=utf-8")
    .setBody(java.util.Base64.getEncoder().encodeToString(
        java.io.ByteArrayOutputStream().also { out -> java.util.zip.GZIPOutputStream(out).use { it.write(json.toByteArray()) } }.toByteArray()))
