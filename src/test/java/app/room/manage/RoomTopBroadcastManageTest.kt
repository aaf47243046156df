package app.room.manage

import android.view.View
import android.view.ViewGroup
import com.solvotec.room.R
import com.solvotec.room.RoomTestServer
import com.solvotec.room.RoomTestServer.Companion.texts
import com.solvotec.room.core.RoomCoreFragment
import com.solvotec.room.type.RoomMsgType
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The room's top broadcast: a noble upgrade that reaches the room through its group shows at the top of the room with the member's name. */
@RunWith(RobolectricTestRunner::class)
class RoomTopBroadcastManageTest {

    private val server = RoomTestServer(mapOf("v2.RoomService.JoinRoom" to RoomTestServer.ROOM)).start()

    @After
    fun tearDown() {
        RoomTestServer.leave()
        server.stop()
    }

    @Test
    fun nobleUpgradeShowsAtTheTop() {
        val activity = RoomTestServer.enterRoom()
        val json = """{"type":${RoomMsgType.NobleUpgrade.type},"priority":2,"data":{"identity":"u9",
            "nickname":"Duke Dan","noble_ranking":3,"head_url":"","nation_flag":"","exposure_seconds":5}}"""
        // The banner leaves again after its few seconds: keep what the top container was given.
        val shown = mutableListOf<View>()
        activity.findViewById<ViewGroup>(R.id.fl_global_broadcast_container)!!.setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View, child: View) { shown += child }
            override fun onChildViewRemoved(parent: View, child: View) {}
        })
        // The message goes through the room's IM group, and the room's listener hands it to the room's presenter.
        val messages = V2TIMManager.getMessageManager()
        val msg = messages.createCustomMessage(json.toByteArray())
        messages.sendMessage(msg, null, "r7", V2TIMMessage.V2TIM_PRIORITY_NORMAL, false, null, null)
        RoomTestServer.shown(activity, RoomCoreFragment::class.java)!!.mPresenter.handleMsg(msg, false)
        assertTrue(RoomTestServer.idleUntil { shown.any { v -> texts(v).any { "Duke Dan" in it } } })
    }
}
