/*
 * Opens the call-record page for call 42 against a MockWebServer. Only the RoomUserCallDetail
 * request gets a record there: self 100, inviter 200 and one interacting member 300, under the
 * names Me, Inviter and Guest. The test starts ChatCallRecordsActivity from the intent
 * openCallRecord produces and pumps the main looper until the recycler view turns visible. It then
 * reads each row's title by scrolling, measuring and laying out the list one position at a time.
 * The rows must read Me, Inviter, Guest in that order, and the detail request must carry call_id
 * 42.
 */
package com.solvotec.chat.call.records

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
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

/** Call records: a call message opens the record page, which lists who took part, self first. */
@RunWith(RobolectricTestRunner::class)
class ChatCallRecordsActivityTest {

    private val server = MockWebServer()
    private val asked = mutableListOf<String>()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val body = request.body.readUtf8().also { asked.add(it) }
                // Any request other than the call detail gets an empty reply with code 12000.
                return encoded(if (!body.contains("V1.PrivateChatRoom.RoomUserCallDetail")) """{"code":12000,"data":{}}""" else
                    """{"code":12000,"message":"ok","data":{"duration":60,"room_id":"r1",
                    "user":{"identity":"100","nickname":"Me"},"inviter":{"identity":"200","nickname":"Inviter"},
                    "interact_members":[{"identity":"300","nickname":"Guest"}]}}""")
            }
        }
        server.start()
        // The app is pointed at the mock server through this property before the page starts.
        System.setProperty("app.api.host", server.url("/").toString())
    }

    @After
    fun tearDown() {
        // Clears the property and stops the server so later tests do not reach it.
        System.clearProperty("app.api.host")
        server.shutdown()
    }

    @Test
    fun membersOfTheCallAreListed() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // 42 is the call id the detail request must carry.
        RouterHelper.openCallRecord(host, 42)
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(ChatCallRecordsActivity::class.java.name, intent.component?.className)
        val screen = Robolectric.buildActivity(ChatCallRecordsActivity::class.java, intent).setup().get()
        // The list is found by the recycler_view id from app.binding's resources.
        val list = screen.requireViewById<RecyclerView>(app.binding.R.id.recycler_view)
        val end = System.currentTimeMillis() + 10_000
        // Waits until the list turns visible, for at most ten seconds of wall time. Visibility is
        // taken as the sign that the record has loaded.
        while (list.visibility != View.VISIBLE && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        // Self first, then the inviter, then the interacting members.
        assertEquals(listOf("Me", "Inviter", "Guest"), rowTexts(list, record.R.id.actor_tvTitle))
        // The request's JSON arrives inside a string, so the quotes around call_id show up escaped
        // as \" in the recorded text.
        assertTrue(asked.toString(), asked.any { it.contains("RoomUserCallDetail") && it.contains("\\\"call_id\\\":42") })
    }
}

/** The text of one view of each row, as the list shows the rows one after another. */
private fun rowTexts(list: RecyclerView, id: Int): List<String> = (0 until (list.adapter?.itemCount ?: 0)).map {
    // Each position is scrolled to, then the list is measured and laid out at 1080 by 1920 so that
    // row's view holder gets bound. Without this layout pass, findViewHolderForAdapterPosition
    // could give null for rows off screen.
    list.scrollToPosition(it)
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    list.layout(0, 0, 1080, 1920)
    // The title is read by id inside the bound row's view.
    list.findViewHolderForAdapterPosition(it)!!.itemView.requireViewById<TextView>(id).text.toString()
}

/** A server reply as the app's interceptor reads it: gzipped, Base64, with a content type. */
private fun encoded(json: String): MockResponse = MockResponse().setHeader("Content-Type", "text/plain; charset=utf-8")
    .setBody(java.util.Base64.getEncoder().encodeToString(
        java.io.ByteArrayOutputStream().also { out -> java.util.zip.GZIPOutputStream(out).use { it.write(json.toByteArray()) } }.toByteArray()))
