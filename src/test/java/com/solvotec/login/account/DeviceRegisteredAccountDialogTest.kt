/*
 * Drives the app from its launcher splash screen through login to the device-account dialog, with
 * a MockWebServer answering every request. The device-accounts request gets one phone account that
 * is pending deletion, and any other request gets code 10000 with null data. The test waits on the
 * main looper with idle and reads private fields by reflection to reach the accounts button and
 * the dialog's adapter. It then clicks the single account and checks the intent that starts next.
 * Activities launched through AppStart are kept in opened, so tearDown can pause, stop and destroy
 * them before the server shuts down.
 */
package com.solvotec.login.account

import android.content.Intent
import android.os.Looper
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solvotec.login.login.LoginActivity
import com.solvotec.login.login.phone.InputPhoneActivity
import com.solvotec.palpal.AppStart
import com.solvotec.palpal.splash.SplashActivity
import java.time.Duration
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import androidx.test.platform.app.InstrumentationRegistry
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The accounts this device registered: the login page offers them, and a phone account being deleted goes to phone login with its task. */
@RunWith(RobolectricTestRunner::class)
class DeviceRegisteredAccountDialogTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own server, started in
     * setUp.
     */
    private val server = MockWebServer()

    @Before
    fun setUp() {
        // The reply holds one account. Its cancel_remaining_days of 5 and cancel_task_id of 31
        // come back later in the test: as the deleting text and as the intent extra.
        val accounts = """{"accounts":[{"nick_name":"Mia","masked_identity":"55****34","tag_type":2,"cancel_remaining_days":5,"cancel_task_id":31,""" +
            """"register_method":{"login_type":2,"display_text":"+86 138****0000","is_unbound":false},"login_methods":[{"login_type":2,"display_text":"+86 138****0000"}]}]}"""
        // The dispatcher matches on the request body, not the path, so the interface name must
        // appear in the body the app posts.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = encoded(
                if ("User.DeviceAccounts" in request.body.readUtf8()) """{"code":12000,"message":"ok","data":$accounts}"""
                else """{"code":10000,"message":"none","data":null}""")
        }
        server.start()
        // The property holds the mock server's root URL and is set before any screen is launched;
        // tearDown clears it.
        System.setProperty("app.api.host", server.url("/").toString())
    }

    /**
     * Only activities launched through AppStart are added here; the dialog built with
     * Robolectric.buildActivity is not.
     */
    private val opened = mutableListOf<android.app.Activity>()

    @After
    fun tearDown() {
        // Screens left open would keep their event subscriptions for the next test.
        InstrumentationRegistry.getInstrumentation().run { opened.forEach { callActivityOnPause(it); callActivityOnStop(it); callActivityOnDestroy(it) } }
        System.clearProperty("app.api.host")
        server.shutdown()
    }

    @Test
    fun deletingPhoneAccountGoesToPhoneLogin() {
        val app = RuntimeEnvironment.getApplication()
        // This is a launcher intent for SplashActivity, the same one the home screen sends.
        val splash = AppStart.launch(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, SplashActivity::class.java))
        // The splash screen's next started activity is expected to be LoginActivity; the cast
        // fails the test otherwise.
        val login = AppStart.launch(shadowOf(app).nextStartedActivity) as LoginActivity
        opened += listOf(splash, login)
        val choices = login.supportFragmentManager.findFragmentById(com.solvotec.login.R.id.fl_login)!!
        // The field is private, so a rename of accountsButton breaks this line at run time, not at
        // compile time.
        val accountsButton = choices.javaClass.getDeclaredField("accountsButton").apply { isAccessible = true }.get(choices) as View
        // The wait covers the device-accounts reply. idle gives up after about 10 s without
        // failing, and the assertion below then reports the timeout.
        idle { accountsButton.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, accountsButton.visibility)
        accountsButton.performClick()

        // The dialog is built from the intent the click started, so it gets whatever extras the
        // login page put in it.
        val dialog = Robolectric.buildActivity(DeviceRegisteredAccountDialog::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val adapter = DeviceRegisteredAccountDialog::class.java.getDeclaredField("accountAdapter").apply { isAccessible = true }
            .get(dialog) as BaseQuickAdapter<*, *>
        idle { adapter.data.isNotEmpty() }
        // single() fails unless exactly one entry arrived, matching the one account in the reply.
        val account = adapter.data.single() as DeviceRegisteredAccountState
        assertEquals("Mia", account.nickname)
        // The expected text is the template formatted with 5, the account's cancel_remaining_days.
        assertEquals(app.getString(com.solvotec.login.R.string.tips_account_will_destroy).format(5), account.deletingContentStr)

        // The test calls the item listener directly for position 0 instead of tapping a laid-out
        // row, passing a throwaway view.
        adapter.getOnItemClickListener()!!.onItemClick(adapter, View(dialog), 0)
        val next = shadowOf(app).nextStartedActivity
        assertEquals(InputPhoneActivity::class.java.name, next.component?.className)
        // The expected 31 is the cancel_task_id from the reply.
        assertEquals(31, next.extras?.getInt("cancel_delete_account_task_id"))
    }

    /**
     * Each pass advances the main looper's clock by 100 ms and sleeps 20 ms of real time, so that
     * server threads can answer. The loop stops when until holds or when about 10 s of wall time
     * have passed, and it never fails by itself.
     */
    private fun idle(until: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        } while (!until() && System.currentTimeMillis() < end)
    }
}

/** A server reply as the app's interceptor reads it: gzipped, Base64, with a content type. */
private fun encoded(json: String): MockResponse = MockResponse().setHeader("Content-Type", "text/plain; charset=utf-8")
    .setBody(java.util.Base64.getEncoder().encodeToString(
        java.io.ByteArrayOutputStream().also { out -> java.util.zip.GZIPOutputStream(out).use { it.write(json.toByteArray()) } }.toByteArray()))
