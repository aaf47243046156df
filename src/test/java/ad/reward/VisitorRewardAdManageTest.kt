/*
 * Unlocks rows of the visitor list through the reward ad flow against a MockWebServer. The server
 * returns two hidden visitors for User.VisitStats and an ok reply with null data for everything
 * else. The test signs a user in, loads a visitor_ad_config and waits for both rows. It then
 * unlocks row 0 with TTAdSdk.rewardValid true and row 1 with it false, using unlockByAd for the
 * taps and idleUntil to pump the main looper while replies arrive.
 */
package ad.reward

import ad.OuterAdConfigManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.eventlog.EventLog
import app.eventlog.LogLevel2
import app.helper.RouterHelper
import app.helper.SpHelper
import app.log.JsonHelper
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.solvotec.commonbase.entity.UserInfo
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.user.visitor.UserVisitorsActivity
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** A hidden visitor unlocked by a reward ad: only an ad that reports its reward shows the visitor; else VIP is offered. */
@RunWith(RobolectricTestRunner::class)
class VisitorRewardAdManageTest {

    private val server = MockWebServer()

    @Before
    fun setUp() {
        // Answered by interface: the app's own start may post its requests here as well.
        server.dispatcher = object : Dispatcher() {
            // The check searches a clone of the body so the recorded request stays readable. The
            // reply lists v1 with count 2 and v2 with count 1, which become adapter rows 0 and 1.
            override fun dispatch(request: RecordedRequest): MockResponse = encoded(
                if ("User.VisitStats" in request.body.clone().readUtf8())
                    """{"code":12000,"message":"ok","data":{"user_count":2,"vip":false,"last":true,
                       "stats":[{"user":{"identity":"v1","nick_name":"Ann"},"count":2},{"user":{"identity":"v2","nick_name":"Bo"},"count":1}]}}"""
                else """{"code":12000,"message":"ok","data":null}"""
            )
        }
        server.start()
        System.setProperty("app.api.host", server.url("/").toString())
    }

    @After
    fun tearDown() {
        // Resets the global reward flag, ad config and user so the next test starts without them.
        TTAdSdk.rewardValid = null
        OuterAdConfigManager.updateConfig("")
        UserInfoManager.clearUserInfo()
        System.clearProperty("app.api.host")
        server.shutdown()
    }

    @Test
    fun onlyARewardedAdUnlocksAVisitor() {
        val app = RuntimeEnvironment.getApplication()
        SpHelper.setAgreedUseTerm()
        UserInfoManager.putAccessToken("tok-1")
        UserInfoManager.putUserInfo(JsonHelper.fromJson("""{"identity":"u1","gender":1,"nick_name":"Mia","head_url":"https://example.invalid/a.png",""" +
            """"nationality":49,"skilled_language":[{"id":1}],"learn_language":[{"id":2}]}""", UserInfo::class.java))
        OuterAdConfigManager.updateConfig("""{"available":true,"type":1,"visitor_ad_config":{"code_id":"v9","max_load_count":5,""" +
            """"today_max_exposure_count":5,"today_max_reward_count":5,"show_visitor_ad_max_user_index":1}}""")
        RouterHelper.openVisitorList(app)
        val controller = Robolectric.buildActivity(UserVisitorsActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val page = controller.get()
        // The list loads over the network, so rows appear only after the looper has been pumped.
        // Both rows must then offer unlocking by ad.
        idleUntil { page.visitorAdapter.data.size == 2 }
        assertEquals(listOf(true, true), page.visitorAdapter.data.map { it.canUnlockByAd })

        // The ad reports its reward: the first visitor shows.
        TTAdSdk.rewardValid = true
        unlockByAd(page, 0)
        // Row 0 changes once the rewarded ad's result is handled on the main looper, and row 1
        // must stay hidden.
        idleUntil { page.visitorAdapter.data[0].unlocked }
        assertEquals(listOf(true, false), page.visitorAdapter.data.map { it.unlocked })
        // Its show is logged as a visitor-ad show, not as a click.
        idleUntil { EventLog.filterEvents(LogLevel2.getDetail()).any { it.startsWith("reportVisitorRewardAdShow:") } }
        // Each logged event is a string whose name comes before the first colon. Keeping only the
        // two visitor-ad names and expecting exactly one show proves that no click was logged
        // alongside it.
        assertEquals(listOf("reportVisitorRewardAdShow"), EventLog.filterEvents(LogLevel2.getDetail()).map { it.substringBefore(':') }
            .filter { it == "reportVisitorRewardAdShow" || it == "reportVisitorRewardAdClick" })

        // The ad shows but reports no reward: the second stays hidden and VIP is offered.
        shadowOf(app).clearNextStartedActivities()
        TTAdSdk.rewardValid = false
        unlockByAd(page, 1)
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        val next = shadowOf(app).nextStartedActivity
        assertEquals("com.solvotec.user.vip.BuyVipActivity", next.component?.className)
        assertEquals("38", next.getStringExtra("source"))
        // Row 0 keeps its unlock from the first round while row 1 stays hidden.
        assertEquals(listOf(true, false), page.visitorAdapter.data.map { it.unlocked })
        controller.pause().stop().destroy()
    }

    /** Taps the hidden visitor's row, then the offer's watch button. */
    private fun unlockByAd(page: UserVisitorsActivity, position: Int) {
        val list = page.visitorAdapter.recyclerView
        list.scrollToPosition(position)
        // A RecyclerView attaches no view holders until it is measured and laid out, so the list
        // gets an exact 1080 by 1920 size. Without this, findViewHolderForAdapterPosition returns
        // null and the !! fails.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // Runs the row's click handling so the unlock dialog is showing before its button is
        // searched for.
        shadowOf(Looper.getMainLooper()).idle()
        val watch = page.getString(R.string.dialog_visitor_unlock_watch_ad)
        // The button is found by its exact string resource text anywhere under the dialog's decor
        // view.
        findText(ShadowDialog.getLatestDialog().window!!.decorView, watch)!!.performClick()
    }

    private fun findText(v: View, text: String): TextView? = (v as? TextView)?.takeIf { it.text.toString() == text }
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { findText(g.getChildAt(it), text) } }

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 8_000
        // Stops after 8 seconds without failing, so a timeout shows up in the asserts instead.
        // Each round advances looper time by 200 ms and lets other threads run for 20 ms.
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); Thread.sleep(20)
        }
    }
}

/** A server reply as the app's interceptor reads it: gzipped, Base64, with a content type. */
private fun encoded(json: String): MockResponse = MockResponse().setHeader("Content-Type", "text/plain; charset=utf-8")
    .setBody(java.util.Base64.getEncoder().encodeToString(
        java.io.ByteArrayOutputStream().also { out -> java.util.zip.GZIPOutputStream(out).use { it.write(json.toByteArray()) } }.toByteArray()))
