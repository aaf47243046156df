package com.solvotec.user.float_window

import android.Manifest
import android.app.Activity
import android.provider.Settings
import app.helper.RouterHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The floating window: the switch shows whether the system lets the app draw over others, and the row leads to the app's system settings. */
@RunWith(RobolectricTestRunner::class)
class FloatWindowSettingActivityTest {

    @Test
    fun switchFollowsTheSystemGrant() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        RouterHelper.openFloatWindow(host)
        val controller = Robolectric.buildActivity(FloatWindowSettingActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        val activity = controller.get()
        assertFalse(activity.binding.switchBt.isChecked)

        activity.binding.lineBottom.performClick()
        val settings = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:" + activity.packageName, settings.dataString)

        // The user allows it there and comes back.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.SYSTEM_ALERT_WINDOW)
        controller.pause().resume()
        assertTrue(activity.binding.switchBt.isChecked)
    }
}
