/*
 * Drives the quick-match screen end to end under Robolectric against a MockWebServer whose
 * dispatcher picks a reply by the interface name found in each request body and sends it gzipped
 * and Base64-encoded through encoded. setUp points the app at the server through the app.api.host
 * system property, and tearDown resets call and user state before clearing that property and
 * shutting the server down. Every request body is kept in asked so that the test can count how
 * many cancelMatch and end requests went out. waitFor returns quietly on timeout, so each wait is
 * followed by an assertion that reports the failure.
 */
package com.solvotec.call.match

import android.app.Activity
import android.os.Looper
import android.view.View
import app.call.CallHelper
import app.helper.RouterHelper
import com.solvotec.call.R
import com.solvotec.call.core.CallCoreActivity
import com.solvotec.call.finish.CallFinishDialog
import com.solvotec.commonbase.entity.UserInfo
import com.solvotec.commonbase.utils.UserInfoManager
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

/** Quick match: the page shows how many wait, opens the beauty settings, start queues the user, cancel takes them out, and a match opens the call, a matched call with the next-match button and the end card. */
@RunWith(RobolectricTestRunner::class)
class CallMatchActivityTest {

    private val server = MockWebServer()
    /**
     * The dispatcher adds to this list on the server's threads while the test reads it on its own
     * thread, so the list must be copy-on-write.
     */
    private val asked = java.util.concurrent.CopyOnWriteArrayList<String>()

