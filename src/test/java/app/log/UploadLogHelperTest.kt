/*
 * Runs the log-upload screen against a local MockWebServer and then reads back the requests it
 * received. setUp starts the server and points the app at it through the "app.api.host" system
 * property before any request is made. tearDown clears that property, the server and the stored
 * user, so no later test inherits them. The test writes one log file, opens the screen through the
 * router and clicks upload. It then checks that the secret request carries a file md5, and that
 * the upload request carries the returned key, the type and the user-named zip entry.
 */
package app.log

import android.app.Activity
import android.os.Looper
import app.helper.PathHelper
import app.helper.RouterHelper
import com.solvotec.commonbase.entity.UserInfo
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.user.log.SubmitLogActivity
import java.io.File
import java.util.concurrent.TimeUnit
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

/** Log upload (About -> upload log): the app's logs are zipped, their md5 traded for a key, and the zip sent under it. */
@RunWith(RobolectricTestRunner::class)
class UploadLogHelperTest {

    /**
     * JUnit creates a new instance for each test method, so each test gets its own server and
     * port.
     */
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        System.setProperty("app.api.host", server.url("/").toString())
    }

    @After
    fun tearDown() {
        System.clearProperty("app.api.host")
        server.shutdown()
        UserInfoManager.clearUserInfo()
    }

    @Test
    fun appLogsAreUploadedUnderTheirKey() {
        UserInfoManager.putUserInfo(UserInfo().apply { identity = "u1" })
        // The log file must exist before the click, because the zip is built from the gLogDir
        // folder; mkdirs covers a fresh test directory.
        File(PathHelper.gLogDir).apply { mkdirs() }.resolve("app.log").writeText("room joined\n")
        // Only the two gateway paths get a coded reply; any other path gets a 404, so it fails
        // instead of receiving an invented answer.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = when (request.requestUrl!!.encodedPath) {
                "/gateway/v3/file/secret" -> encoded("""{"code":12000,"message":"ok","data":"key-1"}""")
                "/gateway/v3/file/upload" -> encoded("""{"code":12000,"message":"ok","data":{}}""")
                else -> MockResponse().setResponseCode(404)
            }
        }

        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        RouterHelper.openUploadLog(host)
        val screen = Robolectric.buildActivity(SubmitLogActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        screen.binding.tvUploadLog.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // Skips recorded requests to other paths until one for this path arrives. takeRequest
        // gives null after 20 seconds with nothing, and the !! then fails the test instead of
        // waiting forever.
        fun next(path: String): RecordedRequest {
            while (true) server.takeRequest(20, TimeUnit.SECONDS)!!.let { if (it.requestUrl!!.encodedPath == path) return it }
        }
        assertTrue(next("/gateway/v3/file/secret").body.readUtf8().contains("file_md5"))
        val upload = next("/gateway/v3/file/upload")
        val body = upload.body.readUtf8()
        // The body is passed as the assertion message, so a failure shows what was actually sent.
        assertTrue(body, body.contains("key-1") && body.contains("name=\"type\"") && body.contains("APP"))
        assertTrue(body.contains("u1-APP")) // the zip holds the app's log folder under the user's name
    }
}

/** A server reply as the app's interceptor reads it: gzipped, Base64, with a content type. */
private fun encoded(json: String): MockResponse = MockResponse().setHeader("Content-Type", "text/plain; charset=utf-8")
    .setBody(java.util.Base64.getEncoder().encodeToString(
        java.io.ByteArrayOutputStream().also { out -> java.util.zip.GZIPOutputStream(out).use { it.write(json.toByteArray()) } }.toByteArray()))
