package com.solvotec.call

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.api.AppConfig
import app.helper.RouterHelper
import appserver.AppServer
import com.solvotec.call.core.CallCoreActivity
import com.solvotec.call.finish.CallFinishDialog
import com.solvotec.call.match.CallMatchActivity
import com.solvotec.chat.call.page.ChatCallActivity
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.im.manager.ImManager
import app.common.flow.ApiResult
import app.home.im.UserImManage
import com.solvotec.login.SignIn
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
import java.time.Duration

/** Calls and matching against the stand-in server (stubs/appserver/appserver/CallApi.kt). */
@RunWith(RobolectricTestRunner::class)
class CallServerTest {

    private val server = AppServer().start()
    private val ctx get() = RuntimeEnvironment.getApplication()
    private val tokens = mutableMapOf<String, String>()

    @Before
    fun setUp() {
        System.setProperty("app.api.host", server.url)
    }

    @After
    fun tearDown() {
        // The user leaves the screens opened here: none keeps asking (a page's or a call's timers) once the session is gone,
        // where a request without one is answered "login expired" and the app's expiry handler clears the next user's session.
        close()
        // The call state is the process's: a call left open would keep the next test's notices away.
        app.call.CallHelper.resetCall()
        chat.call.core.ChatCallCoreService.resetCall("test")
        // What was already asked comes back while the session is still there.
        repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) }
        SignIn.endAppWork()
        com.tencent.imsdk.v2.V2TIMManager.getInstance().logout(null)
        UserInfoManager.clearUserInfo()
        System.clearProperty("app.api.host")
        server.stop()
        SignIn.assertAllAnswered(server)
    }

    /** Two users waiting at once are matched: the match page opens the call, hanging up shows the finish card. */
    @Test
    fun matchTwoWaitingUsersThenHangUp() {
        // The other device: Bea takes her free card and waits for a match.
        signIn("7700900201", "Bea")
        runBlocking {
            NetData.Call.receiveFreeCard()
            assertTrue(NetData.Call.callMatching() is ApiResult.Success)
        }
        val ann = signIn("7700900202", "Ann")
        imLogin()

        // As the match home opens it.
        RouterHelper.openMatch(ctx)
        val match = launch(shadowOf(ctx).nextStartedActivity) as CallMatchActivity
        idle { match.binding.text7.text.contains("1") && match.binding.text5.text.contains("1") }
        assertTrue(match.binding.text7.text.toString(), match.binding.text7.text.contains("1"))
        assertTrue(match.binding.text5.text.toString(), match.binding.text5.text.contains("1"))
        // Its explanation icon opens the match rules page.
        SignIn.tap(match.binding.ivExplain)
        assertEquals(AppConfig.getQuickMatchStandardUrl(), shadowOf(ctx).nextStartedActivity?.getStringExtra("web_url"))
        idle(600) { false }

        SignIn.tap(match.binding.row3)
        var next: Intent? = null
        idle(20_000) { shadowOf(ctx).nextStartedActivity?.also { next = it } != null }
        assertEquals(CallCoreActivity::class.java.name, next?.component?.className)
        val call = server.calls.calls.values.single()
        assertEquals(1, call.status)

        val core = launch(next!!) as CallCoreActivity
        idle { core.findViewById<TextView>(SignInIds.id("nicknameText"))?.text?.toString() == "Bea" }
        assertEquals("Bea", core.findViewById<TextView>(SignInIds.id("nicknameText"))!!.text.toString())

        SignIn.tap(core.findViewById<View>(SignInIds.id("ivClose")))
        idle { call.status == 2 && finishText(core) == "Bea" }
        assertEquals(2, call.status)
        assertEquals("Bea", finishText(core))
        assertEquals(ann, UserInfoManager.getIdentity())

        // The finish card's rating goes out as the card closes.
        val dialog = core.supportFragmentManager.findFragmentByTag("CallFinishDialog") as CallFinishDialog
        // The card draws all it shows: past its button (which stands in a ConstraintLayout, as the card casts it), its call-ended picture.
        assertTrue(SignInIds.delegate<app.call.binding.CallEvaluateBinding>(dialog).iconTwo.background != null)
        val stars = SignInIds.delegate<app.call.binding.CallEvaluateBinding>(dialog).evaluateView
        SignIn.tap((stars.javaClass.getDeclaredField("binding").apply { isAccessible = true }.get(stars) as app.call.binding.CallControlsBinding).image4)
        dialog.dismiss()
        idle { call.grades[ann] == 4 }
        assertEquals(4, call.grades[ann])
    }

    /** A call from the chat: the caller waits on the invite page; the callee answers and the call opens for the caller. */
    @Test
    fun chatCallAnsweredOpensTheCall() {
        val bea = signIn("7700900211", "Bea")
        val waiting = callFromChat(bea)
        assertEquals("Bea", SignInIds.binding<app.call.binding.CallItemBinding>(waiting).titleText.text.toString())
        val call = server.calls.calls.values.single()
        assertTrue(!call.answered)

        // Bea's device answers.
        asUser(bea) { assertTrue(NetData.Call.answerCall(call.id, true) is ApiResult.Success) }
        var next: Intent? = null
        idle { shadowOf(ctx).nextStartedActivity?.also { next = it } != null }
        assertEquals(CallCoreActivity::class.java.name, next?.component?.className)
        assertTrue(waiting.isFinishing)
        assertTrue(call.answered)
        val core = launch(next!!)
        idle { core.findViewById<TextView>(SignInIds.id("nicknameText"))?.text?.toString() == "Bea" }
        assertEquals("Bea", core.findViewById<TextView>(SignInIds.id("nicknameText"))!!.text.toString())
        // No violation and no VIP time in this call: neither the violation notice nor the VIP guide shows.
        assertTrue(listOf("slViolationsNotice", "tvCallVipOpenGuide").none { core.findViewById<View>(SignInIds.id(it))!!.isShown })
    }

    /** The other side's screen: an incoming call shows on the open page; answering opens the call. */
    @Test
    fun incomingCallAnsweredOpensTheCall() {
        val bea = signIn("7700900251", "Bea")
        asUser(bea) { NetData.Call.receiveFreeCard() }
        val ann = signIn("7700900252", "Ann")
        imLogin()
        shadowOf(ctx).grantPermissions(android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.CAMERA)
        RouterHelper.openC2CChat(ctx, bea, "Bea", "", "", "test")
        val chat = launch(shadowOf(ctx).nextStartedActivity)

        // Bea's device calls Ann.
        asUser(bea) { assertTrue(!(NetData.Call.createCallByChat(ann) as ApiResult.Success).data.isSuccess()) }
        var invite: com.solvotec.home.notice.view.call_invite.CallInviteContainerV2? = null
        idle { find(chat.window.decorView)?.also { invite = it } != null }
        val answer = invite!!.javaClass.getDeclaredField("binding").apply { isAccessible = true }.get(invite).let { it.javaClass.getField("callMatchInvite").get(it) as com.solvotec.home.notice.view.call_invite.CallMatchInviteViewV2 }.getIvAnswer()
        SignIn.tap(answer)

        var next: Intent? = null
        idle { generateSequence { shadowOf(ctx).nextStartedActivity }.firstOrNull { it.component?.className == CallCoreActivity::class.java.name }?.also { next = it } != null }
        assertTrue(server.calls.calls.values.single().answered)
        val core = launch(next!!)
        idle { core.findViewById<TextView>(SignInIds.id("nicknameText"))?.text?.toString() == "Bea" }
        assertEquals("Bea", core.findViewById<TextView>(SignInIds.id("nicknameText"))!!.text.toString())
    }

    /** A voice call from the chat page's call button: the callee answers, the caller hangs up, and the call's record lists both. */
    @Test
    fun chatPageCallAnsweredHungUpAndRecorded() {
        val bea = signIn("7700900261", "Bea")
        val ann = signIn("7700900262", "Ann")
        val page = voiceCallFromChat(bea)
        val calls = server.calls.privateCalls
        val room = calls.rooms.values.single()
        val invite = calls.invites.values.single()
        assertEquals(listOf(ann, bea), listOf(room.caller, invite.invitee))
        assertEquals(listOf(bea), page.chatCallInfo?.waitingList?.map { it.identity })

        // Bea's device answers: the room tells Ann's page, which shows both in the call.
        assertEquals(12000, device(bea, "V1.PrivateChatRoom.Join", "is_video" to false, "invite_id" to invite.id, "room_id" to room.roomId, "camera_off" to 1, "mic_off" to 0))
        idle { page.chatCallInfo?.waitingCount() == 0 }
        assertEquals(listOf(ann, bea), page.getInCallingMemberIds())

        SignIn.tap(page.binding.ivHangUp)
        idle { page.isFinishing }
        assertTrue(page.isFinishing)
        assertEquals(2, room.status)

        // The record in their chat (it lands a moment after the reply) opens the call's records: Ann, then Bea.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        RouterHelper.openC2CChat(ctx, bea, "Bea", "", "", "test")
        val again = launch(started(com.solvotec.chat.chat.ChatActivity::class.java)) as androidx.fragment.app.FragmentActivity
        val list = chatPanel(again).messageList
        val messages = list.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>
        var bubble: View? = null
        idle {
            list.measure(0, 0); list.layout(0, 0, 1080, 5000)
            val at = messages.data.indexOfFirst { ((it as app.message.MsgInfo).custom as? app.message.MsgChatCallRecordData)?.callId == room.id }
            bubble = list.findViewHolderForAdapterPosition(at + messages.headerLayoutCount)?.itemView?.findViewById(SignInIds.id("ll_content"))
            at >= 0 && bubble != null
        }
        SignIn.tap(bubble)
        val records = launch(started(com.solvotec.chat.call.records.ChatCallRecordsActivity::class.java))
        val adapter = SignInIds.delegate<record.CallRecordsAdapter>(records, "recordsAdapter")
        idle { adapter.data.size == 2 }
        assertEquals(listOf(ann, bea), adapter.data.map { it.userId })
    }

    /** The callee's screen: the invite shows on her open page, answering opens the call, the caller hanging up ends it. */
    @Test
    fun chatCallInviteAnsweredOnTheCalleeScreen() {
        val ann = signIn("7700900271", "Ann")
        val bea = signIn("7700900272", "Bea")
        val chat = openChatAsCallee(ann)
        assertEquals(12000, device(ann, "V1.PrivateChatRoom.CreateRoom", "req" to request.model.CreateChatCall(bea, 1, 0, listOf(4))))
        val invite = inviteView(chat)
        assertEquals("Ann", invite.titleText.text.toString())

        SignIn.tap(invite.imageFirst)
        val page = launch(started(ChatCallActivity::class.java)) as ChatCallActivity
        val room = server.calls.privateCalls.rooms.values.single()
        assertTrue(room.startTime > 0)
        assertEquals(listOf(ann, bea), page.getInCallingMemberIds())

        // Ann's device hangs up: the call ends on Bea's screen too.
        assertEquals(12000, device(ann, "V1.PrivateChatRoom.Reject", "room_id" to room.roomId))
        idle { page.isFinishing }
        assertTrue(page.isFinishing)
        assertEquals(2, room.status)

        // Her messages tab: the call's record in Ann's row (or the greetings row, while Ann counts as a stranger), and none of the server's call notices as a message.
        val rows = convRows()
        val annsRow = { rows.data.any { it is app.conv.MessageItem.GreetItem || (it is app.conv.MessageItem.C2cItem && it.id == ann) } }
        idle(until = annsRow)
        assertTrue(rows.data.toString(), annsRow())
        assertTrue(rows.data.toString(), rows.data.none { it.toString().contains(ctx.getString(com.solvotec.chat.R.string.cannot_parse_message)) })
    }

    /** The messages tab's rows, as the home's messages page lists them. */
    private fun convRows(): com.chad.library.adapter.base.BaseQuickAdapter<app.conv.MessageItem, *> {
        val host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get().also { opened += it }
        val home = RouterHelper.getFragment("/chat/conv_list_home")!!
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
        var list: com.solvotec.chat.conv.list.ConvListFragmentV3? = null
        idle { list = home.childFragmentManager.fragments.filterIsInstance<com.solvotec.chat.conv.list.ConvListFragmentV3>().firstOrNull(); list != null }
        return SignInIds.delegate(list!!, "adapter")
    }

    /** Refusing ends the caller's call; the second refusal today offers do-not-disturb, after which her calls are refused. */
    @Test
    fun refusedTwiceThenDoNotDisturb() {
        val ann = signIn("7700900281", "Ann")
        val bea = signIn("7700900282", "Bea")
        val chat = openChatAsCallee(ann)
        var shown: Any? = null
        repeat(2) {
            assertEquals(12000, device(ann, "V1.PrivateChatRoom.CreateRoom", "req" to request.model.CreateChatCall(bea, 1, 0, listOf(4))))
            val invite = inviteView(chat, shown)
            shown = invite
            SignIn.tap(invite.imageThird)
            val room = server.calls.privateCalls.rooms.values.maxBy { it.id }
            idle { room.status == 2 }
            assertEquals(2, room.status)
        }
        var ok: View? = null
        idle { ok = dialogButton("Ok"); ok != null }
        SignIn.tap(ok)
        idle { server.calls.privateCalls.doNotDisturb[bea]?.contains(ann) == true }
        assertEquals(14010, device(ann, "V1.PrivateChatRoom.CreateRoom", "req" to request.model.CreateChatCall(bea, 1, 0, listOf(4))))
    }

    /** A video call: Bea's camera back on asks whether to keep Ann's shared time; Ann's camera off offers Bea her own. */
    @Test
    fun videoCallDurationSharing() {
        val ann = signIn("7700900291", "Ann")
        val bea = signIn("7700900292", "Bea")
        val chat = openChatAsCallee(ann)
        assertEquals(12000, device(ann, "V1.PrivateChatRoom.CreateRoom", "req" to request.model.CreateChatCall(bea, 0, 0, listOf(5))))
        SignIn.tap(inviteView(chat).imageFirst)
        val page = launch(started(ChatCallActivity::class.java)) as ChatCallActivity
        val room = server.calls.privateCalls.rooms.values.single()
        assertEquals(ann, room.sharer)
        val mine = room.members.getValue(bea)
        assertEquals(0, mine.cameraBanned)

        idle { page.callController.viewState?.cameraOpening == true }
        SignIn.tap(page.binding.ivCamera)
        val tapped = System.currentTimeMillis()
        idle { mine.cameraBanned == 1 && page.callController.viewState?.cameraOpening == false }
        assertEquals(1, mine.cameraBanned)
        // A second tap within 500 ms (of the device's clock) is taken as part of the first.
        settle(tapped)
        SignIn.tap(page.binding.ivCamera)
        var agree: View? = null
        idle { agree = dialogButton("Agree"); agree != null }
        SignIn.tap(agree)
        idle { mine.cameraBanned == 0 && room.operations.isEmpty() }
        assertEquals(0, mine.cameraBanned)

        // Ann's device turns her camera off: she shares no more, and Bea takes her own time.
        assertEquals(12000, device(ann, "V1.PrivateChatRoom.TurnOffDurationSharing", "room_id" to room.roomId, "identity" to ann, "mike" to false, "close" to true))
        var own: View? = null
        idle { own = dialogButton("Use self duration"); own != null }
        SignIn.tap(own)
        idle { room.sharer == bea }
        assertEquals(bea, room.sharer)
    }

    /** Nobody answers a chat call: when the invite's time is out it is withdrawn from Bea, and Ann's call ends as a missed one. */
    @Test
    fun chatCallUnansweredExpires() {
        val bea = signIn("7700900301", "Bea")
        val ann = signIn("7700900302", "Ann")
        server.state.data.getAsJsonObject("chat_call").addProperty("invite_seconds", 1)
        val page = voiceCallFromChat(bea)
        val room = server.calls.privateCalls.rooms.values.single()
        val invite = server.calls.privateCalls.invites.values.single()
        assertEquals(listOf(ann, bea), listOf(room.caller, invite.invitee))

        // The server withdraws the invite on its own clock, a second or two of wall time after its expiry.
        idle(20_000) { page.isFinishing }
        assertTrue(page.isFinishing)
        assertEquals(listOf(2, 3), listOf(room.status, invite.status))
        assertTrue(server.calls.pushed.any { it.first == bea && it.second == 1021 })
    }

    /**
     * Bea invites Cara, a mutual follow, into a video call from the call page's invite sheet: Cara joins, Ann's
     * shared time ends, and Bea, whose camera used it, chooses to go on without video.
     */
    @Test
    fun videoCallTurnedMultiPerson() {
        val ann = signIn("7700900311", "Ann")
        val cara = signIn("7700900312", "Cara")
        val bea = signIn("7700900313", "Bea")
        server.state.followsOf(bea) += cara
        server.state.followsOf(cara) += bea
        val chat = openChatAsCallee(ann)
        assertEquals(12000, device(ann, "V1.PrivateChatRoom.CreateRoom", "req" to request.model.CreateChatCall(bea, 0, 0, listOf(5))))
        SignIn.tap(inviteView(chat).imageFirst)
        val page = launch(started(ChatCallActivity::class.java)) as ChatCallActivity
        val room = server.calls.privateCalls.rooms.values.single()
        val mine = room.members.getValue(bea)
        idle { page.callController.viewState?.cameraOpening == true }
        assertEquals(0, mine.cameraBanned)

        // Bea's invite sheet: on its second tab, her mutual follows, Cara; she picks her there and invites.
        SignIn.tap(page.binding.ivInviteMoreUser)
        var sheet: com.solvotec.chat.call.invite.ChatCallInviteFragment? = null
        idle { sheet = page.supportFragmentManager.fragments.filterIsInstance<com.solvotec.chat.call.invite.ChatCallInviteFragment>().firstOrNull(); sheet?.view != null }
        fun rows(page: Class<out androidx.fragment.app.Fragment>) = sheet!!.childFragmentManager.fragments.firstOrNull { page.isInstance(it) }
            ?.let { f -> (f.javaClass.getDeclaredField("adapter\$delegate").apply { isAccessible = true }.get(f) as Lazy<*>).value as chat.callinvite.CallInviteListAdapter }
        val tabs = (sheet!!.requireView() as ViewGroup).getChildAt(0) as ViewGroup
        SignIn.tap(tabs.getChildAt(1))
        val mutual = com.solvotec.chat.call.invite.followed.MutualFollowsFriendsFragment::class.java
        idle { rows(mutual)?.data?.map { it.nickName } == listOf("Cara") && sheet!!.childFragmentManager.fragments.filterIsInstance(mutual).single().binding.recyclerView.findViewHolderForAdapterPosition(0) != null }
        SignIn.tap(sheet!!.childFragmentManager.fragments.filterIsInstance(mutual).single().binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView)
        SignIn.tap(((sheet!!.requireView() as ViewGroup).getChildAt(2)))
        idle { server.calls.privateCalls.invites.values.any { it.invitee == cara } }
        val invite = server.calls.privateCalls.invites.values.single { it.invitee == cara }
        assertEquals(bea, invite.inviter)
        // Cara's device joins.
        assertEquals(12000, device(cara, "V1.PrivateChatRoom.Join", "is_video" to true, "invite_id" to invite.id, "room_id" to room.roomId, "camera_off" to 1, "mic_off" to 0))
        assertEquals(null, room.sharer)
        var noVideo: View? = null
        idle { noVideo = dialogButton("Empirical no use video"); noVideo != null }
        SignIn.tap(noVideo)
        idle { mine.cameraBanned == 1 }
        assertEquals(1, mine.cameraBanned)
    }

    /**
     * What [identity]'s other device asks of the server, sent apart from this app (whose session is
     * another user's, and whose background requests must not go out in this user's name); the reply's code.
     */
    private fun device(identity: String, name: String, vararg data: Pair<String, Any?>): Int {
        val body = com.google.gson.Gson().toJson(mapOf("service" to "", "interface" to name, "data" to com.google.gson.Gson().toJson(mapOf(*data))))
        val conn = java.net.URL(server.url + "gateway/v4/service").openConnection() as java.net.HttpURLConnection
        conn.requestMethod = "POST"; conn.doOutput = true
        conn.setRequestProperty("access_token", tokens[identity])
        conn.outputStream.use { it.write(body.toByteArray()) }
        val json = java.util.zip.GZIPInputStream(java.util.Base64.getDecoder().decode(conn.inputStream.readBytes()).inputStream()).readBytes().toString(Charsets.UTF_8)
        return com.google.gson.JsonParser.parseString(json).asJsonObject.get("code").asInt
    }

    /** Bea signed in to the app and IM, with her chat with [peer] open: the page her call invites show on. */
    private fun openChatAsCallee(peer: String): Activity {
        imLogin()
        shadowOf(ctx).grantPermissions(android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.CAMERA)
        RouterHelper.openC2CChat(ctx, peer, "", "", "", "test")
        return launch(shadowOf(ctx).nextStartedActivity)
    }

    /** The chat call invite on [host]'s screen (another than [except]), as its view binding. */
    private fun inviteView(host: Activity, except: Any? = null): app.binding2.ProfileHeaderBinding2 {
        var binding: app.binding2.ProfileHeaderBinding2? = null
        idle {
            binding = findAll(host.window.decorView).filterIsInstance<com.solvotec.home.notice.view.chat_call.ChatCallNoticeViewV2>()
                .map { it.javaClass.getDeclaredField("binding").apply { isAccessible = true }.get(it) as app.binding2.ProfileHeaderBinding2 }
                .firstOrNull { it !== except }
            binding != null
        }
        return binding!!
    }

    private fun findAll(v: View): List<View> =
        listOf(v) + ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { findAll(g.getChildAt(it)) } } ?: emptyList())

    private fun findText(root: View, text: String): View? = findAll(root).firstOrNull { it is TextView && it.isShown && it.text.toString() == text }

    /** A button of the dialog showing now, by its text. */
    private fun dialogButton(text: String): View? =
        org.robolectric.shadows.ShadowDialog.getShownDialogs().filter { it.isShowing }.firstNotNullOfOrNull { d -> d.window?.decorView?.let { findText(it, text) } }

    private fun chatPanel(chat: androidx.fragment.app.FragmentActivity): app.binding.ChatPanelBinding {
        var panel: com.solvotec.chat.chat.container.ChatContainerFragment? = null
        idle { panel = chat.supportFragmentManager.fragments.filterIsInstance<com.solvotec.chat.chat.container.ChatContainerFragment>().firstOrNull(); panel != null }
        return SignInIds.delegate(panel!!)
    }

    /** The next started screen of [cls]: a late one of another kind may come first. */
    private fun started(cls: Class<*>): Intent {
        var next: Intent? = null
        idle { generateSequence { shadowOf(ctx).nextStartedActivity }.firstOrNull { it.component?.className == cls.name }?.also { next = it } != null }
        assertEquals(cls.name, next?.component?.className)
        return next!!
    }

    private fun find(v: View): com.solvotec.home.notice.view.call_invite.CallInviteContainerV2? = when (v) {
        is com.solvotec.home.notice.view.call_invite.CallInviteContainerV2 -> v
        is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
        else -> null
    }

    /** The callee refuses: the caller's invite page closes and the call is over. */
    @Test
    fun chatCallRefusedClosesTheInvitePage() {
        val bea = signIn("7700900221", "Bea")
        val waiting = callFromChat(bea)
        val call = server.calls.calls.values.single()
        asUser(bea) { assertTrue(NetData.Call.answerCall(call.id, false) is ApiResult.Success) }
        idle { waiting.isFinishing }
        assertTrue(waiting.isFinishing)
        assertEquals(99, call.status)
    }

    /** Nobody answers: when the invite's time is out the server ends the call as missed, the callee's invite goes, and the caller's page closes. */
    @Test
    fun chatCallUnansweredClosesTheInvitePage() {
        server.state.data.getAsJsonObject("call_match").addProperty("invite_seconds", 1)
        val bea = signIn("7700900222", "Bea")
        val waiting = callFromChat(bea)
        val call = server.calls.calls.values.single()
        idle(20_000) { waiting.isFinishing }
        assertTrue(waiting.isFinishing)
        assertEquals(99, call.status)
        assertTrue(server.calls.pushed.any { it.first == bea && it.second == 1211 })
    }

    /** The match filter's region page lists the server's regions; tapping one hands it back to the filter. */
    @Test
    fun matchFilterRegionFromServer() {
        signIn("7700900241", "Ann")
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get().also { opened += it }
        // As the match filter page opens it.
        RouterHelper.openMatchFilterRegion(host, 7, 0)
        val page = launch(shadowOf(host).nextStartedActivity) as com.solvotec.match.filter.region.FilterRegionActivity
        val recycler = SignInIds.binding<Any>(page).let { it.javaClass.getField("recyclerView").get(it) as androidx.recyclerview.widget.RecyclerView }
        idle { (recycler.adapter?.itemCount ?: 0) > 1 }
        recycler.measure(0, 0); recycler.layout(0, 0, 1080, 5000)
        idle { recycler.findViewHolderForAdapterPosition(1) != null }
        val adapter = recycler.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>
        val first = adapter.data[0] as com.solvotec.commonbase.entity.RegionData.RegionLetter.Region
        assertTrue(server.state.data.toString(), first.name.isNotEmpty() && server.state.data.toString().contains(first.name))
        SignIn.tap(recycler.findViewHolderForAdapterPosition(1)!!.itemView)
        assertTrue(page.isFinishing)
        val back = shadowOf(page).resultIntent
        assertEquals(first.id, (back.getParcelableExtra<android.os.Parcelable>("selected_region") as com.solvotec.commonbase.entity.RegionData.RegionLetter.Region).id)
    }

    /** The server's refusals: no card left (the app opens the page that sells them), a callee who takes no calls, answering twice. */
    @Test
    fun refusals() {
        val bea = signIn("7700900231", "Bea")
        asUser(bea) { NetData.Call.setCallingSwitch(false) }
        signIn("7700900232", "Ann")
        runBlocking {
            val none = (NetData.Call.callMatching() as ApiResult.Success).data
            assertTrue(none.isSuccess() && none.getUrlText()!!.startsWith(server.url))
            NetData.Call.receiveFreeCard()
            assertEquals(10003, (NetData.Call.createCallByChat(bea) as ApiResult.Failure).error.code)
        }
        asUser(bea) { NetData.Call.setCallingSwitch(true) }
        runBlocking { assertTrue(!(NetData.Call.createCallByChat(bea) as ApiResult.Success).data.isSuccess()) }
        val call = server.calls.calls.values.single()
        asUser(bea) {
            assertTrue(NetData.Call.answerCall(call.id, false) is ApiResult.Success)
            assertTrue(NetData.Call.answerCall(call.id, true) is ApiResult.Failure)
        }
    }

    /** The signed-in user calls [bea] by voice from their chat page's call button (the app config offers chat calls); returns the call page. */
    private fun voiceCallFromChat(bea: String): ChatCallActivity {
        imLogin()
        // As the login page fetches it.
        runBlocking { app.helper.AppInitHelper.callInitAppConfig() }
        shadowOf(ctx).grantPermissions(android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.CAMERA)
        RouterHelper.openC2CChat(ctx, bea, "Bea", "", "", "test")
        val chat = launch(shadowOf(ctx).nextStartedActivity) as androidx.fragment.app.FragmentActivity
        val entrance = chatPanel(chat).imageView2
        idle { entrance.visibility == View.VISIBLE }
        SignIn.tap(entrance)
        SignIn.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<View>(SignInIds.id("v_voice_call_click_area")))
        return launch(started(ChatCallActivity::class.java)) as ChatCallActivity
    }

    /** Ann takes her free card and calls [bea] from their chat page's video chat entrance (the server's config offers video chat); returns the invite page. */
    private fun callFromChat(bea: String): Activity {
        signIn("7700900299", "Ann")
        imLogin()
        server.state.data.getAsJsonObject("start").getAsJsonArray("app_config").add(com.google.gson.JsonParser.parseString("""{"key": "open_video_chat", "value": true}"""))
        runBlocking { NetData.Call.receiveFreeCard(); app.helper.AppInitHelper.callInitAppConfig() }
        shadowOf(ctx).grantPermissions(android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.CAMERA)
        RouterHelper.openC2CChat(ctx, bea, "Bea", "", "", "test")
        val chat = launch(shadowOf(ctx).nextStartedActivity) as androidx.fragment.app.FragmentActivity
        val entrance = chatPanel(chat).imageView8
        assertEquals(View.VISIBLE, entrance.visibility)
        SignIn.tap(entrance)
        return launch(started(com.solvotec.call.invite.CallInviteWaitingActivity::class.java))
    }

    /** Runs [block] with [identity]'s session, as that user's own device would send it. */
    private fun asUser(identity: String, block: suspend () -> Unit) {
        val mine = UserInfoManager.getAccessToken()
        UserInfoManager.putAccessToken(tokens[identity])
        try { runBlocking { block() } } finally { UserInfoManager.putAccessToken(mine) }
    }

    private fun finishText(core: CallCoreActivity): String? =
        (core.supportFragmentManager.findFragmentByTag("CallFinishDialog") as? CallFinishDialog)
            ?.let { SignInIds.delegate<app.call.binding.CallEvaluateBinding>(it) }?.textSix?.text?.toString()

    /** The code page's path: the code the server sent, login, the session kept; the profile's nickname as registered. */
    private fun signIn(mobile: String, nick: String): String = runBlocking {
        // Another user signing in leaves the last one's screens: none asks on in the new session.
        close()
        NetData.Sms.sendCode(mobile, "+44", 1)
        val result = NetData.login(mapOf("area_code" to "+44", "login_type" to 1, "mobile" to mobile, "verification_code" to server.state.smsCodes[mobile]))
        val login = (result as ApiResult.Success).data
        server.state.users[login.user!!.identity!!]!!["nick_name"] = nick
        tokens[login.user!!.identity!!] = login.data
        UserInfoManager.putAccessToken(login.data)
        UserInfoManager.putUserInfo(login.user)
        login.user!!.identity!!
    }

    /** The home's path once a complete profile is signed in: the IM signature, IM login, the official message listener. */
    private fun imLogin() = runBlocking {
        UserInfoManager.putImId((NetData.Chat.getUserSig() as ApiResult.Success).data.sig)
        assertTrue(ImManager.sLogin().isSuccess())
        UserImManage.initMsgListener()
    }

    private fun launch(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(cls, intent).setup().get().also { opened += it }
    }

    // The screens built here, for [close].
    private val opened = mutableListOf<Activity>()

    /** Closes the screens built so far (the user leaves them), and lets what they post on closing run. */
    private fun close() = com.solvotec.login.SignIn.close(opened)

    /** Lets the app's half-second tap debounce (of wall time) pass since a tap at [since], as between a user's taps. */
    private fun settle(since: Long) {
        while (System.currentTimeMillis() - since < 600) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
        // The app's debounce reads the device's clock, which moves only as the looper is idled: on a busy machine the loop above may idle it for less.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
    }

    private fun idle(ms: Long = 10_000, until: () -> Boolean) {
        val end = System.currentTimeMillis() + ms
        while (!until() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }
}

private object SignInIds {
    /** The page's view binding (its lazy "binding" property). */
    @Suppress("UNCHECKED_CAST")
    fun <T> binding(activity: Activity): T = delegate(activity)

    @Suppress("UNCHECKED_CAST")
    fun <T> delegate(owner: Any, name: String = "binding"): T =
        (owner.javaClass.getDeclaredField("$name\$delegate").apply { isAccessible = true }.get(owner) as Lazy<*>).value as T

    fun id(name: String): Int = RuntimeEnvironment.getApplication().resources.getIdentifier(name, "id", RuntimeEnvironment.getApplication().packageName)
}
