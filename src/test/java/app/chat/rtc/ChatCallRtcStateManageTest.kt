package app.chat.rtc

import app.chat.call.CallRole
import com.solvotec.commonbase.dao.resp.ChatCallInfo
import com.solvotec.commonbase.dao.resp.ChatCallMemberInfo
import org.junit.Assert.assertEquals
import org.junit.Test

/** Whose video a call shows full screen and which remote streams it subscribes big or small. */
class ChatCallRtcStateManageTest {

    private val manage = ChatCallRtcStateManage(object : chat.call.core.VideoEventListener {
        override fun onVideoEvent(event: chat.call.core.VideoFrameEvent) {}
    })

    private fun member(id: String, uid: Int, cameraBanned: Int = 0) =
        ChatCallMemberInfo(identity = id, rtcUid = uid, nickName = id, headUrl = "", cameraStatus = cameraBanned, joinTime = null)

    private val self = member("me", 1)

    private fun call(vararg cameras: ChatCallMemberInfo, me: ChatCallMemberInfo = self) =
        ChatCallInfo(roomId = "c1", selfInfo = me, videoMemberList = cameras.toMutableList(), mode = 1)

    @Test
    fun fullScreenMemberFollowsTheChosenLayout() {
        val peer = member("peer", 2)
        val third = member("third", 3)
        val info = call(self, peer, third)

        // Default: the last member who opened the camera.
        assertEquals(listOf("third"), manage.getVideoMembers(info, null).map { it.identity })
        assertEquals(listOf("peer"), manage.getVideoMembers(info, CallRole.CallMemberRole("peer")).map { it.identity })
        // A member not on camera falls back to the first other member on camera.
        assertEquals(listOf("peer"), manage.getVideoMembers(info, CallRole.CallMemberRole("gone")).map { it.identity })
        assertEquals(listOf("me", "peer", "third"), manage.getVideoMembers(info, CallRole.AllMembers()).map { it.identity })
        assertEquals(listOf("me"), manage.getVideoMembers(info, CallRole.SelfRole()).map { it.identity })
        // No camera open and one's own camera off: nothing full screen.
        val dark = ChatCallInfo(roomId = "c1", selfInfo = member("me", 1, cameraBanned = 1), mode = 1)
        assertEquals(emptyList<String>(), manage.getVideoMembers(dark, null).map { it.identity })
        assertEquals(listOf("me"), manage.getVideoMembers(ChatCallInfo(roomId = "c1", selfInfo = self, mode = 1), null).map { it.identity })
        // The member view goes to the other member even when only oneself has the camera on.
        assertEquals("peer", ChatCallInfo(roomId = "c1", selfInfo = self, videoMemberList = mutableListOf(self),
            audioMemberList = mutableListOf(member("peer", 2, cameraBanned = 1)), mode = 1).peerMemberId)
    }

    @Test
    fun remoteStreamsAreBigForTheFullScreenPeerOrFewCameras() {
        val a = member("a", 2)
        val b = member("b", 3)
        val c = member("c", 4)
        val d = member("d", 5)

        // One full-screen peer: it alone is big, the others small, oneself never subscribed.
        val oneOnOne = call(self, a, b)
        assertEquals(
            listOf(ChatCallRtcRemoteVideoConfig(2, true), ChatCallRtcRemoteVideoConfig(3, false)),
            manage.buildRemoteVideoConfigs(oneOnOne, listOf(a)),
        )
        // Nobody full screen: up to two remote cameras are big.
        assertEquals(listOf(true, true), manage.buildRemoteVideoConfigs(oneOnOne, listOf(a, b)).map { it.big })
        // Exactly three: only the third is big.
        assertEquals(listOf(false, false, true), manage.buildRemoteVideoConfigs(call(self, a, b, c), emptyList()).map { it.big })
        // Four or more: all small.
        assertEquals(listOf(false, false, false, false), manage.buildRemoteVideoConfigs(call(a, b, c, d), emptyList()).map { it.big })
        // Oneself full screen: the peer shows in the small window, on its small stream.
        assertEquals(listOf(ChatCallRtcRemoteVideoConfig(2, false)), manage.buildRemoteVideoConfigs(call(self, a), listOf(self)))
    }
}
