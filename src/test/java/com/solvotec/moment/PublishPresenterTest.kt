/*
 * Runs PublishPresenter under Robolectric against a local MockWebServer that answers every request
 * with status 500 and records each request's path and body. Each publish call attaches a stub view
 * that logs its callbacks as events, calls showMomentContent, then pumps the main looper until the
 * view reports "hidden" or five seconds pass. The test checks the exact event order for blank text
 * and for a video path that does not exist. It then checks that no request matching the moment
 * service or the file upload path was sent.
 */
package com.solvotec.moment

import android.os.Looper
import com.solvotec.commonbase.dao.resp.LoveManorMomentTemplateInfo
import com.solvotec.moment.publish.PublishMomentContract
import java.io.File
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Publishing a moment: empty text or a missing video end in an error before anything is sent. */
@RunWith(RobolectricTestRunner::class)
class PublishPresenterTest {

    private val server = MockWebServer()
    /**
     * Ordered log of view callbacks: loading, hidden and published are fixed markers, and errors
     * are stored as their message text, so one list can be compared with assertEquals.
     */
    private val events = mutableListOf<String>()

    private val view = object : PublishMomentContract.View2 {
        override fun showTemplates(templateList: List<LoveManorMomentTemplateInfo>?) {}
        override fun hasValidContent() = true
        override fun onPublishSuccess() { events += "published" }
        override fun setContentText(content: String?) {}
        override fun showError(error: String) { events += error }
        override fun showCompressProgress(text: String) {}
        override fun showLoadSirLoading() {}
        override fun showLoadSirError(errorMsg: String?) {}
        override fun showLoadSirSuccess() {}
        override fun showLoading(msg: String?) { events += "loading" }
        override fun hideLoading() { events += "hidden" }
    }

    /** What reached the server: the app's own start may post its requests here as well, so they are told apart by interface. */
    private val sent = java.util.concurrent.CopyOnWriteArrayList<String>()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // The body is cloned so that reading it leaves the recorded request's buffer
                // untouched.
                sent += request.path + " " + request.body.clone().readUtf8()
                return MockResponse().setResponseCode(500)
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

    private fun publish(text: String?, pics: List<String>?, video: String?): List<String> {
        events.clear()
        PublishPresenter().apply { attachView(view) }.showMomentContent(text, pics, video, null, null)
        // Waits for "hidden" with a five-second deadline; the 10 ms sleep gives work on other
        // threads time to post back to the main looper.
        val end = System.currentTimeMillis() + 5_000
        while ("hidden" !in events && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // One more pass runs what was posted after hideLoading, such as the error that follows
        // "hidden" in the expected lists.
        shadowOf(Looper.getMainLooper()).idle()
        return events.toList()
    }

    @Test
    fun nothingToPublishIsAnError() {
        // A file under the temp directory that the test never creates, so the video path does not
        // exist.
        val gone = File(System.getProperty("java.io.tmpdir"), "no-such-media.jpg").path
        assertEquals(listOf("loading", "hidden", "动态内容为空"), publish("   ", null, null))
        assertEquals(listOf("loading", "hidden", "视频文件不存在"), publish("hi", emptyList(), gone))
        // No moment and no media went out (publishing is momentService.PublishMoment, uploads go to file/).
        assertTrue(sent.toString(), sent.none { "momentService" in it || "/file/" in it })
    }
}
