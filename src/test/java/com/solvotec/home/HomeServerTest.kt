package com.solvotec.home

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import app.binding2.MomentDetailBinding
import app.dialog.PopupDialog
import app.match.MatchAdapter
import app.match.MatchItemUer
import app.model.OperationAdInfo
import app.model3.HomepageHobbiesInfo
import appserver.AppServer
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.solvotec.commonbase.dao.local.FilterFactor
import com.solvotec.commonbase.type.FilterGenderType
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.login.SignIn
import com.solvotec.match.home.MatchFragment
import com.solvotec.user.mine.HomepageFragmentV2
import com.solvotec.user.mine.HomepageTabView
import com.solvotec.user.mine.profile.HomepageProfileFragment
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The home screen and the mine page against the stand-in server, from a login on. */
@RunWith(RobolectricTestRunner::class)
class HomeServerTest {

    private lateinit var server: AppServer
    private val me = "100900"
    private val leo = "100901"

    @Before
    fun setUp() {
        server = AppServer().start()
        // The network-change receiver's listeners outlive a test's application (one left by a closing screen of the last
        // test keeps it registered with that app); a new one starts with none.
        SignIn.clearNetworkListeners()
        // The popups' config and their show times are the process's: each test starts with its own server's, none shown yet.
        app.manager.OperateDialogManager::class.java.getDeclaredField("mOperateDialogConfigList").apply { isAccessible = true }
            .set(app.manager.OperateDialogManager, null)
        app.helper.SpHelper.setOperateDialogShowTime("")
        // Two users whose register steps are done, as those steps saved them.
        server.state.users[me] = profile(me, "13800000001", "Mia", 2)
        server.state.users[leo] = profile(leo, "13800000002", "Leo", 1)
    }

    @After
    fun tearDown() {
        SignIn.tearDown()
        server.stop()
        SignIn.assertAllAnswered(server)
    }

    /** After login the home screen opens on the server's default tab (Find) with its users, banner and popup; each tab opens. */
    @Test
    fun homeOpensOnTheServersTab() {
        val home = signIn("13800000001")
        val b = binding(home)
        idle { b.viewPager.currentItem == 1 }
        assertEquals(1, b.viewPager.currentItem)
        val find = home.supportFragmentManager.fragments.filterIsInstance<MatchFragment>().single()
        val list = find.javaClass.getDeclaredField("matchAdapter\$delegate").apply { isAccessible = true }
            .get(find).let { (it as Lazy<*>).value as MatchAdapter }
        idle { list.data.isNotEmpty() }
        assertEquals(listOf("Leo"), list.data.filterIsInstance<MatchItemUer>().map { it.userInfo.nickname })
        // The home banner (scene 4) shows under the Find tab.
        fun banners() = (HomeActivity::class.java.getDeclaredField("banners").apply { isAccessible = true }.get(home) as List<*>?)
            ?.map { (it as OperationAdInfo).title }
        idle { banners() != null && b.stubEmpty.parent == null }
        assertEquals(listOf("Weekend party"), banners())

        for ((tab, page) in listOf(b.spaceLeft to "MomentHomeFragment", b.overlayView to "ConvListHomeFragment",
            b.spaceTop to "HomepageFragmentV2", b.spaceRight to "RoomHomeV2Fragment")) {
            SignIn.tap(tab)
            idle { resumed(home)?.javaClass?.simpleName == page }
            assertEquals(page, resumed(home)?.javaClass?.simpleName)
        }
        // Back on the Find tab, the server's popup for it shows.
        SignIn.tap(b.spaceBottom)
        idle { ShadowDialog.getShownDialogs().any { it is PopupDialog && it.isShowing } }
        assertTrue(ShadowDialog.getShownDialogs().any { it is PopupDialog && it.isShowing })
        val asked = listOf("v1.ConfigService.GetClientDefaultTab", "v4.User.GetInfo", "v1.UserService.RefreshToken", "Advertise.List",
            "listSplash", "v2.UserService.Search")
        assertTrue(server.asked.toString(), server.asked.containsAll(asked))
    }

