/*
 * Opens a one-to-one chat through the router, taps its settings button and follows the resulting
 * intent into ChatSettingActivity. Everything runs against a ChatBackend stub that answers user
 * info for ivy and has an incoming message from ivy queued before it starts. The page fills in
 * asynchronously, so switch states are polled with waitFor rather than read once. Pinning is
 * checked twice: once on the switch and once in what ConvManagerV2 reports.
 */
package com.solvotec.chat.setting.c2c

import androidx.fragment.app.FragmentActivity
import app.binding.ProfileCardBinding
import app.binding.SettingsBinding
import app.conv.ConvManagerV2
import app.helper.RouterHelper
import com.solvotec.chat.ChatBackend
import com.solvotec.chat.ChatBackend.Companion.lazyField
import com.solvotec.chat.ChatBackend.Companion.waitFor
import com.solvotec.chat.chat.ChatActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The chat's settings: reached from the chat's settings button, it shows the follow state and pins the conversation. */
@RunWith(RobolectricTestRunner::class)
class ChatSettingActivityTest {

    /**
     * The GetInfo reply has is_follow true, and once it is applied the vibrate switch is expected
     * to turn checked.
     */
    private val backend = ChatBackend(mapOf(
        "v4.User.GetInfo" to """{"user":{"identity":"ivy","nick_name":"Ivy","is_follow":true,"is_black":false}}""",
    )).receive("ivy", "hey").start()

    /**
     * The backend is started in a field initializer, so each test instance has its own, and it is
     * stopped here after every test.
     */
    @After
    fun tearDown() = backend.stop()

    @Test
    fun settingsShowFollowAndPinTheChat() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        RouterHelper.openC2CChat(host, "ivy", "Ivy", "", "", "test")
        val chat = Robolectric.buildActivity(ChatActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        chat.lazyField<ProfileCardBinding>("mBinding").ivSetting.performClick()
        val intent = shadowOf(chat).nextStartedActivity
        assertEquals(ChatSettingActivity::class.java.name, intent.component?.className)

        val setting = Robolectric.buildActivity(ChatSettingActivity::class.java, intent).setup().get()
        assertEquals("ivy", setting.userId)
        val b = setting.lazyField<SettingsBinding>("binding")
        // The GetInfo request must name ivy, the user id the settings page received from the chat.
        assertTrue(backend.request("v4.User.GetInfo").contains("ivy"))
        // takeIf turns an unchecked switch into null, so waitFor keeps polling until the switch is
        // checked.
        waitFor { b.vibrateSwitch.isChecked.takeIf { it } }

        b.tvPinned.performClick()
        waitFor { b.hideSwitch.isChecked.takeIf { it } }
        // The pin state is read straight from ConvManagerV2, so the stored state is checked and
        // not only the switch.
        assertEquals(true, runBlocking { ConvManagerV2.isPinned("ivy", false).getData() })
    }
}
