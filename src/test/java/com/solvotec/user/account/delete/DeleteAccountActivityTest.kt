/*
 * Opens the delete-account screen the way the app's router does, with a stored user named Mia, and
 * checks that the screen shows that name. It also checks that the delete button starts nothing
 * until the notice has been tapped, and starts the reasons screen afterwards. The user is kept in
 * UserInfoManager, so tearDown removes it after each test.
 */
package com.solvotec.user.account.delete

import android.app.Activity
import android.os.Looper
import java.time.Duration
import app.binding4.ProfileSettingsBinding
import app.helper.RouterHelper
import com.solvotec.commonbase.entity.UserInfo
import com.solvotec.commonbase.utils.UserInfoManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Delete-account notice: it shows who is leaving, and leads to the reasons only once the notice is agreed to. */
@RunWith(RobolectricTestRunner::class)
class DeleteAccountActivityTest {

    /**
     * Removes the user this test stored, so tests run after it find no user.
     */
    @After
    fun tearDown() = UserInfoManager.clearUserInfo()

    @Test
    fun reasonsNeedTheNoticeAgreed() {
        UserInfoManager.putUserInfo(UserInfo().apply { identity = "u1"; nickName = "Mia" })
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        RouterHelper.openDeleteAccount(host)
        // The router's intent is taken back from the host's shadow and used to build the real
        // screen, so the screen gets the same extras.
        val activity = Robolectric.buildActivity(DeleteAccountActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // Reads the lazy delegate behind the screen's private binding property by name and takes
        // its value.
        val b = (DeleteAccountActivity::class.java.getDeclaredField("binding\$delegate")
            .apply { isAccessible = true }.get(activity) as Lazy<*>).value as ProfileSettingsBinding

        assertEquals("Mia", b.genderText.text.toString())
        b.tvDeleteAccount.performClick()
        // Before the notice is tapped, a click on delete starts nothing.
        assertNull(shadowOf(activity).nextStartedActivity)

        b.tvNotice.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)) // past the button's double-tap guard
        b.tvDeleteAccount.performClick()
        assertEquals(DeleteAccountReasonActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }
}
