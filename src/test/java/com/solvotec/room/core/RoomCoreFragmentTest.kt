package com.solvotec.room.core

import android.view.View
import android.widget.EditText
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

/** Room messages: a text typed and sent in the room goes out to the room's group and shows in the room's message list; the server's close notice ends the room. */
@RunWith(RobolectricTestRunner::class)
class RoomCoreFragmentTest {

    private val server = RoomTestServer(mapOf("v2.RoomService.JoinRoom" to RoomTestServer.ROOM)).start()

    @After
    fun tearDown() {
        RoomTestServer.leave()
        server.stop()
    }

    @Test
    fun sentTextShowsInTheMessageList() {
        val activity = RoomTestServer.enterRoom()
        activity.findViewById<EditText>(R.id.edit_text)!!.setText("hello room")
        activity.findViewById<View>(R.id.edit_view)!!.performClick()
        assertTrue(RoomTestServer.idleUntil { texts(activity.window.decorView).contains("hello room") })
    }

    @Test
    fun roomClosedByTheServerShowsAsFinished() {
        val activity = RoomTestServer.enterRoom()
        // The room's close notice reaches the room's presenter through the room's IM group.
        val messages = V2TIMManager.getMessageManager()
        val msg = messages.createCustomMessage("""{"type":${RoomMsgType.Close.type},"data":{"roomId":"r7","reason":"closed"}}""".toByteArray())
        messages.sendMessage(msg, null, "r7", V2TIMMessage.V2TIM_PRIORITY_NORMAL, false, null, null)
        RoomTestServer.shown(activity, RoomCoreFragment::class.java)!!.mPresenter.handleMsg(msg, false)
        assertTrue(RoomTestServer.shown(activity, com.solvotec.room.finish.RoomFinishedFragment::class.java) != null)
    }
}
