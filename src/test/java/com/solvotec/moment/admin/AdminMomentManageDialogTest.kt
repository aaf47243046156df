/*
 * Drives the moment feed fragment under Robolectric with a stored user whose permission field is
 * set, against a MockWebServer that picks its reply by what the request body contains. The feed
 * returns one moment, id 11 by u7; the reason request returns "Spam" and "Abuse"; the delete
 * request returns empty data; and every body is kept in asked. The test clicks the first row's
 * more control and finds the AdminMomentManageDialog among the feed's child fragments. It waits
 * for the reasons, clicks item1 and chooses the first option in the dialog that opens, then checks
 * that the admin dialog is gone and that the delete request carried the reason and the moment.
 */
package com.solvotec.moment.admin

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.helper.RouterHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solvotec.commonbase.entity.UserInfo
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.moment.home.MomentHomeFragment
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ui.binding.RefreshListBinding

/** An admin's "more" on a feed moment: delete asks for a reason from the server's list and sends the deletion with it. */
@RunWith(RobolectricTestRunner::class)
class AdminMomentManageDialogTest {

    private val server = MockWebServer()
    /**
     * Written from MockWebServer's threads and read from the test thread, hence a copy-on-write
     * list.
     */
    private val asked = CopyOnWriteArrayList<String>()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // Cloning keeps the recorded request body readable after this read.
                val body = request.body.clone().readUtf8().also { asked += it }
                return when {
                    body.contains("momentService.MomentFlow") -> encoded("""{"code":12000,"message":"ok","data":{"is_last":1,"moments":[
                        {"id":11,"type":1,"text":"Buy cheap coins here","user":{"identity":"u7","nick_name":"Cai","in_country":{"id":34}}}]}}""")
                    body.contains("Admin.BriefReason") -> encoded("""{"code":12000,"message":"ok","data":{"reason":["Spam","Abuse"]}}""")
                    body.contains("AdminDeleteMoment") -> encoded("""{"code":12000,"message":"ok","data":{}}""")
                    else -> encoded("""{"code":12000,"message":"ok","data":null}""")
                }
            }
        }
        server.start()
        System.setProperty("app.api.host", server.url("/").toString())
    }

    @After
    fun tearDown() {
        UserInfoManager.clearUserInfo()
        System.clearProperty("app.api.host")
        server.shutdown()
    }

    /**
     * Advances the main looper 50 ms at a time and sleeps 20 ms for network threads until done
     * holds or ten seconds pass; on timeout it returns quietly and the assertions that follow
     * report the failure.
     */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    /**
     * Without a measure and layout pass the RecyclerView has no child views, and getChildAt(0)
     * would return null.
     */
    private fun layOut(list: RecyclerView) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
    }

    @Test
    fun deletesWithTheChosenReason() {
        UserInfoManager.putUserInfo(UserInfo().apply { identity = "u1"; nickName = "Ann"; permission = 1 })
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val feed = RouterHelper.getFragment("/moment/home") as MomentHomeFragment
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, feed).commitNow()
        // The view binding lives in the Kotlin property delegate field binding$delegate, a Lazy;
        // reading value creates it if the fragment has not yet done so.
        val list = ((MomentHomeFragment::class.java.getDeclaredField("binding\$delegate")
            .apply { isAccessible = true }.get(feed) as Lazy<*>).value as RefreshListBinding).recyclerView
        idleUntil { (list.adapter as BaseQuickAdapter<*, *>).data.size == 1 }
        layOut(list)

        list.getChildAt(0).findViewById<View>(com.solvotec.moment.R.id.tvProviderMomentCommentMore)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val admin = feed.childFragmentManager.fragments.filterIsInstance<AdminMomentManageDialog>().single()
        val b = (AdminMomentManageDialog::class.java.getDeclaredField("binding\$delegate")
            .apply { isAccessible = true }.get(admin) as Lazy<*>).value as ui.binding.TripleTextBinding
        // The reasons must have arrived before delete is pressed; the extra idle runs the callback
        // that handles the reply.
        idleUntil { asked.any { it.contains("Admin.BriefReason") } }
        shadowOf(Looper.getMainLooper()).idle()

        b.item1.performClick()
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val reasons = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(com.solvotec.palpal.R.id.rv_options)!!
        layOut(reasons)
        // The first row is "Spam", first in the server's reason list.
        reasons.getChildAt(0).performClick()
        idleUntil { !admin.isAdded }
        // The deletion request has to name the chosen reason, the moment id 11 and a true flag.
        assertTrue(asked.any { it.contains("AdminDeleteMoment") && it.contains("Spam") && it.contains("11") && it.contains("true") })
        assertTrue(!admin.isAdded)
    }
}

/** A server reply as the app's interceptor reads it: gzipped, Base64, with a content type. */
private fun encoded(json: String): MockResponse = MockResponse().setHeader("Content-Type", "text/plain; charset=utf-8")
    .setBody(java.util.Base64.getEncoder().encodeToString(
        java.io.ByteArrayOutputStream().also { out -> java.util.zip.GZIPOutputStream(out).use { it.write(json.toByteArray()) } }.toByteArray()))
