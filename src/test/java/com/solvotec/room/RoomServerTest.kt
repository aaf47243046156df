package com.solvotec.room

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.common.flow.ApiResult
import app.helper.RouterHelper
import appserver.AppServer
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.home.HomeActivity
import com.solvotec.login.SignIn
import com.solvotec.room.core.RoomActivity
import com.solvotec.room.create.CreateRoomActivity
import app.binding5.ProfileEditBinding
import com.solvotec.room.home.RoomHomeListFragment
import com.solvotec.room.home.RoomHomeV2Fragment
import java.time.Duration
import kotlinx.coroutines.runBlocking
import netdata.NetData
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

/** Voice rooms against the stand-in server: create, list, enter, members, seats, as users run them. */
@RunWith(RobolectricTestRunner::class)
class RoomServerTest {

    private val server = AppServer().start()
    private val ctx get() = RuntimeEnvironment.getApplication()
    private val process get() = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
    private val tokens = mutableMapOf<String, String>()

    @Before
    fun setUp() {
        System.setProperty("app.api.host", server.url)
        process.currentState = Lifecycle.State.RESUMED
    }

    @After
    fun tearDown() {
        signOut()
        SignIn.endAppWork()
        org.robolectric.shadows.ShadowChoreographer.setPaused(false)
        process.currentState = Lifecycle.State.CREATED
        System.clearProperty("app.api.host")
        server.stop()
        SignIn.assertAllAnswered(server)
    }

    /** A user creates a room (type, topic), enters it as owner; a second user sees it in the rooms tab, enters and leaves. */
    @Test
    fun createdRoomIsListedAndEntered() {
        val owner = signIn("7700900001")
        val room = create("Night talk")
        assertTrue(texts(room.window.decorView).toString(), texts(room.window.decorView).contains("Night talk"))
        val id = server.rooms.rooms.values.single()["room_id"] as String
        assertEquals(listOf(owner), server.rooms.members[id])
        signOut()

        val guest = signIn("7700900002")
        val home = homeRooms()
        val entered = openFromList(home, "Night talk")
        assertTrue(texts(entered.window.decorView).contains("Night talk"))
        assertEquals(listOf(owner, guest), server.rooms.members[id])

        // Leaving, as the room's exit does: the guest is no longer a member.
        app.room.video.RoomHelper.leaveRoom(id)
        waitFor { server.rooms.members[id] == listOf(owner) }

        // A pull on the rooms tab's list reaches the refresh layout that holds it.
        val list = home.childFragmentManager.fragments.filterIsInstance<RoomHomeListFragment>().first { it.view?.let { v -> find(v, "Night talk") } != null }
        val refresh = list.requireView().findViewById<View>(ctx.resources.getIdentifier("rvRoomList", "id", ctx.packageName))!!.parent as SwipeRefreshLayout
        assertTrue(!refresh.isRefreshing)
        pull(refresh)
        assertTrue(refresh.isRefreshing)
    }

