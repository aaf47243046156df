/*
 * Starts the note-name editor with the arguments a1, Annie, true and Ann, against a MockWebServer.
 * The server answers every request with data null and records bodies that save a note name or
 * follow. The test types a new name, confirms, and steps the main looper until the screen
 * finishes. It then checks that one save was sent, that the new name came back in the result, and
 * that UserAliasHelper holds it for a1.
 */
package com.solvotec.user.alias

import android.app.Activity
import android.os.Looper
import app.binding4.EditToolbarBinding
import app.helper.RouterHelper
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

/** A note name for someone followed: the current one is filled in, and a new one is saved on the server and handed back. */
@RunWith(RobolectricTestRunner::class)
class EditUserAliasActivityTest {

    private val server = MockWebServer()
    /**
     * Bodies of note-name saves and follows, in arrival order.
     */
    private val saves = mutableListOf<String>()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val body = request.body.readUtf8()
                // The quote after Follow matches only a method name that ends there, so names that
                // merely start with Follow are not recorded.
                if ("User.SaveAlias" in body || "UserService.Follow\"" in body) saves += body
                // Every request gets the same reply, so only the recorded bodies tell the requests
                // apart.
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
    fun newNoteNameIsSavedAndHandedBack() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        RouterHelper.openEditUserAlias(host, "a1", "Annie", true, "Ann")
        // The router starts this screen for a result, so the intent is taken from
        // nextStartedActivityForResult.
        val activity = Robolectric.buildActivity(EditUserAliasActivity::class.java, shadowOf(host).nextStartedActivityForResult.intent).setup().get()
        val b = (EditUserAliasActivity::class.java.getDeclaredField("binding\$delegate")
            .apply { isAccessible = true }.get(activity) as Lazy<*>).value as EditToolbarBinding
        assertEquals("Annie", b.etAlias.text.toString())
        // The second line ends with the last router argument, Ann.
        assertTrue(b.secondText.text.endsWith("Ann"))

        b.etAlias.setText("Bestie")
        b.toolbar.getConfirmView().performClick()
        val end = System.currentTimeMillis() + 10_000
        // Steps the looper 100 ms at a time, with short sleeps so the server's reply can arrive,
        // for up to about 10 seconds. The screen finishing marks the save as done.
        while (!activity.isFinishing && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }

        // Already followed: only the note name is sent, no follow.
        assertTrue(saves.single().contains("User.SaveAlias") && saves.single().contains("Bestie"))
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("Bestie", shadowOf(activity).resultIntent.getStringExtra("alias"))
        // Besides the result intent, the new name is kept locally under a1.
        assertEquals("Bestie", app.storage.UserAliasHelper.getAlias("a1"))
    }
}

/** A server reply as the app's interceptor reads it: gzipped, Base64, with a content type. */
private fun encoded(json: String): MockResponse = MockResponse().setHeader("Content-Type", "text/plain; charset=utf-8")
    .setBody(java.util.Base64.getEncoder().encodeToString(
        java.io.ByteArrayOutputStream().also { out -> java.util.zip.GZIPOutputStream(out).use { it.write(json.toByteArray()) } }.toByteArray()))
