/*
 * Opens the signed-in user's own homepage and checks its profile tab against one panel reply. The
 * dispatcher answers User.MyPanel with two hobbies, one tourist place and a clan, and any other
 * body with null data. It records nothing, so only the screen is checked. The test polls until the
 * profile fragment, found among child fragments, shows three hobby items. It then checks both list
 * sizes, the family card and that the add entry after the hobbies opens the hobbies editor.
 */
package com.solvotec.user.mine.profile

import android.app.Activity
import android.os.Looper
import android.view.View
import app.helper.RouterHelper
import com.solvotec.commonbase.entity.UserInfo
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.user.mine.HomepageActivity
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

/** My homepage's profile tab: it shows my hobbies and visited places (each with an add entry) and my family card. */
@RunWith(RobolectricTestRunner::class)
class HomepageProfileFragmentTest {

    private val server = MockWebServer()

    @Before
    fun setUp() {
        // Answered by interface: the app's own start may post its requests here as well.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.body.clone().readUtf8().contains("User.MyPanel")) encoded("""{"code":12000,"message":"ok","data":{"balance":{},"noble_info":{},"show_tab":4,
                    "clan":{"id":"f1","group_number":"g1","user_num":12,"max_user_num":50,"head_url":"","name":"Bees","ranking":15,"ranking_url":""},
                    "user_info":{"user":{"identity":"u1","nick_name":"Ann","medals":[],"celeb_medals":[],"in_country":{"id":34},
                    "hobbes":[{"id":1,"name":"Chess"},{"id":2,"name":"Tea"}],"local_tourist_place":[{"id":34,"name":"Spain"}]},"visit_new_user_head_url":[]}}}""")
                else encoded("""{"code":12000,"message":"ok","data":null}""")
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

    @Test
    fun showsHobbiesPlacesAndFamily() {
        UserInfoManager.putUserInfo(UserInfo().apply { identity = "u1"; nickName = "Ann" })
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        RouterHelper.openOtherHomepage(host, "u1", "test")
        val activity = Robolectric.buildActivity(HomepageActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        var tab: HomepageProfileFragment? = null
        val end = System.currentTimeMillis() + 10_000
        // Waits for 3 hobby items, the 2 hobbies plus the add entry, which shows that the page has
        // applied the panel.
        while ((tab?.binding?.rvHobbies?.adapter?.itemCount ?: 0) < 3 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
            tab = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<HomepageProfileFragment>().firstOrNull()
        }
        val b = tab!!.binding
        // Two hobbies and one place, each list ending in its add entry.
        assertEquals(listOf(3, 2), listOf(b.rvHobbies.adapter!!.itemCount, b.rvTravel.adapter!!.itemCount))
        // With a clan in the panel, the family card must be visible.
        assertEquals(View.VISIBLE, b.cgFamily.visibility)
        // The name comes straight from the clan. 12 members out of a limit of 50 give the text
        // 12/50.
        assertEquals(listOf("Bees", "12/50"), listOf(b.titleText.text.toString(), b.iconText.text.toString()))

        // The add entry after the hobbies leads to the hobbies editor.
        val hobbies = b.rvHobbies.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>
        // Position 2 is the add entry after Chess and Tea. The listener is called directly, so no
        // layout pass is needed.
        hobbies.getOnItemClickListener()!!.onItemClick(hobbies, b.rvHobbies, 2)
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("com.solvotec.user.edit.hobbies.UpdateHobbiesActivity", next?.component?.className)
    }
}

/** A server reply as the app's interceptor reads it: gzipped, Base64, with a content type. */
private fun encoded(json: String): MockResponse = MockResponse().setHeader("Content-Type", "text/plain; charset=utf-8")
    .setBody(java.util.Base64.getEncoder().encodeToString(
        java.io.ByteArrayOutputStream().also { out -> java.util.zip.GZIPOutputStream(out).use { it.write(json.toByteArray()) } }.toByteArray()))
