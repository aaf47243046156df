/*
 * Checks that starting a chat call through ChatCallCoreService also starts
 * ChatCallForegroundService. It also checks that this service, once created and started, posts a
 * foreground notification whose tap opens ChatCallActivity. The test first brings up an activity,
 * an access token and a current user, then calls initCall. It picks the service intent out of the
 * application's started services, builds the service from it, and reads the notification's pending
 * intent. tearDown clears the call and the user so neither reaches other tests.
 */
package com.solvotec.chat.call.core

import chat.call.core.ChatCallCoreService
import com.solvotec.chat.call.page.ChatCallActivity
import com.solvotec.commonbase.dao.resp.ChatCallInfo
import com.solvotec.commonbase.dao.resp.ChatCallMemberInfo
import com.solvotec.commonbase.entity.UserInfo
import com.solvotec.commonbase.utils.UserInfoManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A chat call keeps running in the background: it starts the chat call service, whose notification leads back to the call. */
@RunWith(RobolectricTestRunner::class)
class ChatCallForegroundServiceTest {

    /**
     * resetCall and clearUserInfo act through these objects, not the test instance, so without
     * them the next test could find a call still running or a user still set.
     */
    @After
    fun tearDown() {
        ChatCallCoreService.resetCall("test")
        UserInfoManager.clearUserInfo()
    }

    @Test
    fun chatCallRunsInTheForeground() {
        // The call is started from a screen in front, as the app does.
        Robolectric.buildActivity(android.app.Activity::class.java).setup()
        // Advances the main looper by one second and runs what is due, so the activity's setup
        // settles before the call starts.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        UserInfoManager.putAccessToken("tok")
        // The user's identity "me" matches the self member of the call below.
        UserInfoManager.putUserInfo(UserInfo().apply { identity = "me" })
        val me = ChatCallMemberInfo(identity = "me", rtcUid = 1, nickName = "Me", headUrl = "", joinTime = null)
        val peer = ChatCallMemberInfo(identity = "peer", rtcUid = 2, nickName = "Peer", headUrl = "", joinTime = null)
        ChatCallCoreService.initCall(ChatCallInfo(roomId = "c8", selfInfo = me, videoMemberList = mutableListOf(me, peer), status = 1, mode = 1), "token")
        // nextStartedService hands out one intent per call and gives null once none is left. So
        // generateSequence drains every started service, and the first one aimed at
        // ChatCallForegroundService is kept.
        val started = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedService }.toList()
            .firstOrNull { it.component?.className == ChatCallForegroundService::class.java.name }
        assertNotNull(started)

        // The same intent is used to build the service, and the notification is read only after
        // create and startCommand (flags 0, startId 1) have run.
        val service = Robolectric.buildService(ChatCallForegroundService::class.java, started).create().startCommand(0, 1).get()
        val notification = shadowOf(service).lastForegroundNotification
        assertNotNull(notification)
        // The shadow's savedIntent is the Intent wrapped by the notification's PendingIntent, and
        // its component must be ChatCallActivity.
        assertEquals(ChatCallActivity::class.java.name, shadowOf(notification!!.contentIntent).savedIntent.component?.className)
    }
}
