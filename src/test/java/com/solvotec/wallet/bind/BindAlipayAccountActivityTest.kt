package com.solvotec.wallet.bind

import android.content.Intent
import app.ui.binding6.FormPageBinding
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Binding a withdraw account: a changed, valid account leads to the name and ID step, which needs both. */
@RunWith(RobolectricTestRunner::class)
class BindAlipayAccountActivityTest {

    @Test
    fun validAccountLeadsToTheIdStep() {
        // As RouterHelper.openBindAlipay passes the bound account.
        val controller = Robolectric.buildActivity(BindAlipayAccountActivity::class.java, Intent().putExtra("account", "old@pay"))
        controller.get().alipayAccount = "old@pay"
        val activity = controller.setup().get()
        val b = BindAlipayAccountActivity::class.java.getDeclaredMethod("getBinding")
            .apply { isAccessible = true }.invoke(activity) as FormPageBinding

        // The account already bound can't be sent again; the ID-card step waits for Next.
        assertFalse(b.tvNext.isEnabled)
        assertFalse(b.clIdCard.isShown)
        b.etAccount.setText("new.one@pay_1")
        assertTrue(b.tvNext.isEnabled)

        b.tvNext.performClick()
        assertFalse(b.clAlipayAccount.isShown)
        assertTrue(b.clIdCard.isShown)

        b.etName.setText("Li Lei")
        assertFalse(b.tvToVerify.isEnabled)
        b.etIdCard.setText("110101199001011234")
        assertTrue(b.tvToVerify.isEnabled)

        // Back returns to the account step, then leaves.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(b.clAlipayAccount.isShown)
        assertFalse(activity.isFinishing)
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
