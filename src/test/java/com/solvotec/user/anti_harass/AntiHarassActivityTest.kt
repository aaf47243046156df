package com.solvotec.user.anti_harass

import android.view.View
import app.binding4.ToolbarSettingsBinding
import app.model.PreventHarassData
import com.solvotec.commonbase.dao.resp.Config
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Anti-harassment: the server's setting turns the switch on, shows who may write and comment, and the days left. */
@RunWith(RobolectricTestRunner::class)
class AntiHarassActivityTest {

    @Test
    fun serverSettingIsShown() {
        val activity = Robolectric.buildActivity(AntiHarassActivity::class.java).setup().get()
        val b = (AntiHarassActivity::class.java.getDeclaredField("binding\$delegate")
            .apply { isAccessible = true }.get(activity) as Lazy<*>).value as ToolbarSettingsBinding
        // Expires in a day and a half: two days are left.
        val expiry = (System.currentTimeMillis() / 1000 + 36 * 3600).toInt()
        activity.onPreventHarassDataLoaded(PreventHarassData(days = 7, status = 1, config = Config(chatSetting = 2, momentSetting = 0, expiredTime = expiry)))

        assertTrue(b.switchButton.isChecked)
        assertEquals(View.VISIBLE, b.groupDirectMessage.visibility)
        assertEquals(activity.getString(com.solvotec.user.R.string.settings_anti_harass_permit_my_follows), b.tvDirectMessageTip.text.toString())
        assertEquals(activity.getString(com.solvotec.user.R.string.settings_anti_harass_permit_everyone), b.tvMomentTip.text.toString())
        assertEquals(String.format(activity.getString(com.solvotec.user.R.string.settings_anti_harass_null_data_des), 2), b.tvAntiHarassTime.text.toString())

        // A later reload with the setting off hides the options but keeps the user's switch.
        activity.onPreventHarassDataLoaded(PreventHarassData(days = 0, status = 0, config = null))
        assertTrue(b.switchButton.isChecked)
        assertEquals(View.GONE, b.groupDirectMessage.visibility)
    }
}
