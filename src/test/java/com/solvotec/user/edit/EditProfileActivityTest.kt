/*
 * Opens the profile editor through RouterHelper.openEditProfile from a plain host activity.
 * MockWebServer gives it one canned profile for v4.User.GetInfo and a status reply for every other
 * request. The test polls until the city row is filled, then checks how each profile field is
 * rendered in its row. It also checks that tapping each row starts the matching editor with the
 * data that editor receives. The user and access token are stored before the activity starts, and
 * tearDown clears the user info and the host property.
 */
package com.solvotec.user.edit

import android.app.Activity
import android.os.Looper
import app.helper.RouterHelper
import com.solvotec.commonbase.entity.HobbiesInfo
import com.solvotec.commonbase.entity.UserInfo
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.user.city.UpdateSiteActivity
import com.solvotec.user.edit.avatar.UpdateAvatarActivity
import com.solvotec.user.edit.hobbies.UpdateHobbiesActivity
import com.solvotec.user.edit.lang.UpdateUserLangActivity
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

/** Editing the profile: the server's profile fills the rows, a name under review is marked, and rows lead to their editors. */
@RunWith(RobolectricTestRunner::class)
class EditProfileActivityTest {

    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            // Any body containing "v4.User.GetInfo" gets the profile. Here nick_name "Mia2"
            // differs from audited_nick_name "Mia", and the profile has no language lists.
            override fun dispatch(request: RecordedRequest): MockResponse = encoded(
                if ("v4.User.GetInfo" in request.body.readUtf8()) """{"code":12000,"message":"ok","data":{"user":{"identity":"u1",
                    "nick_name":"Mia2","audited_nick_name":"Mia","head_url":"a.png","audited_head_url":"a.png","gender":2,"city":"Lisbon",
                    "introduce":"Hi","hobbes":[{"id":1,"name":"Music"},{"id":2,"name":"Hiking"}]}}}"""
                else """{"code":12000,"message":"ok","data":{"status":0}}""")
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
    fun profileFillsTheRowsThatLeadOn() {
        UserInfoManager.putUserInfo(UserInfo().apply { identity = "u1" })
        UserInfoManager.putAccessToken("token")
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        RouterHelper.openEditProfile(host)
        // The activity is built from the intent the router actually started, so its extras are
        // exactly what openEditProfile produced.
        val activity = Robolectric.buildActivity(EditProfileActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val b = activity.binding
        val end = System.currentTimeMillis() + 10_000
        // Waits on the city row because it stays empty until the profile reply is applied. Each
        // pass gives the main looper 100 ms, up to 10 seconds in total.
        while (b.itemCity.itemSubTitle.isNullOrEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }

        // With nick_name "Mia2" and the nickname_in_review string, the row is expected to read
        // "Mia2(" + that string + ")".
        assertEquals("Mia2(" + activity.getString(com.solvotec.user.R.string.nickname_in_review) + ")", b.itemNickname.itemSubTitle)
        assertEquals("Lisbon", b.itemCity.itemSubTitle)
        // The two hobby names are joined with "、" in reply order: "Music" and "Hiking" give
        // "Music、Hiking".
        assertEquals("Music、Hiking", b.itemHobbies.itemSubTitle)
        // The reply's gender 2 is expected to show as the mod_pic_sex_woman string.
        assertEquals(activity.getString(com.solvotec.user.R.string.mod_pic_sex_woman), b.itemGender.itemSubTitle)

        // Clicks the view and pops the intent it started from the activity's shadow. Popping
        // removes the intent, so each tap reads only its own.
        fun tap(v: android.view.View) = v.performClick().let { shadowOf(activity).nextStartedActivity }
        assertEquals(EditNicknameActivity::class.java.name, tap(b.itemNickname).component?.className)
        assertEquals(UpdateAvatarActivity::class.java.name, tap(b.ivAvatar).component?.className)
        assertEquals(UpdateSiteActivity::class.java.name, tap(b.itemCity).component?.className)
        // The profile sends no language lists; the language row still opens its editor.
        assertTrue(b.itemLanguage.isShown && b.itemLanguage.isEnabled)
        assertEquals(UpdateUserLangActivity::class.java.name, tap(b.itemLanguage).component?.className)
        val hobbies = tap(b.itemHobbies)
        assertEquals(UpdateHobbiesActivity::class.java.name, hobbies.component?.className)
        // The hobbies travel as a parcelable list under "hobbies" and keep the reply's order.
        assertEquals(listOf("Music", "Hiking"), hobbies.getParcelableArrayListExtra<HobbiesInfo>("hobbies")!!.map { it.name })
    }
}

/** A server reply as the app's interceptor reads it: gzipped, Base64, with a content type. */
private fun encoded(json: String): MockResponse = MockResponse().setHeader("Content-Type", "text/plain; charset=utf-8")
    .setBody(java.util.Base64.getEncoder().encodeToString(
        java.io.ByteArrayOutputStream().also { out -> java.util.zip.GZIPOutputStream(out).use { it.write(json.toByteArray()) } }.toByteArray()))
