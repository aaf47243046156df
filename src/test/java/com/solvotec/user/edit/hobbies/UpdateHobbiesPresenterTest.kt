package com.solvotec.user.edit.hobbies

import android.app.Activity
import android.os.Looper
import app.helper.RouterHelper
import com.solvotec.commonbase.entity.HobbiesInfo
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The hobby choice's rules: at most ten, and choosing none clears the hobbies instead of saving an empty list. */
@RunWith(RobolectricTestRunner::class)
class UpdateHobbiesPresenterTest {

    private val server = MockWebServer()
    private val sent = java.util.concurrent.CopyOnWriteArrayList<String>()

    @Before
    fun setUp() {
        // Answered by interface: the app's own start may post its requests here as well.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val body = request.body.readUtf8()
                if ("UpdateInfo" in body || "ClearUserInfo" in body) sent += body
                return encoded(if ("ConfigService.Hobby" in body) """{"code":12000,"message":"ok","data":{"list":[""" +
                    (1..11).joinToString(",") { """{"id":$it,"name":"H$it"}""" } + "]}}"
                    else """{"code":12000,"message":"ok","data":null}""")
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

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /** The hobby screen as the profile opens it, with the user's own hobbies (ids) checked. */
    private fun open(own: List<Int>): UpdateHobbiesActivity {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        RouterHelper.openUpdateHobbies(host, ArrayList(own.map { id -> HobbiesInfo().apply { this.id = id; name = "H$id" } }))
        val activity = Robolectric.buildActivity(UpdateHobbiesActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        idleUntil { activity.adapter.data.size == 11 }
        return activity
    }

    private fun tap(activity: UpdateHobbiesActivity, position: Int) =
        activity.adapter.getOnItemClickListener()!!.onItemClick(activity.adapter, activity.binding.recyclerView, position)

    @Test
    fun anEleventhHobbyIsRefused() {
        val activity = open((1..10).toList())
        tap(activity, 10)
        assertFalse((activity.adapter.data[10] as HobbiesInfo).checked)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(activity.getString(com.solvotec.user.R.string.edit_hobby_max_limit_toast),
            (ShadowToast.getLatestToast()?.view as? android.widget.TextView)?.text?.toString())

        // Unchecking still works, and then there is room for it.
        tap(activity, 0)
        tap(activity, 10)
        assertEquals((2..11).toList(), activity.adapter.data.filter { (it as HobbiesInfo).checked }.map { (it as HobbiesInfo).id })
    }

    @Test
    fun noHobbyLeftClearsThem() {
        val activity = open(listOf(3))
        tap(activity, 2)
        activity.binding.toolbar.getConfirmView().performClick()
        idleUntil { activity.isFinishing }

        assertTrue(activity.isFinishing)
        // Nothing is saved; the hobbies (type 2 of the user's data) are cleared.
        val body = sent.single()
        assertTrue(body, "User.ClearUserInfo" in body && "\\\"type\\\":2" in body)
    }
}

/** A server reply as the app's interceptor reads it: gzipped, Base64, with a content type. */
private fun encoded(json: String): MockResponse = MockResponse().setHeader("Content-Type", "text/plain; charset=utf-8")
    .setBody(java.util.Base64.getEncoder().encodeToString(
        java.io.ByteArrayOutputStream().also { out -> java.util.zip.GZIPOutputStream(out).use { it.write(json.toByteArray()) } }.toByteArray()))
