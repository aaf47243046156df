package com.solvotec.room

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.common.flow.ApiResult
import app.helper.RouterHelper
import appserver.AppServer
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.home.HomeActivity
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

    @Before
    fun setUp() {
        System.setProperty("app.api.host", server.url)
        process.currentState = Lifecycle.State.RESUMED
    }

    @After
    fun tearDown() {
        signOut()
        process.currentState = Lifecycle.State.CREATED
        System.clearProperty("app.api.host")
        server.stop()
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
    }

    /** A guest takes a mic seat; the owner, back in the room, sees the guest seated, makes them a manager, mutes them, takes them off the seat and kicks them out. */
    @Test
    fun seatsAndManagers() {
        val owner = signIn("7700900003")
        create("Mic time")
        val id = server.rooms.ownRoom(owner)!!["room_id"] as String
        signOut()

        val guest = signIn("7700900004")
        val guestRoom = enter(id)
        core(guestRoom).handleApplyAction()
        agreeRulesUntil { server.rooms.seats[id]!![1]["identity"] == guest }
        signOut()

        signIn("7700900003")
        val ownerRoom = enter(id)
        // What every member reads back: the owner on the first seat, the guest on the second.
        val seated = app.room.video.RoomHelper.getCurrentRoomInfo()!!.voiceInteractList!!.associate { it.identityValue to it.interactIndexValue }
        assertEquals(mapOf(owner to 1, guest to 2), seated)
        core(ownerRoom).showMemberDialog(guest)
        val dialog = shown(ownerRoom, com.solvotec.room.host.RoomMemberManageDialog::class.java)
        fun tap(name: String) = dialog.requireView().findViewById<View>(ctx.resources.getIdentifier(name, "id", ctx.packageName))!!.performClick()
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
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<View>(ctx.resources.getIdentifier("text2_0207", "id", ctx.packageName))!!.performClick()
        waitFor { guest !in server.rooms.members[id].orEmpty() }
        // Kicked out, the guest cannot come back.
        signOut()
        signIn("7700900004")
        assertEquals(14013, (runBlocking { NetData.Room.getRoomData(id) } as ApiResult.Failure).error.code)
    }

    /** The owner's room is offered again on a second create and entered from there; ending it shows the finished page with its stats. */
    @Test
    fun ownRoomOfferedAgainThenFinished() {
        val owner = signIn("7700900005")
        create("Quiz night")
        val id = server.rooms.ownRoom(owner)!!["room_id"] as String
        val home = homeRooms()
        home.requireView().findViewById<View>(ctx.resources.getIdentifier("iv_create_room", "id", ctx.packageName))!!.performClick()
        agreeRulesUntil { "v2.RoomService.ExistRoom" in server.asked }
        val offer = shown(home.requireActivity(), com.solvotec.room.create.exist.CreateRoomFromExistDialog::class.java)
        fun view(name: String) = offer.requireView().findViewById<TextView>(ctx.resources.getIdentifier(name, "id", ctx.packageName))!!
        assertEquals("Quiz night", view("tv_topic").text.toString())
        while (shadowOf(ctx).nextStartedActivity != null) Unit
        view("tv_join").performClick()
        val room = openRoom()
        assertTrue(texts(room.window.decorView).contains("Quiz night"))
        assertEquals(1, server.rooms.rooms.size)

        // Ending the room, as the room's close dialog does.
        RouterHelper.openRoomFinished(room, id, true)
        val finished = Robolectric.buildActivity(com.solvotec.room.finish.RoomFinishedActivity::class.java, shadowOf(ctx).nextStartedActivity).setup().get()
        waitFor { "Friendly person number 1" in texts(finished.window.decorView) }
        assertTrue(texts(finished.window.decorView).contains("Quiz night"))
        assertEquals(0, server.rooms.rooms[id]!!["room_status"])
    }

    /** The owner edits the room's topic and announcement in the room info editors; a member entering reads both back. */
    @Test
    fun topicAndAnnouncementEdited() {
        val owner = signIn("7700900008")
        val room = create("Book club")
        val id = server.rooms.ownRoom(owner)!!["room_id"] as String
        val fm = core(room).childFragmentManager
        fun view(f: androidx.fragment.app.DialogFragment, name: String) = ctx.resources.getIdentifier(name, "id", ctx.packageName)
            .let { f.requireView().findViewById<TextView>(it) }!!

        com.solvotec.room.core.info.edit.topic.EditRoomTopicDialogFragment.newInstance(id, "Book club").show(fm, "topic")
        val topic = shown(room, com.solvotec.room.core.info.edit.topic.EditRoomTopicDialogFragment::class.java)
        view(topic, "edit_text_input").text = "Poetry club"
        view(topic, "commit_text").performClick()
        waitFor { server.rooms.rooms[id]!!["room_topic"] == "Poetry club" }

        com.solvotec.room.core.info.edit.announcement.EditRoomAnnouncementDialogFragment.newInstance("").show(fm, "announcement")
        val notice = shown(room, com.solvotec.room.core.info.edit.announcement.EditRoomAnnouncementDialogFragment::class.java)
        view(notice, "edit_text").text = "Fridays at eight"
        view(notice, "tv_operate").performClick()
        waitFor { server.rooms.rooms[id]!!["announcement"] == "Fridays at eight" }
        signOut()

        signIn("7700900009")
        val entered = enter(id)
        assertTrue(texts(entered.window.decorView).contains("Poetry club"))
        val info = app.room.video.RoomHelper.getCurrentRoomInfo()!!
        assertEquals("Fridays at eight", info.roomAnnouncement)
    }

    /** The rules the jobs rest on: a random join finds an open room by its owner's id or the busiest one; closed rooms and others' rooms refuse. */
    @Test
    fun roomRules() {
        val owner = signIn("7700900006")
        val id = runBlocking { (NetData.Room.createRoom(request.model.CreateRoomReq(roomTopic = "Open mic")) as ApiResult.Success).data.roomInfo.roomId }
        signOut()
        signIn("7700900007")
        runBlocking {
            assertEquals(id, (NetData.Room.getRandomRoom(owner) as ApiResult.Success).data.roomIdValue)
            assertEquals(id, (NetData.Room.getRandomRoom("") as ApiResult.Success).data.roomIdValue)
            assertEquals(14012, (NetData.Room.dismissRoom(id) as ApiResult.Failure).error.code)
            assertEquals(14012, (NetData.Room.setHost(id, owner, true) as ApiResult.Failure).error.code)
            NetData.Room.getRoomData(id)
            assertEquals(id, (NetData.Room.getRoomSnapshot(id) as ApiResult.Success).data.roomId)
        }
        signOut()
        signIn("7700900006")
        runBlocking {
            NetData.Room.dismissRoom(id)
            assertEquals(14010, (NetData.Room.getRoomData(id) as ApiResult.Failure).error.code)
            assertEquals(listOf(id), (NetData.Room.getRoomList(0, 0, listOf(id)) as ApiResult.Success).data.closedRoomIdsValue)
        }
    }

    // ---- the user's steps ----

    /** Enters a room as the room list does, and opens its page. */
    private fun enter(id: String): RoomActivity {
        Robolectric.buildActivity(Activity::class.java).setup()
        app.room.voice.RoomCheckHelper.enterRoom(id, source = "list")
        return openRoom()
    }

    /** The user's first apply or create asks to agree to the community rules (once per device): agrees if asked, until [done]. */
    private fun agreeRulesUntil(done: () -> Boolean) {
        waitFor { confirm() != null || done() }
        confirm()?.performClick()
        waitFor(done)
    }

    /** The agree button of the community rules dialog. */
    private fun confirm(): View? = org.robolectric.shadows.ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }
        ?.findViewById<View>(ctx.resources.getIdentifier("text_second", "id", ctx.packageName))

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
        UserInfoManager.putAccessToken(token.data)
        UserInfoManager.putUserInfo(token.user)
        (NetData.Chat.getUserSig() as? ApiResult.Success)?.let { UserInfoManager.putImId(it.data.sig) }
        com.solvotec.im.manager.ImManager.sLogin()
        token.user!!.identity
    }

    private fun signOut() {
        app.room.video.RoomHelper.leaveRoom()
        com.tencent.imsdk.v2.V2TIMManager.getInstance().logout(null)
        UserInfoManager.clearUserInfo()
    }

    /** The create page: types come from the server, the topic is typed, "open now" creates and opens the room. */
    private fun create(topic: String): RoomActivity {
        shadowOf(ctx).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        RouterHelper.openCreateRoom(host)
        val page = Robolectric.buildActivity(CreateRoomActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val b = (CreateRoomActivity::class.java.getDeclaredField("binding\$delegate").apply { isAccessible = true }.get(page) as Lazy<*>).value as ProfileEditBinding
        waitFor { (b.listFirst.adapter?.itemCount ?: 0) > 0 }
        b.editText.setText(topic)
        b.tvOpenNow.performClick()
        return openRoom()
    }

    /** The home screen's rooms tab. */
    private fun homeRooms(): RoomHomeV2Fragment {
        val start = Robolectric.buildActivity(Activity::class.java).setup().get()
        RouterHelper.openHomeIndex(start, com.solvotec.commonbase.type.HomeTabType.Rooms.tab)
        val screen = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(start).nextStartedActivity).setup().get()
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
        row.performClick()
        return openRoom()
    }

    /** The room page the app started next, once it shows. */
    private fun openRoom(): RoomActivity {
        var next: Intent? = null
        waitFor { shadowOf(ctx).nextStartedActivity?.also { next = it } != null }
        assertEquals(RoomActivity::class.java.name, next!!.component?.className)
        val room = Robolectric.buildActivity(RoomActivity::class.java, next).setup().get()
        waitFor { texts(room.window.decorView).isNotEmpty() }
        return room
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