    @Before
    fun setUp() {
        // Answers by interface (app/api/ApiNames.kt); the app's own start may ask anything else at any time.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // Reading a clone leaves the recorded request's own body buffer unconsumed.
                val body = request.body.clone().readUtf8().also { asked.add(it) }
                // The closing quote keeps names apart: a body holding `VideoRoom.endInfo"` does
                // not match api("end"), which needs `VideoRoom.end"`.
                fun api(name: String) = body.contains("VideoRoom.$name\"")
                return encoded(when {
                    api("matchIndex") -> """{"code":12000,"data":{"user_num":37,"card_num":2,"free_card_num":0,"msg":["hi"],"head_url":[]}}"""
                    api("matching") -> """{"code":12000,"data":{"result":1}}"""
                    api("joinRoom") -> """{"code":12000,"data":{"room_id":"m4","type":1,"rtc_token":"t","sdk":9,"start_time":0,"ver":1,"status":1,"auto_translate":0,
                        "calling":{"identity":"me","nickname":"Me","head_url":"","nation_flag":"","open_micro":true,"open_camera":true,"rtc_uid":1},
                        "called":{"identity":"c3","nickname":"Cleo","head_url":"","nation_flag":"","open_micro":true,"open_camera":true,"rtc_uid":2}}}"""
                    api("endInfo") -> """{"code":12000,"data":{"card_num":2,"duration":125,"end_type":1,"roomId":"m4","is_free":false,
                        "user":{"birthday":"2000-01-01","city":"Oslo","gender":2,"head_url":"","identity":"c3","nickname":"Cleo"}}}"""
                    // These replies carry an empty object as data, while any unlisted interface
                    // gets null data.
                    api("cancelMatch") || api("matchHeartbeat") || api("freeCard") || api("end") -> """{"code":12000,"message":"ok","data":{}}"""
                    else -> """{"code":12000,"message":"ok","data":null}"""
                })
            }
        }
        server.start()
        // The app reads the API base from this property, so it must be set before the screens
        // under test start.
        System.setProperty("app.api.host", server.url("/").toString())
    }

    @After
    fun tearDown() {
        // Call state is reset before the user info is cleared, and the property is cleared before
        // the server stops.
        CallHelper.resetCall()
        UserInfoManager.clearUserInfo()
        System.clearProperty("app.api.host")
        server.shutdown()
    }

    /**
     * Polls done for up to 10 s of wall time.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            // Advances the looper's clock by 100 ms so that delayed main-thread work runs.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // A real sleep lets the app's background threads and the server make progress between
            // polls.
            Thread.sleep(20)
        }
    }

    @Test
    fun startQueuesCancelLeavesAndAMatchOpensTheMatchedCall() {
        UserInfoManager.putAccessToken("tok")
        UserInfoManager.putUserInfo(UserInfo().apply { identity = "me" })
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        RouterHelper.openMatch(host)
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(CallMatchActivity::class.java.name, intent.component?.className)
        val screen = Robolectric.buildActivity(CallMatchActivity::class.java, intent).setup().get()
        val b = screen.binding
        waitFor { b.text5.text.contains("37") }
        assertTrue(b.text5.text.toString(), b.text5.text.contains("37"))
        b.tvBeautySetting.performClick()
        // Runs the pending fragment transaction so that the dialog can be found by its tag.
        shadowOf(Looper.getMainLooper()).idle()
        (screen.supportFragmentManager.findFragmentByTag("BeautySettingDialog") as BeautySettingDialog).dismiss()

        b.row3.performClick()
        waitFor { b.llStartMatch.visibility == View.GONE }
        assertEquals(View.VISIBLE, b.llMatching.visibility)
        assertEquals(View.GONE, b.llStartMatch.visibility)
        assertTrue(CallHelper.isInMatching())

        b.slCancelMatch.performClick()
        waitFor { b.llMatching.visibility == View.GONE }
        assertEquals(View.VISIBLE, b.llStartMatch.visibility)
        assertFalse(CallHelper.isInMatching())
        // Exactly one cancelMatch is expected, so a repeated cancel fails this count.
        assertEquals(asked.toString(), 1, asked.count { it.contains("VideoRoom.cancelMatch\"") })

        // Matched: the server's IM message 1206 names the room both join. (The start button takes one tap a second.)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The looper clock and the wall clock are both moved past a second, so the tap guard
        // passes whichever clock it reads.
        Thread.sleep(1100)
        b.row3.performClick()
        waitFor { b.llStartMatch.visibility == View.GONE }
        // The payload names room m4 with both identities, matching the joinRoom reply above.
        CallHelper.handleOfficialMsg(1206, mapOf("rtc_uid" to 1, "room_id" to "m4", "rtc_token" to "t", "identity" to "me", "called" to "c3"))
        // The match screen finishes once it has started the call screen.
        waitFor { screen.isFinishing }
        val started = shadowOf(screen).nextStartedActivity
        assertEquals(CallCoreActivity::class.java.name, started?.component?.className)
        assertEquals("m4", CallHelper.getCurrentCallInfo()?.roomId)

        // The matched call: its page offers the next match, and hanging up shows the end card.
        val call = Robolectric.buildActivity(CallCoreActivity::class.java, started).setup().get()
        // 600 ms on the looper clock lets delayed layout work show the next-match button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertEquals(View.VISIBLE, call.requireViewById<View>(R.id.tvMatchNext).visibility)
        call.requireViewById<View>(R.id.ivClose).performClick()
        // The end card shows at once; the hang-up request goes out on a background thread.
        waitFor { call.supportFragmentManager.findFragmentByTag("CallFinishDialog") != null && asked.any { it.contains("VideoRoom.end\"") && it.contains("m4") } }
        assertTrue(call.supportFragmentManager.findFragmentByTag("CallFinishDialog") is CallFinishDialog)
        // A single end request for m4 shows that hanging up sends it only once, even with the end
        // card open.
        assertEquals(asked.toString(), 1, asked.count { it.contains("VideoRoom.end\"") && it.contains("m4") })
    }
}

/** A server reply as the app's interceptor reads it: gzipped, Base64, with a content type. */
private fun encoded(json: String): MockResponse = MockResponse().setHeader("Content-Type", "text/plain; charset=utf-8")
    .setBody(java.util.Base64.getEncoder().encodeToString(
        java.io.ByteArrayOutputStream().also { out -> java.util.zip.GZIPOutputStream(out).use { it.write(json.toByteArray()) } }.toByteArray()))
