/*
 * Checks each RouterHelper open call by catching the intent it starts on a host activity. The
 * target screen is built from that intent without running its lifecycle, and router.Router.attach
 * fills the screen's routed fields. Each assertion then compares a field with the value the caller
 * passed.
 */
package app.helper

import android.app.Activity
import android.content.Intent
import com.solvotec.commonbase.dao.resp.WithdrawSummary
import com.solvotec.commonbase.net.response.AppVersionInfo
import com.solvotec.home.update.AppForceUpdateActivity
import com.solvotec.login.login.code.InputCodeActivity
import com.solvotec.wallet.bind.BoundAlipayAccountActivity
import com.solvotec.wallet.home.WalletActivity
import com.solvotec.wallet.withdraw.apply.ConfirmWithdrawAmountActivity
import com.solvotec.web.CommonTransparentWebActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * RouterHelper's open calls reach the right screen, and the screen's routed fields get what the
 * caller passed (the extra keys it writes are the ones the screen reads).
 */
@RunWith(RobolectricTestRunner::class)
class RouterHelperTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own host and its own started
     * intents.
     */
    private val host: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /** Runs the open call, checks the screen it starts, and returns that screen with its fields filled as on create. */
    private fun <T : Activity> opened(target: Class<T>, open: () -> Unit): T {
        open()
        // Takes the oldest intent started on the host, so each open call must start exactly one
        // screen for the checks to line up.
        val intent: Intent = shadowOf(host).nextStartedActivity
        assertEquals(target.name, intent.component?.className)
        // The screen is built but not created, so only attach below fills its fields and none of
        // its start-up code runs.
        val screen = Robolectric.buildActivity(target, intent).get()
        router.Router.attach(screen)
        return screen
    }

    @Test
    fun loginAndWalletScreensGetTheirExtras() {
        // The last argument, 7, is expected to reach cancelDeleteTaskId.
        val code = opened(InputCodeActivity::class.java) { RouterHelper.openLoginCode(host, "5551234", "86", 7) }
        assertEquals("5551234", code.phoneNumber)
        assertEquals("86", code.regionCode)
        assertEquals(7, code.cancelDeleteTaskId)

        // The summary is compared with equals after the round trip, so it must come back equal as
        // a whole, nested withdraw limit included.
        val summary = WithdrawSummary(balance = 500, currencySymbol = "$", withdrawLimit = WithdrawSummary.WithdrawLimit(10, 1000))
        val amount = opened(ConfirmWithdrawAmountActivity::class.java) { RouterHelper.openConfirmWithdrawAmount(host, summary) }
        assertEquals(summary, amount.withdrawSummary)

        val bound = opened(BoundAlipayAccountActivity::class.java) { RouterHelper.openBoundAlipay(host, "a@pay", "Li", "1101") }
        // The three strings are passed in order and read back in the same order.
        assertEquals(listOf("a@pay", "Li", "1101"), listOf(bound.accountNumber, bound.displayName, bound.idCardNumber))

        // The source value is read back as coinType, and initialRoute stays null when none is
        // passed.
        val wallet = opened(WalletActivity::class.java) { RouterHelper.openWalletHome(host, source = "3") }
        assertEquals("3", wallet.coinType)
        assertEquals(null, wallet.initialRoute)
    }

    @Test
    fun versionAndWebScreensGetTheirExtras() {
        val info = AppVersionInfo(versionName = "2.0.1", versionCode = 201, url = "https://example.invalid/app.apk", updateType = 1)
        // The version info is compared whole with equals after passing through the intent.
        val update = opened(AppForceUpdateActivity::class.java) { RouterHelper.openForceUpdate(host, info) }
        assertEquals(info, update.appVersionInfo)

        val web = opened(CommonTransparentWebActivity::class.java) { RouterHelper.openWebPage(host, "https://example.invalid/page") }
        // The page URL is expected to reach the url field unchanged.
        assertEquals("https://example.invalid/page", web.url)
    }
}
