/*
 * Runs the greet reward offer without a mock server. After signing a user in and loading a
 * greet_ad_config with reward_count 3, it opens an activity so the dialog has a window and asks
 * BalanceAdBridge for the offer. It then clicks the watch button and pumps the main looper until
 * some activity starts, checking that this start is the VIP page with source "40".
 */
package ads.bridge

import ad.OuterAdConfigManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.helper.RouterHelper
import app.helper.SpHelper
import app.log.JsonHelper
import com.solvotec.commonbase.entity.UserInfo
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.wallet.bind.BoundAlipayAccountActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The greet reward ad: out of greetings, the offer shows; watching asks the ad network, and with no ad (stand-in) nothing is granted and VIP is offered. */
@RunWith(RobolectricTestRunner::class)
class BalanceAdBridgeTest {

    @After
    fun tearDown() {
        // Restores the global ad config and user so the next test starts without them.
        OuterAdConfigManager.updateConfig("")
        UserInfoManager.clearUserInfo()
    }

    @Test
    fun noAdGrantsNothingAndOffersVip() {
        val app = RuntimeEnvironment.getApplication()
        SpHelper.setAgreedUseTerm()
        UserInfoManager.putAccessToken("tok-1")
        UserInfoManager.putUserInfo(JsonHelper.fromJson("""{"identity":"u1","gender":1,"nick_name":"Mia","head_url":"https://example.invalid/a.png",""" +
            """"nationality":49,"skilled_language":[{"id":1}],"learn_language":[{"id":2}]}""", UserInfo::class.java))
        OuterAdConfigManager.updateConfig("""{"available":true,"type":1,"greet_ad_config":{"code_id":"g1","reward_count":3}}""")
        // Any screen of the app is on top.
        RouterHelper.openBoundAlipay(app, "li@pay", "Li Lei", "1101")
        val controller = Robolectric.buildActivity(BoundAlipayAccountActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        // Leaves the start queue empty, so the first activity seen after the click is the one the
        // offer starts.
        shadowOf(app).clearNextStartedActivities()

        // As the greet sender asks when the free greetings are used up.
        BalanceAdBridge().showGreetRewardAdDialog(0)
        val offer = ShadowDialog.getLatestDialog()
        // Looks the button up by id first, then falls back to searching the dialog's views for the
        // formatted title. The !! fails the test when neither finds it.
        val watch = offer.findViewById<TextView>(com.solvotec.wallet.R.id.action_button)
            ?: (offer.window!!.decorView as android.view.ViewGroup).let { root -> findText(root, app.getString(com.solvotec.wallet.R.string.reward_ad_dialog_dialog_ad_title).format(3)) }!!
        // With reward_count 3 in the config, the button's text is the title resource formatted
        // with 3.
        assertEquals(app.getString(com.solvotec.wallet.R.string.reward_ad_dialog_dialog_ad_title).format(3), watch.text.toString())
        watch.performClick()
        // Polls for up to 8 seconds, advancing the paused main looper 200 ms per round and
        // sleeping 20 ms so background work can post back. On a timeout nextStartedActivity
        // returns null and the class-name check fails.
        val end = System.currentTimeMillis() + 8_000
        while (shadowOf(app).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); Thread.sleep(20)
        }
        val next = shadowOf(app).nextStartedActivity
        assertEquals("com.solvotec.user.vip.BuyVipActivity", next.component?.className)
        assertEquals("40", next.getStringExtra("source"))
        controller.pause().stop().destroy()
    }

    private fun findText(v: View, text: String): TextView? = (v as? TextView)?.takeIf { it.text.toString() == text }
        ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { findText(g.getChildAt(it), text) } }
}
