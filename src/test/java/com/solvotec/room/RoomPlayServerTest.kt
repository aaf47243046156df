package com.solvotec.room

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.binding5.IndicatorListBinding
import app.room.video.RoomHelper
import appserver.AppServer
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.login.SignIn
import com.solvotec.room.core.gift.RoomGiftDialog
import com.solvotec.room.core.gift.RoomGiftSendConfirmDialog
import com.solvotec.room.core.gift.receiver.RoomGiftReceiverUIState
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
import org.robolectric.shadows.ShadowToast

/** Play inside a voice room against the stand-in server: the gift panel, the backpack, sending, ranking, games, admin actions. */
@RunWith(RobolectricTestRunner::class)
class RoomPlayServerTest {

    private lateinit var server: AppServer

    @Before
    fun setUp() {
        server = AppServer().start()
        System.setProperty("app.api.host", server.url)
        RoomHelper.setPropsList(emptyList())
    }

    @After
    fun tearDown() {
        // The app's network listener is kept per process; the next test's app has not registered it.
        @Suppress("UNCHECKED_CAST")
        (app.util2.NetworkHelper::class.java.getDeclaredField("listeners").apply { isAccessible = true }.get(app.util2.NetworkHelper) as MutableMap<String, com.blankj.utilcode.util.NetworkUtils.OnNetworkStatusChangedListener>)
            .apply { values.forEach { com.blankj.utilcode.util.NetworkUtils.unregisterNetworkStatusChangedListener(it) }; clear() }
        shadowOf(Looper.getMainLooper()).idle()
        RoomHelper.setPropsList(emptyList())
        signOut()
        System.clearProperty("app.api.host")
        server.stop()
    }

    @Test
    fun giftPanelListsGiftsAndANewUserCannotPay() {
        val me = signIn("13800138001")
        val ben = otherUser("Ben")
        val dialog = openGiftPanel(ben)
        // The data file's gifts, and a new user's balance of 0.
        waitFor { find(dialog.requireView(), "Rose") != null && find(dialog.requireView(), "Crown") != null && find(dialog.requireView(), "0") != null }
        assertEquals(3, recycler(dialog.requireView())!!.adapter!!.itemCount)
        // The backpack is empty for a new user.
        find(dialog.requireView(), app.log.getString(R.string.room_gift_tab_backpack))!!.performClick()
        waitFor { "User.Backpack" in server.asked }
        assertTrue(server.roomPlay.backpacks[me].isNullOrEmpty())
        find(dialog.requireView(), app.log.getString(R.string.room_gift_tab_gift))!!.performClick()
        waitFor { find(dialog.requireView(), "Rose") != null }
        sendSelected(dialog)
        // The app's own insufficient-balance path: its toast, and nothing is sent.
        waitFor { toast() == app.log.getString(R.string.not_enough_money) }
        assertTrue("Wallet.SendGift" !in server.asked)
        assertEquals(null, server.state.beans[ben])
    }

    @Test
    fun aGiftSentInARoomRanksThatRoom() {
        val process = androidx.lifecycle.ProcessLifecycleOwner.get().lifecycle as androidx.lifecycle.LifecycleRegistry
        process.currentState = androidx.lifecycle.Lifecycle.State.RESUMED
        try {
            // Ann opens a room through the create page; Ben enters it from the room list's call.
            val ann = signIn("13800138005")
            createRoom("Night talk")
            val roomId = server.rooms.rooms.values.single()["room_id"] as String
            signOut()
            val ben = signIn("13800138006")
            // The test's own top-up for Ben (nothing is paid by the stand-in).
            server.state.coins[ben] = 10L
            app.room.voice.RoomCheckHelper.enterRoom(roomId, source = "list")
            val room = openRoom()
            // The gift button: the room's owner is offered as receiver; Ben picks her and sends a Rose.
            room.findViewById<View>(R.id.ivGiftEntrance)!!.performClick()
            val dialog = RoomTestServer.shown(room, RoomGiftDialog::class.java)!!
            waitFor { find(dialog.requireView(), "Rose") != null && find(dialog.requireView(), "10") != null }
            val receivers = ((dialog.requireView() as ViewGroup).getChildAt(0) as ViewGroup).getChildAt(0) as android.widget.HorizontalScrollView
            assertEquals(1, (receivers.getChildAt(0) as ViewGroup).childCount)
            (receivers.getChildAt(0) as ViewGroup).getChildAt(0).performClick()
            sendSelected(dialog)
            waitFor { toast() == app.log.getString(R.string.room_send_gift_with_success) }
            // Rose costs 1: Ben's coins go down, Ann's beans up, and her gift wall counts it.
            assertEquals(9L, server.state.coins[ben])
            assertEquals(1L, server.state.beans[ann])
            assertEquals(1, server.roomPlay.giftWall[ann]!!["101"])
            dialog.dismiss()
            // The room's ranking shows the room with the coins spent in it.
            room.findViewById<View>(R.id.llRank)!!.performClick()
            val ranking = RoomTestServer.shown(room, com.solvotec.room.core.ranking.RoomRankingDialog::class.java)!!
            waitFor { find(ranking.requireView(), "Night talk") != null }
        } finally {
            process.currentState = androidx.lifecycle.Lifecycle.State.CREATED
        }
    }

