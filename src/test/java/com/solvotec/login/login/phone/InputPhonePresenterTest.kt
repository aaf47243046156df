/*
 * Runs the phone-number screen under Robolectric against a MockWebServer whose dispatcher picks a
 * reply from the request body. Country-code requests get a one-region list, send-code requests get
 * a refusal carrying limit text, and every other request gets code 12000 with null data. setUp
 * starts the server and publishes its URL before the activity is built, and tearDown clears both.
 * The test waits for +86 to load, enters a number and taps Next, then polls until a showing dialog
 * holds the server's text.
 */
package com.solvotec.login.login.phone

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.solvotec.login.R
import java.time.Duration
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** A device that has registered too many accounts: the server's refusal (15300) shows the limit text it sends. */
@RunWith(RobolectricTestRunner::class)
class InputPhonePresenterTest {

    private val server = MockWebServer()

    @Before
    fun setUp() {
        // One region group with a single +86 entry, which the test waits to see in the area-code
        // view before it types.
        val regions = """{"list":[{"key":"C","title":"C","list":[{"code":"+86","country":"China","icon":""}]}]}"""
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // Every request goes to this one server, so requests are told apart only by the
                // service name in the body.
                val body = request.body.readUtf8()
                return encoded(when {
                    "ConfigService.CountryCode" in body -> """{"code":12000,"message":"ok","data":$regions}"""
                    "SmsService.SendCode" in body -> """{"code":15300,"message":"limited","data":"This phone has registered 3 accounts"}"""
                    else -> """{"code":12000,"message":"ok","data":null}"""
                })
            }
        }
        server.start()
        // Published before any screen is built; tearDown clears it so no later test inherits this
        // server's address.
        System.setProperty("app.api.host", server.url("/").toString())
    }

    @After
    fun tearDown() {
        System.clearProperty("app.api.host")
        server.shutdown()
    }

    /**
     * Collects the text of every TextView under a view, depth first; other leaves add nothing, so
     * a dialog's decor view yields all of its strings.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun registerLimitShowsTheServersText() {
        val phone = Robolectric.buildActivity(InputPhoneActivity::class.java).setup().get()
        val areaCode = phone.findViewById<TextView>(R.id.tvAreaCode)!!
        idle { areaCode.text.toString() == "+86" }
        phone.findViewById<TextView>(R.id.et_phone_number)!!.text = "13800138000" // +86 numbers have 11 digits
        phone.findViewById<View>(R.id.tvNext)!!.performClick()

        // The loading dialog shows first, before the reply: wait for the dialog that holds the server's text.
        val limit = "This phone has registered 3 accounts"
        idle { ShadowDialog.getShownDialogs().any { it.isShowing && limit in texts(it.window!!.decorView) } }
        val shown = texts(ShadowDialog.getLatestDialog()!!.window!!.decorView)
        assertTrue(shown.toString(), ShadowDialog.getLatestDialog()!!.isShowing && limit in shown)
    }

    /**
     * Advances the paused main looper 100 ms at a time and sleeps 20 ms so background threads can
     * answer. It runs at least one step, stops when the condition holds or after about 10 s, and
     * returns quietly on timeout, leaving the next assertion to fail.
     */
    private fun idle(until: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        } while (!until() && System.currentTimeMillis() < end)
    }
}

/** A server reply as the app's interceptor reads it: gzipped, Base64, with a content type. */
private fun encoded(json: String): MockResponse = MockResponse().setHeader("Content-Type", "text/plain; charset=utf-8")
    .setBody(java.util.Base64.getEncoder().encodeToString(
        java.io.ByteArrayOutputStream().also { out -> java.util.zip.GZIPOutputStream(out).use { it.write(json.toByteArray()) } }.toByteArray()))
