/*
 * Opens settings through RouterHelper from a bare host activity, taps rows by id and checks which
 * activity each one starts through the captured intent. The teen mode flag lives in SpHelper. The
 * test turns it on just before tapping logout, and tearDown turns it off so later tests do not
 * start in teen mode.
 */
package com.solvotec.user.setting

import android.app.Activity
import android.view.View
import app.helper.RouterHelper
import app.helper.SpHelper
import com.solvotec.user.account.AccountActivity
import com.solvotec.user.blacklist.BlacklistActivity
import com.solvotec.user.float_window.FloatWindowSettingActivity
import com.solvotec.user.lang.AppLangActivity
import com.solvotec.user.teen_mode.CloseTeenModeActivity
import com.solvotec.user.teen_mode.TeenModeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Settings: each row leads to its screen; with teen mode on, logging out first leads to closing teen mode. */
@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {

    @After
    fun tearDown() = SpHelper.setTeenModeEnabled(false)

    @Test
    fun rowsLeadOnAndTeenModeComesBeforeLogout() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        RouterHelper.openSetting(host)
        val setting = Robolectric.buildActivity(SettingActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // Clicks the view and returns the class of the newest started activity, or null.
        // nextStartedActivity removes what it returns, so each tap sees only its own intent.
        fun tap(id: Int): String? {
            setting.findViewById<View>(id)!!.performClick()
            return shadowOf(setting).nextStartedActivity?.component?.className
        }

        assertEquals(AccountActivity::class.java.name, tap(R.id.itv_account_manage))
        assertEquals(AppLangActivity::class.java.name, tap(R.id.itv_lang))
        assertEquals(BlacklistActivity::class.java.name, tap(R.id.itv_blacklist))
        assertEquals(TeenModeActivity::class.java.name, tap(R.id.itv_teen_mode))
        assertEquals(FloatWindowSettingActivity::class.java.name, tap(R.id.itv_float_window))

        // With teen mode on, logout must start CloseTeenModeActivity.
        SpHelper.setTeenModeEnabled(true)
        assertEquals(CloseTeenModeActivity::class.java.name, tap(R.id.itv_logout))
    }
}
