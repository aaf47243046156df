/*
 * Walks from the match filter page into its region picker and back, with a mock server supplying
 * the country list. The dispatcher answers the Country request with two groups, C holding China
 * (id 86) and J holding Japan (id 81), and answers every other request with empty data. The test
 * waits for the picker's list to fill and touches the letter bar. It measures and lays out the
 * list by hand so positions can be read, then taps Japan. Finally it hands the picker's result to
 * the filter page and checks both the region label and the filter's region id.
 */
package com.solvotec.match.filter.region

import android.app.Activity
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.helper.RouterHelper
import com.solvotec.commonbase.dao.local.FilterFactor
import com.solvotec.commonbase.weight.LetterBar
import com.solvotec.commonbase.entity.RegionData
import com.solvotec.match.R
import com.solvotec.match.filter.MatchFilterSettingActivity
import java.time.Duration
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Match filter region: the region row of the filter page lists the server's regions, and the one tapped becomes the filter's region. */
@RunWith(RobolectricTestRunner::class)
class FilterRegionActivityTest {

    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            // readUtf8 consumes the recorded body, which this dispatcher reads only once per
            // request.
            override fun dispatch(request: RecordedRequest): MockResponse =
                encoded(if (!request.body.readUtf8().contains("v1.ConfigService.Country")) """{"code":12000,"data":{}}""" else
                    """{"code":12000,"data":{"list":[{"key":"C","title":"China and near","list":[{"id":86,"name":"China"}]},
                    {"key":"J","title":"Japan and near","list":[{"id":81,"name":"Japan"}]}]}}""")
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
    fun tappedRegionBecomesTheFilterRegion() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        RouterHelper.openMatchFilterSetting(host, 10001, FilterFactor())
        val settings = Robolectric.buildActivity(MatchFilterSettingActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        settings.requireViewById<View>(R.id.itvRegion).performClick()
        // The region row starts the picker for a result. This recorded intent is also the one
        // passed to receiveResult at the end.
        val started = shadowOf(settings).nextStartedActivityForResult
        assertEquals(FilterRegionActivity::class.java.name, started.intent.component?.className)

        val screen = Robolectric.buildActivity(FilterRegionActivity::class.java, started.intent).setup().get()
        val list = screen.requireViewById<RecyclerView>(com.solvotec.flutter_container_export.R.id.recyclerView)
        val end = System.currentTimeMillis() + 10_000
        // Waits up to 10 s, idling the looper in 100 ms steps, until the list holds at least three
        // items, enough for position 2 used below to exist.
        while ((list.adapter?.itemCount ?: 0) < 3 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        // Touching a group's letter on the bar scrolls the list to that group, whose title is not its letter.
        screen.requireViewById<LetterBar>(com.solvotec.flutter_container_export.R.id.letterBar).apply { layout(0, 0, 40, 400) }
            .dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20f, 300f, 0))
        // The letter bar is given a 40 by 400 box so the touch at (20, 300) falls inside it. The
        // list is then laid out only one pixel high, so it shows a single row and the first
        // visible position is exactly where the touch scrolled.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1)
        // Position 2 is Japan's row, as the name check below confirms, so the touched letter
        // scrolled to the J group even though that group's title is not the letter.
        assertEquals(2, (list.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition())
        // Scrolling to the row and laying the list out at full height binds a view holder that can
        // be read and clicked.
        list.scrollToPosition(2)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val japan = list.findViewHolderForAdapterPosition(2)!!.itemView
        assertEquals("Japan", japan.requireViewById<TextView>(app.region.R.id.name).text.toString())
        // The row click must finish the picker with RESULT_OK and the region under the
        // selected_region extra.
        japan.performClick()

        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        val result = shadowOf(screen).resultIntent
        assertEquals(81, result.getParcelableExtra<RegionData.RegionLetter.Region>("selected_region")?.id)
        // The two activities were built separately, so the result is handed to the filter page by
        // hand, keyed on the intent the page started.
        shadowOf(settings).receiveResult(started.intent, Activity.RESULT_OK, result)
        assertEquals("Japan", settings.requireViewById<TextView>(R.id.itvRegion).text.toString())
        // 81 is Japan's id in the dispatcher's reply, so that id must carry through into the
        // filter's region.
        assertEquals(81, settings.filterFactor.region?.id)
    }
}

/** A server reply as the app's interceptor reads it: gzipped, Base64, with a content type. */
private fun encoded(json: String): MockResponse = MockResponse().setHeader("Content-Type", "text/plain; charset=utf-8")
    .setBody(java.util.Base64.getEncoder().encodeToString(
        java.io.ByteArrayOutputStream().also { out -> java.util.zip.GZIPOutputStream(out).use { it.write(json.toByteArray()) } }.toByteArray()))
