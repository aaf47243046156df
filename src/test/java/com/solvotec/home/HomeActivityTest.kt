/*
 * Puts a user into UserInfoManager, opens HomeActivity from RouterHelper's intent and taps each
 * tab view in turn. Each tap must land on the expected pager index with exactly one resumed
 * fragment of the expected class. The test finishes the screen and clears the user at the end so
 * that the shared manager carries no login into other tests.
 */
package com.solvotec.home

import android.app.Activity
import android.os.Looper
import androidx.lifecycle.Lifecycle
import app.binding2.MomentDetailBinding
import app.helper.RouterHelper
import com.solvotec.commonbase.entity.UserInfo
import com.solvotec.commonbase.utils.UserInfoManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The home screen after a login: each tab of the bar brings up its own page. */
@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {

    @Test
    fun tabsSwitchPages() {
        UserInfoManager.putUserInfo(UserInfo().apply { identity = "u1"; nickName = "Ann" })
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        RouterHelper.openHomeIndex(host)
        val intent = shadowOf(host).nextStartedActivity
        val home = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // binding$delegate is the field Kotlin generates for a by lazy property; reading value
        // initializes it if it has not been initialized yet.
        val b = (HomeActivity::class.java.getDeclaredField("binding\$delegate")
            .apply { isAccessible = true }.get(home) as Lazy<*>).value as MomentDetailBinding
        assertEquals(0, b.viewPager.currentItem)

        fun tap(tab: android.view.View, index: Int, page: String) {
            tab.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(index, b.viewPager.currentItem)
            // single throws if no fragment or more than one fragment is resumed, so a page left
            // resumed after a switch fails here.
            val shown = home.supportFragmentManager.fragments.single { it.lifecycle.currentState == Lifecycle.State.RESUMED }
            assertEquals(page, shown.javaClass.name)
        }
        // The order visits index 2, 3, 1, 4 and then 0, so every tap moves the pager away from the
        // index it was on.
        tap(b.spaceLeft, 2, "com.solvotec.moment.home.MomentHomeFragment")
        tap(b.overlayView, 3, "com.solvotec.chat.conv.home.ConvListHomeFragment")
        tap(b.spaceBottom, 1, "com.solvotec.match.home.MatchFragment")
        tap(b.spaceTop, 4, "com.solvotec.user.mine.HomepageFragmentV2")
        tap(b.spaceRight, 0, "com.solvotec.room.home.RoomHomeV2Fragment")
        home.finish()
        UserInfoManager.clearUserInfo()
    }
}
