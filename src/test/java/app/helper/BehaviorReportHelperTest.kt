package app.helper

import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A web page's tracking event: kept in the database, sent to the report path, and sent once only. */
@RunWith(RobolectricTestRunner::class)
class BehaviorReportHelperTest {

    private val server = MockWebServer()
    private val reports = LinkedBlockingQueue<String>()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                if (request.requestUrl!!.encodedPath.endsWith("/v3/behaviorReport")) reports.add(request.body.readUtf8())
                return encoded("""{"code":12000,"message":"ok","data":null}""")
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

    @Test
    fun webEventIsReportedOnce() {
        // As AndroidJsInterface hands it on, then a forced report (RoomHelper's).
        BehaviorReportHelper.recordRawEvent("web_share_click", """{"room_id":"r77"}""")
        BehaviorReportHelper.reportNow()

        val first = reports.poll(10, TimeUnit.SECONDS)!!
        assertTrue(first, first.contains("web_share_click") && first.contains("r77"))

        // The sent rows left the database: the next report does not send them again.
        BehaviorReportHelper.reportNow()
        val second = reports.poll(10, TimeUnit.SECONDS)!!
        assertFalse(second, second.contains("web_share_click"))
    }
}

/** A server reply as the app's interceptor reads it: gzipped, Base64, with a content type. */
private fun encoded(json: String): MockResponse = MockResponse().setHeader("Content-Type", "text/plain; charset=utf-8")
    .setBody(java.util.Base64.getEncoder().encodeToString(
        java.io.ByteArrayOutputStream().also { out -> java.util.zip.GZIPOutputStream(out).use { it.write(json.toByteArray()) } }.toByteArray()))
