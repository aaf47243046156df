package com.solvotec.wallet.bind

import app.helper.RouterHelper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A bound withdraw account: its details show, and changing it leads to the bind flow with the account. */
@RunWith(RobolectricTestRunner::class)
class BoundAlipayAccountActivityTest {

    @Test
    fun boundAccountShowsAndLeadsToRebind() {
        val app = RuntimeEnvironment.getApplication()
        // As the withdraw page opens it for an account with all three details.
        RouterHelper.openBoundAlipay(app, "li@pay", "Li Lei", "110101********1234")
        val page = Robolectric.buildActivity(BoundAlipayAccountActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val b = (BoundAlipayAccountActivity::class.java.getDeclaredField("binding\$delegate").apply { isAccessible = true }
            .get(page) as Lazy<*>).value as app.ui.binding6.ToolbarTextBinding
        assertEquals("li@pay", b.itemTitle.text.toString())
        assertEquals("Li Lei", b.itemNote.text.toString())
        assertEquals("110101********1234", b.itemSubtitle.text.toString())

        b.itemValue.performClick()
        val next = shadowOf(app).nextStartedActivity
        assertEquals(BindAlipayAccountActivity::class.java.name, next.component?.className)
        assertEquals("li@pay", next.extras?.getString("account"))
    }
}
