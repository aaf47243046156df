package com.solvotec.room.core

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.solvotec.room.RoomTestServer
import com.solvotec.room.RoomTestServer.Companion.texts
import com.solvotec.room.type.RoomMsgType
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Room messages of the kinds the room's parser names: each reaches the room's handler and shows in the room. */
@RunWith(RobolectricTestRunner::class)
class RoomCorePresenterTest {

    private val server = RoomTestServer(mapOf("v2.RoomService.JoinRoom" to RoomTestServer.ROOM.replace("\"room_status\":1", "\"room_status\":1,\"permission\":1"))).start()

    @After
    fun tearDown() {
        RoomTestServer.leave()
        server.stop()
    }

    /** Sends [json] to the room's IM group and hands it to the room as its group listener does. */
    private fun deliver(activity: RoomActivity, json: String) {
        val messages = V2TIMManager.getMessageManager()
        val msg = messages.createCustomMessage(json.toByteArray())
        messages.sendMessage(msg, null, "r7", V2TIMMessage.V2TIM_PRIORITY_NORMAL, false, null, null)
        RoomTestServer.shown(activity, RoomCoreFragment::class.java)!!.mPresenter.handleMsg(msg, false)
    }

    /** Waits until a visible text of the room satisfies [shows]. */
    private fun showsText(activity: RoomActivity, shows: (String) -> Boolean) =
        RoomTestServer.idleUntil { texts(activity.window.decorView).any(shows) }

    /** The texts of all text views under [view], shown or not (the activity notice bar slides away again). */
    private fun allTexts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { allTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun noticesShowInTheMessageList() {
        val activity = RoomTestServer.enterRoom()
        deliver(activity, """{"type":${RoomMsgType.GeneralNotice.type},"data":{"content_map":{"en":"Weekly star opens"}}}""")
        assertTrue(showsText(activity) { it == "Weekly star opens" })
        deliver(activity, """{"type":${RoomMsgType.KaraokeSingerScore.type},"data":{"nickname":"Singa","identity":"s1","score":97}}""")
        assertTrue(showsText(activity) { it.startsWith("Singa") && it.contains("97") })
        deliver(activity, """{"type":${RoomMsgType.PkWinNotice.type},"data":{"nickName":"Winna","pk_type":2,"yee_bean":5}}""")
        assertTrue(showsText(activity) { it.contains("Winna") })
    }

    @Test
    fun hostActivityAndRankingNoticesShow() {
        val activity = RoomTestServer.enterRoom()
        deliver(activity, """{"type":${RoomMsgType.SetHost.type},"data":{"identity":"u1"}}""")
        assertTrue(showsText(activity) { it == activity.getString(R.string.set_host_noti) })
        deliver(activity, """{"type":${RoomMsgType.ActivityNotice.type},"data":{"text":"Lucky hour","pic":""}}""")
        assertTrue(RoomTestServer.idleUntil { allTexts(activity.window.decorView).contains("Lucky hour") })
        // The server's start of holding first place shows the room's ranking area at No.1.
        deliver(activity, """{"type":${RoomMsgType.StartRankingEnergyHolding.type},"data":{}}""")
        assertTrue(showsText(activity) { it == "No.1" })
    }
}
