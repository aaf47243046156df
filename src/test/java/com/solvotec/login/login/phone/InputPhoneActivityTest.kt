/*
 * Walks phone login from a launcher start. Splash leads to LoginActivity, the phone button to
 * InputPhoneActivity, the area code to ChooseRegionCodeActivity and back with a result, and the
 * Next button to InputCodeActivity. A MockWebServer answers the country-code request with two
 * regions in two groups, the send-code request with success, and anything else with code 10000.
 * Every request body is kept in sent, so the test can count and inspect them. Each screen is built
 * with Robolectric from the intent the previous one started, the region result is handed back with
 * receiveResult, and private fields are read by reflection.
 */
package com.solvotec.login.login.phone

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solvotec.commonbase.weight.LetterBar
import com.solvotec.login.R
import com.solvotec.login.area.ChooseRegionCodeActivity
import com.solvotec.login.login.LoginActivity
import com.solvotec.login.login.code.InputCodeActivity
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
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Phone login from the app's start: login -> phone page -> pick a region -> the code is sent -> the code page. */
@RunWith(RobolectricTestRunner::class)
class InputPhoneActivityTest {

    private val server = MockWebServer()
    /**
     * The list is synchronized because the dispatcher adds to it on MockWebServer's threads while
     * the test thread reads it.
     */
    private val sent = java.util.Collections.synchronizedList(mutableListOf<String>())

    @Before
    fun setUp() {
        // There are two groups with one region each: +86 under key C and +44 under key U. Each
        // group's title differs from its key.
        val regions = """{"list":[{"key":"C","title":"Common","list":[{"code":"+86","country":"China","icon":"https://example.invalid/cn.png"}]},""" +
            """{"key":"U","title":"United","list":[{"code":"+44","country":"UK","icon":"https://example.invalid/uk.png"}]}]}"""
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // Every body is recorded before matching, including those that get the code 10000
                // reply.
                val body = request.body.readUtf8().also { sent += it }
                return encoded(when {
                    "ConfigService.CountryCode" in body -> """{"code":12000,"message":"ok","data":$regions}"""
                    "SmsService.SendCode" in body -> """{"code":12000,"message":"sent","data":null}"""
                    else -> """{"code":10000,"message":"none","data":null}"""
                })
            }
        }
        server.start()
        System.setProperty("app.api.host", server.url("/").toString())
    }

    /**
     * Only activities launched through AppStart are added here; tearDown destroys them.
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
    fun phoneNumberLeadsToTheCodePage() {
        val app = RuntimeEnvironment.getApplication()
        val splash = AppStart.launch(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, SplashActivity::class.java))
        val login = AppStart.launch(shadowOf(app).nextStartedActivity) as LoginActivity
        opened += listOf(splash, login)
        val choices = login.supportFragmentManager.findFragmentById(R.id.fl_login)!!
        (choices.javaClass.getDeclaredField("phoneButton").apply { isAccessible = true }.get(choices) as View).performClick()
        // The phone page is built from the intent that the phone button's click started.
        val phone = Robolectric.buildActivity(InputPhoneActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val areaCode = phone.findViewById<TextView>(R.id.tvAreaCode)!!
        // The default region is read off the main thread: wait for it, as for the server's region list.
        idle { sent.any { "CountryCode" in it } && areaCode.text.toString() == "+86" }
        // The wait above also needs the country-code request to have been sent; here only the
        // default code is checked.
        assertEquals("+86", areaCode.text.toString())

        // The region list: picking the second entry comes back to the phone page.
        areaCode.performClick()
        // The area code opens the region list for a result. pick keeps that intent and its request
        // code for receiveResult below.
        val pick = shadowOf(phone).nextStartedActivityForResult
        val regions = Robolectric.buildActivity(ChooseRegionCodeActivity::class.java, pick.intent).setup().get()
        // adapter is private to the region screen and is read by reflection.
        val adapter = regions.javaClass.getDeclaredField("adapter").apply { isAccessible = true }.get(regions) as BaseQuickAdapter<*, *>
        idle { adapter.data.size >= 2 } // the server's regions, in real time
        // Touching a group's letter on the bar scrolls the list to that group, whose title is not its letter.
        val list = regions.findViewById<RecyclerView>(R.id.list1)!!
        // Nothing lays this screen out, so the bar is sized by hand to 40 by 400. The touch at x
        // 20, y 300 falls in the lower part of the bar, and the assertion below expects it to
        // reach the second group.
        regions.findViewById<LetterBar>(R.id.letter_bar_0654)!!.apply { layout(0, 0, 40, 400) }
            .dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20f, 300f, 0))
        // The list is measured one pixel tall, so only one row fits. findFirstVisibleItemPosition
        // then shows exactly where the scroll landed.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1)
        // Position 1 is the first visible row after the bar's scroll.
        assertEquals(1, (list.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition())
        // Position 1 is the +44 entry, as the area code checked below shows.
        adapter.getOnItemClickListener()!!.onItemClick(adapter, View(regions), 1)
        assertTrue(regions.isFinishing)
        // The two screens were built separately, so the region screen's result code and data are
        // handed to the phone page with receiveResult.
        shadowOf(phone).receiveResult(pick.intent, shadowOf(regions).resultCode, shadowOf(regions).resultIntent)
        assertEquals("+44", areaCode.text.toString())

        // Too short a number sends nothing; a valid one sends the code and opens the code page.
        shadowOf(app).clearNextStartedActivities()
        val number = phone.findViewById<TextView>(R.id.et_phone_number)!!
        // The test expects this 3-digit number to send nothing; the SendCode count below checks
        // that.
        number.text = "123"
        phone.findViewById<View>(R.id.tvNext)!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)) // taps closer than 500 ms count once
        number.text = "7700900123"
        phone.findViewById<View>(R.id.tvNext)!!.performClick()
        var next: Intent? = null
        // nextStartedActivity removes the intent from Robolectric's queue, so the first one that
        // appears is kept in next.
        idle { shadowOf(app).nextStartedActivity?.also { next = it } != null }
        // Exactly one SendCode request went out, because the "123" tap sent none.
        assertEquals(1, sent.count { "SendCode" in it })
        // The last recorded body must hold the number and the +44 picked above. The pattern
        // includes backslash-escaped quotes, so it matches JSON carried as a string inside the
        // body.
        assertTrue(sent.last(), sent.last().contains("""\"mobile\":\"7700900123\",\"area_code\":\"+44\""""))
        assertEquals(InputCodeActivity::class.java.name, next?.component?.className)
        val code = Robolectric.buildActivity(InputCodeActivity::class.java, next).setup().get()
        // binding$delegate is the by-lazy backing field; reading value forces the binding.
        val b = (InputCodeActivity::class.java.getDeclaredField("binding\$delegate").apply { isAccessible = true }
            .get(code) as Lazy<*>).value as app.ui.binding4.PasswordLoginBinding
        // The code page's subtitle shows the area code, a space, then the number.
        assertEquals("+44 7700900123", b.subtitle.text.toString())
    }

    /**
     * Each pass advances the main looper 100 ms and sleeps 20 ms of real time. The loop stops when
     * until holds or after about 10 s of wall time, and it never fails by itself.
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
