/*
 * Drives the followers screen against a local server, then follows the one listed user and checks
 * the guide dialog with its settings and close buttons. The dispatcher answers by request body: a
 * FansInfo call for page 1 returns one unfollowed user, later FansInfo pages return an empty list,
 * and every other call succeeds with null data. Replies arrive off the main thread, so idleUntil
 * advances the main looper in steps until a condition holds. tearDown resets the cached guide
 * config, the user and the api host, so other tests do not inherit them.
 */
package app.notification

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.api.AppMemoryCache
import app.helper.RouterHelper
import app.helper.SpHelper
import app.ui.binding.ImageDialogBinding
import com.solvotec.commonbase.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solvotec.commonbase.entity.RelationGuideClientConfig
import com.solvotec.commonbase.entity.UserInfo
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.user.follower.FansActivity
import com.solvotec.user.notification.PushNotificationActivity
import java.time.Duration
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The notification guide: with notifications off, following someone offers to turn them on and leads to the notification settings. */
@RunWith(RobolectricTestRunner::class)
class NotificationTurnOnDialogHelperTest {

    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // The body is read once into a string, because readUtf8 consumes the buffer and
                // the checks below look at it twice.
                val body = request.body.readUtf8()
                return encoded(when {
                    "FansInfo" in body && "\\\"page\\\":1" in body -> """{"code":12000,"message":"ok","data":{"users":[
                        {"identity":"a1","nick_name":"Ann","is_follow":false}]}}"""
                    "FansInfo" in body -> """{"code":12000,"message":"ok","data":{"users":[]}}"""
                    else -> """{"code":12000,"message":"ok","data":null}"""
                })
            }
        }
        server.start()
        System.setProperty("app.api.host", server.url("/").toString())
    }

    @After
    fun tearDown() {
        AppMemoryCache.relationGuideConfig = null
        UserInfoManager.clearUserInfo()
        System.clearProperty("app.api.host")
        server.shutdown()
    }

    /**
     * Collects the text of every TextView below the view, depth first, so a dialog's words can be
     * checked without knowing its layout.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Polls for up to 10 real seconds. Each round runs the main-looper tasks due in the next 100
     * ms of the fake clock, then sleeps 20 ms so background threads can deliver replies. If done
     * never holds, it simply returns and the following assertion fails.
     */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    @Test
    fun followingOffersToTurnOnNotifications() {
        UserInfoManager.putUserInfo(UserInfo().apply { identity = "u1" })
        UserInfoManager.putAccessToken("token")
        // The guide's rules as the app config brings them: this user has never seen the guide.
        AppMemoryCache.relationGuideConfig = RelationGuideClientConfig()
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        RouterHelper.openFansListByGender(host, "u1", 0)
        val activity = Robolectric.buildActivity(FansActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // The adapter is held by a Kotlin lazy property whose backing field is named
        // adapter$delegate; reflection reads that field, and value creates the adapter if needed.
        val list = (FansActivity::class.java.getDeclaredField("adapter\$delegate").apply { isAccessible = true }
            .get(activity) as Lazy<*>).value as BaseQuickAdapter<*, *>
        // Waits until the page-1 reply has filled the list with its single user.
        idleUntil { list.data.size == 1 }

        // Calls the item-child listener directly, with a new view carrying the follow button's id
        // and position 0, as a tap on the first row's follow button would.
        list.getOnItemChildClickListener()!!.onItemChildClick(list, View(activity).apply { id = com.solvotec.user.R.id.tvFollow }, 0)
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val guide = ShadowDialog.getLatestDialog()
        assertTrue(texts(guide.window!!.decorView).contains(activity.getString(R.string.turn_on_notification_guide_title_subscribe)))
        // Showing the guide stores its time, so a value above zero proves the time was recorded.
        assertTrue(SpHelper.getLastShowOpenNotificationByMsgTime() > 0)

        // The first child of the dialog's content frame is the inflated image-dialog layout, so it
        // can be bound to reach the buttons.
        val ui = ImageDialogBinding.bind(guide.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))
        ui.rbtvOpen.performClick()
        assertEquals(PushNotificationActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // Closing the guide counts as one refusal.
        ui.ivClose.performClick()
        // Runs the posted close handling before the refusal count is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, SpHelper.getRefuseTurnOnNotificationPermissionCount())
    }
}

/** A server reply as the app's interceptor reads it: gzipped, Base64, with a content type. */
private fun encoded(json: String): MockResponse = MockResponse().setHeader("Content-Type", "text/plain; charset=utf-8")
    .setBody(java.util.Base64.getEncoder().encodeToString(
        java.io.ByteArrayOutputStream().also { out -> java.util.zip.GZIPOutputStream(out).use { it.write(json.toByteArray()) } }.toByteArray()))
