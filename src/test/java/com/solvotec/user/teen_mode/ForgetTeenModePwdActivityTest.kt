/*
 * Walks a signed-in user in teen mode from the teen mode page to the forgotten-password help page,
 * with no server involved. The user info, access token and teen mode flag are set first. The teen
 * mode page is then built from the intent the router started, its forgot-password link is clicked,
 * and the help page is built from the intent that click started.
 */
package com.solvotec.user.teen_mode

import android.app.Activity
import android.view.View
import app.binding4.ToolbarTextBinding
import app.binding4.ToolbarTextsBinding
import app.helper.RouterHelper
import app.helper.SpHelper
import com.solvotec.commonbase.entity.UserInfo
import com.solvotec.commonbase.utils.UserInfoManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A forgotten teen mode password: in teen mode the teen mode page offers the help page, which opens. */
@RunWith(RobolectricTestRunner::class)
class ForgetTeenModePwdActivityTest {

    @After
    fun tearDown() = UserInfoManager.clearUserInfo() // also leaves teen mode

    @Test
    fun teenModePageLeadsToTheHelp() {
        UserInfoManager.putUserInfo(UserInfo().apply { identity = "u1" })
        UserInfoManager.putAccessToken("token")
        SpHelper.setTeenModeEnabled(true)
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        RouterHelper.openTeenMode(host)
        val teen = Robolectric.buildActivity(TeenModeActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // Reads the private lazy binding through its generated binding$delegate field; taking
        // value forces the lazy, so this is the same binding the page itself uses.
        val b = (TeenModeActivity::class.java.getDeclaredField("binding\$delegate")
            .apply { isAccessible = true }.get(teen) as Lazy<*>).value as ToolbarTextsBinding
        assertEquals(View.VISIBLE, b.tvForgetPwd.visibility)

        b.tvForgetPwd.performClick()
        // nextStartedActivity hands back the intent the click started, so the help page is built
        // exactly as the link opens it.
        val help = Robolectric.buildActivity(ForgetTeenModePwdActivity::class.java, shadowOf(teen).nextStartedActivity).setup().get()
        val h = (ForgetTeenModePwdActivity::class.java.getDeclaredField("binding\$delegate")
            .apply { isAccessible = true }.get(help) as Lazy<*>).value as ToolbarTextBinding
        assertTrue(h.titleText.isShown)
    }
}
