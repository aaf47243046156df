/*
 * Opens settings to check that the test page's row is hidden, then opens the test page by its own
 * route and clicks its buttons, found by label. Each click should store a different value in
 * SpHelper.testAdmobUmpMode: 1, then 2, then 0.
 */
package com.solvotec.user.test

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.Button
import app.binding4.EditFormBinding
import app.helper.RouterHelper
import app.helper.SpHelper
import com.solvotec.user.setting.SettingActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The test page: its settings row stays hidden; opened by its route, its buttons set the ad-consent test mode for the next start. */
@RunWith(RobolectricTestRunner::class)
class TestActivityTest {

    @After
    fun tearDown() { SpHelper.testAdmobUmpMode = 0 }

    @Test
    fun hiddenRowAndConsentModeButtons() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        RouterHelper.openSetting(host)
        val setting = Robolectric.buildActivity(SettingActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        assertEquals(View.GONE, setting.findViewById<View>(com.solvotec.user.R.id.itv_test_activity)!!.visibility)

        RouterHelper.openUserTest(host)
        val activity = Robolectric.buildActivity(TestActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val b = (TestActivity::class.java.getDeclaredField("binding\$delegate")
            .apply { isAccessible = true }.get(activity) as Lazy<*>).value as EditFormBinding
        // Only direct Button children of the form's container are searched; a label that matches
        // none makes first() throw.
        val buttons = (0 until b.container.childCount).map { b.container.getChildAt(it) }.filterIsInstance<Button>()
        fun tap(label: String) {
            buttons.first { it.text == label }.performClick()
            // Advances the main looper 600 ms so that work the click posts with a delay has run
            // before the stored value is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        }

        tap("冷启动模拟 EEA 数据合规请求")
        assertEquals(1, SpHelper.testAdmobUmpMode)
        tap("冷启动模拟 US State 数据合规请求")
        assertEquals(2, SpHelper.testAdmobUmpMode)
        tap("清理合规要求，进行数据合规检测与请求")
        assertEquals(0, SpHelper.testAdmobUmpMode)
    }
}
