/*
 * Opens the avatar editor through RouterHelper.openUpdateAvatar with the current URL.
 * MockWebServer serves two specific replies: a history of two avatars, and a limit with enable
 * false and a message; everything else gets null data. The binding is read through reflection on
 * the Lazy behind the activity's binding property. The test polls until both the history and the
 * tip have loaded, since they come from separate requests. It then checks the disabled update
 * button and that tapping a history item opens the preview with the whole list and the tapped
 * position.
 */
package com.solvotec.user.edit.avatar

import android.app.Activity
import android.os.Looper
import app.binding4.AppBarListBinding
import app.helper.RouterHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solvotec.commonbase.dao.resp.HistoryUrlVo
import java.time.Duration
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Changing the avatar: the server's change limit and earlier avatars are shown; an earlier avatar opens in the preview. */
@RunWith(RobolectricTestRunner::class)
class UpdateAvatarActivityTest {

    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val body = request.body.readUtf8()
                // The history key is tested first, so a body containing both keys would get the
                // history reply.
                return encoded(when {
                    "User.GetHistoryHeadList.V2" in body -> """{"code":12000,"message":"ok","data":{"head_url_list":[
                        {"id":7,"head_url":"https://img.invalid/7.png"},{"id":8,"head_url":"https://img.invalid/8.png"}]}}"""
                    "User.UpdateMsg" in body -> """{"code":12000,"message":"ok","data":{"enable":false,"msg":"No changes left this month"}}"""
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

    @Test
    fun limitAndHistoryAreShown() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        RouterHelper.openUpdateAvatar(host, "https://img.invalid/now.png")
        val activity = Robolectric.buildActivity(UpdateAvatarActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // A by-lazy property keeps its Lazy in a field named binding$delegate. Reading value from
        // it returns the AppBarListBinding the activity uses.
        val b = (UpdateAvatarActivity::class.java.getDeclaredField("binding\$delegate")
            .apply { isAccessible = true }.get(activity) as Lazy<*>).value as AppBarListBinding
        val history = b.rvHistoryAvatar.adapter as BaseQuickAdapter<*, *>
        val end = System.currentTimeMillis() + 10_000
        // Ends only when both replies have been applied, meaning at least 2 history entries and a
        // non-empty tip, or after 10 seconds.
        while ((history.data.size < 2 || b.tvTip.text.isEmpty()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }

        assertEquals("https://img.invalid/now.png", activity.avatarUrl)
        assertEquals("No changes left this month", b.tvTip.text.toString())
        // The limit's enable false leaves the update button disabled.
        assertFalse(b.tvUpdateAvatar.isEnabled)
        // history.data holds only the URL strings, in reply order, not the records with their ids.
        assertEquals(listOf("https://img.invalid/7.png", "https://img.invalid/8.png"), history.data)

        // Invokes the adapter's click listener directly at position 1, the second avatar.
        history.getOnItemClickListener()!!.onItemClick(history, b.rvHistoryAvatar, 1)
        val preview = shadowOf(activity).nextStartedActivity
        assertEquals(HistoryAvatarPreviewActivity::class.java.name, preview.component?.className)
        // The intent carries the tapped position and the full list with ids 7 and 8, even though
        // the adapter itself holds only URLs.
        assertEquals(1, preview.getIntExtra("history_avatar_default_position", -1))
        assertEquals(listOf(7, 8), preview.getParcelableArrayListExtra<HistoryUrlVo>("history_avatar_list")!!.map { it.id })
    }
}

/** A server reply as the app's interceptor reads it: gzipped, Base64, with a content type. */
private fun encoded(json: String): MockResponse = MockResponse().setHeader("Content-Type", "text/plain; charset=utf-8")
    .setBody(java.util.Base64.getEncoder().encodeToString(
        java.io.ByteArrayOutputStream().also { out -> java.util.zip.GZIPOutputStream(out).use { it.write(json.toByteArray()) } }.toByteArray()))
