/*
 * Sets the two SpHelper values that make logout show the sign-in offer, then taps logout on the
 * settings screen. It checks that this starts the offer screen for a result with request code
 * 1001. The offer screen is built from that intent: its rows follow the stored set of login types,
 * and the log-out button closes it with RESULT_OK. tearDown resets both values so later tests see
 * no dialog and no types.
 */
package com.solvotec.user.account.safe

import android.app.Activity
import android.view.View
import app.helper.RouterHelper
import app.helper.SpHelper
import com.solvotec.user.setting.SettingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Before logging out, the user is offered the other ways to sign in the app supports; "log out anyway" goes on with the logout. */
@RunWith(RobolectricTestRunner::class)
class BindMoreLoginMethodDialogActivityTest {

    @After
    fun tearDown() {
        // Turns the offer back off and empties the types, so settings screens built by later tests
        // log out directly.
        SpHelper.setShowAccountSafeDialog(false)
        SpHelper.setSupportLoginTypes(emptySet())
    }

    @Test
    fun supportedWaysAreOfferedBeforeLogout() {
        SpHelper.setShowAccountSafeDialog(true)
        SpHelper.setSupportLoginTypes(setOf("10", "2")) // email and WeChat
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        RouterHelper.openSetting(host)
        val setting = Robolectric.buildActivity(SettingActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        setting.findViewById<View>(com.solvotec.user.R.id.itv_logout)!!.performClick()
        // The logout tap is expected to start the offer for a result rather than log out at once.
        val offer = shadowOf(setting).nextStartedActivityForResult
        assertEquals(1001, offer.requestCode)
        assertEquals(BindMoreLoginMethodDialogActivity::class.java.name, offer.intent.component?.className)

        val dialog = Robolectric.buildActivity(BindMoreLoginMethodDialogActivity::class.java, offer.intent).setup().get()
        val b = dialog.binding
        // A row is shown only for a type in the set. In the order email, WeChat, Google, Facebook,
        // QQ, that gives two rows shown and three hidden.
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.GONE, View.GONE, View.GONE),
            listOf(b.cgEmail, b.cgWechat, b.cgGoogle, b.cgFacebook, b.cgQq).map { it.visibility })
        assertEquals(View.VISIBLE, b.tvLogout.visibility)

        b.tvLogout.performClick()
        assertTrue(dialog.isFinishing)
        // The result is set before the screen finishes, so the caller gets RESULT_OK for request
        // 1001.
        assertEquals(Activity.RESULT_OK, shadowOf(dialog).resultCode)
    }
}
