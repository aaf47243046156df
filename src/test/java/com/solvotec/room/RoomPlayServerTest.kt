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
        signOut()
        SignIn.endAppWork()
        // The app's network listener is kept per process; the next test's app has not registered it.
        @Suppress("UNCHECKED_CAST")
        (app.util2.NetworkHelper::class.java.getDeclaredField("listeners").apply { isAccessible = true }.get(app.util2.NetworkHelper) as MutableMap<String, com.blankj.utilcode.util.NetworkUtils.OnNetworkStatusChangedListener>)
            .apply { values.forEach { com.blankj.utilcode.util.NetworkUtils.unregisterNetworkStatusChangedListener(it) }; clear() }
        shadowOf(Looper.getMainLooper()).idle()
        RoomHelper.setPropsList(emptyList())
        System.clearProperty("app.api.host")
        server.stop()
        SignIn.assertAllAnswered(server)
    }

    @Test
    fun giftPanelListsGiftsAndANewUserCannotPay() {
        val me = signIn("13800138001")
        val ben = otherUser("Ben")
        val dialog = openGiftPanel(ben)
        // The data file's gifts, and a new user's balance of 0.
        waitFor { recycler(dialog.requireView())?.let { find(it, "Rose") != null && find(it, "Crown") != null } == true && find(dialog.requireView(), "0") != null }
        assertEquals(3, recycler(dialog.requireView())!!.adapter!!.itemCount)
        // The backpack is empty for a new user.
        SignIn.tap(find(dialog.requireView(), app.log.getString(R.string.room_gift_tab_backpack)))
        waitFor { "User.Backpack" in server.asked }
        assertTrue(server.roomPlay.backpacks[me].isNullOrEmpty())
        SignIn.tap(find(dialog.requireView(), app.log.getString(R.string.room_gift_tab_gift)))
        // Back on the Gift tab, its list is shown again and a gift is picked from it.
        waitFor { find(dialog.requireView(), "Crown")?.isShown == true }
        val gifts = recycler(dialog.requireView())!!
        SignIn.tap(gifts.findContainingItemView(find(gifts, "Crown")!!))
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
            // Ann opens a room through the create page; Ben and Cleo, on their own phones, enter it, and Ben, with coins the test gives him, sends each of them a Rose.
            val (ben, cleo) = members("13800138006", "13800138008")
            signOut()
            val ann = signIn("13800138005")
            val owners = createRoom("Night talk")
            val roomId = server.rooms.rooms.values.single()["room_id"] as String
            server.state.coins[ben] = 2L
            // Their names, as the register steps give them.
            mapOf(ann to "Ann", ben to "Ben", cleo to "Cleo").forEach { (id, name) -> server.state.users[id]!!["nick_name"] = name }
            asUser(cleo) { netdata.NetData.Room.getRoomData(roomId) }
            asUser(ben) { netdata.NetData.Room.getRoomData(roomId); netdata.NetData.sendBatterGift(roomId, "${ben}1", 0, "Ben", "Ben", 101, listOf(ann, cleo), 1, false) }
            // Ann's room page shows it: its chat row and a drawer for each of them.
            waitFor { giftRows(owners) == 1 && drawers(owners) == listOf("101", "101") }
            // The drawers name their recipients, the chat row its sender.
            val shown = shownViews(owners.window.decorView).filterIsInstance<TextView>()
            assertEquals(setOf("Ann", "Cleo"), shown.filter { it.id == R.id.tv_user_name2 }.map { it.text.toString() }.toSet())
            assertTrue(shown.any { it.id == R.id.user_tv && it.text.toString() == "Ben" })
            signOut()
            // Ben enters the room from the room list's call on this phone.
            signIn("13800138006")
            // The test's own top-up for Ben (nothing is paid by the stand-in).
            server.state.coins[ben] = 101L
            app.room.voice.RoomCheckHelper.enterRoom(roomId, source = "list")
            val room = openRoom()
            val effects = effectsOf(room)
            // The gift button: the room's owner is offered as receiver; Ben picks her and sends a Rose.
            SignIn.tap(room.findViewById<View>(R.id.ivGiftEntrance))
            val dialog = RoomTestServer.shown(room, RoomGiftDialog::class.java)!!
            waitFor { find(dialog.requireView(), "Rose") != null && find(dialog.requireView(), "101") != null }
            val receivers = ((dialog.requireView() as ViewGroup).getChildAt(0) as ViewGroup).getChildAt(0) as android.widget.HorizontalScrollView
            assertEquals(1, (receivers.getChildAt(0) as ViewGroup).childCount)
            SignIn.tap((receivers.getChildAt(0) as ViewGroup).getChildAt(0))
            sendSelected(dialog)
            waitFor { toast() == app.log.getString(R.string.room_send_gift_with_success) }
            // Rose costs 1: Ben's coins go down, Ann's beans up, and her gift wall counts it.
            assertEquals(100L, server.state.coins[ben])
            assertEquals(2L, server.state.beans[ann])
            assertEquals(2, server.roomPlay.giftWall[ann]!!["101"])
            // The room shows it: a chat row and a drawer for Ann; under the room config's animation limit (100) no effect plays.
            waitFor { giftRows(room) == 1 && "101" in drawers(room) }
            // A Crown (100, the limit) shows its row and drawer and plays its effect.
            val gifts = recycler(dialog.requireView())!!
            SignIn.tap(gifts.findContainingItemView(find(gifts, "Crown")!!))
            sendSelected(dialog)
            waitFor { giftRows(room) == 2 && "102" in drawers(room) && effects.map { it.gift.id } == listOf(102) }
            // With no coins left, another Rose is refused and shows nothing.
            SignIn.tap(gifts.findContainingItemView(find(gifts, "Rose")!!))
            sendSelected(dialog)
            waitFor { toast() == app.log.getString(R.string.not_enough_money) }
            idle(1000)
            assertEquals(3, server.asked.count { it == "Wallet.SendGift" })
            assertEquals(2, giftRows(room))
            assertEquals(listOf(102), effects.map { it.gift.id })
            dialog.dismiss()
            // The room's ranking shows the room with the coins spent in it.
            SignIn.tap(room.findViewById<View>(R.id.llRank))
            val ranking = RoomTestServer.shown(room, com.solvotec.room.core.ranking.RoomRankingDialog::class.java)!!
            waitFor { find(ranking.requireView(), "Night talk") != null }
        } finally {
            process.currentState = androidx.lifecycle.Lifecycle.State.CREATED
        }
    }

    private fun shownViews(v: View): List<View> = if (!v.isShown) emptyList() else listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { shownViews(g.getChildAt(it)) } } ?: emptyList())

    /** The gift rows shown in the room's chat. */
    private fun giftRows(room: com.solvotec.room.core.RoomActivity) = shownViews(room.window.decorView).count { it.id == R.id.text_num }

    /** The gift ids of the room's gift drawers shown (a drawer is one recipient's combo: ending in the batter's id and the gift's). */
    private fun drawers(room: com.solvotec.room.core.RoomActivity) =
        shownViews(room.window.decorView).filterIsInstance<com.solvotec.room.weight.gift.RoomGiftDrawerView>().map { it.serialId.substringAfterLast("-") }

    /** The gift notices the room hands its effect player, as they come. */
    private fun effectsOf(room: com.solvotec.room.core.RoomActivity): List<app.room.RoomGiftNotice> {
        val manage = RoomTestServer.shown(room, com.solvotec.room.core.RoomCoreFragment::class.java)!!.getAnimPlayManage()
        val player = (app.room.manage.RoomAnimPlayManage::class.java.getDeclaredField("animManagerLazy").apply { isAccessible = true }.get(manage) as Lazy<*>).value
        val played = java.util.concurrent.CopyOnWriteArrayList<app.room.RoomGiftNotice>()
        player!!.javaClass.getDeclaredField("giftNoticeQueue").apply { isAccessible = true }
            .set(player, object : java.util.concurrent.ConcurrentLinkedQueue<app.room.RoomGiftNotice>() { override fun offer(e: app.room.RoomGiftNotice) = super.offer(e).also { played += e } })
        return played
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
        SignIn.tap(b.tvOpenNow)
        return openRoom(page)
    }

    /** The room page the app started next, once it shows. */
    private fun openRoom(from: android.app.Activity? = null): com.solvotec.room.core.RoomActivity {
        val ctx = RuntimeEnvironment.getApplication()
        var next: android.content.Intent? = null
        waitFor { (from?.let { shadowOf(it).nextStartedActivity } ?: shadowOf(ctx).nextStartedActivity)?.also { next = it }?.component?.className == com.solvotec.room.core.RoomActivity::class.java.name }
        val room = Robolectric.buildActivity(com.solvotec.room.core.RoomActivity::class.java, next).setup().get().also { opened += it }
        waitFor { RoomTestServer.texts(room.window.decorView).isNotEmpty() }
        return room
    }

    // The room pages opened here, closed on signing out.
    private val opened = mutableListOf<android.app.Activity>()

    private fun signOut() {
        RoomHelper.leaveRoom()
        com.tencent.imsdk.v2.V2TIMManager.getInstance().logout(null)
        // The room pages close with the sign-out, so none of their timers asks without a session: a "login expired"
        // answer would have the app's expiry handler clear the next user's session.
        SignIn.close(opened, idle = false)
        repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); Thread.sleep(20) }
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
        SignIn.tap(row)
        waitFor { server.roomPlay.voiceChangers[me] == "robot" }
    }

    // ---- mini games, convenes, mic emojis ----

    @Test
    fun aMiniGameIsOpenedJoinedAndStartedFromTheRoom() = inForeground {
        val ben = quickSignIn("13800138022")
        val ann = quickSignIn("13800138021")
        val room = createRoom("Game night")
        val roomId = server.rooms.ownRoom(ann)!!["room_id"] as String
        // Ann opens Ludo from the room's tool panel; the room reads its new play and shows the game's panel.
        tapTool(room, "Ludo: ${app.log.getString(R.string.room_tool_off)}") { server.roomPlay.games[roomId] != null }
        val panel = gamePanel(room)
        // She takes a seat with the join button and leads: the start button shows; alone she cannot start.
        waitFor { panel.icon3.visibility == View.VISIBLE }
        SignIn.tap(panel.icon3)
        waitFor { panel.label3.visibility == View.VISIBLE }
        assertEquals(ann, server.roomPlay.games[roomId]!!.leader)
        // The app takes one tap a second.
        idle(1000)
        SignIn.tap(panel.label3)
        waitFor { toast() == "at least 2 players are needed" }
        // Ben, in the room on his own phone, joins the second seat.
        quickSignIn("13800138022")
        kotlinx.coroutines.runBlocking { netdata.NetData.Room.getRoomData(roomId); netdata.NetData.Room.joinGame(roomId, 1) }
        quickSignIn("13800138021")
        // Ann starts: the game is played and its view replaces the seats.
        idle(1000)
        SignIn.tap(panel.label3)
        waitFor { panel.frame.visibility == View.VISIBLE && panel.list.visibility != View.VISIBLE }
        assertEquals(1, server.roomPlay.games[roomId]!!.status)
        assertEquals(mapOf(0 to ann, 1 to ben), server.roomPlay.games[roomId]!!.seats.toMap())
        // She closes the game from the tool panel: the room's play ends.
        tapTool(room, "Ludo: ${app.log.getString(R.string.room_tool_on)}") { server.roomPlay.games[roomId] == null && server.rooms.rooms[roomId]!!["play"] == null }
    }

    @Test
    fun miniGameRules() {
        quickSignIn("13800138024")
        val owner = quickSignIn("13800138023")
        val room = netdata.NetData.Room
        kotlinx.coroutines.runBlocking {
            val id = (room.createRoom(request.model.CreateRoomReq(roomTopic = "Rules")) as app.common.flow.ApiResult.Success).data.roomInfo.roomId
            assertEquals(14010, code(room.getGameInfo(id)))
            // Draw is for VIP members; Ludo opens.
            assertEquals(16006, code(room.switchGame(5, true, "1461227817776713818", 2)))
            assertEquals(null, code(room.switchGame(5, true, "1468180338417074177", 1)))
            assertEquals(14010, code(room.loadGame("1461227817776713818", id)))
            assertEquals(null, code(room.joinGame(id, 0)))
            quickSignIn("13800138024")
            room.getRoomData(id)
            // A guest may not switch games, take a taken seat, start or remove others.
            assertEquals(14012, code(room.switchGame(5, false, "1468180338417074177", 1)))
            assertEquals(14015, code(room.joinGame(id, 0)))
            assertEquals(null, code(room.joinGame(id)))
            assertEquals(14012, code(room.startGame(id)))
            assertEquals(14012, code(room.removeGameUser(id, owner)))
            quickSignIn("13800138023")
            assertEquals(1, (room.startGame(id) as app.common.flow.ApiResult.Success).data.status)
            assertEquals(14010, code(room.joinGame(id, 2)))
            assertEquals(14010, code(room.switchGame(5, true, "1468180338417074177", 1)))
            // Nor is a play type switched on while a game is played.
            assertEquals(14010, code(room.switchGame(3, true)))
            // The guest leaves the game: one player is too few, so the round ends and the owner leads alone.
            quickSignIn("13800138024")
            assertEquals(null, code(room.exitGame(id)))
            assertEquals(14011, code(room.exitGame(id)))
            val info = (room.getGameInfo(id) as app.common.flow.ApiResult.Success).data
            assertEquals(0, info.status)
            assertEquals(listOf(owner), info.playerList.map { it.member.identity })
            assertEquals(0, info.role)
        }
    }

    @Test
    fun theConveneDialogConvenesUntilNoneAreLeftAndInvitesAFriendOnce() {
        val ann = quickSignIn("13800138025")
        // Ben follows Ann, so he is among the followers she may invite.
        val ben = quickSignIn("13800138026")
        kotlinx.coroutines.runBlocking { netdata.NetData.User.followUser(ann) }
        quickSignIn("13800138025")
        val id = kotlinx.coroutines.runBlocking {
            (netdata.NetData.Room.createRoom(request.model.CreateRoomReq(roomTopic = "Convene")) as app.common.flow.ApiResult.Success).data.roomInfo.roomId
        }
        // The game's page opens the convene dialog by its scheme.
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        app.helper.RouterHelper.handleScheme(host, "app://page/room/self_game_convene_friend?room_id=$id")
        val intent = shadowOf(host).nextStartedActivity
        val dialog = Robolectric.buildActivity(com.solvotec.room.core.self_game.convene.CaldeRiaConveneDialog::class.java, intent).setup().get()
        val button = dialog.binding.tvGlobalConveneBtn
        waitFor { button.text.endsWith("3/3") }
        repeat(3) { n ->
            // The app takes one tap a second.
            idle(1000)
            SignIn.tap(button)
            waitFor { button.text.endsWith("${2 - n}/3") }
        }
        assertTrue(!button.isEnabled)
        assertEquals(17001, code(kotlinx.coroutines.runBlocking { netdata.NetData.Room.summon(id) }))
        // The invite page's followers tab lists Ben; his invite button invites him, once.
        SignIn.tap(dialog.binding.tvInviteFriendBtn)
        val invite = RoomTestServer.shown(dialog, com.solvotec.room.core.self_game.convene.invite.CaldeRiaInviteDialogFragment::class.java)!!
        SignIn.tap(invite.binding.titleText)
        val followers = RoomTestServer.shown(dialog, com.solvotec.chat.convene.followers.CaldeRiaInviteFollowerFragment::class.java)!!
        waitFor { recycler(followers.requireView())?.getChildAt(0) != null }
        SignIn.tap(recycler(followers.requireView())!!.getChildAt(0).findViewById<View>(dialog.resources.getIdentifier("tv_invite", "id", dialog.packageName)))
        waitFor { server.roomPlay.summonInvites.values.any { ben in it } }
        assertEquals(10001, code(kotlinx.coroutines.runBlocking { netdata.NetData.Room.summonPrivateInvite(id, ben) }))
    }

    @Test
    fun aSeatedUserLaunchesAMicEmojiToTheRoom() = inForeground {
        val ann = quickSignIn("13800138027")
        val room = createRoom("Emoji room")
        val roomId = server.rooms.ownRoom(ann)!!["room_id"] as String
        // The camera off (the tool panel), the emoji button opens the list; the noble-only one is refused.
        tapTool(room, "${app.log.getString(R.string.room_tool_camera)}: ${app.log.getString(R.string.room_tool_on)}") { toast() == app.log.getString(R.string.arg_res_0x7f1201f1) }
        SignIn.tap(room.findViewById<View>(R.id.iv_interact_pos_emoticons))
        val emojis = RoomTestServer.shown(room, com.solvotec.room.core.emoticons.RoomInteractPosEmoticonsDialog::class.java)!!
        waitFor { find(emojis.requireView(), "Laugh") != null && find(emojis.requireView(), "Crown") != null }
        var row: View = find(emojis.requireView(), "Laugh")!!
        while (row.parent !is androidx.recyclerview.widget.RecyclerView) row = row.parent as View
        SignIn.tap(row)
        waitFor { server.roomPlay.micEmojis[roomId] == listOf(ann to 1) }
        // The room's IM group carries it to those in the room.
        assertTrue(com.tencent.imsdk.v2.LocalImServer.groupMessages(roomId, listOf(ann)).any { String(it.customElem.data).startsWith("{\"type\":41") })
        assertEquals(10001, code(kotlinx.coroutines.runBlocking { netdata.NetData.Room.launchMicEmoji(roomId, 2) }))
    }

    @Test
    fun aRainStartedInARoomShowsItsPrizesInThatRoom() = inForeground {
        val ann = quickSignIn("13800138028")
        // The test names this user an admin in the server's state.
        server.state.users[ann]!!["permission"] = 1
        val room = createRoom("Rain room")
        val roomId = server.rooms.ownRoom(ann)!!["room_id"] as String
        adminTools().triggerRedPacketRain(roomId, ann, 1)
        // The room names its rain: the room's next refresh shows the rain's icon; a tap shows its prizes.
        var icon: View? = null
        waitFor { "Rain.Info" in server.asked && progressIn(room.window.decorView)?.also { icon = it } != null }
        SignIn.tap(app.binding5.CircleProgressBinding.bind(icon!!.parent as View).image)
        waitFor { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.let { it.isShowing && find(it.window!!.decorView, "Rose") != null } == true }
    }

    // ---- karaoke: the play type, the queue, screen share ----

    @Test
    fun karaokeTurnedOnFromTheToolPanelQueuesSingersInOrder() = inForeground {
        val (ben, cid, dan) = members("13800138032", "13800138033", "13800138035")
        // The test names them, so their rows can be told apart.
        server.state.users[ben]!!["nick_name"] = "Ben"
        server.state.users[cid]!!["nick_name"] = "Cid"
        // Ann turns karaoke on from the tool panel's play types: the room shows the karaoke panel, nobody sings yet.
        val ann = quickSignIn("13800138031")
        val (room, roomId) = roomWithPlay(ann, "Karaoke night", R.string.room_tool_karaoke, 3)
        val karaoke = karaokePanel(room)
        waitFor { karaoke.badge8.visibility == View.VISIBLE }
        // Ben, Cid and Dan, on their own phones, enter and join the queue.
        for (who in listOf(ben, cid, dan)) asUser(who) { netdata.NetData.Room.getRoomData(roomId); netdata.NetData.Room.applySing() }
        // Ben also takes a mic seat.
        asUser(ben) { netdata.NetData.Room.applyInteract(roomId, true, false) }
        // Ann's screen: the queue in order, and Ben, the first, sings.
        waitFor { queued(karaoke) == listOf(ben, cid, dan) && karaoke.group.visibility == View.VISIBLE && karaoke.nickname.text.toString() == "Ben" }
        // Dan leaves the queue himself.
        asUser(dan) { netdata.NetData.Room.removeSinger(dan) }
        waitFor { queued(karaoke) == listOf(ben, cid) }
        // Ann skips Ben with the remove-singer control: Cid sings.
        SignIn.tap(karaoke.shadowFrame)
        waitFor { queued(karaoke) == listOf(cid) && karaoke.nickname.text.toString() == "Cid" }
        // Cid ends his song: nobody sings and the queue is empty.
        asUser(cid) { netdata.NetData.Room.endSing() }
        waitFor { queued(karaoke).isEmpty() && karaoke.group.visibility != View.VISIBLE && karaoke.badge8.visibility == View.VISIBLE }
        // Ann turns karaoke off again: the panel goes, and the room is as before it, its seats shown with their members.
        tapTool(room, "${app.log.getString(R.string.room_tool_karaoke)}: ${app.log.getString(R.string.room_tool_on)}") { server.rooms.rooms[roomId]!!["play"] == null }
        waitFor { karaokeFrame(room).childCount == 0 && seatsShown(room) == setOf(ann, ben) }
    }

    @Test
    fun theSingerSharesSoundAndStopsItFromTheToolPanel() = inForeground {
        val ann = quickSignIn("13800138034")
        val (room, roomId) = roomWithPlay(ann, "Share night", R.string.room_tool_karaoke, 3)
        val karaoke = karaokePanel(room)
        // Ann joins the queue from the panel's title; first in it, she sings.
        waitFor { karaoke.giftIcon.text.toString() == app.log.getString(R.string.room_interact_info_apply_sing_label) }
        SignIn.tap(karaoke.giftIcon)
        waitFor { server.rooms.queues[roomId] == listOf(ann) && karaoke.giftIcon.text.toString() == app.log.getString(R.string.room_interact_info_status8) }
        // Her share button opens the share page: she shares sound and accepts the community rules.
        SignIn.tap(karaoke.badge3)
        val share = RoomTestServer.shown(room, com.solvotec.room.core.screen_share.RoomScreenShareDialog::class.java)!!
        SignIn.tap(app.binding5.FlowButtonsBinding.bind(share.requireView()).rbtvSoundShare)
        waitFor { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.shadowSecond) != null }
        SignIn.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog()!!.findViewById<View>(R.id.shadowSecond))
        // The server names her the room's sharer; she keeps sharing (the status answers no stop).
        waitFor { server.rooms.rooms[roomId]!!["share_identity"] == ann && "Room.ScreenShare.Status" in server.asked && !RoomHelper.getScreenShareToken().isNullOrEmpty() }
        assertEquals(1, (kotlinx.coroutines.runBlocking { netdata.NetData.Room.getScreenShareInfo(roomId) } as app.common.flow.ApiResult.Success).data.status)
        // She stops it from the tool panel: the room has no sharer and her share ends.
        tapTool(room, app.log.getString(R.string.stop_screen_share)) { server.rooms.rooms[roomId]!!["share_identity"] == null && RoomHelper.getScreenShareToken().isNullOrEmpty() }
    }

    @Test
    fun theOwnerMovesASingerToTheTopAndAQueuedMemberLeavesFromHisScreen() = inForeground {
        val (ben, cid, ann) = members("13800138041", "13800138042", "13800138043")
        val (room, roomId) = roomWithPlay(ann, "Queue night", R.string.room_tool_karaoke, 3)
        val karaoke = karaokePanel(room)
        for (who in listOf(ben, cid)) asUser(who) { netdata.NetData.Room.getRoomData(roomId); netdata.NetData.Room.applySing() }
        waitFor { queued(karaoke) == listOf(ben, cid) }
        // Ann's queue manage button shows each row's controls; she scrolls to Cid, whose move-to-top puts him first, so he sings.
        SignIn.tap(karaoke.badge2)
        karaoke.recyclerView.scrollToPosition(1)
        waitFor { karaoke.recyclerView.findViewHolderForAdapterPosition(1)?.itemView?.findViewById<View>(R.id.top_toe)?.visibility == View.VISIBLE }
        SignIn.tap(karaoke.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.top_toe))
        waitFor { server.rooms.queues[roomId] == listOf(cid, ben) && queued(karaoke) == listOf(cid, ben) }
        // Ben, on his own phone, is queued: the panel's title takes him out of the queue.
        quickSignIn("13800138041")
        app.room.voice.RoomCheckHelper.joinRoomDirect(roomId, false, "list")
        val mine = openRoom()
        val his = karaokePanel(mine)
        waitFor { his.giftIcon.text.toString() == app.log.getString(R.string.room_interact_info_apply_stage_label) }
        SignIn.tap(his.giftIcon)
        waitFor { server.rooms.queues[roomId] == listOf(cid) && his.giftIcon.text.toString() == app.log.getString(R.string.room_interact_info_apply_sing_label) }
        // Ann turns karaoke off with Cid still queued: the queue goes. Ben's join, tapped before his screen follows, is refused.
        asUser(ann) { netdata.NetData.Room.switchGame(3, false) }
        SignIn.tap(his.giftIcon)
        waitFor { toast() == "karaoke is not on in this room" && queued(his).isEmpty() && karaokeFrame(mine).childCount == 0 }
        assertTrue(server.rooms.queues[roomId].isNullOrEmpty())
    }

    // ---- the love room: lover seats ----

    @Test
    fun loveSeatsTurnedOnFromTheToolPanelSeatTheLoversAndMoveAMember() = inForeground {
        val (ben, cid, ann) = members("13800138036", "13800138037", "13800138038")
        // Ann turns love seats on from the tool panel: the room shows the lover seats, Ann (seat 1) on the left one.
        val (room, roomId) = roomWithPlay(ann, "Love night", R.string.room_tool_love, 4)
        waitFor { lovePanel(room)?.loverSeatLeft?.mMember?.identity == ann }
        // Ben takes the first free seat, the right lover seat; Cid asks for seat 3, the first pair's left seat.
        asUser(ben) { netdata.NetData.Room.getRoomData(roomId); netdata.NetData.Room.applyInteract(roomId, true, false) }
        asUser(cid) { netdata.NetData.Room.getRoomData(roomId); netdata.NetData.Room.applyInteract(roomId, true, false, 3) }
        // Cid's own screen: Ann and Ben bound on the lover seats, herself on the first pair's left seat.
        quickSignIn("13800138037")
        app.room.voice.RoomCheckHelper.joinRoomDirect(roomId, false, "list")
        val mine = openRoom()
        waitFor { lovePanel(mine)?.let { it.loverSeatLeft.mMember?.identity == ann && it.loverSeatRight.mMember?.identity == ben && pairSeat(it.seatOne).seat1.memberInfo?.identity == cid } == true }
        // She taps the second pair's empty left seat (seat 5) and moves there.
        SignIn.tap(pairSeat(lovePanel(mine)!!.seatTwo).seat1)
        waitFor { server.rooms.seats[roomId]!![4]["identity"] == cid && lovePanel(mine)!!.let { pairSeat(it.seatTwo).seat1.memberInfo?.identity == cid && pairSeat(it.seatOne).seat1.memberInfo == null } }
        // A taken seat is refused.
        asUser(cid) { assertEquals(14015, code(netdata.NetData.Room.changeSeat(2, roomId))) }
        // Ann turns love seats off again: the lover seats go.
        asUser(ann) { netdata.NetData.Room.switchGame(4, false) }
        waitFor { server.rooms.rooms[roomId]!!["play"] == null && lovePanel(mine) == null }
    }

    /** The room's lover seats, while the room shows them. */
    private fun lovePanel(room: com.solvotec.room.core.RoomActivity): app.binding5.LoverSeatsBinding? =
        room.findViewById<ViewGroup>(room.resources.getIdentifier("frame_three", "id", room.packageName))!!.takeIf { it.childCount > 0 }
            ?.let { app.binding5.LoverSeatsBinding.bind(it.getChildAt(0)) }

    private fun pairSeat(pair: View) = app.binding5.LoveManorSeatBinding.bind((pair as ViewGroup).getChildAt(0))

    private val tokens = mutableMapOf<String, String>()

    /** Each number signs in on its own phone; their tokens are kept for [asUser]. */
    private fun members(vararg mobiles: String): List<String> = mobiles.map { m -> quickSignIn(m).also { tokens[it] = UserInfoManager.getAccessToken() } }

    /** [owner], signed in last, creates a room named [topic] and turns [play] on (3 karaoke, 4 love seats) with the tool panel's [tool] switch. */
    private fun roomWithPlay(owner: String, topic: String, tool: Int, play: Int): Pair<com.solvotec.room.core.RoomActivity, String> {
        val room = createRoom(topic)
        val roomId = server.rooms.ownRoom(owner)!!["room_id"] as String
        tapTool(room, "${app.log.getString(tool)}: ${app.log.getString(R.string.room_tool_off)}") { server.rooms.rooms[roomId]!!["play"] == play }
        return room to roomId
    }

    /** Runs [block] on [identity]'s own phone: the server calls carry that user's token. */
    private fun asUser(identity: String, block: suspend () -> Unit) {
        val mine = UserInfoManager.getAccessToken()
        UserInfoManager.putAccessToken(tokens[identity])
        try { kotlinx.coroutines.runBlocking { block() } } finally { UserInfoManager.putAccessToken(mine) }
    }

    private fun karaokeFrame(room: com.solvotec.room.core.RoomActivity) = room.findViewById<ViewGroup>(room.resources.getIdentifier("frame_two", "id", room.packageName))!!

    /** The room's karaoke panel, once the room shows it. */
    private fun karaokePanel(room: com.solvotec.room.core.RoomActivity): app.binding5.RoomSeatsBinding {
        waitFor { karaokeFrame(room).childCount > 0 }
        return app.binding5.RoomSeatsBinding.bind(karaokeFrame(room).getChildAt(0))
    }

    private fun queued(karaoke: app.binding5.RoomSeatsBinding) =
        (karaoke.recyclerView.adapter as app.member.QueueAdapter).data.map { it.getUserValue().identity }

    /** Who sits on the room's shown mic seats. */
    private fun seatsShown(v: View): Set<String> = when {
        !v.isShown -> emptySet()
        v is com.solvotec.room.weight.RoomVoiceView -> setOf(v.mRoomMember.identityValue)
        v is ViewGroup -> (0 until v.childCount).flatMap { seatsShown(v.getChildAt(it)) }.toSet()
        else -> emptySet()
    }
    private fun seatsShown(room: com.solvotec.room.core.RoomActivity) = seatsShown(room.window.decorView)

    private fun progressIn(v: View): View? = when {
        v.visibility != View.VISIBLE -> null
        v is com.solvotec.commonbase.weight.CircleProgress -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { progressIn(v.getChildAt(it)) }
        else -> null
    }

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun code(r: app.common.flow.ApiResult<*>): Int? = (r as? app.common.flow.ApiResult.Failure)?.error?.code

    /** Runs [block] with the app in the foreground (the room page's jobs run only then). */
    private fun inForeground(block: () -> Unit) {
        val process = androidx.lifecycle.ProcessLifecycleOwner.get().lifecycle as androidx.lifecycle.LifecycleRegistry
        process.currentState = androidx.lifecycle.Lifecycle.State.RESUMED
        try { block() } finally { process.currentState = androidx.lifecycle.Lifecycle.State.CREATED }
    }

    /** Signs in by the login page's calls (the code the server sent, the login, the IM session), staying in any room: a user on another phone. */
    private fun quickSignIn(mobile: String): String = kotlinx.coroutines.runBlocking {
        com.tencent.imsdk.v2.V2TIMManager.getInstance().logout(null)
        netdata.NetData.Sms.sendCode(mobile, "+44", 1)
        val login = netdata.NetData.login(hashMapOf("area_code" to "+44", "login_type" to 1, "mobile" to mobile, "verification_code" to server.state.smsCodes[mobile]!!))
        val token = (login as app.common.flow.ApiResult.Success).data
        UserInfoManager.putAccessToken(token.data)
        UserInfoManager.putUserInfo(token.user)
        (netdata.NetData.Chat.getUserSig() as? app.common.flow.ApiResult.Success)?.let { UserInfoManager.putImId(it.data.sig) }
        com.solvotec.im.manager.ImManager.sLogin()
        token.user!!.identity
    }

    /** Opens the room's tool panel, taps the item reading [text] and closes the panel once [done]. */
    private fun tapTool(room: com.solvotec.room.core.RoomActivity, text: String, done: () -> Boolean) {
        // The app takes one tap a second; the panel is built from the room settings that entering the room loads.
        idle(1000)
        waitFor { server.asked.contains("v1.RoomService.Config") && RoomHelper.getSeatTypes() != null }
        SignIn.tap(room.findViewById<View>(R.id.ivTools))
        val tools = RoomTestServer.shown(room, com.solvotec.room.core.tool.RoomToolDialog::class.java)!!
        waitFor { find(tools.requireView(), text) != null }
        SignIn.tap(find(tools.requireView(), text))
        waitFor(done)
        tools.dismiss()
    }

    /** The room's mini game panel, once the room shows it. */
    private fun gamePanel(room: com.solvotec.room.core.RoomActivity): app.binding5.RoomApplyBinding {
        val frame = room.findViewById<ViewGroup>(room.resources.getIdentifier("frame_four", "id", room.packageName))!!
        waitFor { frame.childCount > 0 }
        return app.binding5.RoomApplyBinding.bind(frame.getChildAt(0))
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
        server.state.users[me]!!["permission"] = 1
        tools.closeRoom("r1", "Spam")
        waitFor { toast() == app.log.getString(R.string.client_genrerator_text_success) }
        assertEquals(listOf("Admin.CloseRoom"), server.roomPlay.adminActions.map { it.first })
    }

    @Test
    fun aRainsPacketsGoIntoTheBackpackAndNoMoreThanWasPutIn() {
        val me = signIn("13800138004")
        server.state.users[me]!!["permission"] = 1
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
        SignIn.tap(find(dialog.requireView(), app.log.getString(R.string.room_gift_tab_backpack)))
        waitFor { "User.Backpack" in server.asked && recycler(dialog.requireView())?.let { find(it, "Rose") } != null }
        assertEquals(3, server.roomPlay.backpacks[me]!![101])
        // A web page asks the backpack to refresh a prop: the backpack asks its count and expiry.
        com.solvotec.web.AndroidJsInterface(null, false, null).h5RefreshPropInfo("101")
        waitFor { "propGift.nextExpire" in server.asked }
    }

    @Test
    fun backpackPropsAreUsedGivenAndPutOnARelationOrTheLoveCoupleFromTheGiftPanel() {
        val me = signIn("13800138070")
        val ben = otherUser("Ben")
        val cleo = otherUser("Cleo")
        // The test names this user an admin; he and Ben are a couple (a love manor kind), he and Cleo best friends, as the invite pages build them.
        server.state.users[me]!!["permission"] = 1
        server.profiles.relations.add(appserver.ProfileApi.Relation(7, 1, me, 1, ben, 2))
        server.profiles.relations.add(appserver.ProfileApi.Relation(8, 2, me, 3, cleo, 3))
        // A prop rain: every packet opened puts one of its four props into the backpack.
        adminTools().triggerRedPacketRain("r1", me, 2)
        waitFor { server.roomPlay.rains.isNotEmpty() }
        val rainId = server.roomPlay.rains.keys.single()
        kotlinx.coroutines.runBlocking {
            (netdata.NetData.Room.getRainInfo(rainId) as app.common.flow.ApiResult.Success).data.codeList.forEach { netdata.NetData.Room.openRain(rainId, it) }
        }
        // Ben's card shows his lover (this user), no ring yet; Cleo's (no couple) shows neither.
        assertEquals(true to false, lover(openCard(ben, "Ben")))
        assertEquals(false to false, lover(openCard(cleo, "Cleo")))
        val dialog = openGiftPanel(ben)
        SignIn.tap(find(dialog.requireView(), app.log.getString(R.string.room_gift_tab_backpack)))
        waitFor { find(dialog.requireView(), "Lucky card") != null }
        val use = app.log.getString(R.string.gift_use)
        val items = { recycler(dialog.requireView())!!.adapter as gift.GiftPanelItemAdapter }
        // A prop picked in the backpack (its page swiped to) turns the send button into its use button.
        fun useProp(name: String) {
            val list = recycler(dialog.requireView())!!
            list.scrollToPosition(items().data.indexOfFirst { it.name == name })
            waitFor { find(list, name) != null }
            SignIn.tap(list.findContainingItemView(find(list, name)!!))
            waitFor { items().getSelectedItem()?.name == name && find(dialog.requireView(), use) != null }
            SignIn.tap(find(dialog.requireView(), use))
        }
        // The ring goes on the couple through the love dialog; the backpack counts it out.
        useProp("Ring")
        val love = { dialog.childFragmentManager.fragments.filterIsInstance<com.solvotec.room.core.gift.relation_prop.LoveDecoratePropDialog>().singleOrNull() }
        waitFor { love()?.view != null }
        SignIn.tap(app.binding5.RelationProfileBinding.bind(love()!!.requireView()).text1)
        waitFor { server.roomPlay.rings[7] != null && items().data.single { it.name == "Ring" }.count == 0 }
        assertEquals(true to true, lover(openCard(ben, "Ben")))
        // The badge goes on a relation picked in the relation dialog: its arrow moves from Ben to Cleo.
        useProp("Bond badge")
        val bond = { dialog.childFragmentManager.fragments.filterIsInstance<com.solvotec.room.core.gift.relation_prop.RelationDecoratePropDialog>().singleOrNull() }
        waitFor { bond()?.view != null }
        val pick = app.ui.binding6.RelationDecoratePropBinding.bind(bond()!!.requireView())
        assertEquals("Ben", pick.tvRightName.text.toString())
        SignIn.tap(pick.ivRightArrow)
        assertEquals("Cleo", pick.tvRightName.text.toString())
        SignIn.tap(pick.tvConfirmUse)
        waitFor { server.roomPlay.backpacks[me]!![203] == 0 && items().data.single { it.name == "Bond badge" }.count == 0 && bond() == null }
        // The card is used up; the candy, which may be given, goes to Ben.
        useProp("Lucky card")
        waitFor { server.roomPlay.backpacks[me]!![201] == 0 && items().data.single { it.name == "Lucky card" }.count == 0 }
        useProp("Candy")
        waitFor { server.roomPlay.backpacks[ben]?.get(202) == 1 && items().data.single { it.name == "Candy" }.count == 0 }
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
        // An avatar, as registering gives one.
        server.state.users[id] = mutableMapOf("identity" to id, "nick_name" to name, "head_url" to server.url + "files/$id.png")
        return id
    }

    /** The room's gift panel for room r1 with [receiver] chosen, as the room page opens it. */
    private fun openGiftPanel(receiver: String): RoomGiftDialog {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.setTheme(com.solvotec.palpal.R.style.AppTheme)
        val dialog = RoomGiftDialog.newInstance("r1", "0", listOf(RoomGiftReceiverUIState(receiver, "Ben", "", "", 1)), receiver)
        dialog.show(host.supportFragmentManager, "gift")
        // Laid out on a frame (frames come with the clock).
        SignIn.idle { dialog.view != null }
        return dialog
    }

    /** [who]'s card as a room opens it from a seat, once it shows [name]. */
    private fun openCard(who: String, name: String): com.solvotec.room.homepage.RoomHomepageDialog {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.setTheme(com.solvotec.palpal.R.style.AppTheme)
        val card = com.solvotec.room.homepage.RoomHomepageDialog.newInstance(who)
        card.show(host.supportFragmentManager, "card")
        waitFor { card.view != null && card.profileBinding.tvNickName.text.toString() == name }
        return card
    }

    /** Whether a card shows the lover's avatar and the ring. */
    private fun lover(card: com.solvotec.room.homepage.RoomHomepageDialog) = card.mainBinding.commonAvatarLover.isShown to card.mainBinding.ringView.isShown

    /** Presses send and confirms in the app's confirm dialog. */
    private fun sendSelected(dialog: RoomGiftDialog) {
        SignIn.tap(find(dialog.requireView(), app.log.getString(R.string.room_gift_send)))
        waitFor { dialog.childFragmentManager.fragments.any { it is RoomGiftSendConfirmDialog && it.view != null } }
        SignIn.tap(IndicatorListBinding.bind(dialog.childFragmentManager.fragments.filterIsInstance<RoomGiftSendConfirmDialog>().single().requireView()).textSecond)
    }


    /** The first shown list (a hidden page's list is skipped). */
    private fun recycler(v: View): androidx.recyclerview.widget.RecyclerView? = if (v.visibility != View.VISIBLE) null else
        v as? androidx.recyclerview.widget.RecyclerView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { recycler(g.getChildAt(it)) } }

    private fun toast() = (ShadowToast.getLatestToast()?.view as? TextView)?.text?.toString() ?: ShadowToast.getTextOfLatestToast()

    private fun find(v: View, text: String): View? = when {
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), text) }
        else -> null
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        // The clock moves first: with frames paused on the clock (SignIn.start), a dialog shown just now is laid out on a frame.
        var ok = false
        while (!ok && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
            ok = done()
        }
        assertTrue("asked: ${server.asked} toast: ${toast()}", ok)
    }
}