    /** The Find tab's filter page: a gender and a region picked from the server's list narrow the tab's users as the server keeps them. */
    @Test
    fun findTabFilterByGenderAndRegion() {
        server.state.users["100902"] = profile("100902", "13800000003", "Ivy", 2).apply { this["nationality"] = 2 } // from Japan
        server.state.users["100903"] = profile("100903", "13800000004", "Zoe", 2)
        val home = signIn("13800000001")
        idle { binding(home).viewPager.currentItem == 1 }
        val find = home.supportFragmentManager.fragments.filterIsInstance<MatchFragment>().single()
        val list = find.javaClass.getDeclaredField("matchAdapter\$delegate").apply { isAccessible = true }
            .get(find).let { (it as Lazy<*>).value as MatchAdapter }
        fun names() = list.data.filterIsInstance<MatchItemUer>().map { it.userInfo.nickname }
        idle { names().size == 3 }
        assertEquals(listOf("Leo", "Ivy", "Zoe"), names())

        SignIn.tap(find.requireView().findViewById<View>(SignIn.id("ivFilter")))
        val request = generateSequence { shadowOf(home.application).nextStartedActivity }
            .first { it.component?.className == com.solvotec.match.filter.MatchFilterSettingActivity::class.java.name }
        val filter = SignIn.launch(request)
        SignIn.tap(filter.findViewById<View>(SignIn.id("bgGenderFemale")))
        SignIn.pick(filter, filter.findViewById(SignIn.id("itvRegion"))!!, "Japan")
        assertEquals("Japan", filter.findViewById<TextView>(SignIn.id("itvRegion"))!!.text.toString())
        SignIn.tap(filter.findViewById<View>(SignIn.id("tvSearch")))
        assertTrue(filter.isFinishing)
        shadowOf(home).receiveResult(request, shadowOf(filter).resultCode, shadowOf(filter).resultIntent)
        idle { names() == listOf("Ivy") }
        assertEquals(listOf("Ivy"), names())
    }

    /** The Find tab offers matching (the server's app config turns it on): two users who start it there are matched into one call. */
    @Test
    fun findTabMatchesTwoWaitingUsers() {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        // Each allowed the microphone and camera when asked.
        shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.CAMERA)
        startMatchFromFind("13800000002")
        idle { server.calls.waiting.containsKey(leo) }
        assertTrue(server.calls.waiting.containsKey(leo))
        // Leo's phone waits on; Mia signs in on her own (this one has already taken its free card: hers is bought, another part's doing).
        SignIn.close(SignIn.opened)
        UserInfoManager.clearUserInfo()
        server.calls.cards[me] = 1
        val match = startMatchFromFind("13800000001")
        idle { server.calls.calls.isNotEmpty() }
        val call = server.calls.calls.values.single()
        assertEquals(setOf(me, leo), setOf(call.caller, call.called))
        idle { shadowOf(app).peekNextStartedActivity()?.component?.className == com.solvotec.call.core.CallCoreActivity::class.java.name }
        assertEquals(com.solvotec.call.core.CallCoreActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
        assertTrue(match.isFinishing)
    }

    /** Signs in and starts matching from the Find tab's header: its start button, then the match page's. */
    private fun startMatchFromFind(mobile: String): com.solvotec.call.match.CallMatchActivity {
        val home = signIn(mobile)
        idle { binding(home).viewPager.currentItem == 1 }
        val find = home.supportFragmentManager.fragments.filterIsInstance<MatchFragment>().single()
        fun start() = find.requireView().findViewById<View>(SignIn.id("tvStartMatch"))
        idle { start()?.isShown == true }
        SignIn.tap(start())
        val match = SignIn.next(home) as com.solvotec.call.match.CallMatchActivity
        idle { match.binding.row3.isShown }
        SignIn.tap(match.binding.row3)
        return match
    }

