/*
 * Runs a whole call through ChatCallActivity against a MockWebServer whose address is set in the
 * app.api.host system property. Every request body is recorded. A body naming RoomUserCallDetail
 * gets room c7 with me and peer, and any other body gets an empty reply with code 12000. Replies
 * are encoded by encoded. The test opens the call through RouterHelper and checks that the page
 * shows room c7 and both members. It then hangs up and pumps the main looper until the activity
 * finishes. By then a Reject request for c7 must have been sent and no call be ongoing.
 */
package com.solvotec.chat.call.page

import android.app.Activity
import android.os.Looper
import app.helper.RouterHelper
import chat.call.core.ChatCallCoreService
import com.solvotec.commonbase.dao.resp.ChatCallData
import com.solvotec.commonbase.dao.resp.ChatCallInfo
import com.solvotec.commonbase.dao.resp.ChatCallMemberInfo
import com.solvotec.commonbase.entity.UserInfo
import com.solvotec.commonbase.utils.UserInfoManager
import java.time.Duration
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A chat call: the started call opens its page with the call's members, and hanging up leaves the room and closes it. */
@RunWith(RobolectricTestRunner::class)
class ChatCallActivityTest {

    private val server = MockWebServer()
    /**
     * A CopyOnWriteArrayList, since MockWebServer calls dispatch on its own threads while the test
     * reads the list on the main thread.
     */
    private val asked = java.util.concurrent.CopyOnWriteArrayList<String>()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // Reading the body consumes it, so it is read once and kept both for the record
                // and for choosing the reply.
                val body = request.body.readUtf8().also { asked.add(it) }
                return encoded(if (!body.contains("RoomUserCallDetail")) """{"code":12000,"data":{}}""" else
                    """{"code":12000,"data":{"token":"t","uid":1,"room":{"room_id":"c7","room_status":1,"mode":1,
                    "user":{"identity":"me","uid":1,"nick_name":"Nme","head_url":""},"open_camera_list":[
                    {"identity":"me","uid":1,"nick_name":"Nme","head_url":""},{"identity":"peer","uid":2,"nick_name":"Npeer","head_url":""}]}}}""")
            }
        }
        server.start()
        // Set before any screen is opened, so requests from the page go to the mock server;
        // tearDown clears it.
        System.setProperty("app.api.host", server.url("/").toString())
    }

    @After
    fun tearDown() {
        // The call is reset before the server shuts down, and the property is cleared so later
        // tests do not reach a stopped server.
        ChatCallCoreService.resetCall("test")
        UserInfoManager.clearUserInfo()
        System.clearProperty("app.api.host")
        server.shutdown()
    }

    /**
     * Nicknames get an N prefix, matching the server's reply: "me" becomes "Nme".
     */
    private fun member(id: String, uid: Int) = ChatCallMemberInfo(identity = id, rtcUid = uid, nickName = "N$id", headUrl = "", joinTime = null)

    @Test
    fun startedCallShowsAndHangUpLeaves() {
        val info = ChatCallInfo(roomId = "c7", selfInfo = member("me", 1), videoMemberList = mutableListOf(member("me", 1), member("peer", 2)), status = 1, mode = 1)
        UserInfoManager.putAccessToken("tok")
        UserInfoManager.putUserInfo(UserInfo().apply { identity = "me" })
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        RouterHelper.openChatCall(host, ChatCallData(info, "token", 1))
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(ChatCallActivity::class.java.name, intent.component?.className)
        val screen = Robolectric.buildActivity(ChatCallActivity::class.java, intent).setup().get()
        // Runs all queued main-thread tasks so the page has taken in its call before it is
        // checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("c7", screen.chatCallInfo?.roomId)
        // Members are expected in the order of videoMemberList, self first.
        assertEquals(listOf("me", "peer"), screen.getInCallingMemberIds())
        assertTrue(ChatCallCoreService.isCallOngoing())

        screen.binding.ivHangUp.performClick()
        // Hang-up work may finish on other threads. So the loop advances the main looper 100 ms at
        // a time and sleeps 20 ms of real time between steps, for at most ten seconds of wall
        // time.
        val end = System.currentTimeMillis() + 10_000
        while (!screen.isFinishing && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertTrue(screen.isFinishing)
        // The recorded bodies are the failure message, so a missing Reject shows what was sent
        // instead.
        assertTrue(asked.toString(), asked.any { it.contains("V1.PrivateChatRoom.Reject") && it.contains("c7") })
        assertFalse(ChatCallCoreService.isCallOngoing())
    }
}

/** A server reply as the app's interceptor reads it: gzipped, Base64, with a content type. */
private fun encoded(json: String): MockResponse = MockResponse().setHeader("Content-Type", "text/plain; charset=utf-8")
    .setBody(java.util.Base64.getEncoder().encodeToString(
        java.io.ByteArrayOutputStream().also { out -> java.util.zip.GZIPOutputStream(out).use { it.write(json.toByteArray()) } }.toByteArray()))
