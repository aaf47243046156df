/*
 * Covers both ways out of the invite waiting page. The mock server records each body and answers
 * VideoRoom.detail with a call in room v9 and everything else with empty data. open launches the
 * page through RouterHelper, checks that the intent targets it and builds the page from that
 * intent; waitFor polls as in the other tests. The test first feeds CallHelper an official message
 * standing for the callee's answer, then expects the page to finish into the call page with v9 as
 * the current call. It then opens a second page and cancels it, expecting a VideoRoom.end request
 * for v9.
 */
package com.solvotec.call.invite

import android.app.Activity
import android.os.Looper
import app.call.CallHelper
import app.helper.RouterHelper
import com.solvotec.call.core.CallCoreActivity
import com.solvotec.commonbase.entity.UserInfo
import com.solvotec.commonbase.utils.UserInfoManager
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

/** Inviting to a call: the waiting page shows who is called; their answer opens the call, and cancel ends it on the server. */
@RunWith(RobolectricTestRunner::class)
class CallInviteWaitingActivityTest {

    private val server = MockWebServer()
    /**
     * Bodies are added on the server thread and read by the test thread, hence a copy-on-write
     * list.
     */
    private val asked = java.util.concurrent.CopyOnWriteArrayList<String>()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val body = request.body.readUtf8().also { asked.add(it) }
                // Any body without VideoRoom.detail gets an empty success; detail gets a full call
                // in room v9.
                return encoded(if (!body.contains("VideoRoom.detail")) """{"code":12000,"data":{}}""" else
                    """{"code":12000,"data":{"room_id":"v9","type":1,"rtc_token":"t","sdk":0,"start_time":0,"ver":1,"status":1,"auto_translate":0,
                    "calling":{"identity":"me","nickname":"Me","head_url":"","nation_flag":"","open_micro":true,"open_camera":true,"rtc_uid":1},
                    "called":{"identity":"b1","nickname":"Bella","head_url":"","nation_flag":"","open_micro":true,"open_camera":true,"rtc_uid":2}}}""")
            }
        }
        server.start()
        // The host property must be set before the page sends any request.
        System.setProperty("app.api.host", server.url("/").toString())
        UserInfoManager.putAccessToken("tok")
        UserInfoManager.putUserInfo(UserInfo().apply { identity = "me" })
    }

    @After
    fun tearDown() {
        CallHelper.resetCall()
        UserInfoManager.clearUserInfo()
        System.clearProperty("app.api.host")
        server.shutdown()
    }

    /**
     * Each call pops the next recorded intent from host, so every open must follow a fresh launch
     * through RouterHelper.
     */
    private fun open(host: Activity): CallInviteWaitingActivity {
        // Opens the page for room v9 and nickname Bella, which the title is expected to show.
        RouterHelper.openInviteWaiting(host, "v9", "", "Bella")
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(CallInviteWaitingActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(CallInviteWaitingActivity::class.java, intent).setup().get()
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    @Test
    fun answerOpensTheCallAndCancelEndsIt() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val waiting = open(host)
        assertEquals("Bella", waiting.requireViewById<android.widget.TextView>(com.solvotec.call.R.id.titleText).text.toString())

        // The callee's answer comes as the official IM message 1206 naming this user as caller.
        CallHelper.handleOfficialMsg(1206, mapOf("rtc_uid" to 1, "room_id" to "v9", "rtc_token" to "t", "identity" to "me", "called" to "b1"))
        // The answer is acted on through the looper, so the test waits up to 10 seconds for the
        // page to finish.
        waitFor { waiting.isFinishing }
        assertTrue(waiting.isFinishing)
        // shadowOf(waiting) reads what the waiting page itself started, not the host.
        assertEquals(CallCoreActivity::class.java.name, shadowOf(waiting).nextStartedActivity?.component?.className)
        // The answer must also leave room v9 as CallHelper's current call.
        assertEquals("v9", CallHelper.getCurrentCallInfo()?.roomId)

        // A fresh page from the same host; the first one has already finished.
        val again = open(host)
        again.requireViewById<android.view.View>(com.solvotec.call.R.id.iv_cancel).performClick()
        waitFor { again.isFinishing }
        assertTrue(again.isFinishing)
        // The trailing quote keeps names such as VideoRoom.endInfo from counting as the end
        // request.
        assertTrue(asked.toString(), asked.any { it.contains("VideoRoom.end\"") && it.contains("v9") })
    }
}

/** A server reply as the app's interceptor reads it: gzipped, Base64, with a content type. */
private fun encoded(json: String): MockResponse = MockResponse().setHeader("Content-Type", "text/plain; charset=utf-8")
    .setBody(java.util.Base64.getEncoder().encodeToString(
        java.io.ByteArrayOutputStream().also { out -> java.util.zip.GZIPOutputStream(out).use { it.write(json.toByteArray()) } }.toByteArray()))
