/*
 * Checks that picking a language in the filter screen depends on the stored user's VIP flag. open
 * stores a user with the given isVip and a token, starts the filter screen through RouterHelper,
 * and reads its lazily built adapter. It then polls until the MockWebServer's two languages are in
 * the adapter. The test taps position 1, Japanese (9), once as a non-VIP and once as a VIP. The
 * first tap must start BuyVipActivity and keep the screen open; the second must finish it with
 * Japanese and the native flag passed to openLangFilter.
 */
package com.solvotec.language.filter

import android.app.Activity
import android.os.Looper
import app.helper.RouterHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solvotec.commonbase.entity.LanguageInfo
import com.solvotec.commonbase.entity.UserInfo
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.user.vip.BuyVipActivity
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

/** Filtering by language is a VIP right: without VIP a language leads to buying VIP; with it the language is the filter. */
@RunWith(RobolectricTestRunner::class)
class FilterLangActivityTest {

    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = encoded(
                if ("ConfigService.Language" in request.body.readUtf8()) """{"code":12000,"message":"ok","data":{"list":[
                    {"key":"E","title":"E","list":[{"id":2,"main_name":"English"}]},{"key":"J","title":"J","list":[{"id":9,"main_name":"Japanese"}]}]}}"""
                else """{"code":12000,"message":"ok","data":null}""")
        }
        server.start()
        System.setProperty("app.api.host", server.url("/").toString())
    }

    @After
    fun tearDown() {
        // Clears the user that both open calls stored, so the next test does not start signed in.
        UserInfoManager.clearUserInfo()
        System.clearProperty("app.api.host")
        server.shutdown()
    }

    /**
     * Can be called more than once in a test. Each call overwrites the stored user and builds a
     * new host and screen, leaving the earlier ones alive.
     */
    private fun open(vip: Int): Pair<FilterLangActivity, BaseQuickAdapter<*, *>> {
        UserInfoManager.putUserInfo(UserInfo().apply { identity = "u1"; isVip = vip })
        UserInfoManager.putAccessToken("token")
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // isNativeLang = true is echoed in the result's is_native_lang extra, as asserted below.
        RouterHelper.openLangFilter(host, 4, isNativeLang = true, langId = 0)
        val activity = Robolectric.buildActivity(FilterLangActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // The adapter is a private by-lazy property, read through its compiled adapter$delegate
        // field and forced.
        val list = FilterLangActivity::class.java.getDeclaredField("adapter\$delegate").apply { isAccessible = true }
            .get(activity).let { (it as Lazy<*>).value as BaseQuickAdapter<*, *> }
        val end = System.currentTimeMillis() + 10_000
        // Two entries, English and Japanese from one group each, with no header rows; at most 10 s
        // of polling.
        while (list.data.size < 2 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        return activity to list
    }

    @Test
    fun aLanguageNeedsVip() {
        // With isVip 0 the tap opens BuyVipActivity and the screen stays open.
        val (free, freeList) = open(vip = 0)
        freeList.getOnItemClickListener()!!.onItemClick(freeList, free.window.decorView, 1)
        assertFalse(free.isFinishing)
        assertEquals(BuyVipActivity::class.java.name, shadowOf(free).nextStartedActivity?.component?.className)

        // The same flow with isVip 1; position 1 is again Japanese, id 9.
        val (vip, vipList) = open(vip = 1)
        vipList.getOnItemClickListener()!!.onItemClick(vipList, vip.window.decorView, 1)
        assertTrue(vip.isFinishing)
        // Both the language and the flag given to openLangFilter come back in this intent.
        val result = shadowOf(vip).resultIntent
        assertEquals(9, result.getParcelableExtra<LanguageInfo>("selected_lang")!!.id)
        assertTrue(result.getBooleanExtra("is_native_lang", false))
    }
}

/** A server reply as the app's interceptor reads it: gzipped, Base64, with a content type. */
private fun encoded(json: String): MockResponse = MockResponse().setHeader("Content-Type", "text/plain; charset=utf-8")
    .setBody(java.util.Base64.getEncoder().encodeToString(
        java.io.ByteArrayOutputStream().also { out -> java.util.zip.GZIPOutputStream(out).use { it.write(json.toByteArray()) } }.toByteArray()))
