/*
 * Opens a relationship's page through the app's router and checks what it shows from one canned
 * Relationship.Info reply. The MockWebServer dispatcher records every request body in asked and
 * answers only bodies naming Relationship.Info; every other request gets a 404. The test polls
 * until the left name is filled in, then checks the request's arguments and the rendered names,
 * level and gift count.
 */
package com.solvotec.relation.detail

import android.app.Activity
import android.os.Looper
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

/** A relationship's page: it asks the server for that relationship and shows both partners, its level and gifts. */
@RunWith(RobolectricTestRunner::class)
class RelationDetailActivityTest {

    private val server = MockWebServer()
    /**
     * Copy-on-write, so the server thread can add bodies while the test thread reads them.
     */
    private val asked = CopyOnWriteArrayList<String>()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val body = request.body.readUtf8().also { asked += it }
                // The partners are Ann (u1) and Cai (u7), with ranking 3 and gift count 9. The
                // assertions below expect exactly these values on screen.
                return if (body.contains("Relationship.Info")) encoded("""{"code":12000,"message":"ok","data":{"relationship":{"id":5,"relationship_id":2,
                    "title_id":1,"related_title_id":1,"user":{"identity":"u1","nickname":"Ann"},"related_user":{"identity":"u7","nickname":"Cai"},
                    "build_time":1700000000,"ranking":3,"ranking_value":40,"upgrade_value":100,"gift":{"id":1,"name":"Rose","pic":""},"gift_count":9,
                    "status":1,"styles":[],"able_open_manor":true}}}""")
                else MockResponse().setResponseCode(404)
            }
        }
        server.start()
        // Cleared again in tearDown, so the next test does not inherit this server's address.
        System.setProperty("app.api.host", server.url("/").toString())
    }

    @After
    fun tearDown() {
        UserInfoManager.clearUserInfo()
        System.clearProperty("app.api.host")
        server.shutdown()
    }

    @Test
    fun showsBothPartnersAndTheLevel() {
        // The signed-in user is u1, the same identity as the relationship's user in the reply.
        UserInfoManager.putUserInfo(UserInfo().apply { identity = "u1"; nickName = "Ann" })
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The router only records an intent started from host. The page is then built from that
        // intent, so it receives the router's extras.
        RouterHelper.openRelationDetail(host, 5, "u7")
        val activity = Robolectric.buildActivity(RelationDetailActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val b = activity.binding
        val end = System.currentTimeMillis() + 10_000
        // Waits up to 10 seconds of wall time, moving the looper 50 ms each round, for the reply
        // to fill in the left name. Nothing fails here on timeout; the assertions below fail
        // instead.
        while (b.tvNameLeft.text.isNullOrEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        // The page's request must carry the partner's identity u7 and the id 5 given to the
        // router.
        assertTrue(asked.any { it.contains("Relationship.Info") && it.contains("u7") && it.contains("5") })
        // "Lv.3" is the reply's ranking of 3 as the page formats it.
        assertEquals(listOf("Ann", "Cai", "Lv.3"), listOf(b.tvNameLeft.text.toString(), b.tvNameRight.text.toString(), b.tvLevel.text.toString()))
        assertTrue(b.tvGiftCount.text.contains("9"))
    }
}

/** A server reply as the app's interceptor reads it: gzipped, Base64, with a content type. */
private fun encoded(json: String): MockResponse = MockResponse().setHeader("Content-Type", "text/plain; charset=utf-8")
    .setBody(java.util.Base64.getEncoder().encodeToString(
        java.io.ByteArrayOutputStream().also { out -> java.util.zip.GZIPOutputStream(out).use { it.write(json.toByteArray()) } }.toByteArray()))
