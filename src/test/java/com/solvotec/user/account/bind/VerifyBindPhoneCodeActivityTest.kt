/*
 * Tests the SMS-code step of binding a new phone against a MockWebServer that records each
 * User.BindMobileV2 body in binds and answers with status 0. Before opening the screen, the test
 * stores a user and access token in UserInfoManager, and tearDown clears them again along with the
 * host property. RouterHelper.openVerifyBindPhone receives the number, region, change token and a
 * last argument, and the screen is built from the intent that call started for a result. Entering
 * the code alone sends the request, with no tap, and the test waits until the screen is finishing.
 * It then checks the sent body, the result code and the phone now held by UserInfoManager.
 */
package com.solvotec.user.account.bind

import android.app.Activity
import android.os.Looper
import app.helper.RouterHelper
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

/** The SMS code for a new phone: the number is shown, the code binds it on the server, and the user's phone becomes it. */
@RunWith(RobolectricTestRunner::class)
class VerifyBindPhoneCodeActivityTest {

    private val server = MockWebServer()
    /**
     * Collects bind bodies; the test expects exactly one.
     */
    private val binds = mutableListOf<String>()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val body = request.body.readUtf8()
                // Recorded before the reply is built, so the body is in the list before the screen
                // can see the reply.
                if ("User.BindMobileV2" in body) binds += body
                // status 0: the number was free and is now this user's.
                return encoded(if ("User.BindMobileV2" in body) """{"code":12000,"message":"ok","data":{"status":0}}"""
                    else """{"code":12000,"message":"ok","data":null}""")
            }
        }
        server.start()
        System.setProperty("app.api.host", server.url("/").toString())
    }

    @After
    fun tearDown() {
        // Clears the user and token set by the test, so a later test does not start logged in.
        UserInfoManager.clearUserInfo()
        System.clearProperty("app.api.host")
        server.shutdown()
    }

    @Test
    fun codeBindsTheNumber() {
        // Stored before the screen is built; the last assertion reads the phone back from this
        // same store.
        UserInfoManager.putUserInfo(UserInfo().apply { identity = "u1" })
        UserInfoManager.putAccessToken("token")
        // Only screens the manifest declares can be started, as on a device.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).checkActivities(true)
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        RouterHelper.openVerifyBindPhone(host, "13800138000", "+86", "change-7", 9)
        // The router started the screen for a result, so its intent is taken from that record.
        // Reading intent fails if nothing was started that way.
        val activity = Robolectric.buildActivity(VerifyBindPhoneCodeActivity::class.java, shadowOf(host).nextStartedActivityForResult.intent).setup().get()
        val b = (VerifyBindPhoneCodeActivity::class.java.getDeclaredField("binding\$delegate")
            .apply { isAccessible = true }.get(activity) as Lazy<*>).value as app.ui.binding6.PasswordInputBinding2
        // The title shows the number handed to the router.
        assertEquals("13800138000", b.titleText.text.toString())

        // Setting the text is the only input; no button is tapped.
        b.pivCode.setText("2468")
        val end = System.currentTimeMillis() + 10_000
        // Waits for the screen to finish itself after the bind reply, up to ten seconds, idling
        // then sleeping each turn.
        while (!activity.isFinishing && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }

        // single() fails unless exactly one bind request was sent.
        val sent = binds.single()
        // The body must carry the typed code, the number and the change token given to the router.
        assertTrue(sent.contains("2468") && sent.contains("13800138000") && sent.contains("change-7"))
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The user store now holds the bound number.
        assertEquals("13800138000", UserInfoManager.getPhoneNumber())
    }
}

/** A server reply as the app's interceptor reads it: gzipped, Base64, with a content type. */
private fun encoded(json: String): MockResponse = MockResponse().setHeader("Content-Type", "text/plain; charset=utf-8")
    .setBody(java.util.Base64.getEncoder().encodeToString(
        java.io.ByteArrayOutputStream().also { out -> java.util.zip.GZIPOutputStream(out).use { it.write(json.toByteArray()) } }.toByteArray()))
