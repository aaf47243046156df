/*
 * Drives the translation reward offer against a MockWebServer. setUp answers every API call and
 * records only the bodies that ask for RewardAd.Grant. The test signs a user in, loads a
 * translate_config, opens an activity so dialogs have a window, then reports an
 * out-of-translations failure twice. Flipping TTAdSdk.rewardValid between the two rounds decides
 * whether a grant request is sent or the VIP page is started, and the recorded grant count links
 * the rounds.
 */
package ad.reward

import ad.OuterAdConfigManager
import ads.service.TranslateAdServiceProvider
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.common.flow.ApiResult
import app.helper.RouterHelper
import app.helper.SpHelper
import app.log.JsonHelper
import app.net.ApiException
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.solvotec.commonbase.entity.UserInfo
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.wallet.bind.BoundAlipayAccountActivity
import java.time.Duration
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Out of free translations, a reward ad offers more: only an ad that reports its reward asks the server to grant them; else VIP is offered. */
@RunWith(RobolectricTestRunner::class)
class TranslateRewardAdManagerTest {

    private val server = MockWebServer()
    /**
     * MockWebServer's request threads fill this queue while the test thread reads it, so it is a
     * concurrent queue. Its size counts grant requests across both rounds, so it must still be 1
     * after the unrewarded round.
     */
    private val grants = java.util.concurrent.ConcurrentLinkedQueue<String>()

    @Before
    fun setUp() {
        // Answered by interface: the app's own start may post its requests here as well.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // Reads a clone of the body so that reading it does not consume the recorded
                // request's own buffer.
                val body = request.body.clone().readUtf8()
                // Every other call, including whatever the app sends at start, gets an ok reply
                // with null data, so it neither fails nor counts as a grant.
                if ("RewardAd.Grant" !in body) return encoded("""{"code":12000,"message":"ok","data":null}""")
                grants += body
                return encoded("""{"code":12000,"message":"ok","data":{"granted":true}}""")
            }
        }
        server.start()
        // Points the app.api.host property at the mock server's root URL. tearDown clears it
        // before shutting the server down.
        System.setProperty("app.api.host", server.url("/").toString())
    }

    @After
    fun tearDown() {
        // rewardValid and the ad config are global, so both go back to empty values and the next
        // test does not inherit them.
        TTAdSdk.rewardValid = null
        OuterAdConfigManager.updateConfig("")
        UserInfoManager.clearUserInfo()
        System.clearProperty("app.api.host")
        server.shutdown()
    }

    @Test
    fun onlyARewardedAdGrantsTranslations() {
        val app = RuntimeEnvironment.getApplication()
        SpHelper.setAgreedUseTerm()
        UserInfoManager.putAccessToken("tok-1")
        UserInfoManager.putUserInfo(JsonHelper.fromJson("""{"identity":"u1","gender":1,"nick_name":"Mia","head_url":"https://example.invalid/a.png",""" +
            """"nationality":49,"skilled_language":[{"id":1}],"learn_language":[{"id":2}]}""", UserInfo::class.java))
        // reward_count 3 here is the number that watch formats into the button text it searches
        // for.
        OuterAdConfigManager.updateConfig("""{"available":true,"type":1,"translate_config":{"code_id":"t1","reward_count":3}}""")
        // Any screen of the app is on top.
        RouterHelper.openBoundAlipay(app, "li@pay", "Li Lei", "1101")
        val controller = Robolectric.buildActivity(BoundAlipayAccountActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        // Drops the start that opened the screen, so later nextStartedActivity calls see only
        // activities the offer starts. The null check after the first round depends on this.
        shadowOf(app).clearNextStartedActivities()
        val translations = RouterHelper.getService(TranslateAdServiceProvider::class.java)!!.getTranslateRewardAbility()
        val outOfTranslations = ApiResult.Failure(ApiException(16008, "no free translations left"))

        // The ad reports its reward: the server is asked to grant the translations and the offer closes.
        TTAdSdk.rewardValid = true
        translations.reportCommonResult(outOfTranslations, "7")
        val offer = ShadowDialog.getLatestDialog()
        watch(offer)
        // Waits for both the recorded grant and the closed dialog, because the grant reply arrives
        // on a network thread while the dismissal runs on the main looper.
        idleUntil { grants.isNotEmpty() && !offer.isShowing }
        assertEquals(1, grants.size)
        assertFalse(offer.isShowing)
        assertNull(shadowOf(app).nextStartedActivity)

        // The ad shows but reports no reward: nothing is granted and VIP is offered instead.
        TTAdSdk.rewardValid = false
        translations.reportCommonResult(outOfTranslations, "7")
        watch(ShadowDialog.getLatestDialog())
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        val next = shadowOf(app).nextStartedActivity
        assertEquals("com.solvotec.user.vip.BuyVipActivity", next.component?.className)
        assertEquals("39", next.getStringExtra("source"))
        assertEquals(1, grants.size)
        controller.pause().stop().destroy()
    }

    private fun watch(offer: android.app.Dialog) {
        // The offer's button names the translations it gives.
        val text = String.format(RuntimeEnvironment.getApplication().getString(R.string.tr_free_translate_count), 3)
        // findText returns null when no view's text matches exactly, and the !! then fails the
        // test here.
        findText(offer.window!!.decorView, text)!!.performClick()
    }

    private fun findText(v: View, text: String): TextView? = (v as? TextView)?.takeIf { it.text.toString() == text }
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { findText(g.getChildAt(it), text) } }

    private fun idleUntil(done: () -> Boolean) {
        // Gives up after 8 seconds without failing, leaving the asserts that follow to report the
        // result. Each round advances the paused main looper by 200 ms and sleeps 20 ms of real
        // time for network threads, so at most about 400 rounds run.
        val end = System.currentTimeMillis() + 8_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); Thread.sleep(20)
        }
    }
}

/** A server reply as the app's interceptor reads it: gzipped, Base64, with a content type. */
private fun encoded(json: String): MockResponse = MockResponse().setHeader("Content-Type", "text/plain; charset=utf-8")
    .setBody(java.util.Base64.getEncoder().encodeToString(
        java.io.ByteArrayOutputStream().also { out -> java.util.zip.GZIPOutputStream(out).use { it.write(json.toByteArray()) } }.toByteArray()))
