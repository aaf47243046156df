package com.solvotec.login

import android.content.Intent
import android.widget.TextView
import app.helper.GlobalServiceHelper
import app.ui.binding4.ProfileEditBinding
import appserver.AppServer
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.home.HomeActivity
import com.solvotec.login.SignIn.binding
import com.solvotec.login.SignIn.idle
import com.solvotec.login.SignIn.next
import com.solvotec.login.SignIn.textView
import com.solvotec.login.login.code.InputCodeActivity
import com.solvotec.login.login.phone.InputPhoneActivity
import com.solvotec.user.setting.SettingActivity
import androidx.lifecycle.lifecycleScope
import java.net.URL
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/**
 * The start, login and register steps against the stand-in server, through the app's own pages:
 * splash -> terms -> phone -> code -> basic info (avatar upload) -> region and languages ->
 * hobbies -> home; out and in again; and the refusals the pages handle.
 */
@RunWith(RobolectricTestRunner::class)
class LoginServerTest {

    private val server = AppServer().start()
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // The network-change receiver's listeners outlive a test's application (one left by a closing screen of the last
        // test keeps it registered with that app); a new one starts with none.
        SignIn.clearNetworkListeners()
    }

    @After
    fun tearDown() {
        SignIn.tearDown()
        server.stop()
        SignIn.assertAllAnswered(server)
    }

    /** A new number registers step by step, lands home, and after logging out the same number goes straight home. */
    @Test
    fun signUpThenLogInAgain() {
        val home = SignIn.newUser(server, "13800138000", "Mia")
        assertTrue(home.javaClass.name, home is HomeActivity)
        val user = server.state.users.values.single()
        assertEquals("Mia", user["nick_name"])
        assertEquals(1, user["gender"])
        assertEquals("2002-08-08", user["birthday"])
        assertEquals(1, user["nationality"])
        assertEquals("[Chinese]/[English]/[Music, Travel]", listOf("skilled_language", "learn_language", "hobbes").joinToString("/") { k ->
            (user[k] as List<*>).map { (it as com.google.gson.JsonObject).let { o -> (o.get("main_name") ?: o.get("name")).asString } }.toString()
        })
        // The avatar was uploaded and is served back from this machine.
        assertArrayEquals(SignIn.PNG, URL(user["head_url"] as String).readBytes())
        assertEquals(user["head_url"], UserInfoManager.userInfo!!.headUrl)
        // The start's configs, props resources and the version check were answered; nothing the run asked was unknown.
        assertTrue(server.asked.toString(), server.asked.containsAll(listOf("ClientConfig", "v1.ConfigService.AppConfig", "Wallet.PropResourceV2",
            "v2.ConfigService.GetAppVersion")))
        // The heartbeat goes out once a minute of the app's one-second ticks in front: that minute is let pass here.
        GlobalServiceHelper::class.java.getDeclaredField("retryCount").apply { isAccessible = true }.setInt(null, 59)
        idle { user["is_online"] == true }
        assertEquals(true, user["is_online"])
        assertEquals(emptyList<String>(), unknown())

        // Out, as the settings page does it; in again with the same number.
        val settings = SignIn.launch(Intent(app, SettingActivity::class.java))
        (settings as SettingActivity).logout()
        val login = next(settings)
        assertEquals("", UserInfoManager.getAccessToken())
        // The screens the logout finished are closed, as the system closes them: none keeps asking without a session
        // (answered "login expired", the app's expiry handler would clear the session of the login that follows).
        closeFinished()
        // The login page now offers this device's account.
        idle { textView(login, "device_registered_title") != null }
        assertTrue(server.asked.count { it == "User.DeviceAccounts" } >= 2 && textView(login, "device_registered_title") != null)
        val again = SignIn.login(server, "13800138000", login)
        assertTrue(again.javaClass.name, again is HomeActivity)
        assertEquals("Mia", UserInfoManager.getNickname())
        assertEquals(UserInfoManager.InfoCompletion.COMPLETE, UserInfoManager.getInfoCompletion())
        assertEquals(1, server.state.users.size)
    }

    /** The pages' own refusals: an empty number, a wrong code, WeChat (not on this device). */
    @Test
    fun refusals() {
        val login = SignIn.start(server)
        SignIn.tap(textView(login, "mine_wx_login"))
        app.getString(R.string.wx_not_installed).let { assertEquals(it, toast(it)) }

        SignIn.tap(textView(login, "ui_login_type_phone"))
        val phone = next(login) as InputPhoneActivity
        val b = binding<ProfileEditBinding>(phone)
        // The region from the app's own countries list, then the server's: both have come back before another is picked.
        idle { b.tvAreaCode.text.isNotEmpty() && "v1.ConfigService.CountryCode" in server.asked && settled(phone) }
        assertEquals("+86", b.tvAreaCode.text.toString())
        SignIn.tap(b.tvNext)
        app.getString(R.string.login_phone_length_alert).let { assertEquals(it, toast(it)) }
        assertFalse(server.asked.contains("v3.SmsService.SendCode"))

        // Another dial code, picked from the server's list.
        SignIn.pick(phone, b.tvAreaCode, "United Kingdom（+44）")
        assertEquals("+44", b.tvAreaCode.text.toString())
        b.etPhoneNumber.setText("7700900123")
        // The button takes no second tap within 500 ms of the device's clock, which moves only as the looper is idled.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600))
        SignIn.tap(b.tvNext)
        val code = next(phone) as InputCodeActivity
        idle { server.state.smsCodes["7700900123"] != null }
        val sent = server.state.smsCodes["7700900123"]!!
        assertEquals(4, sent.length)
        code.findViewById<TextView>(R.id.pivCode)!!.text = if (sent == "1111") "2222" else "1111"
        assertEquals("wrong verification code", toast("wrong verification code"))
        assertEquals("", UserInfoManager.getAccessToken())
        assertTrue(server.state.users.isEmpty())
        // The right one still goes on, to the first register step.
        code.findViewById<TextView>(R.id.pivCode)!!.text = sent
        assertEquals("SubmitBasicInfoActivity", next(code, 15_000).javaClass.simpleName)
        assertEquals(emptyList<String>(), unknown())
    }

    /** Whether [page] and its presenter have no work running (their loads have come back and been applied). */
    private fun settled(page: android.app.Activity): Boolean {
        val presenter: Any = (page as com.solvotec.commonbase.base.activity.BaseActivity<*>).mPresenter
        val scope = generateSequence<Class<*>>(presenter.javaClass) { it.superclass }.first { it.simpleName == "BasicPresenter" }
            .getDeclaredField("presenterScope\$delegate").apply { isAccessible = true }.get(presenter) as Lazy<*>
        fun idle(s: kotlinx.coroutines.CoroutineScope) = s.coroutineContext[kotlinx.coroutines.Job]!!.children.none()
        return idle(scope.value as kotlinx.coroutines.CoroutineScope) && idle((page as androidx.lifecycle.LifecycleOwner).lifecycleScope)
    }

    /** Closes the screens the app has finished (as the system would), and lets what they post on closing run. */
    private fun closeFinished() {
        val done = SignIn.opened.filter { it.isFinishing }
        SignIn.opened.removeAll(done)
        SignIn.close(done.toMutableList())
    }

    /** The latest toast's text, once it reads [expected] (or after 5 s). */
    private fun toast(expected: String): String? {
        val text = { (ShadowToast.getLatestToast()?.view as? TextView)?.text?.toString() ?: ShadowToast.getTextOfLatestToast() }
        idle(5_000) { text() == expected }
        return text()
    }

    /** The interfaces of this part the run asked that the server does not answer. */
    private fun unknown(): List<String> {
        @Suppress("UNCHECKED_CAST")
        val handlers = AppServer::class.java.getDeclaredField("handlers").apply { isAccessible = true }.get(server) as Map<String, *>
        val mine = listOf("v3.", "v1.UserService.", "v1.ConfigService.", "v2.ConfigService.", "User.DeviceAccounts", "ClientConfig")
        return server.asked.filter { n -> mine.any { n.startsWith(it) } && n !in handlers }.distinct()
    }
}