    /** A guest takes a mic seat with the room's apply slot; the owner, back in the room, sees the guest seated, makes them a manager, mutes them, takes them off the seat and kicks them out. */
    @Test
    fun seatsAndManagers() {
        val owner = signIn("7700900003")
        create("Mic time")
        val id = server.rooms.ownRoom(owner)!!["room_id"] as String
        signOut()

        val guest = signIn("7700900004")
        val guestRoom = enter(id)
        // The seats show an apply slot while applies are open: the guest taps it.
        waitFor { shownOf(guestRoom.window.decorView, com.solvotec.room.weight.RoomApplyView::class.java).isNotEmpty() }
        SignIn.tap(shownOf(guestRoom.window.decorView, com.solvotec.room.weight.RoomApplyView::class.java).first())
        agreeRulesUntil { server.rooms.seats[id]!![1]["identity"] == guest }
        signOut()

        signIn("7700900003")
        val ownerRoom = enter(id)
        // What every member reads back: the owner on the first seat, the guest on the second.
        val seated = app.room.video.RoomHelper.getCurrentRoomInfo()!!.voiceInteractList!!.associate { it.identityValue to it.interactIndexValue }
        assertEquals(mapOf(owner to 1, guest to 2), seated)
        // The owner's seats show both.
        waitFor { shownOf(ownerRoom.window.decorView, com.solvotec.room.weight.RoomVoiceView::class.java).map { it.mRoomMember.identityValue }.toSet() == setOf(owner, guest) }
        core(ownerRoom).showMemberDialog(guest)
        val dialog = shown(ownerRoom, com.solvotec.room.host.RoomMemberManageDialog::class.java)
        fun tap(name: String) = SignIn.tap(dialog.requireView().findViewById(ctx.resources.getIdentifier(name, "id", ctx.packageName)))
        // The dialog acts on the member once it has loaded them.
        waitFor { runCatching { dialog.memberInfo.identityValue == guest }.getOrDefault(false) }
        tap("tv_set_host")
        waitFor { guest in server.rooms.managers[id].orEmpty() }
        tap("itv_mike")
        waitFor { server.rooms.seats[id]!![1]["mute"] == true }
        tap("tv_finish_interact")
        waitFor { server.rooms.seats[id]!!.none { it["identity"] == guest } }
        tap("tv_kick_out")
        // The kick popup's confirm button.
        SignIn.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(ctx.resources.getIdentifier("text2_0207", "id", ctx.packageName)))
        waitFor { guest !in server.rooms.members[id].orEmpty() }
        // Kicked out, the guest cannot come back.
        signOut()
        signIn("7700900004")
        assertEquals(14013, (runBlocking { NetData.Room.getRoomData(id) } as ApiResult.Failure).error.code)
    }

    /** A member in the room sees the barrage the owner sends, run across the room's barrage lanes. */
    @Test
    fun barrageShownToMember() {
        val owner = signIn("7700900028")
        create("Barrage talk")
        val id = server.rooms.ownRoom(owner)!!["room_id"] as String
        signOut()
        signIn("7700900029")
        val room = enter(id)
        // Frames come with the clock: the barrage runs its ten seconds across the lane instead of within one idle.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true)
        asUser(owner) { NetData.sendBarrage("Welcome all", false, id) }
        val lanes = find(room.window.decorView, com.solvotec.room.weight.barrage.RoomBarrageContainer::class.java)!!
        waitFor { find(lanes, com.solvotec.room.weight.barrage.RoomNormalBarrageView::class.java)?.let { find(it, "Welcome all") } != null }
    }

    /** The owner's room is offered again on a second create and entered from there; ending it shows the finished page with its stats. */
    @Test
    fun ownRoomOfferedAgainThenFinished() {
        val owner = signIn("7700900005")
        create("Quiz night")
        val id = server.rooms.ownRoom(owner)!!["room_id"] as String
        val home = homeRooms()
        SignIn.tap(home.requireView().findViewById(ctx.resources.getIdentifier("iv_create_room", "id", ctx.packageName)))
        agreeRulesUntil { "v2.RoomService.ExistRoom" in server.asked }
        val offer = shown(home.requireActivity(), com.solvotec.room.create.exist.CreateRoomFromExistDialog::class.java)
        fun view(name: String) = offer.requireView().findViewById<TextView>(ctx.resources.getIdentifier(name, "id", ctx.packageName))!!
        assertEquals("Quiz night", view("tv_topic").text.toString())
        while (shadowOf(ctx).nextStartedActivity != null) Unit
        SignIn.tap(view("tv_join"))
        val room = openRoom()
        assertTrue(texts(room.window.decorView).contains("Quiz night"))
        assertEquals(1, server.rooms.rooms.size)

        // Ending the room, as the room's close dialog does.
        RouterHelper.openRoomFinished(room, id, true)
        val finished = build(com.solvotec.room.finish.RoomFinishedActivity::class.java, shadowOf(ctx).nextStartedActivity)
        waitFor { "Friendly person number 1" in texts(finished.window.decorView) }
        assertTrue(texts(finished.window.decorView).contains("Quiz night"))
        assertEquals(0, server.rooms.rooms[id]!!["room_status"])
    }

    /**
     * The owner edits the room's topic and announcement from the room's info page; the announcement editor shows its own
     * change rule or none (not another field's); a member entering reads both back.
     */
    @Test
    fun topicAndAnnouncementEdited() {
        val owner = signIn("7700900008")
        val room = create("Book club")
        val id = server.rooms.ownRoom(owner)!!["room_id"] as String
        fun view(f: androidx.fragment.app.DialogFragment, name: String) = ctx.resources.getIdentifier(name, "id", ctx.packageName)
            .let { f.requireView().findViewById<TextView>(it) }!!

        SignIn.tap(room.findViewById(viewId("llRoomInfo")))
        val page = app.binding5.DetailPanelBinding.bind(shown(room, com.solvotec.room.core.info.edit.RoomInfoEditFragment::class.java).requireView())
        SignIn.tap(page.tvTopicContent)
        val topic = shown(room, com.solvotec.room.core.info.edit.topic.EditRoomTopicDialogFragment::class.java)
        view(topic, "edit_text_input").text = "Poetry club"
        SignIn.tap(view(topic, "commit_text"))
        waitFor { server.rooms.rooms[id]!!["room_topic"] == "Poetry club" && page.tvTopicContent.text.toString() == "Poetry club" }

        SignIn.tap(page.tvAnnouncementContent)
        val notice = shown(room, com.solvotec.room.core.info.edit.announcement.EditRoomAnnouncementDialogFragment::class.java)
        // The editor asks the announcement's change rule: the save button shows once it may be changed.
        waitFor { "User.UpdateMsg" in server.asked && view(notice, "tv_operate").isShown }
        val tip = app.binding5.ExtendedInputBinding.bind(notice.requireView()).titleText
        assertTrue(tip.text.toString(), !tip.isShown || "nickname" !in tip.text.toString())
        view(notice, "edit_text").text = "Fridays at eight"
        SignIn.tap(view(notice, "tv_operate"))
        waitFor { server.rooms.rooms[id]!!["announcement"] == "Fridays at eight" && page.tvAnnouncementContent.text.toString() == "Fridays at eight" }
        signOut()

        signIn("7700900009")
        val entered = enter(id)
        assertTrue(texts(entered.window.decorView).contains("Poetry club"))
        val info = app.room.video.RoomHelper.getCurrentRoomInfo()!!
        assertEquals("Fridays at eight", info.roomAnnouncement)
    }

    /**
     * The rules the jobs rest on: a new user is offered a room; a random join finds an open room by its owner's id or the busiest
     * one; closed rooms and others' rooms refuse; a room taken out of the flow leaves the user's list.
     */
    @Test
    fun roomRules() {
        val owner = signIn("7700900006")
        val id = runBlocking { (NetData.Room.createRoom(request.model.CreateRoomReq(roomTopic = "Open mic")) as ApiResult.Success).data.roomInfo.roomId }
        signOut()
        signIn("7700900007")
        runBlocking {
            // A new user is offered the room (its owner is on a seat); one who is not a mystic visitor cannot speak as one.
            assertEquals(id, (NetData.Room.getNewUserRecommend() as ApiResult.Success).data?.roomId)
            assertEquals(14012, (NetData.Room.sendMysteriousRoomMsg(id, "boo") as ApiResult.Failure).error.code)
            assertEquals(id, (NetData.Room.getRandomRoom(owner) as ApiResult.Success).data.roomIdValue)
            assertEquals(id, (NetData.Room.getRandomRoom("") as ApiResult.Success).data.roomIdValue)
            assertEquals(14012, (NetData.Room.dismissRoom(id) as ApiResult.Failure).error.code)
            assertEquals(14012, (NetData.Room.setHost(id, owner, true) as ApiResult.Failure).error.code)
            NetData.Room.getRoomData(id)
            assertEquals(id, (NetData.Room.getRoomSnapshot(id) as ApiResult.Success).data.roomId)
            // A room taken out of the user's flow leaves their room list.
            assertEquals(listOf(id), (NetData.Room.getRoomList(0, 0, emptyList()) as ApiResult.Success).data.roomsValue?.map { it.roomId })
            NetData.Room.deleteRoomFromFlow(id)
            assertEquals(emptyList<String>(), (NetData.Room.getRoomList(0, 0, emptyList()) as ApiResult.Success).data.roomsValue?.map { it.roomId })
        }
        signOut()
        signIn("7700900006")
        runBlocking {
            NetData.Room.dismissRoom(id)
            assertEquals(14010, (NetData.Room.getRoomData(id) as ApiResult.Failure).error.code)
            assertEquals(listOf(id), (NetData.Room.getRoomList(0, 0, listOf(id)) as ApiResult.Success).data.closedRoomIdsValue)
        }
    }

    /**
     * The owner says hello in the room and leaves; a guest entering reads it in the room's history and opens the owner's
     * page. The owner, on their own device, invites the guest to a seat: the guest's room asks, the guest agrees and sits.
     * With applications closed, a guest's apply is refused.
     */
    @Test
    fun historyAndSeatInvite() {
        val owner = signIn("7700900021")
        val room = create("Evening chat")
        val id = server.rooms.ownRoom(owner)!!["room_id"] as String
        say(room, "Hello from the owner")
        signOut()

        val guest = signIn("7700900022")
        // The owner, named and in a family, is back on the first seat; the guest has a name too (a user registered with no city).
        server.state.users[owner]!!["nick_name"] = "Ola"
        server.state.users[guest]!!["nick_name"] = "Gia"
        asUser(owner) { NetData.Room.getRoomData(id); NetData.joinGroup("900001", null) }
        shadowOf(ctx).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val entered = enter(id)
        waitFor { messages(entered).any { "Hello from the owner" in it } }
        // Tapping the owner's seat opens her card in the room: her name and family, follow, message and gift; no lover (not a couple).
        SignIn.tap(seatOf(entered, owner))
        val page = card(entered, owner)
        waitFor { page.profileBinding.tvNickName.text.toString() == "Ola" && page.profileBinding.textOne.text.toString() == "Polyglot Family" }
        assertTrue(listOf(page.mainBinding.tvFollow, page.mainBinding.tvMessage, page.mainBinding.tvSendGift).all { it.isShown })
        assertTrue(!page.mainBinding.commonAvatarLover.isShown && !page.mainBinding.ringView.isShown)
        // Her family opens from the card (its page, as she is in a family the guest is not).
        while (shadowOf(ctx).nextStartedActivity != null) Unit
        SignIn.tap(page.profileBinding.clFamily)
        var family: Intent? = null
        waitFor { shadowOf(ctx).nextStartedActivity?.also { family = it } != null }
        assertTrue(family!!.getStringExtra("web_url").orEmpty().contains("groupNumber="))
        asUser(owner) { NetData.Room.inviteInteract(id, guest) }
        val ask = shown(entered, com.solvotec.room.core.interact.ConfirmJoinInteractDialog::class.java)
        SignIn.tap(ask.requireView().findViewById(viewId("textInfo")))
        agreeRulesUntil { server.rooms.seats[id]!!.any { it["identity"] == guest } }
        // One's own card: no follow, message or gift.
        SignIn.tap(seatOf(entered, guest))
        val own = card(entered, guest)
        waitFor { own.profileBinding.tvNickName.text.toString() == "Gia" }
        assertTrue(!own.mainBinding.llOperation.isShown)

        asUser(owner) { NetData.Room.pauseInteract(id, true) }
        runBlocking {
            NetData.Room.endInteract(id, guest)
            assertEquals(14016, (NetData.Room.applyInteract(id, true, false) as ApiResult.Failure).error.code)
        }
    }

    /**
     * The rooms' settings reach the room: barrage on. A user's first barrage of the day is free; the next one costs
     * coins the user does not have, so the room opens the coin charge page and no coins move.
     */
    @Test
    fun configAndBarrage() {
        val owner = signIn("7700900023")
        val room = create("Barrage night")
        waitFor { app.helper.SpHelper.isBarrageSwitch }
        val input = find(room.window.decorView, com.solvotec.room.weight.RoomInputView::class.java)!!
        SignIn.tap(input.findViewById(viewId("switch_button")))
        say(room, "First barrage")
        // The room's IM group carries it to the members.
        val roomId = app.room.video.RoomHelper.getCurrentRoomInfo()!!.roomId
        waitFor { com.tencent.imsdk.v2.LocalImServer.groupMessages(roomId, listOf(owner)).any { "First barrage" in String(it.customElem.data) } }
        while (shadowOf(ctx).nextStartedActivity != null) Unit
        say(room, "Second barrage")
        var next: Intent? = null
        waitFor { shadowOf(ctx).nextStartedActivity?.also { next = it } != null }
        assertEquals(2, server.asked.count { it == "Send.Barrage" })
        assertEquals(0L, server.state.coins[owner] ?: 0L)
        assertEquals("com.solvotec.wallet.coin.charge.YeeCoinChargeDialog", next!!.component?.className)
    }

    /** The owner shares the room with a user from the room's share page; that user's chat holds the room card. */
    @Test
    fun roomSharedToChat() {
        val friend = signIn("7700900024")
        signOut()
        signIn("7700900025")
        val room = create("Shared room")
        RouterHelper.openRoomInvite(room, app.room.video.RoomHelper.getCurrentRoomInfo())
        var next: Intent? = null
        waitFor { shadowOf(ctx).nextStartedActivity?.also { next = it } != null }
        val share = build(com.solvotec.room.share.RoomShareActivity::class.java, next)
        SignIn.tap(share.findViewById(viewId("tvAllChat")))
        val choose = shadowOf(share).nextStartedActivityForResult
        shadowOf(share).receiveResult(choose.intent, Activity.RESULT_OK, Intent().putExtra("id", friend).putExtra("is_group", false))
        waitFor { "v2.RoomServiceV2.InviteJoinRoom" in server.asked }
        signOut()
        signIn("7700900024")
        var card = ""
        com.tencent.imsdk.v2.V2TIMManager.getConversationManager().getConversationList(0, 20, object :
            com.tencent.imsdk.v2.V2TIMValueCallback<com.tencent.imsdk.v2.V2TIMConversationResult> {
            override fun onSuccess(t: com.tencent.imsdk.v2.V2TIMConversationResult) {
                card = t.conversationList.firstOrNull()?.lastMessage?.customElem?.data?.let { String(it) }.orEmpty()
            }
            override fun onError(code: Int, desc: String?) = Unit
        })
        waitFor { card.isNotEmpty() }
        assertTrue(card, card.contains("\"type\":9") && card.contains("Shared room"))
    }

    /** A group's owner creates the group's room from the create page opened for the group: the room is bound to it; a member's second room is refused. */
    @Test
    fun roomCreatedFromGroup() {
        val member = signIn("7700900026")
        signOut()
        val owner = signIn("7700900027")
        runBlocking { NetData.createGroup(listOf(member)) }
        val gid = server.chat.groups.values.single { it["owner"] == owner }["group_id"] as String
        create("Family room", gid)
        val id = server.rooms.ownRoom(owner)!!["room_id"] as String
        assertEquals(gid, server.rooms.rooms[id]!!["group"])
        assertEquals(id, server.chat.groups[gid]!!["room_id"])
        signOut()
        signIn("7700900026")
        val req = request.model.CreateRoomReq(roomTopic = "Another").apply { groupId = gid }
        assertEquals(14018, (runBlocking { NetData.Group2.createRoomFromGroup(req) } as ApiResult.Failure).error.code)
    }

    // ---- the user's steps ----

    /** Types [text] in the room's input and sends it. */
    private fun say(room: RoomActivity, text: String) {
        val input = find(room.window.decorView, com.solvotec.room.weight.RoomInputView::class.java)!!
        input.findViewById<TextView>(viewId("edit_text"))!!.text = text
        SignIn.tap(input.findViewById(viewId("edit_view")))
    }

    /** The texts of the room's message list, each row scrolled into view. */
    private fun messages(room: RoomActivity): List<String> {
        val list = room.findViewById<RecyclerView>(viewId("recycler_view_0806"))!!
        return (0 until (list.adapter?.itemCount ?: 0)).flatMap { i ->
            list.scrollToPosition(i)
            shadowOf(Looper.getMainLooper()).idle()
            list.findViewHolderForAdapterPosition(i)?.itemView?.let { texts(it) }.orEmpty()
        }
    }

    /** Runs [block] with [identity]'s session, as that user's own device would send it. */
    private fun asUser(identity: String, block: suspend () -> Unit) {
        val mine = UserInfoManager.getAccessToken()
        UserInfoManager.putAccessToken(tokens[identity])
        try { runBlocking { block() } } finally { UserInfoManager.putAccessToken(mine) }
    }

    private fun viewId(name: String) = ctx.resources.getIdentifier(name, "id", ctx.packageName)

    private fun <T : View> find(v: View, cls: Class<T>): T? = when {
        cls.isInstance(v) -> cls.cast(v)
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), cls) }
        else -> null
    }

    /** Enters a room as the room list does, and opens its page. */
    private fun enter(id: String): RoomActivity {
        build(Activity::class.java)
        app.room.voice.RoomCheckHelper.enterRoom(id, source = "list")
        return openRoom()
    }

    /** The user's first apply or create asks to agree to the community rules (once per device): agrees if asked, until [done]. */
    private fun agreeRulesUntil(done: () -> Boolean) {
        waitFor { confirm() != null || done() }
        confirm()?.let { SignIn.tap(it) }
        waitFor(done)
    }

    /** The agree button of the community rules dialog. */
    private fun confirm(): View? = org.robolectric.shadows.ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }
        ?.findViewById<View>(ctx.resources.getIdentifier("text_second", "id", ctx.packageName))

    /** The shown seat of [who] in [room]. */
    private fun seatOf(room: RoomActivity, who: String): View {
        fun seat() = shownOf(room.window.decorView, com.solvotec.room.weight.RoomVoiceView::class.java).firstOrNull { it.mRoomMember.identityValue == who }
        waitFor { seat() != null }
        return seat()!!
    }

    /** The user card of [who] that a tap opened in [room], once it shows. */
    private fun card(room: RoomActivity, who: String): com.solvotec.room.homepage.RoomHomepageDialog {
        fun all(fs: List<androidx.fragment.app.Fragment>): List<androidx.fragment.app.Fragment> = fs + fs.flatMap { all(it.childFragmentManager.fragments) }
        fun find() = all(room.supportFragmentManager.fragments).filterIsInstance<com.solvotec.room.homepage.RoomHomepageDialog>()
            .firstOrNull { it.identity == who && it.isAdded && it.view != null }
        waitFor { find() != null }
        return find()!!
    }

    private fun core(room: RoomActivity) = shown(room, com.solvotec.room.core.RoomCoreFragment::class.java)

    /** The first fragment of [cls] with a view under [activity]'s fragments, once it shows. */
    private fun <T : androidx.fragment.app.Fragment> shown(activity: androidx.fragment.app.FragmentActivity, cls: Class<T>): T {
        fun all(fs: List<androidx.fragment.app.Fragment>): List<androidx.fragment.app.Fragment> = fs + fs.flatMap { all(it.childFragmentManager.fragments) }
        var found: T? = null
        waitFor { all(activity.supportFragmentManager.fragments).filterIsInstance(cls).firstOrNull { it.view != null }.also { found = it } != null }
        return found!!
    }

    /** Signs in by the login page's own calls: the code the server sent, then the login, the token and the IM session kept. */
    private fun signIn(mobile: String): String = runBlocking {
        NetData.Sms.sendCode(mobile, "+44", 1)
        val code = server.state.smsCodes[mobile]!!
        val login = NetData.login(hashMapOf("area_code" to "+44", "login_type" to 1, "mobile" to mobile, "verification_code" to code))
        val token = (login as ApiResult.Success).data
        tokens[token.user!!.identity!!] = token.data
        UserInfoManager.putAccessToken(token.data)
        UserInfoManager.putUserInfo(token.user)
        (NetData.Chat.getUserSig() as? ApiResult.Success)?.let { UserInfoManager.putImId(it.data.sig) }
        com.solvotec.im.manager.ImManager.sLogin()
        token.user!!.identity
    }

    private fun signOut() {
        app.room.video.RoomHelper.leaveRoom()
        com.tencent.imsdk.v2.V2TIMManager.getInstance().logout(null)
        // The user's screens close with the sign-out: none keeps asking (a room's timers) for the next user, or after the run
        // into the next test's, where a request without a session is answered "login expired" and clears that user's session.
        com.solvotec.login.SignIn.close(opened, idle = false)
        // The session stays until the next user's replaces it: a screen still open (a room's timers) would otherwise ask
        // without one, be answered "login expired", and the app's expiry handler would clear the next user's session.
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) }
    }

    // The screens built here, closed on signing out.
    private val opened = mutableListOf<Activity>()

    /** Builds and shows the screen [cls] for [intent], as the system does when the app starts it. */
    private fun <T : Activity> build(cls: Class<T>, intent: Intent? = null): T =
        (if (intent == null) Robolectric.buildActivity(cls) else Robolectric.buildActivity(cls, intent)).setup().get().also { opened += it }

    /** The create page (from a group when [groupId] is given): types come from the server, the topic is typed, "open now" creates and opens the room. */
    private fun create(topic: String, groupId: String? = null): RoomActivity {
        shadowOf(ctx).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val host = build(Activity::class.java)
        RouterHelper.openCreateRoom(host, groupId)
        val page = build(CreateRoomActivity::class.java, shadowOf(host).nextStartedActivity)
        val b = (CreateRoomActivity::class.java.getDeclaredField("binding\$delegate").apply { isAccessible = true }.get(page) as Lazy<*>).value as ProfileEditBinding
        // Types, the chosen type's tags and the visibility choices shown before "open now".
        waitFor { listOf(b.listFirst, b.listSecond, b.listThird).all { (it.adapter?.itemCount ?: 0) > 0 } }
        b.editText.setText(topic)
        SignIn.tap(b.tvOpenNow)
        return openRoom()
    }

    /** The home screen's rooms tab. */
    private fun homeRooms(): RoomHomeV2Fragment {
        val start = build(Activity::class.java)
        RouterHelper.openHomeIndex(start, com.solvotec.commonbase.type.HomeTabType.Rooms.tab)
        val screen = build(HomeActivity::class.java, shadowOf(start).nextStartedActivity)
        waitFor { screen.supportFragmentManager.fragments.any { it is RoomHomeV2Fragment } }
        return screen.supportFragmentManager.fragments.filterIsInstance<RoomHomeV2Fragment>().single()
    }

    /** Taps the listed room with [topic] and opens the room page it leads to. */
    private fun openFromList(home: RoomHomeV2Fragment, topic: String): RoomActivity {
        fun shown() = home.childFragmentManager.fragments.filterIsInstance<RoomHomeListFragment>().firstNotNullOfOrNull { f -> f.view?.let { find(it, topic) } }
        // The list asks for the shown rooms' versions once it is laid out; the rows are then settled.
        waitFor { shown() != null && "V5.Room.ListInfo" in server.asked }
        var row: View = shown()!!
        while (row.parent !is RecyclerView) row = row.parent as View
        while (shadowOf(ctx).nextStartedActivity != null) Unit
        SignIn.tap(row)
        return openRoom()
    }

    /** The room page the app started next, once it shows. */
    private fun openRoom(): RoomActivity {
        var next: Intent? = null
        waitFor { shadowOf(ctx).nextStartedActivity?.also { next = it } != null }
        assertEquals(RoomActivity::class.java.name, next!!.component?.className)
        val room = build(RoomActivity::class.java, next)
        waitFor { texts(room.window.decorView).isNotEmpty() }
        return room
    }

    /** The views of [cls] under [v] that are shown. */
    private fun <T : View> shownOf(v: View, cls: Class<T>): List<T> = when {
        cls.isInstance(v) -> listOfNotNull(cls.cast(v).takeIf { it.isShown })
        v is ViewGroup -> (0 until v.childCount).flatMap { shownOf(v.getChildAt(it), cls) }
        else -> emptyList()
    }

    /** A finger pulling [v] down from near its top. */
    private fun pull(v: View) {
        val t = android.os.SystemClock.uptimeMillis()
        val d = ctx.resources.displayMetrics.density
        listOf(MotionEvent.ACTION_DOWN to 5f, MotionEvent.ACTION_MOVE to 5 + 20 * d, MotionEvent.ACTION_MOVE to 5 + 300 * d, MotionEvent.ACTION_UP to 5 + 300 * d)
            .forEach { (action, y) -> MotionEvent.obtain(t, t, action, v.width / 2f, y, 0).also { v.dispatchTouchEvent(it) }.recycle() }
    }

    private fun find(v: View, text: String): View? = when {
        v.visibility != View.VISIBLE -> null
        v is TextView && text in v.text.toString() -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), text) }
        else -> null
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        var ok = done()
        while (!ok && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
            ok = done()
        }
        assertTrue(ok)
    }
}
