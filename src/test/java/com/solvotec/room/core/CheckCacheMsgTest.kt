/*
 * Tests how the room presenter parses queued IM messages, without opening a room. A presenter with
 * a fixed room r7 (owner o1) has raw message bytes queued, and checkCacheMsg turns that queue into
 * the messages the room shows. The signed-in user u1 is set before each test and cleared after it,
 * because which messages are kept depends on who the current user is.
 */
package com.solvotec.room.core

import app.room.RoomCacheMsg
import com.solvotec.commonbase.dao.resp.RoomInfo
import com.solvotec.commonbase.entity.UserInfo
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.room.type.RoomMsgType
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The room's queued IM messages as the room parses them into what the screen shows, for the user u1 in room r7. */
@RunWith(RobolectricTestRunner::class)
class CheckCacheMsgTest {

    /**
     * JUnit creates a new test instance for each test method, so every test starts with a new
     * presenter and an empty message queue.
     */
    private val presenter = RoomCorePresenter().apply {
        mRoomInfo = RoomInfo(
            roomId = "r7", roomTopic = "", user = null, ownerId = "o1", voiceInteractList = null, videoInteractList = null,
            dismissTime = 0, closeTime = 0, redPacketRainId = null, ownerShowIdentity = null, roomRank = null,
            roomAnnouncement = null, background = null, pkId = null, play = 0, cpddInfo = null, singer = null, loveRoomInfo = null,
        )
    }

    @Before
    fun setUp() {
        UserInfoManager.putUserInfo(UserInfo().apply { identity = "u1" })
    }

    @After
    fun tearDown() = UserInfoManager.clearUserInfo()

    /**
     * Queues the JSON strings in order, each as a RoomCacheMsg whose second argument is its index
     * (0, 1, 2…), then runs checkCacheMsg over the presenter and returns its result.
     */
    private fun parse(vararg json: String) = runBlocking {
        json.forEachIndexed { i, it -> presenter.mCacheMsgQueue.add(RoomCacheMsg(false, i.toLong(), it.toByteArray())) }
        checkCacheMsg(presenter)
    }

    @Test
    fun messagesForOtherReceiversAndBrokenOnesAreDropped() {
        val kick = RoomMsgType.KickedOut.type
        // Only the fourth message should survive. The first is addressed to u9 alone, the second
        // is about u9 and has no receiver list, the third is cut off mid-JSON, and the fourth
        // lists u1 among its receivers.
        val parsed = parse(
            """{"type":$kick,"data":{"identity":"u1","reason":"x","receiver":["u9"]}}""",
            """{"type":$kick,"data":{"identity":"u9","reason":"y"}}""",
            """{"type":$kick,"data":""",
            """{"type":$kick,"data":{"identity":"u1","reason":"spam","receiver":["u9","u1"]}}""",
        )
        // The check compares type and extInfoValue pairs, so the kept message must carry its
        // reason "spam" as the value shown.
        assertEquals(listOf(RoomMsgType.KickedOut to "spam"), parsed.map { it.type to it.extInfoValue })
    }

    @Test
    fun noticeShowsItsTipNotTheUsersId() {
        // The notice has both an enTip and an English notification_translation, and the test
        // expects the translation's text to be shown rather than enTip or the identity.
        val parsed = parse("""{"type":${RoomMsgType.Notice.type},"data":{"identity":"u1","enTip":"Mic is muted","notification_translation":{"en":"Your mic was muted"}}}""")
        assertEquals(listOf("Your mic was muted"), parsed.map { it.extInfoValue })
    }

    @Test
    fun relationInteractTipShowsOnce() {
        val tip = """{"type":${RoomMsgType.RelationInteract.type},"data":{}}"""
        assertEquals(listOf(RoomMsgType.RelationInteract), parse(tip).map { it.type })
        // The second parse uses the same presenter. The tip came through once in the first call,
        // so the second call yields nothing.
        assertEquals(emptyList<Any>(), parse(tip))
    }
}
