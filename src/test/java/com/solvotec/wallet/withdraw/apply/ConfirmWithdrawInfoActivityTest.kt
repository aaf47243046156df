/*
 * Opens ConfirmWithdrawInfoActivity with a quote and reads its ItemDetailBinding to check the
 * formatted amounts and the account.
 */
package com.solvotec.wallet.withdraw.apply

import android.content.Intent
import app.ui.binding6.ItemDetailBinding
import com.solvotec.commonbase.dao.resp.ConfirmWithdrawInfoResult
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Confirming a withdraw: the server's quote in cents is shown as amount, fee and what arrives, in its currency. */
@RunWith(RobolectricTestRunner::class)
class ConfirmWithdrawInfoActivityTest {

    @Test
    fun quoteIsShownInTheAccountsCurrency() {
        // In cents, income 9851 plus fee 150 gives the 10001 shown as 100.01; the fee shows as
        // 1.50 and the income as 98.51, with monetaryUnit 1 giving the USD $ prefix.
        val quote = ConfirmWithdrawInfoResult(token = "t-1", income = 9851, serviceCharge = 150, monetaryUnit = 1, channel = 1, account = "a@pay")
        // As RouterHelper.openConfirmWithdrawInfo passes the quote.
        val controller = Robolectric.buildActivity(ConfirmWithdrawInfoActivity::class.java, Intent().putExtra("CONFIRM_WITHDRAW_INFO", quote))
        // Set on the instance as well as in the intent, so it is in place before setup runs
        // onCreate.
        controller.get().result = quote
        val activity = controller.setup().get()
        val b = (ConfirmWithdrawInfoActivity::class.java.getDeclaredField("binding\$delegate")
            .apply { isAccessible = true }.get(activity) as Lazy<*>).value as ItemDetailBinding

        assertEquals("USD $ 100.01", b.labelText1.text.toString())
        assertEquals("USD $ 1.50", b.labelText2.text.toString())
        assertEquals("USD $ 98.51", b.labelText5.text.toString())
        assertEquals("a@pay", b.statusIcon.text.toString())
    }
}
