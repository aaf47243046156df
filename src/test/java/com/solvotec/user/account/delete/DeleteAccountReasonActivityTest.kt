/*
 * Drives the reasons screen against a local MockWebServer. The dispatcher answers the options
 * request with two reasons, answers every other request with data null, and records each delete
 * body. The server's URL goes into the app.api.host system property before each test and is
 * removed afterwards. The test waits on the main looper with idleUntil, picks the last reason,
 * types its own words and confirms. It then checks the one delete body it sent and the login
 * screen that follows.
 */
package com.solvotec.user.account.delete

import android.app.Activity
import android.os.Looper
import android.view.View
import app.binding4.EditTextBinding
import app.binding4.ToolbarListBinding4
import app.helper.RouterHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solvotec.login.login.LoginActivity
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

/** Deleting the account: the server's reasons are offered, the last one takes the user's words, and a deleted account leads to login. */
@RunWith(RobolectricTestRunner::class)
class DeleteAccountReasonActivityTest {

    private val server = MockWebServer()
    /**
     * Bodies of requests naming DeleteAccount, in the order they arrive. The test expects exactly
     * one.
     */
    private val deletes = mutableListOf<String>()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // Reading the body consumes it, so it is read into a string once and used for both
                // checks.
                val body = request.body.readUtf8()
                if ("DeleteAccount" in body) deletes += body
                // Requests are told apart by text in the body, not by path. A body holding
                // ReportOptions gets the reasons with id 1 and id 2; any other body gets data
                // null.
                return encoded(when {
                    "ReportOptions" in body -> """{"code":12000,"message":"ok","data":{"options":[
                        {"id":1,"text":"Too many ads","content":"ads"},{"id":2,"text":"Other","content":"other"}]}}"""
                    else -> """{"code":12000,"message":"ok","data":null}"""
                })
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

    /**
     * Steps the main looper 100 ms at a time and sleeps 20 ms so replies from the server's thread
     * can arrive. It stops when done() is true or after about 10 seconds. It returns either way,
     * so a timeout shows up as a failing assert after it.
     */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    @Test
    fun ownReasonIsSentAndLeadsToLogin() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        RouterHelper.openDeleteAccountReason(host)
        val activity = Robolectric.buildActivity(DeleteAccountReasonActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // Reads a lazy property of the screen by name. The cast to T is unchecked, so a wrong type
        // fails only where the value is first used as that type.
        fun <T> field(name: String) = (DeleteAccountReasonActivity::class.java.getDeclaredField("$name\$delegate")
            .apply { isAccessible = true }.get(activity) as Lazy<*>).value as T
        val b = field<ToolbarListBinding4>("contentBinding")
        val footer = field<EditTextBinding>("footerBinding")
        val reasons = b.recyclerView.adapter as BaseQuickAdapter<*, *>
        // Waits until both server reasons are in the list before any tap.
        idleUntil { reasons.data.size == 2 }
        val confirm = b.toolbar.getConfirmView()

        // The user taps the last reason ("Other").
        reasons.getOnItemClickListener()!!.onItemClick(reasons, b.recyclerView, 1)
        assertEquals(View.VISIBLE, footer.root.visibility)
        // Picking the last reason alone leaves confirm off; typing text into the footer turns it
        // on.
        assertFalse(confirm.isEnabled)
        footer.etReason.setText("Moving away")
        assertTrue(confirm.isEnabled)

        confirm.performClick()
        // peek leaves the started intent in place, so nextStartedActivity below can still take it.
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        // single() fails if no delete was sent, or more than one.
        assertTrue(deletes.single().contains("Moving away"))
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }
}

/** A server reply as the app's interceptor reads it: gzipped, Base64, with a content type. */
private fun encoded(json: String): MockResponse = MockResponse().setHeader("Content-Type", "text/plain; charset=utf-8")
    .setBody(java.util.Base64.getEncoder().encodeToString(
        java.io.ByteArrayOutputStream().also { out -> java.util.zip.GZIPOutputStream(out).use { it.write(json.toByteArray()) } }.toByteArray()))
