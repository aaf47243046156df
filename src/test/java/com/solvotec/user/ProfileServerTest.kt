package com.solvotec.user

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.solvotec.user.edit.EditNicknameActivity
import com.solvotec.user.homepage.OtherHomepageActivityV2
import com.solvotec.user.visitor.UserVisitorsActivity
import app.helper.RouterHelper
import app.relation.RelationCache
import appserver.AppServer
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.login.login.code.InputCodeActivity
import kotlinx.coroutines.runBlocking
import netdata.NetData
import java.time.Duration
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

/** Homepages, profiles, moments and relations, walked through the app's screens against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ProfileServerTest {

    private val server = AppServer().start()
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        System.setProperty("app.api.host", server.url)
        // The network-change receiver's listeners outlive a test's application; a new one starts with none.
        val receiver = Class.forName("com.blankj.utilcode.util.NetworkUtils\$NetworkChangedReceiver")
        val instance = receiver.getDeclaredMethod("getInstance").apply { isAccessible = true }.invoke(null)
        (receiver.getDeclaredField("mListeners").apply { isAccessible = true }.get(instance) as MutableSet<*>).clear()
    }

    @After
    fun tearDown() {
        UserInfoManager.clearUserInfo()
        System.clearProperty("app.api.host")
        server.stop()
    }

    /** Edit profile: the nickname page saves a nickname, and the own homepage shows it back. */
    @Test
    fun nicknameShowsOnOwnHomepage() {
        val me = signIn("7700900001")
        setNickname("Mia")
        assertEquals("Mia", server.state.users[me]!!["nick_name"])
        val page = open { RouterHelper.openSelfHomepage(app) }
        idle { shown(page, "Mia") }
        assertTrue(shown(page, "Mia"))
    }

    /** Another's homepage: it shows the user, follows them, and records the visit they then see. */
    @Test
    fun otherHomepageFollowAndVisit() {
        val mia = signIn("7700900001")
        setNickname("Mia")
        val leo = signIn("7700900002")
        setNickname("Leo")
        val page = open { RouterHelper.openOtherHomepage(app, mia) } as OtherHomepageActivityV2
        idle { page.binding.tvShowName.text.toString() == "Mia" }
        assertEquals("Mia", page.binding.tvShowName.text.toString())
        page.binding.llFollow.performClick()
        idle { mia in server.state.followsOf(leo) && page.binding.llFollow.visibility == View.GONE }
        assertTrue(mia in server.state.followsOf(leo))
        // Her fans list, from her homepage, now has him.
        val fans = open { page.binding.tvFansNum.performClick() }
        idle { shown(fans, "Leo") }
        assertTrue(server.asked.toString(), shown(fans, "Leo"))
        // The visit is reported a few seconds after the page loads.
        idle { server.profiles.visits[mia]?.get(leo) != null }
        assertTrue(server.profiles.visits[mia]?.get(leo) != null)

        signIn("7700900001")
        val visitors = open { RouterHelper.openVisitorList(app) } as UserVisitorsActivity
        fun rows() = visitors.visitorAdapter.data.map { it.toString() }
        idle { rows().any { "identity=$leo" in it } }
        assertTrue(rows().toString(), rows().any { "identity=$leo" in it && "nickname=Leo" in it })
    }

    /** The nickname change limit: one change a period after the first name; then the page refuses. */
    @Test
    fun nicknameChangeIsLimited() {
        val me = signIn("7700900001")
        setNickname("Mia")
        setNickname("Zoe")
        val page = open { RouterHelper.openEditNickname(app, "Zoe") } as EditNicknameActivity
        idle { page.binding.tvTip.text.isNotEmpty() }
        assertTrue(page.binding.tvTip.isShown)
        assertTrue(!confirm(page).isEnabled)
        assertEquals("Zoe", server.state.users[me]!!["nick_name"])
    }

    /** Moments: one publishes a text moment on the publish page; another sees it on the homepage's moments tab. */
    @Test
    fun publishedMomentShowsOnHomepage() {
        val mia = signIn("7700900001")
        setNickname("Mia")
        val publish = open { RouterHelper.openPublishMoment(Robolectric.buildActivity(Activity::class.java).setup().get(), "test") }
        val b = binding<ui.binding.PublishMomentBinding>(publish)
        b.editText.setText("Hello from Mia")
        toolbarConfirm(b.toolbar).performClick()
        idle { publish.isFinishing }
        val moment = server.moments.moments.values.single()
        assertEquals(mia, moment.owner)
        assertEquals("Hello from Mia", moment.text)

        // Another user opens the homepage on its moments tab.
        signIn("7700900002")
        val home = open { RouterHelper.openOtherHomepage(app, mia, initTab = 3) }
        idle { shown(home, "Hello from Mia") }
        assertTrue(server.asked.toString(), shown(home, "Hello from Mia"))
    }

    /** Gift wall and relations of new users: home loads the relation kinds, another's homepage the relations, the wall's page shows its level and sets. */
    @Test
    fun giftWallAndRelationsOfNewUser() {
        // A user whose register steps are done signs in and lands home: home loads the server's relation kinds and (none of) his relations.
        server.state.users["100900"] = mutableMapOf("identity" to "100900", "mobile" to "13800000003", "nick_name" to "Leo", "gender" to 1,
            "birthday" to "2000-05-06", "nationality" to 86, "country" to listOf(mapOf("id" to 86, "name" to "China", "code" to "CN")),
            "head_url" to server.fileUrl("Leo.png"),
            "skilled_language" to listOf(mapOf("id" to 1, "main_name" to "Chinese", "short_name" to "zh")),
            "learn_language" to listOf(mapOf("id" to 2, "main_name" to "English", "short_name" to "en", "practised" to 2)), "hobbes" to listOf(mapOf("id" to 3, "name" to "Music")))
        val mia = "100901"
        server.state.users[mia] = mutableMapOf("identity" to mia, "mobile" to "13800000004", "nick_name" to "Mia")
        com.solvotec.login.SignIn.login(server, "13800000003")
        idle { "Relationship.SimpleList" in server.asked && RelationCache.getDescriptions().size == 2 }
        assertEquals(server.asked.toString(), listOf("Couple", "Best friends"), RelationCache.getDescriptions().map { it.text })
        shadowOf(app).clearNextStartedActivities()
        open { RouterHelper.openOtherHomepage(app, mia, initTab = 2) }
        idle { "Relationship.List" in server.asked }
        assertTrue(server.asked.toString(), "Relationship.List" in server.asked)
        val wall = open { RouterHelper.openPrinoLiaDetail(app, mia) }
        // Level 0 of data.json's wall levels, and none of the one gift set collected.
        idle { shown(wall, "Lv.0 Novice") && shown(wall, "0/1") }
        assertTrue(server.asked.toString(), shown(wall, "Lv.0 Novice") && shown(wall, "0/1"))
        com.solvotec.login.SignIn.tearDown()
    }

    /** Edit profile: the introduction page saves the text, and the own homepage shows it. */
    @Test
    fun introduceShowsOnOwnHomepage() {
        val me = signIn("7700900001")
        val page = open { RouterHelper.openUpdateIntroduce(app, "") }
        val b = binding<app.binding4.SearchTabsBinding>(page)
        b.etIntroduce.setText("I like tea")
        idle { "User.UpdateMsg" in server.asked && b.toolbar.binding.confirmText.isEnabled }
        b.toolbar.binding.confirmText.performClick()
        idle { page.isFinishing }
        assertEquals("I like tea", server.state.users[me]!!["introduce"])
        val home = open { RouterHelper.openSelfHomepage(app) }
        idle { shown(home, "I like tea") }
        assertTrue(server.asked.toString(), shown(home, "I like tea"))
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> binding(activity: Activity): T =
        (activity.javaClass.getDeclaredField("binding\$delegate").apply { isAccessible = true }.get(activity) as Lazy<*>).value as T

    private fun toolbarConfirm(toolbar: Any): View =
        (toolbar.javaClass.getDeclaredField("mBinding").apply { isAccessible = true }.get(toolbar)).let {
            it.javaClass.getField("confirmText").get(it) as View
        }

    /** The nickname page as a user uses it: waits until it may save, types, confirms, and it closes. */
    private fun setNickname(nick: String) {
        val page = open { RouterHelper.openEditNickname(app, UserInfoManager.userInfo?.nickName) } as EditNicknameActivity
        idle { confirm(page).isEnabled || page.binding.etNickname.text.isNullOrEmpty() && "User.UpdateMsg" in server.asked }
        page.binding.etNickname.setText(nick)
        idle { confirm(page).isEnabled }
        confirm(page).performClick()
        idle { page.isFinishing }
        assertTrue("nickname page still open: " + server.asked, page.isFinishing)
    }

    private fun confirm(page: EditNicknameActivity): View = page.binding.toolbar.binding.confirmText

    /** Whether a visible text on the screen starts with [text]. */
    private fun shown(page: Activity, text: String): Boolean {
        fun find(v: View): Boolean = v.isShown && (v is TextView && v.text.startsWith(text) ||
            v is ViewGroup && (0 until v.childCount).any { find(v.getChildAt(it)) })
        return find(page.window.decorView)
    }

    /**
     * Signs a user in as the phone page does (it sends the code and opens the code page), then types
     * the code the server sent into the code page; returns the identity.
     */
    private fun signIn(mobile: String): String {
        UserInfoManager.clearUserInfo()
        runBlocking { NetData.Sms.sendCode(mobile, "+44", 1) }
        RouterHelper.openLoginCode(app, mobile, "+44")
        val page = Robolectric.buildActivity(InputCodeActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        page.findViewById<TextView>(com.solvotec.login.R.id.pivCode)!!.text = server.state.smsCodes[mobile]
        idle { UserInfoManager.getAccessToken().isNotEmpty() }
        assertTrue("not signed in: " + server.asked, UserInfoManager.getAccessToken().isNotEmpty())
        shadowOf(app).clearNextStartedActivities()
        return UserInfoManager.getIdentity()
    }

    /** Runs what opens a screen, then builds the screen it started. */
    private fun open(opener: () -> Unit): Activity {
        opener()
        val intent: Intent = shadowOf(app).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    private fun idle(ms: Long = 10_000, until: () -> Boolean) {
        val end = System.currentTimeMillis() + ms
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        } while (!until() && System.currentTimeMillis() < end)
    }
}
