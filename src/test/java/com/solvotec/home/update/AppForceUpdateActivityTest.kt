package com.solvotec.home.update

import android.app.Activity
import android.content.Intent
import android.view.View
import app.helper.SpHelper
import com.solvotec.commonbase.net.response.AppVersionInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The forced update: it closes the rest of the app, and its contact button writes to customer service. */
@RunWith(RobolectricTestRunner::class)
class AppForceUpdateActivityTest {

    @Test
    fun forcedUpdateLeavesOnlyItselfOpen() {
        // The screens are tracked for this app, as the app's start does (SdkApplication).
        com.blankj.utilcode.util.Utils.init(org.robolectric.RuntimeEnvironment.getApplication())
        SpHelper.setCustomerServiceEmail("help@example.invalid")
        val other = Robolectric.buildActivity(Activity::class.java).setup().get()
        val info = AppVersionInfo(versionName = "9.0.0", versionCode = 900, updateType = 1)
        val intent = Intent().putExtra("app_version_info", info)
        val update = Robolectric.buildActivity(AppForceUpdateActivity::class.java, intent).setup().get()

        assertTrue(other.isFinishing)

        update.findViewById<View>(com.solvotec.palpal.R.id.tv_connect_yeetalk)!!.performClick()
        val mail = shadowOf(update).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto", mail.data!!.scheme)
        assertEquals("help@example.invalid", mail.data!!.schemeSpecificPart)
    }
}
