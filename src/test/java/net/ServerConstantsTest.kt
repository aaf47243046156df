/*
 * Signs a user in, starts a screen, and makes a wallet balance call whose reply carries the
 * expired-login code. The dispatcher gives that code only to Wallet.Balance and success with null
 * data to every other call, so only the call under test can end the login. After idling the main
 * looper, the test checks that the caller gets a ServerException with the code and that the stored
 * login is gone. It also checks that the latest dialog shows the server's message.
 */
package net

import android.os.Looper
import android.widget.TextView
import app.common.flow.ApiResult
import app.dialog.LoginExpireDialogHelper
import app.net.ServerException
import com.solvotec.commonbase.entity.UserInfo
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.user.account.bind.BindPhoneActivity
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The server's expired-login codes: a request that gets one ends the login and tells the user, the caller still gets the error. */
@RunWith(RobolectricTestRunner::class)
class ServerConstantsTest {

    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            // clone() leaves the recorded body unread.
            override fun dispatch(request: RecordedRequest): MockResponse = encoded(
                if (request.body.clone().readUtf8().contains("Wallet.Balance"))
                    """{"code":${ServerConstants.BusApiStateCode.REFRESH_TOKEN_EXPIRED_15004},"message":"Signed in on another phone","data":null}"""
                else """{"code":12000,"message":"ok","data":null}""")
        }
        server.start()
        System.setProperty("app.api.host", server.url("/").toString())
    }

    @After
    fun tearDown() {
        System.clearProperty("app.api.host")
        server.shutdown()
    }

    /**
     * Collects the text of every TextView under a view, used to find the server's message inside
     * the dialog.
     */
    private fun texts(view: android.view.View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun expiredTokenEndsTheLoginAndIsShown() {
        // The screens are tracked for this app, as the app's start does (SdkApplication).
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication())
        // Resets the helper's dialog first, so the dialog checked below comes from this call.
        LoginExpireDialogHelper.dismiss()
        UserInfoManager.putAccessToken("tok")
        UserInfoManager.putUserInfo(UserInfo().apply { identity = "u1" })
        // A started screen for the expiry dialog to appear over.
        Robolectric.buildActivity(BindPhoneActivity::class.java).setup()

        // runBlocking waits for the call. The main looper is then idled so any work the logout
        // posted runs before the checks.
        val result = runBlocking { NetData.getWalletBalance() }
        shadowOf(Looper.getMainLooper()).idle()

        val error = (result as ApiResult.Error).exception as ServerException
        assertEquals(ServerConstants.BusApiStateCode.REFRESH_TOKEN_EXPIRED_15004, error.code)
        assertTrue(UserInfoManager.isLoggedOut)
        // getLatestDialog returns null if no dialog was shown, and the !! then fails the test.
        val dialog = ShadowDialog.getLatestDialog()!!
        assertTrue(dialog.isShowing)
        assertTrue("Signed in on another phone" in texts(dialog.window!!.decorView))
    }
}

/** A server reply as the app's interceptor reads it: gzipped, Base64, with a content type. */
private fun encoded(json: String): MockResponse = MockResponse().setHeader("Content-Type", "text/plain; charset=utf-8")
    .setBody(java.util.Base64.getEncoder().encodeToString(
        java.io.ByteArrayOutputStream().also { out -> java.util.zip.GZIPOutputStream(out).use { it.write(json.toByteArray()) } }.toByteArray()))
