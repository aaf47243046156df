/*
 * Opens a love decoration prop dialog by asking the gift dialog's presenter for prop 31, then
 * checks the shown prop and couple, steps the count up and presses use. The mock server answers
 * the prop detail with one couple, Ann and Ben in relationship 77, and records each use request.
 * The test first sets Ann as the current user, drives the main looper with waitFor, and finally
 * checks the posted use body.
 */
package com.solvotec.room.core.gift.relation_prop

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.binding5.RelationProfileBinding
import com.solvotec.commonbase.entity.UserInfo
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.room.core.gift.RoomGiftDialog
import com.solvotec.room.core.gift.receiver.RoomGiftReceiverUIState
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

/** A love decoration prop: its detail from the server shows the prop and the couple, the stepper counts, and "use" posts the prop for that relationship. */
@RunWith(RobolectricTestRunner::class)
class LoveDecoratePropDialogTest {

    private val server = MockWebServer()
    /**
     * Use request bodies, written on the server thread and so only touched inside
     * synchronized(used).
     */
    private val used = mutableListOf<String>()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val body = request.body.readUtf8()
                // Routing is by substring of the request body, and other calls get an ok envelope
                // with empty data.
                return when {
                    "gift.getRelationPropInfo" in body -> encoded("""{"count":5,"style":{"resource_pic":"http://pic/p","price":"30","count":7,"name":"Love lamp"},
                        "user_love_manor_ship":{"ringInfo":{"id":1,"resource_pic":"http://pic/ring","resource":""},"relationship_id":77,"related_title_id":1,"title_id":2,"ranking":3,"ct":0,
                        "user":{"identity":"u1","nickname":"Ann","head_url":""},"related_user":{"identity":"u2","nickname":"Ben","head_url":""}}}""")
                    "propGift.use" in body -> { synchronized(used) { used.add(body) }; encoded("{}") }
                    else -> encoded("{}")
                }
            }
        }
        server.start()
        System.setProperty("app.api.host", server.url("/").toString())
    }

    @After
    fun tearDown() {
        System.clearProperty("app.api.host")
        server.shutdown()
    }

    @Test
    fun useSendsCountForTheCouple() {
        // The current user must be set before the dialog opens. u1 matches the reply's user, so
        // Ann is the local side of the couple.
        UserInfoManager.putUserInfo(UserInfo().apply { identity = "u1"; nickName = "Ann" })
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.setTheme(com.solvotec.palpal.R.style.AppTheme)
        val gifts = RoomGiftDialog.newInstance("r1", "0", listOf(RoomGiftReceiverUIState("u2", "Ben", "", "", 1)), "u2")
        gifts.show(host.supportFragmentManager, "gift")
        shadowOf(Looper.getMainLooper()).idle()
        // Called directly rather than through the panel. 31 is the prop id the use request must
        // carry later.
        gifts.mPresenter.getRelationDecoratePropInfo(31)
        // The decoration dialog is a child fragment of the gift dialog and has a view only once
        // the detail reply has been handled.
        waitFor { gifts.childFragmentManager.fragments.any { it is LoveDecoratePropDialog && it.view != null } }

        val b = RelationProfileBinding.bind(gifts.childFragmentManager.fragments.filterIsInstance<LoveDecoratePropDialog>().single().requireView())
        // text6 shows the style's name.
        assertEquals("Love lamp", b.text6.text.toString())
        // text4 holds the reply's user and text7 the related user.
        assertEquals(listOf("Ann", "Ben"), listOf(b.text4.text.toString(), b.text7.text.toString()))
        b.image2.performClick()
        // One press on image2 raises the count shown in text2 from 1 to 2, and that 2 is what use
        // must send.
        assertEquals("2", b.text2.text.toString())
        // Lets a second of main-looper time pass before use is pressed, so delayed main-thread
        // work queued so far runs first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        b.text1.performClick()
        waitFor { synchronized(used) { used.isNotEmpty() } }
        // Backslashes are stripped so the fields match whether they are sent as plain or escaped
        // JSON.
        val body = synchronized(used) { used.single() }.replace("\\", "")
        // prop 31 comes from the call above, u2 and 77 from the couple in the reply, and count 2
        // from the stepper.
        assertTrue(body, "\"prop_id\":31" in body && "\"related_identity\":\"u2\"" in body && "\"relationship_id\":77" in body && "\"count\":2" in body)
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        // Bounded at ten seconds. Steps of 100 ms of main-looper time run UI work, and 20 ms real
        // sleeps let server replies land.
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        // The final check fails the test on timeout.
        assertTrue(done())
    }
}

/** A server reply as the app's interceptor reads it: gzipped, Base64, with a content type. */
private fun encoded(data: String): MockResponse = MockResponse().setHeader("Content-Type", "text/plain; charset=utf-8")
    .setBody(java.util.Base64.getEncoder().encodeToString(
        java.io.ByteArrayOutputStream().also { out -> java.util.zip.GZIPOutputStream(out).use { it.write("""{"code":12000,"message":"ok","data":$data}""".toByteArray()) } }.toByteArray()))
