/*
 * Drives the cover dialog inside a Robolectric host activity against a local MockWebServer, whose
 * address goes into the app.api.host system property so the app's requests reach it. The
 * dispatcher records every request body and picks its reply from the body text: a body with
 * "check" gets the cover rule, a User.UseCover body gets an empty data object, and anything else
 * gets a 404. The test waits for the album row to become enabled and clicks it as a non-VIP user.
 * It then restores the default cover and checks both the listener callback and the recorded
 * request. tearDown clears the stored user and the property, so later tests do not inherit them.
 */
package com.solvotec.user.cover

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.solvotec.commonbase.entity.UserInfo
import com.solvotec.commonbase.utils.UserInfoManager
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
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

/** The homepage cover menu: it shows the server's cover rule, restores the default cover, and sends a non-VIP picking from the album to VIP. */
@RunWith(RobolectricTestRunner::class)
class HomepageCoverDialogTest {

    private val server = MockWebServer()
    /**
     * A copy-on-write list, because the dispatcher appends from MockWebServer's thread while the
     * test thread reads it in the final assertion.
     */
    private val asked = CopyOnWriteArrayList<String>()

    @Before
    fun setUp() {
        // Order matters: a body containing both "check" and "User.UseCover" gets the rule reply,
        // since the first matching branch wins.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // readUtf8 consumes the body, so it is read once and the same string is both
                // recorded and matched.
                val body = request.body.readUtf8().also { asked += it }
                return when {
                    body.contains("check") -> encoded("""{"code":12000,"message":"ok","data":{"enable":true,"msg":"Covers can be changed 3 times a month"}}""")
                    body.contains("User.UseCover") -> encoded("""{"code":12000,"message":"ok","data":{}}""")
                    else -> MockResponse().setResponseCode(404)
                }
            }
        }
        server.start()
        // Set only after start(), because server.url needs the bound port.
        System.setProperty("app.api.host", server.url("/").toString())
    }

    @After
    fun tearDown() {
        // Removes the user stored by the test, so its non-VIP state does not carry into other
        // tests.
        UserInfoManager.clearUserInfo()
        System.clearProperty("app.api.host")
        server.shutdown()
    }

    /**
     * Polls the condition for up to 10 seconds. Each pass advances the main looper by 50 ms so
     * posted callbacks run, then sleeps 20 ms so the server and network threads can progress. On
     * timeout it returns quietly and leaves the next assertion to fail.
     */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    @Test
    fun restoresDefaultAndGatesTheAlbum() {
        // isVip = 0 is the non-VIP state that the album click is expected to turn into a
        // BuyVipActivity start.
        UserInfoManager.putUserInfo(UserInfo().apply { identity = "u1"; nickName = "Ann"; isVip = 0 })
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Stays null until the listener fires, which is what the later idleUntil waits for.
        var restored: Boolean? = null
        // As HomepageFragmentV2 opens it for a user with a custom cover.
        val dialog = HomepageCoverDialog.newInstance(false)
        dialog.listener = object : lg.CoverListener() { override fun onCoverSelected(isDefault: Boolean, coverUrl: String?) { restored = isDefault } }
        dialog.display(host.supportFragmentManager, HomepageCoverDialog::class.java)
        // Runs the pending fragment transaction, so the dialog's view and binding exist before
        // they are read.
        shadowOf(Looper.getMainLooper()).idle()
        val b = dialog.binding
        // The album row becoming enabled signals that the rule reply has been applied; the tip
        // text is checked only after that.
        idleUntil { b.viewSelectFromAlbum.isEnabled }
        assertEquals("Covers can be changed 3 times a month", b.tipText.text.toString())

        b.viewSelectFromAlbum.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // nextStartedActivity pops the intent the click started from the host's shadow.
        assertEquals(com.solvotec.user.vip.BuyVipActivity::class.java.name, shadowOf(host).nextStartedActivity?.component?.className)

        b.tvRestoreDefault.performClick()
        idleUntil { restored != null }
        assertEquals(true, restored)
        // asked also holds the "check" body, so any() picks out the restore request among the
        // recorded bodies.
        assertTrue(asked.any { it.contains("User.UseCover") && it.contains("-1") })
    }
}

/** A server reply as the app's interceptor reads it: gzipped, Base64, with a content type. */
private fun encoded(json: String): MockResponse = MockResponse().setHeader("Content-Type", "text/plain; charset=utf-8")
    .setBody(java.util.Base64.getEncoder().encodeToString(
        java.io.ByteArrayOutputStream().also { out -> java.util.zip.GZIPOutputStream(out).use { it.write(json.toByteArray()) } }.toByteArray()))
