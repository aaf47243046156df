/*
 * Exercises the end card shown when a matched call ends. setUp starts a mock server and logs a
 * user in. Its dispatcher answers VideoRoom.endInfo with a finished-call summary, VideoRoom.detail
 * with the shared CALL constant, and anything else with empty data. The test opens the call page
 * as the router does and calls joinRoom("v9", true). It finds the dialog by tag, reaches its
 * binding by reflection, and waits for the summary to appear. It then clicks the button and checks
 * which activities were started. tearDown resets the call, the user and the host property and
 * stops the server.
 */
package com.solvotec.call.finish

import android.app.Activity
import android.os.Looper
import app.call.CallHelper
import app.call.binding.CallEvaluateBinding
import app.helper.RouterHelper
import app.log.JsonHelper
import com.solvotec.call.core.CallCoreActivity
import com.solvotec.call.match.CallMatchActivity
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
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** After a matched call: the end card shows who it was with and how long, and its button goes on to the next match. */
@RunWith(RobolectricTestRunner::class)
class CallFinishDialogTest {

    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            // Each body is read once and matched on method names; only the first matching branch
            // answers.
            override fun dispatch(request: RecordedRequest): MockResponse = request.body.readUtf8().let { body ->
                encoded(when {
                    // The summary describes the ended room v9 with Bella as the other user; of its
                    // fields the test asserts only the nickname.
                    body.contains("VideoRoom.endInfo") -> """{"code":12000,"data":{"card_num":2,"duration":125,"end_type":1,"roomId":"v9","is_free":false,
                    "user":{"birthday":"2000-01-01","city":"Oslo","gender":2,"head_url":"","identity":"b1","nickname":"Bella"}}}"""
                    // The call page's timer asks for the call each second: the server answers the call as it stands.
                    body.contains("VideoRoom.detail") -> """{"code":12000,"data":$CALL}"""
                    else -> """{"code":12000,"data":{}}"""
                })
            }
        }
        server.start()
        // Set before any request, so every app call in the test reaches this server.
        System.setProperty("app.api.host", server.url("/").toString())
        // A token and the identity "me" must be in place before the call page opens.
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

    @Test
    fun endCardShowsTheCallAndLeadsToTheNextMatch() {
        // The same CALL JSON seeds the local call and is served for detail, so both describe room
        // v9.
        val info = JsonHelper.deserialize<CallInfo>(CALL)!!
        CallHelper.initCall(info)
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        RouterHelper.openCallCore(host, info)
        // The call page is built from the intent that the host recorded through RouterHelper.
        val call = Robolectric.buildActivity(CallCoreActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // What the call page does when a matched call ends.
        call.joinRoom("v9", true)
        // idle runs everything queued, including the dialog's fragment commit, so the lookup by
        // tag finds it.
        shadowOf(Looper.getMainLooper()).idle()
        // A missing or different fragment makes this cast throw at once, failing the test before
        // any wait.
        val dialog = call.supportFragmentManager.findFragmentByTag("CallFinishDialog") as CallFinishDialog
        // The binding is held by a Kotlin by-lazy delegate whose backing field is
        // binding$delegate; reading the Lazy's value gives the CallEvaluateBinding.
        val b = (CallFinishDialog::class.java.getDeclaredField("binding\$delegate").apply { isAccessible = true }.get(dialog) as Lazy<*>).value as CallEvaluateBinding
        val end = System.currentTimeMillis() + 10_000
        // Polls for up to 10 seconds until textSix has text, that is, until the endInfo reply has
        // been shown.
        while (b.textSix.text.isNullOrEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertEquals("Bella", b.textSix.text.toString())

        val app = shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
        // Drains the intents started so far, so the list taken after the click holds only what the
        // button starts; generateSequence stops at the first null.
        generateSequence { app.nextStartedActivity }.toList()
        // isShown is true only if the button and all its ancestors are visible.
        assertTrue(b.btnOperate.isShown && b.btnOperate.isEnabled)
        b.btnOperate.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val started = generateSequence { app.nextStartedActivity }.toList()
        // Only the match page opens: the dialog's dismissal must not put the home page over it.
        assertEquals(listOf(CallMatchActivity::class.java.name), started.map { it.component?.className })
        val next = started.single()
        // The extra is read with default false, so a missing START_MATCH fails the check.
        assertTrue(next.getBooleanExtra("START_MATCH", false))
        // The call page behind the dialog must finish as well.
        assertTrue(call.isFinishing)
    }
}

/**
 * start_time is 0; this constant serves both as the local CallInfo and as the detail reply.
 */
private const val CALL = """{"room_id":"v9","type":1,"rtc_token":"t","sdk":0,"start_time":0,"ver":1,"status":1,"auto_translate":0,
    "calling":{"identity":"me","nickname":"Me","head_url":"","nation_flag":"","open_micro":true,"open_camera":true,"rtc_uid":1},
    "called":{"identity":"b1","nickname":"Bella","head_url":"","nation_flag":"","open_micro":true,"open_camera":true,"rtc_uid":2}}"""

/** A server reply as the app's interceptor reads it: gzipped, Base64, with a content type. */
private fun encoded(json: String): MockResponse = MockResponse().setHeader("Content-Type", "text/plain; charset=utf-8")
    .setBody(java.util.Base64.getEncoder().encodeToString(
        java.io.ByteArrayOutputStream().also { out -> java.util.zip.GZIPOutputStream(out).use { it.write(json.toByteArray()) } }.toByteArray()))
