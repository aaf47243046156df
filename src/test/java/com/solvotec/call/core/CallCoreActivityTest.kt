/*
 * Drives the call page end to end under Robolectric against a local mock server that records every
 * request body. setUp starts the server and points the app's API host at it through a system
 * property. The dispatcher answers the call-detail request with the canned call and every other
 * request with an empty success payload, each wrapped by the file-level encoded helper. The test
 * logs a user in, hands the call over through CallHelper and RouterHelper, and builds the started
 * activity from the captured intent. It then checks views and uses waitFor to poll the recorded
 * bodies, and tearDown clears the call and user state so the next test starts empty.
 */
package com.solvotec.call.core

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.call.CallHelper
import app.helper.RouterHelper
import app.log.JsonHelper
import com.solvotec.call.R
import com.solvotec.commonbase.dao.resp.CallInfo
import com.solvotec.commonbase.entity.UserInfo
import com.solvotec.commonbase.utils.UserInfoManager
import java.time.Duration
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The call page: it shows the other person and the running time, hides its controls on a background tap, follows the other person, and close hangs up. */
@RunWith(RobolectricTestRunner::class)
class CallCoreActivityTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own server, started in setUp
     * and shut down in tearDown.
     */
    private val server = MockWebServer()
    /**
     * Bodies are added on the server's dispatch thread and read on the test thread, so the list
     * must tolerate adds during iteration.
     */
    private val asked = java.util.concurrent.CopyOnWriteArrayList<String>()
    /**
     * start_time is in seconds and set 65 seconds before now, so the timer should read about
     * 01:05; a few more seconds still match the 01:\d\d check. The same JSON seeds the local
     * CallInfo and is served for VideoRoom.detail.
     */
    private val call = """{"room_id":"v9","type":1,"rtc_token":"t","sdk":0,"start_time":${System.currentTimeMillis() / 1000 - 65},"ver":1,"status":1,"auto_translate":0,
        "calling":{"identity":"me","nickname":"Me","head_url":"","nation_flag":"","open_micro":true,"open_camera":true,"rtc_uid":1},
        "called":{"identity":"b1","nickname":"Bella","head_url":"","nation_flag":"","open_micro":true,"open_camera":true,"rtc_uid":2}}"""

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // A request body can be read only once, so it is recorded and inspected from the
                // same string.
                val body = request.body.readUtf8().also { asked.add(it) }
                // Only a body naming VideoRoom.detail gets the call as data; every other request
                // gets an empty object.
                return encoded("""{"code":12000,"data":${if (body.contains("VideoRoom.detail")) call else "{}"}}""")
            }
        }
        server.start()
        // server.url needs the port that start assigns, and the property must be set before the
        // app sends any request.
        System.setProperty("app.api.host", server.url("/").toString())
    }

    @After
    fun tearDown() {
        // Clears the global call set by initCall, so a later test does not inherit a call in
        // progress.
        CallHelper.resetCall()
        UserInfoManager.clearUserInfo()
        System.clearProperty("app.api.host")
        server.shutdown()
    }

    /**
     * Polls for up to 10 seconds. Each round advances the paused main looper by 100 ms so posted
     * work and timers run, and sleeps 20 ms of real time so network threads can deliver replies.
     * On timeout it returns quietly and the assert after it reports the failure.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    @Test
    fun callShowsPeerFollowsAndHangsUp() {
        UserInfoManager.putAccessToken("tok")
        // Logs in as "me", the calling side of the canned call, so the other side, Bella, is the
        // one expected on screen.
        UserInfoManager.putUserInfo(UserInfo().apply { identity = "me" })
        val info = JsonHelper.deserialize<CallInfo>(call)!!
        // A plain activity serves as launcher; Robolectric records the activities it starts
        // instead of showing them.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // As the waiting and match pages hand over an answered call.
        CallHelper.initCall(info)
        RouterHelper.openCallCore(host, info)
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(CallCoreActivity::class.java.name, intent.component?.className)
        // The page is built from the recorded intent, so it gets the extras RouterHelper put in.
        val screen = Robolectric.buildActivity(CallCoreActivity::class.java, intent).setup().get()
        // Two seconds of looper time let start-up work and the first timer ticks run before the
        // views are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals("Bella", screen.requireViewById<TextView>(R.id.nicknameText).text.toString())
        val time = screen.requireViewById<TextView>(R.id.titleText).text.toString()
        // The actual text is the assert message, so a failure shows what the timer read.
        assertTrue(time, time.matches(Regex("01:\\d\\d")))

        // A tap on the background hides the controls, a second one brings them back.
        fun tap(id: Int) = Thread.sleep(600).also { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)) }
            .let { screen.requireViewById<View>(id).performClick() } // taps closer than 500 ms are dropped
        // tap waits 600 ms in real time and on the looper before clicking, which is longer than
        // the 500 ms guard, so each tap counts.
        tap(R.id.ivCallBg)
        assertEquals(View.GONE, screen.requireViewById<View>(R.id.clContent).visibility)
        tap(R.id.ivCallBg)
        assertEquals(View.VISIBLE, screen.requireViewById<View>(R.id.clContent).visibility)

        tap(R.id.ivFollow)
        // The pattern contains backslash-escaped quotes, so it matches the parameters where they
        // sit as a JSON string inside the request body.
        waitFor { asked.any { it.contains("\\\"identity\\\":\\\"b1\\\"") } }
        // The follow flag must be in the same body as b1's identity, not just in some other
        // recorded request.
        assertTrue(asked.toString(), asked.any { it.contains("\\\"identity\\\":\\\"b1\\\"") && it.contains("\\\"follow\\\":true") })

        // Close hangs up; the handed-over call is a match call, so the end card follows (CallMatchActivityTest).
        tap(R.id.ivClose)
        // The trailing quote keeps longer method names such as VideoRoom.endInfo from matching.
        waitFor { asked.any { it.contains("VideoRoom.end\"") } }
        // Hanging up must also clear the current call held by CallHelper.
        assertNull(CallHelper.getCurrentCallInfo())
        assertTrue(asked.toString(), asked.any { it.contains("VideoRoom.end\"") && it.contains("v9") })
    }
}

/** A server reply as the app's interceptor reads it: gzipped, Base64, with a content type. */
private fun encoded(json: String): MockResponse = MockResponse().setHeader("Content-Type", "text/plain; charset=utf-8")
    .setBody(java.util.Base64.getEncoder().encodeToString(
        java.io.ByteArrayOutputStream().also { out -> java.util.zip.GZIPOutputStream(out).use { it.write(json.toByteArray()) } }.toByteArray()))
