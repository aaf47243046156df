/*
 * Checks two gates: the one before room creation, and the teen-mode check on the VIP purchase
 * screen. A MockWebServer records the room-check requests. The first test opens the home screen
 * and taps create room as a user with flagCnm set and no phone, then follows the bind prompt to
 * BindPhoneActivity. It then stores a phone number, taps again and agrees to the community rules,
 * after which a room check is sent. The second test opens the purchase screen with teen mode on
 * and expects a toast, the screen finishing and the login screen started.
 */
package app.helper

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.solvotec.commonbase.entity.UserInfo
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.home.HomeActivity
import com.solvotec.room.R
import com.solvotec.room.home.RoomHomeV2Fragment
import com.solvotec.user.account.bind.BindPhoneActivity
import java.time.Duration
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Before creating a room: a user the server asks for a phone number is led to bind one, then the community rules are agreed to, then the room is checked. */
@RunWith(RobolectricTestRunner::class)
class UserVerifyHelperTest {

    private val server = MockWebServer()
    /**
     * Bodies of room-check requests in either capitalisation, written on the server thread and
     * read on the test thread.
     */
    private val checks = java.util.concurrent.CopyOnWriteArrayList<String>()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val body = request.body.readUtf8()
                // Both spellings are recorded, but only ExistRoom gets an empty data object; every
                // other request gets null data.
                if ("ExistRoom" in body || "existRoom" in body) checks += body
                return encoded(if ("ExistRoom" in body) """{"code":12000,"message":"ok","data":{}}""" else """{"code":12000,"message":"ok","data":null}""")
            }
        }
        server.start()
        System.setProperty("app.api.host", server.url("/").toString())
    }

    @After
    fun tearDown() {
        // Teen mode is turned off here, so later tests do not see it set.
        SpHelper.setTeenModeEnabled(false)
        UserInfoManager.clearUserInfo()
        System.clearProperty("app.api.host")
        server.shutdown()
    }

    /**
     * Returns the TextViews rather than their text, so a view that is found can be clicked.
     */
    private fun texts(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Advances the main looper in 100 ms steps, with short sleeps, for up to 10 s. Fails if the
     * condition still does not hold after that.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertTrue(done())
    }

    @Test
    fun creatingARoomAsksForAPhoneAndTheRulesFirst() {
        // The screens are tracked for this app, as the app's start does (SdkApplication).
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication())
        UserInfoManager.putAccessToken("tok")
        // Starts with flagCnm true and no mobile, the case where the bind-phone prompt is
        // expected.
        UserInfoManager.putUserInfo(UserInfo().apply { identity = "u1"; nickName = "Ann"; flagCnm = true })
        val start = Robolectric.buildActivity(Activity::class.java).setup().get()
        RouterHelper.openHomeIndex(start)
        val screen = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(start).nextStartedActivity).setup().get()
        // The room home fragment's view is not ready straight after setup, so the test waits until
        // it exists.
        waitFor { screen.supportFragmentManager.fragments.any { it is RoomHomeV2Fragment && it.view != null } }
        val home = screen.supportFragmentManager.fragments.filterIsInstance<RoomHomeV2Fragment>().single()

        val create = home.requireView().findViewById<View>(R.id.iv_create_room)!!
        create.performClick()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val tip = texts(ShadowDialog.getLatestDialog().window!!.decorView)
        assertTrue(tip.any { it.text.toString() == screen.getString(R.string.text_bind_phone_tip) })
        // Empties the queue of intents started on the application before tapping bind now.
        while (shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity != null) Unit
        tip.first { it.text.toString() == screen.getString(R.string.str_bind_now) }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Bind now is expected to start BindPhoneActivity from the home screen.
        assertEquals(BindPhoneActivity::class.java.name, shadowOf(screen).nextStartedActivity?.component?.className)

        // With a phone bound, the community rules come next; agreeing goes on to the room check.
        UserInfoManager.putUserInfo(UserInfo().apply { identity = "u1"; nickName = "Ann"; mobile = "13800138000" })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // taps are debounced
        create.performClick()
        // Waits for a showing dialog that lacks the bind-phone text, which is the rules dialog.
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true && texts(ShadowDialog.getLatestDialog().window!!.decorView).none { it.text.toString() == screen.getString(R.string.text_bind_phone_tip) } }
        val rules = ShadowDialog.getLatestDialog()
        // No room check has been sent yet, because the rules have not been agreed.
        assertTrue(checks.isEmpty())
        // The dialog's first content child is bound with CommunityDialogBinding to reach its
        // confirm button.
        rules.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0).let { app.ui.binding.CommunityDialogBinding.bind(it) }.confirm.performClick()
        // The room check is sent asynchronously after agreeing, so the test waits for it.
        waitFor { checks.isNotEmpty() }
        assertTrue(SpHelper.isReadCommunityRules())
        // Agreeing also records that the rules were read and closes the dialog.
        assertFalse(rules.isShowing)
    }

    @Test
    fun teenModeRefusesCharging() {
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication())
        UserInfoManager.putAccessToken("tok")
        UserInfoManager.putUserInfo(UserInfo().apply { identity = "u1"; nickName = "Ann" })
        SpHelper.setTeenModeEnabled(true)
        val start = Robolectric.buildActivity(Activity::class.java).setup().get()
        RouterHelper.openBuyVip(start, "test")
        val vip = Robolectric.buildActivity(com.solvotec.user.vip.BuyVipActivity::class.java, shadowOf(start).nextStartedActivity).setup().get()
        // Runs pending main-looper work before checking what the screen did.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(vip.isFinishing)
        // The toast's view is cast to TextView to read the prompt it shows.
        assertEquals(vip.getString(R.string.prompt_teen_mode_charging), (org.robolectric.shadows.ShadowToast.getLatestToast().view as TextView).text.toString())
        // After refusing, the screen starts LoginActivity.
        assertEquals(com.solvotec.login.login.LoginActivity::class.java.name, shadowOf(vip).nextStartedActivity?.component?.className)
    }
}

/** A server reply as the app's interceptor reads it: gzipped, Base64, with a content type. */
private fun encoded(json: String): MockResponse = MockResponse().setHeader("Content-Type", "text/plain; charset=utf-8")
    .setBody(java.util.Base64.getEncoder().encodeToString(
        java.io.ByteArrayOutputStream().also { out -> java.util.zip.GZIPOutputStream(out).use { it.write(json.toByteArray()) } }.toByteArray()))
