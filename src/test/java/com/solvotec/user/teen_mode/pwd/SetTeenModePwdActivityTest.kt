/*
 * Drives the set-password page's two steps without a server, through its private lazy binding.
 * Typing changes which of the two view groups is shown, and back presses go through the back-press
 * dispatcher.
 */
package com.solvotec.user.teen_mode.pwd

import android.view.View
import app.binding4.PasswordInputBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Setting the teen mode password: four digits lead to the confirm step, and back from there starts over. */
@RunWith(RobolectricTestRunner::class)
class SetTeenModePwdActivityTest {

    @Test
    fun fourDigitsLeadToConfirmAndBackStartsOver() {
        val activity = Robolectric.buildActivity(SetTeenModePwdActivity::class.java).setup().get()
        val b = (SetTeenModePwdActivity::class.java.getDeclaredField("binding\$delegate")
            .apply { isAccessible = true }.get(activity) as Lazy<*>).value as PasswordInputBinding

        // Three digits keep the first step; the fourth hides groupTop and shows groupBottom, the
        // confirm step.
        b.passwordInput.setText("123")
        assertEquals(View.VISIBLE, b.groupTop.visibility)
        b.passwordInput.setText("1234")
        assertEquals(View.GONE, b.groupTop.visibility)
        assertEquals(View.VISIBLE, b.groupBottom.visibility)

        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(View.VISIBLE, b.groupTop.visibility)
        assertEquals(View.GONE, b.groupBottom.visibility)
        assertEquals("", b.passwordInput.text.toString())
        assertFalse(activity.isFinishing)

        // From the first step back has nothing to undo, so the page finishes.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
