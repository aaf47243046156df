/*
 * Wires its own MockWebServer rather than the shared backend, and points the app at it through the
 * app.api.host system property. setUp answers the acquaintance and stranger queries for "u5" and
 * anything else with empty data. The test sends one message to u5 through the IM SDK and runs the
 * conversation data source until it reports status 2. It then adds the room-share fragment and
 * records each conversation id handed to its C2C listener. tearDown clears the data source, the IM
 * login, the stored user and the property, then shuts the server down.
 */
package com.solvotec.chat.conv.share

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.chat.call2.C2cActionListener
import app.chat.call2.ListenerRegistry
import androidx.lifecycle.ViewModelProvider
import app.base.BaseApplication
import app.conv.ConvDataSource
import app.onlinestate.OnlineStatusViewModel
import app.helper.RouterHelper
import com.solvotec.commonbase.entity.UserInfo
import com.solvotec.commonbase.utils.UserInfoManager
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import java.time.Duration
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Sharing a room into a chat: the share sheet lists one's conversations, and a picked one goes to the sharer. */
@RunWith(RobolectricTestRunner::class)
class RoomShareConvFragmentTest {

    private val server = MockWebServer()
    /**
     * A callback that throws AssertionError with the code and text on any IM error, so a failed
     * login is reported rather than passed over.
     */
    private val ok = object : V2TIMCallback {
        override fun onSuccess() {}
        override fun onError(code: Int, desc: String?) = throw AssertionError("$code $desc")
    }

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // Requests are told apart by what their body contains, not by path; a body
                // matching neither key gets code 12000 with empty data.
                val body = request.body.readUtf8()
                return encoded(when {
                    body.contains("im.Acquaintance") -> """{"code":12000,"data":{"list":["u5"]}}"""
                    body.contains("GetStranger") -> """{"code":12000,"data":{"is_online":{"u5":1},"strangers":{"u5":1}}}"""
                    else -> """{"code":12000,"data":{}}"""
                })
            }
        }
        server.start()
        // The base URL is read from the running server, so it can be set only after start().
        System.setProperty("app.api.host", server.url("/").toString())
    }

    @After
    fun tearDown() {
        // The data source is destroyed first, then the login, stored user and property are
        // cleared, so nothing the test started carries into the next test.
        ConvDataSource.destroy()
        V2TIMManager.getInstance().logout(null)
        UserInfoManager.clearUserInfo()
        System.clearProperty("app.api.host")
        server.shutdown()
    }

    @Test
    fun conversationsListAndAPickedOneIsShared() {
        val im = V2TIMManager.getInstance()
        // The SDK is set up and a token and user "me" are stored before login, as ConvDataSource
        // is started only after the login below.
        im.initSDK(RuntimeEnvironment.getApplication(), 1, null)
        UserInfoManager.putAccessToken("tok")
        UserInfoManager.putUserInfo(UserInfo().apply { identity = "me" })
        im.login("me", "sig", ok)
        val msgs = V2TIMManager.getMessageManager()
        // u5 as receiver with no group id makes a one-to-one conversation, the one the share list
        // is expected to show.
        msgs.sendMessage(msgs.createTextMessage("see you in the room"), "u5", null, 0, false, null, null)
        // What the app does once the IM login has gone through.
        ConvDataSource.initConvData()
        // Polls every 20 ms for up to 10 seconds until the load status reads 2; when time runs out
        // the test goes on and fails at the row checks instead.
        val loaded = System.currentTimeMillis() + 10_000
        while (ConvDataSource.getConvLoadStatusFlowPublic().value != 2 && System.currentTimeMillis() < loaded) Thread.sleep(20)
        // On a device one Application holds the IM state; here each test has its own, so the
        // state ConvDataSource reached is handed to this test's Application too.
        ViewModelProvider(BaseApplication.getInstance()).get(OnlineStatusViewModel::class.java).count.value = 2

        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The app theme is set on the host before the fragment is added, so the views it inflates
        // resolve the app's styles.
        host.setTheme(com.solvotec.palpal.R.style.AppTheme)
        val fragment = RouterHelper.openRoomShareConv()!!
        // The listener only records ids, so the final check sees every conversation the fragment
        // hands on, in order.
        val picked = mutableListOf<String>()
        (fragment as ListenerRegistry).registerListener(object : C2cActionListener {
            override fun toC2c(convId: String, name: String, avatar: String, nationalFlag: String, userSourceData: String?) { picked.add(convId) }
        })
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The fragment's root view is the RecyclerView itself.
        val list = fragment.requireView() as RecyclerView
        val end = System.currentTimeMillis() + 10_000
        val rows = list.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>
        // Each pass advances the main looper by 100 ms and sleeps 20 ms, until the adapter has
        // data or 10 seconds pass.
        while (rows.data.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        // The list sits in no real window, so it is measured and laid out at 1080×1920 by hand;
        // without this findViewHolderForAdapterPosition(0) would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("see you in the room", row.requireViewById<TextView>(com.solvotec.chat.R.id.tv_content).text.toString())
        row.performClick()
        // A list of exactly "u5" shows the single tap produced one call with that conversation's
        // id.
        assertEquals(listOf("u5"), picked)
    }
}

/** A server reply as the app's interceptor reads it: gzipped, Base64, with a content type. */
private fun encoded(json: String): MockResponse = MockResponse().setHeader("Content-Type", "text/plain; charset=utf-8")
    .setBody(java.util.Base64.getEncoder().encodeToString(
        java.io.ByteArrayOutputStream().also { out -> java.util.zip.GZIPOutputStream(out).use { it.write(json.toByteArray()) } }.toByteArray()))
