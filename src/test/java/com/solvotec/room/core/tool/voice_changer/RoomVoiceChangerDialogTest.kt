/*
 * Shows the voice changer sheet for r1 in a bare FragmentActivity, against a MockWebServer that
 * serves a two-voice list and records selection calls. It waits for both names, then climbs from
 * the Robot label to its list item and clicks it. The test requires a single selection post
 * enabling robot for r1, with the sheet dismissed afterwards. The select list is filled on the
 * server thread and read on the test thread, always under synchronized(selected).
 */
package com.solvotec.room.core.tool.voice_changer

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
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

/** The room's voice changer: the voices from the server show, and tapping one turns it on for the room and closes the sheet. */
@RunWith(RobolectricTestRunner::class)
class RoomVoiceChangerDialogTest {

    private val server = MockWebServer()
    private val selected = mutableListOf<String>()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val body = request.body.readUtf8()
                // Robot is selectable but off and Child is the current voice, so tapping Robot is
                // a real change of voice.
                return when {
                    "VoiceChangerList" in body -> encoded("""{"room_list":[{"code":"robot","name":"Robot","is_meet_requirement":true,"current_voice_changer":false},
                        {"code":"child","name":"Child","is_meet_requirement":true,"current_voice_changer":true}]}""")
                    "VoiceChangerSelect" in body -> { synchronized(selected) { selected.add(body) }; encoded("{}") }
                    else -> encoded("{}")
                }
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
    fun tappedVoiceIsTurnedOn() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.setTheme(com.solvotec.palpal.R.style.AppTheme)
        // The room id given here is the one expected as room_id in the select body.
        val dialog = RoomVoiceChangerDialog.newInstance("r1")
        dialog.show(host.supportFragmentManager, "voice")
        shadowOf(Looper.getMainLooper()).idle()
        // Both names are required, so the whole list has been bound, not just its first row.
        waitFor { find(dialog.requireView(), "Robot") != null && find(dialog.requireView(), "Child") != null }

        var row: View = find(dialog.requireView(), "Robot")!!
        // Climbs from the label to the direct child of the RecyclerView, so the click goes to the
        // item view rather than the inner text.
        while (row.parent !== dialog.binding.recyclerView) row = row.parent as View
        row.performClick()
        // Done only when the select call has arrived and the sheet is no longer added.
        waitFor { synchronized(selected) { selected.isNotEmpty() } && !dialog.isAdded }
        val body = synchronized(selected) { selected.single() }.replace("\\", "")
        // Backslashes are removed because the JSON arrives with escaped quotes, for example
        // \"voice_id\":\"robot\".
        assertTrue(body, "\"room_id\":\"r1\"" in body && "\"voice_id\":\"robot\"" in body && "\"enable\":true" in body)
        assertFalse(dialog.isAdded)
    }

    /**
     * Depth-first search in child order for a TextView whose text equals the given string exactly;
     * returns the first match, or null if there is none.
     */
    private fun find(v: View, text: String): View? = when {
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), text) }
        else -> null
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertTrue(done())
    }
}

/** A server reply as the app's interceptor reads it: gzipped, Base64, with a content type. */
private fun encoded(data: String): MockResponse = MockResponse().setHeader("Content-Type", "text/plain; charset=utf-8")
    .setBody(java.util.Base64.getEncoder().encodeToString(
        java.io.ByteArrayOutputStream().also { out -> java.util.zip.GZIPOutputStream(out).use { it.write("""{"code":12000,"message":"ok","data":$data}""".toByteArray()) } }.toByteArray()))