    /** The create page: the topic typed, "open now" creates the room and opens it. */
    private fun createRoom(topic: String): com.solvotec.room.core.RoomActivity {
        val ctx = RuntimeEnvironment.getApplication()
        shadowOf(ctx).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        app.helper.RouterHelper.openCreateRoom(host)
        val page = Robolectric.buildActivity(com.solvotec.room.create.CreateRoomActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val b = SignIn.binding<app.binding5.ProfileEditBinding>(page)
        waitFor { (b.listFirst.adapter?.itemCount ?: 0) > 0 }
        b.editText.setText(topic)
        b.tvOpenNow.performClick()
        return openRoom(page)
    }

    /** The room page the app started next, once it shows. */
    private fun openRoom(from: android.app.Activity? = null): com.solvotec.room.core.RoomActivity {
        val ctx = RuntimeEnvironment.getApplication()
        var next: android.content.Intent? = null
        waitFor { (from?.let { shadowOf(it).nextStartedActivity } ?: shadowOf(ctx).nextStartedActivity)?.also { next = it }?.component?.className == com.solvotec.room.core.RoomActivity::class.java.name }
        val room = Robolectric.buildActivity(com.solvotec.room.core.RoomActivity::class.java, next).setup().get()
        waitFor { RoomTestServer.texts(room.window.decorView).isNotEmpty() }
        return room
    }

    private fun signOut() {
        RoomHelper.leaveRoom()
        com.tencent.imsdk.v2.V2TIMManager.getInstance().logout(null)
        UserInfoManager.clearUserInfo()
    }

    @Test
    fun voiceChangerListsTheServersVoicesAndKeepsTheChosenOne() {
        val me = signIn("13800138007")
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.setTheme(com.solvotec.palpal.R.style.AppTheme)
        val dialog = com.solvotec.room.core.tool.voice_changer.RoomVoiceChangerDialog.newInstance("r1")
        dialog.show(host.supportFragmentManager, "voice")
        shadowOf(Looper.getMainLooper()).idle()
        waitFor { find(dialog.requireView(), "Robot") != null && find(dialog.requireView(), "Original") != null }
        var row: View = find(dialog.requireView(), "Robot")!!
        while (row.parent !== dialog.binding.recyclerView) row = row.parent as View
        row.performClick()
        waitFor { server.roomPlay.voiceChangers[me] == "robot" }
    }

    // ---- the rules these jobs rest on ----

    @Test
    fun roomAdminActionsAreRefusedToAnyoneButAnAdmin() {
        val me = signIn("13800138003")
        val tools = adminTools()
        tools.closeRoom("r1", "Spam")
        waitFor { toast() == "not an admin" }
        assertTrue(server.roomPlay.adminActions.isEmpty())
        // The test names this user an admin in the server's state.
        server.state.users[me]!!["is_admin"] = true
        tools.closeRoom("r1", "Spam")
        waitFor { toast() == app.log.getString(R.string.client_genrerator_text_success) }
        assertEquals(listOf("Admin.CloseRoom"), server.roomPlay.adminActions.map { it.first })
    }

    @Test
    fun aRainsPacketsGoIntoTheBackpackAndNoMoreThanWasPutIn() {
        val me = signIn("13800138004")
        server.state.users[me]!!["is_admin"] = true
        adminTools().triggerRedPacketRain("r1", me, 1)
        waitFor { server.roomPlay.rains.isNotEmpty() }
        val rainId = server.roomPlay.rains.keys.single()
        // The room learns the rain's id and fetches it; every packet is opened, one more than it holds.
        val detail = (kotlinx.coroutines.runBlocking { netdata.NetData.Room.getRainInfo(rainId) } as app.common.flow.ApiResult.Success).data
        val hits = (detail.codeList + "extra").count { code ->
            (kotlinx.coroutines.runBlocking { netdata.NetData.Room.openRain(rainId, code) } as app.common.flow.ApiResult.Success).data.isHit
        }
        assertEquals(3, hits)
        // The backpack now shows the three Roses the rain put in.
        val dialog = openGiftPanel(otherUser("Ben"))
        find(dialog.requireView(), app.log.getString(R.string.room_gift_tab_backpack))!!.performClick()
        waitFor { "User.Backpack" in server.asked && find(dialog.requireView(), "Rose") != null }
        assertEquals(3, server.roomPlay.backpacks[me]!![101])
    }

    /** The room's admin tools, as their screen drives them. */
    private fun adminTools() = com.solvotec.room.core.admin.RoomAdminToolPresenter().apply {
        attachView(object : com.solvotec.room.core.admin.RoomAdminManageMemberContract.View2 {
            override fun showShortcuts(type: Int, shortcust: List<String>) {}
            override fun showRainList(rainList: app.model.RedPacketRainList?) {}
            override fun closeDialog() {}
            override fun showLoadSirLoading() {}
            override fun showLoadSirError(errorMsg: String?) {}
            override fun showLoadSirSuccess() {}
            override fun showLoading(msg: String?) {}
            override fun hideLoading() {}
        })
    }

    /** A new user signed in through the app's own pages (splash, phone, code); returns the identity. */
    private fun signIn(phone: String): String {
        SignIn.login(server, phone)
        waitFor { UserInfoManager.getAccessToken().isNotEmpty() && UserInfoManager.getIdentity().isNotEmpty() }
        // The IM session the code page opens for a complete profile (the register steps are not this part's job).
        kotlinx.coroutines.runBlocking {
            (netdata.NetData.Chat.getUserSig() as? app.common.flow.ApiResult.Success)?.let { UserInfoManager.putImId(it.data.sig) }
            com.solvotec.im.manager.ImManager.sLogin()
        }
        return UserInfoManager.getIdentity()
    }

    /** Another user of the server, who is in the room to receive. */
    private fun otherUser(name: String): String {
        val id = (900000 + server.state.users.size).toString()
        server.state.users[id] = mutableMapOf("identity" to id, "nick_name" to name)
        return id
    }

    /** The room's gift panel for room r1 with [receiver] chosen, as the room page opens it. */
    private fun openGiftPanel(receiver: String): RoomGiftDialog {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.setTheme(com.solvotec.palpal.R.style.AppTheme)
        val dialog = RoomGiftDialog.newInstance("r1", "0", listOf(RoomGiftReceiverUIState(receiver, "Ben", "", "", 1)), receiver)
        dialog.show(host.supportFragmentManager, "gift")
        shadowOf(Looper.getMainLooper()).idle()
        return dialog
    }

    /** Presses send and confirms in the app's confirm dialog. */
    private fun sendSelected(dialog: RoomGiftDialog) {
        find(dialog.requireView(), app.log.getString(R.string.room_gift_send))!!.performClick()
        waitFor { dialog.childFragmentManager.fragments.any { it is RoomGiftSendConfirmDialog && it.view != null } }
        IndicatorListBinding.bind(dialog.childFragmentManager.fragments.filterIsInstance<RoomGiftSendConfirmDialog>().single().requireView())
            .textSecond.performClick()
    }


    private fun recycler(v: View): androidx.recyclerview.widget.RecyclerView? =
        v as? androidx.recyclerview.widget.RecyclerView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { recycler(g.getChildAt(it)) } }

    private fun toast() = (ShadowToast.getLatestToast()?.view as? TextView)?.text?.toString() ?: ShadowToast.getTextOfLatestToast()

    private fun find(v: View, text: String): View? = when {
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), text) }
        else -> null
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        var ok = done()
        while (!ok && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
            ok = done()
        }
        assertTrue("asked: ${server.asked} toast: ${toast()}", ok)
    }
}
