/*
 * Drives ConfirmWithdrawAmountActivity with a WithdrawSummary, types amounts into its field, and
 * checks the tip text, the cash value and whether Next is enabled. The first test walks through
 * below minimum, over balance, valid and whole balance; the other two show which tip is chosen
 * when an amount passes the limit, the balance or both. Tips are compared with strings fetched by
 * numeric id.
 */
package com.solvotec.wallet.withdraw.apply

import android.content.Intent
import android.view.View
import app.ui.binding6.ProfileHeaderBinding
import com.solvotec.commonbase.dao.resp.WithdrawSummary
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The withdraw amount: below the minimum, over the balance or over the limit it can't go on; else the cash is shown. */
@RunWith(RobolectricTestRunner::class)
class ConfirmWithdrawAmountActivityTest {

    private fun open(summary: WithdrawSummary): Pair<ConfirmWithdrawAmountActivity, ProfileHeaderBinding> {
        // As RouterHelper.openConfirmWithdrawAmount passes it.
        val controller = Robolectric.buildActivity(
            ConfirmWithdrawAmountActivity::class.java,
            Intent().putExtra("withdraw_summary", summary)
        )
        // The summary is set on the unstarted instance as well as in the intent, so it is in place
        // before setup runs onCreate.
        controller.get().withdrawSummary = summary
        val activity = controller.setup().get()
        // The binding is a lazy property, so its Lazy sits in the binding$delegate field.
        val lazy = ConfirmWithdrawAmountActivity::class.java.getDeclaredField("binding\$delegate")
            .apply { isAccessible = true }.get(activity) as Lazy<*>
        return activity to lazy.value as ProfileHeaderBinding
    }

    @Test
    fun amountRulesDecideWhetherNextIsOn() {
        val summary = WithdrawSummary(
            balance = 500, currencySymbol = "$", rate = 0.5f,
            withdrawLimit = WithdrawSummary.WithdrawLimit(min = 100, max = 1000)
        )
        val (activity, b) = open(summary)
        fun type(text: String) = b.etWithdrawAmount.setText(text)

        // 50 is below min 100, so the tip is formatted with the minimum.
        type("50")
        assertEquals(activity.getString(2131888178).format(100), b.tvWithdrawAccountTip.text.toString())
        assertFalse(b.tvNext.isEnabled)

        // 600 is within the limit of 1000 but over the balance of 500.
        type("600")
        assertEquals(activity.getString(2131888388), b.tvWithdrawAccountTip.text.toString())
        assertFalse(b.tvNext.isEnabled)

        // 201 passes every rule; at rate 0.5 the cash is 201 × 0.5 = 100.5, shown after the
        // currency symbol.
        type("201")
        assertEquals(View.GONE, b.tvWithdrawAccountTip.visibility)
        assertEquals(activity.getString(2131888371) + "$100.5", b.tvWithdrawAccountValue.text.toString())
        assertTrue(b.tvNext.isEnabled)

        // "All" fills in the whole balance.
        b.tvAllBalance.performClick()
        // 500 equals the balance and lies within 100..1000, so Next stays on.
        assertEquals("500", b.etWithdrawAmount.text.toString())
        assertTrue(b.tvNext.isEnabled)
    }

    @Test
    fun aBalanceOverTheLimitStopsAtTheLimit() {
        val (activity, b) = open(
            WithdrawSummary(balance = 2000, rate = 1f, withdrawLimit = WithdrawSummary.WithdrawLimit(min = 10, max = 1000))
        )
        // 1500 is within the balance of 2000 but over max 1000, so the limit tip shows with 1000.
        b.etWithdrawAmount.setText("1500")
        assertEquals(activity.getString(2131888166).format(1000), b.tvWithdrawAccountTip.text.toString())
        assertFalse(b.tvNext.isEnabled)
    }

    @Test
    fun aBalanceEqualToTheLimitStillStopsOverTheBalance() {
        val (activity, b) = open(
            WithdrawSummary(balance = 1000, rate = 1f, withdrawLimit = WithdrawSummary.WithdrawLimit(min = 10, max = 1000))
        )
        // 1500 is over both the balance and max of 1000; the over-balance tip from the first test
        // shows, not the limit tip.
        b.etWithdrawAmount.setText("1500")
        assertEquals(activity.getString(2131888388), b.tvWithdrawAccountTip.text.toString())
        assertFalse(b.tvNext.isEnabled)
    }
}
