/*
 * Opens the noble identity card for user u7 through RouterHelper and checks that it requests that
 * user's card, shows the nickname, opens MyNobleActivity from the card background and finishes
 * from the close icon. The server answers only bodies containing "Noble.IdentityCard", giving
 * every other request 404, and records each body in asked. The dialog is an activity whose binding
 * the test reads directly. It steps the main looper until the content group turns visible or 10 s
 * pass.
 */
package com.solvotec.user.noble.identity

import android.app.Activity
import android.os.Looper
import android.view.View
import app.helper.RouterHelper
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

/** A user's noble card (from their homepage medal): it shows whose card it is, and the card leads to the noble page. */
@RunWith(RobolectricTestRunner::class)
class NobleIdentityCardDialogTest {

    private val server = MockWebServer()
    /**
     * Every request body in arrival order; copy-on-write because the server thread adds while the
     * test thread reads.
     */
    private val asked = CopyOnWriteArrayList<String>()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val body = request.body.readUtf8().also { asked += it }
                // The card's user is u7 with nickname "Cai", the name the test later expects in
                // vTxtUserName.
                return if (body.contains("Noble.IdentityCard")) encoded("""{"code":12000,"message":"ok","data":{"ranking":2,"privilege_count":7,"style":1,"medal_pic":"",
                    "user":{"identity":"u7","nickname":"Cai","head_url":"","nation_flag":""}}}""")
                else MockResponse().setResponseCode(404)
            }
        }
        server.start()
        System.setProperty("app.api.host", server.url("/").toString())
    }

    @After
    fun tearDown() {
        UserInfoManager.clearUserInfo()
        System.clearProperty("app.api.host")
        server.shutdown()
    }

    @Test
    fun showsTheCardAndLeadsToNoble() {
        // The signed-in user u1 differs from u7, so the card shown belongs to someone else.
        UserInfoManager.putUserInfo(UserInfo().apply { identity = "u1"; nickName = "Ann" })
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        RouterHelper.openNobleIdentity(host, "u7")
        val dialog = Robolectric.buildActivity(NobleIdentityCardDialog::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val b = dialog.binding
        val end = System.currentTimeMillis() + 10_000
        // Stops when the group becomes visible or after 10 s; a timeout is reported by the
        // assertions below, not here.
        while (b.group.visibility != View.VISIBLE && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        // The request body must carry both the interface name and the id given to the router.
        assertTrue(asked.any { it.contains("Noble.IdentityCard") && it.contains("u7") })
        assertEquals("Cai", b.vTxtUserName.text.toString())

        // Clicking the card background must start MyNobleActivity; nextStartedActivity returns the
        // newest captured intent, or null if none was started.
        b.ivCardBg.performClick()
        assertEquals(com.solvotec.user.noble.MyNobleActivity::class.java.name, shadowOf(dialog).nextStartedActivity?.component?.className)
        // The close icon finishes the dialog activity.
        b.icClose.performClick()
        assertTrue(dialog.isFinishing)
    }
}

/** A server reply as the app's interceptor reads it: gzipped, Base64, with a content type. */
private fun encoded(json: String): MockResponse = MockResponse().setHeader("Content-Type", "text/plain; charset=utf-8")
    .setBody(java.util.Base64.getEncoder().encodeToString(
        java.io.ByteArrayOutputStream().also { out -> java.util.zip.GZIPOutputStream(out).use { it.write(json.toByteArray()) } }.toByteArray()))
