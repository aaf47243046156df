/*
 * Hosts the Find tab fragment in a bare activity against a mock server and checks a first search,
 * the filter button and a second search. The dispatcher numbers its replies by search count: the
 * nth search returns one user named Anna followed by n, so the visible nickname tells how many
 * searches have run. firstNickname lays out the list at full size and reads the first row after
 * the adapter's headers. waitFor pumps the main looper until a condition holds or 10 s pass. The
 * test opens the filter page from the button, then gives the fragment a filter result directly and
 * waits for the second search's user.
 */
package com.solvotec.match.home

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.helper.RouterHelper
import com.solvotec.commonbase.dao.local.FilterFactor
import com.solvotec.commonbase.type.FilterGenderType
import com.solvotec.match.filter.MatchFilterSettingActivity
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

/** The Find tab: it lists the users the server finds, and its filter button opens the filter page whose result searches again. */
@RunWith(RobolectricTestRunner::class)
class MatchFragmentTest {

    private val server = MockWebServer()
    /**
     * Copy-on-write because the server thread adds bodies while the test thread reads the last
     * one.
     */
    private val searches = java.util.concurrent.CopyOnWriteArrayList<String>()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val body = request.body.readUtf8()
                if (!body.contains("v2.UserService.Search")) return encoded("""{"code":12000,"data":{}}""")
                searches.add(body)
                // searches.size is counted after the add, so the first search yields identity 501
                // and Anna1, and the second yields 502 and Anna2.
                return encoded("""{"code":12000,"data":{"is_last":1,"users":[{"identity":"${500 + searches.size}","nick_name":"Anna${searches.size}"}]}}""")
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
     * The header count is passed in so the position skips the adapter's headers. The function
     * returns null while no view holder is bound at that position.
     */
    private fun firstNickname(list: RecyclerView, header: Int): String? {
        list.scrollToPosition(header)
        // Measuring and laying out by hand at 1080 by 1920 lets the list bind a view holder at the
        // scrolled position.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(header)?.itemView?.findViewById<TextView>(app.match.R.id.tv_nickName)?.text?.toString()
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        // On timeout waitFor returns without failing; the assertion after each wait reports the
        // failure.
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    @Test
    fun foundUsersShowAndTheFilterSearchesAgain() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The theme is set before the fragment is added, because the fragment's views are inflated
        // during commitNow.
        host.setTheme(com.solvotec.palpal.R.style.AppTheme)
        val fragment = RouterHelper.getFragment("/match/home") as MatchFragment
        // commitNow runs the transaction at once, so requireView works on the next line.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = fragment.requireView().requireViewById<RecyclerView>(com.solvotec.flutter_container_export.R.id.listRecyclerView)
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        // The adapter position of the first user row equals the number of header rows.
        val header = (list.adapter as app.match.MatchAdapter).headerLayoutCount
        assertEquals("Anna1", firstNickname(list, header))

        fragment.requireView().requireViewById<View>(com.solvotec.flutter_container_export.R.id.ivFilter).performClick()
        val started = shadowOf(host).nextStartedActivityForResult
        assertEquals(MatchFilterSettingActivity::class.java.name, started.intent.component?.className)
        assertEquals(MatchFragment.REQUEST_CODE_FILTER, started.requestCode)

        val chosen = FilterFactor(genderType = FilterGenderType.Female)
        // Calling onActivityResult directly, with the started request code and a female filter
        // under the filter page's result key, skips building the filter page.
        fragment.onActivityResult(started.requestCode, Activity.RESULT_OK, Intent().putExtra("match_filter_factor", chosen))
        waitFor { firstNickname(list, header) == "Anna2" }
        assertEquals("Anna2", firstNickname(list, header))
        // The last search body must mention Female, which shows the chosen gender reached the
        // request. The body itself is the failure message.
        assertTrue(searches.last(), searches.last().contains("Female"))
    }
}

/** A server reply as the app's interceptor reads it: gzipped, Base64, with a content type. */
private fun encoded(json: String): MockResponse = MockResponse().setHeader("Content-Type", "text/plain; charset=utf-8")
    .setBody(java.util.Base64.getEncoder().encodeToString(
        java.io.ByteArrayOutputStream().also { out -> java.util.zip.GZIPOutputStream(out).use { it.write(json.toByteArray()) } }.toByteArray()))
