/*
 * Checks that a charge-success custom message arriving over the IM pops up on the open wallet
 * screen with the added amount and the single-charge text. A MockWebServer answers the wallet
 * balance call with fixed figures and every other call with a non-success code. The test sets up
 * the IM and a signed-in user, opens the wallet through RouterHelper, sends the message and reads
 * the texts of the latest dialog. tearDown takes every opened screen through pause, stop and
 * destroy, then logs out and clears the user, the property and the server.
 */
package app.daltevex

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.platform.app.InstrumentationRegistry
import app.helper.RouterHelper
import app.msglistener.MsgListenerManager
import app.msglistener.MsgManager
import com.solvotec.commonbase.entity.UserInfo
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.im.type.MsgType
import com.solvotec.wallet.home.WalletActivity
import com.tencent.imsdk.v2.V2TIMManager
import java.time.Duration
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** A charge that succeeds: the server's charge message pops up on the wallet with the amount added. */
@RunWith(RobolectricTestRunner::class)
class DalteVexManageTest {

    private val server = MockWebServer()
    /**
     * Screens the test built, kept so tearDown can end them.
     */
    private val opened = mutableListOf<android.app.Activity>()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            // Only a body containing Wallet.Balance followed by a quote gets the success reply
            // with code 12000. The quote keeps longer names that begin with Wallet.Balance from
            // matching. All other requests get code 10000 and null data.
            override fun dispatch(request: RecordedRequest): MockResponse = encoded(
                if ("Wallet.Balance\"" in request.body.readUtf8()) """{"code":12000,"message":"ok","data":{"yeecoin":1234,"yeebean":56}}"""
                else """{"code":10000,"message":"none","data":null}""")
        }
        server.start()
        System.setProperty("app.api.host", server.url("/").toString())
    }

    @After
    fun tearDown() {
        // The screens are held as plain activities rather than controllers, so their lifecycle is
        // ended through the instrumentation.
        InstrumentationRegistry.getInstrumentation().run { opened.forEach { callActivityOnPause(it); callActivityOnStop(it); callActivityOnDestroy(it) } }
        V2TIMManager.getInstance().logout(null)
        UserInfoManager.clearUserInfo()
        System.clearProperty("app.api.host")
        server.shutdown()
    }

    /**
     * Collects the text of every TextView under a view, depth first; other leaf views add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun chargeMessagePopsUpOnTheWallet() {
        val app = RuntimeEnvironment.getApplication()
        // The IM as the app's start sets it up (ImManager.init), and a signed-in user.
        V2TIMManager.getInstance().initSDK(app, 1, null)
        // The message listeners are registered after the SDK init, so the message sent below
        // reaches them.
        MsgListenerManager.initMsgListener()
        UserInfoManager.putAccessToken("tok")
        UserInfoManager.putUserInfo(UserInfo().apply { identity = "u1" })
        RouterHelper.openWalletHome(app, source = "mine")
        // The wallet is built from the intent that RouterHelper started on the application.
        val wallet = Robolectric.buildActivity(WalletActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        opened += wallet
        // Advances the main looper by 500 ms, so the work the wallet posts on start runs before
        // the message arrives.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

        // The official account (7777) sends the charge message; the IM stand-in hands a message to
        // oneself to the listeners, so it is sent by 7777 to 7777.
        V2TIMManager.getInstance().login("7777", "sig", null)
        // The amount is the string 60 and is_plural is false; the assertions below expect the
        // single-charge text for this case.
        V2TIMManager.getMessageManager().sendMessage(
            MsgManager.createCustomMsg(MsgType.ChargeSuccess.value, mapOf("amount" to "60", "is_plural" to false)),
            "7777", null, 0, false, null, null)
        // The popup is shown from the main looper, so the looper is idled before looking for the
        // dialog.
        shadowOf(Looper.getMainLooper()).idle()

        val popup = ShadowDialog.getLatestDialog()
        // Fails if no dialog was shown or it was already dismissed.
        assertTrue(popup != null && popup.isShowing)
        val shown = texts(popup.window!!.decorView)
        // The amount 60 is expected to be shown as +60.
        assertTrue(shown.toString(), shown.contains("+60"))
        assertTrue(shown.contains(wallet.getString(com.solvotec.commonbase.R.string.charge_success_msg_single)))
    }
}

/** A server reply as the app's interceptor reads it: gzipped, Base64, with a content type. */
private fun encoded(json: String): MockResponse = MockResponse().setHeader("Content-Type", "text/plain; charset=utf-8")
    .setBody(java.util.Base64.getEncoder().encodeToString(
        java.io.ByteArrayOutputStream().also { out -> java.util.zip.GZIPOutputStream(out).use { it.write(json.toByteArray()) } }.toByteArray()))