    /** The mine tab shows the saved profile back, with its counts and a balance of 0. */
    @Test
    fun minePageShowsTheSavedProfile() {
        server.state.followsOf(leo).add(me) // Leo has followed Mia
        val home = signIn("13800000001")
        val b = binding(home)
        // The home's own default-tab load (the server's Find tab) comes back first, or a late one would switch the tab back.
        idle { b.viewPager.currentItem == 1 }
        SignIn.tap(b.spaceTop)
        idle { resumed(home) is HomepageFragmentV2 }
        val page = resumed(home)!!.requireView()
        fun text(id: String) = page.findViewById<TextView>(page.resources.getIdentifier(id, "id", home.packageName))?.text?.toString()
        idle { text("tvFansNum") == "1" }
        assertEquals("Mia", text("tvNickname"))
        assertEquals("1", text("tvFansNum"))
        assertEquals("0", text("tvFollowNum"))
        val wallet = page.findViewById<ViewGroup>(page.resources.getIdentifier("pevWalletEntrance", "id", home.packageName))!!
        assertEquals("0", wallet.findViewById<TextView>(page.resources.getIdentifier("icon_text", "id", home.packageName))!!.text.toString())
        // Its profile tab, opened and pulled to refresh, lists the saved hobbies.
        val mine = resumed(home) as HomepageFragmentV2
        val tabs = mine.requireView().findViewById<View>(page.resources.getIdentifier("magicIndicator", "id", home.packageName))!!
        fun tabViews(v: View): List<HomepageTabView> = if (v is HomepageTabView) listOf(v)
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { tabViews(g.getChildAt(it)) } }.orEmpty()
        idle { tabViews(tabs).getOrNull(3)?.isShown == true }
        SignIn.tap(tabViews(tabs)[3])
        page.findViewById<SmartRefreshLayout>(page.resources.getIdentifier("refreshLayout", "id", home.packageName))!!.autoRefresh()
        val profile = mine.childFragmentManager.fragments.filterIsInstance<HomepageProfileFragment>().single()
        val adapter = profile.javaClass.getDeclaredField("hobbiesAdapter").apply { isAccessible = true }.get(profile) as BaseQuickAdapter<*, *>
        fun hobbies() = adapter.data.mapNotNull { (it as HomepageHobbiesInfo).hobbiesInfo?.name }
        idle { hobbies().isNotEmpty() }
        assertEquals(listOf("Music"), hobbies())
    }

    /** The Find list follows the filter; the under-18 check follows the saved birthday; without a session the server refuses. */
    @Test
    fun serverRules() = runBlocking {
        signIn("13800000001")
        val women = net.NetData.searchUsers(1, FilterFactor(genderType = FilterGenderType.Female), 0)
        assertTrue(women.isSuccess && women.data.users.isEmpty())
        val all = net.NetData.searchUsers(1, FilterFactor(), 0)
        assertEquals(listOf("Leo"), all.data.users.map { it.nickname })

        assertFalse(netdata.NetData.User.getUnderageStatus().data.isUnderage)
        server.state.users[me]!!["birthday"] = java.time.LocalDate.now().minusYears(15).toString()
        assertTrue(netdata.NetData.User.getUnderageStatus().data.isUnderage)

        UserInfoManager.clearUserInfo()
        val refused = netdata.NetData.Config2.getClientDefaultTab()
        assertEquals(15001, (refused as app.common.flow.ApiResult.Failure).error.code)
    }

    private fun profile(identity: String, mobile: String, name: String, gender: Int) = mutableMapOf<String, Any?>(
        "identity" to identity, "mobile" to mobile, "nick_name" to name, "gender" to gender, "birthday" to "2000-05-06",
        "head_url" to server.fileUrl("$name.png"), "nationality" to 86,
        "country" to listOf(mapOf("id" to 86, "name" to "China", "code" to "CN")),
        "skilled_language" to listOf(mapOf("id" to 1, "main_name" to "Chinese", "short_name" to "zh")),
        "learn_language" to listOf(mapOf("id" to 2, "main_name" to "English", "short_name" to "en", "practised" to 2)),
        "hobbes" to listOf(mapOf("id" to 3, "name" to "Music")),
    )

    /** Signs in from the app's start (splash, login, phone and code pages), which opens the home screen. */
    private fun signIn(mobile: String): HomeActivity = SignIn.login(server, mobile) as HomeActivity

    private fun binding(home: HomeActivity) = (HomeActivity::class.java.getDeclaredField("binding\$delegate")
        .apply { isAccessible = true }.get(home) as Lazy<*>).value as MomentDetailBinding

    private fun resumed(home: HomeActivity) =
        home.supportFragmentManager.fragments.singleOrNull { it.lifecycle.currentState == Lifecycle.State.RESUMED && "RequestManager" !in it.javaClass.name }

    private fun idle(until: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        } while (!until() && System.currentTimeMillis() < end)
    }
}
