/*
 * Checks that handing a call to CallHelper starts the call service and that the service's
 * notification opens the call page. No server runs here. Robolectric records the service start on
 * the application; the test builds that service from the recorded intent and runs its start
 * command. It then reads the last foreground notification and the intent inside its content
 * PendingIntent. The order is fixed: an activity is set up and the looper drained, then the user
 * is logged in, and only then is initCall called.
 */
package com.solvotec.call.core

import app.call.CallHelper
import app.log.JsonHelper
import com.solvotec.commonbase.dao.resp.CallInfo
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

/** A call keeps running in the background: starting it starts the call service, whose notification leads back to the call page. */
@RunWith(RobolectricTestRunner::class)
class CallFgServiceTest {

    @After
    fun tearDown() {
        // Clears the call set by initCall and the logged-in user, so no state leaks into other
        // tests.
        CallHelper.resetCall()
        UserInfoManager.clearUserInfo()
    }

    @Test
    fun startedCallRunsInTheForeground() {
        // The call is started from a screen in front, as the app does.
        Robolectric.buildActivity(android.app.Activity::class.java).setup()
        // Runs up to one second of main-looper work left queued by the activity's setup before the
        // call begins.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        UserInfoManager.putAccessToken("tok")
        UserInfoManager.putUserInfo(UserInfo().apply { identity = "me" })
        // No server answers here, so start_time 0 is fine; the test only needs a CallInfo to hand
        // over.
        val info = JsonHelper.deserialize<CallInfo>("""{"room_id":"v9","type":1,"rtc_token":"t","sdk":2,"start_time":0,"ver":1,"status":1,"auto_translate":0,
            "calling":{"identity":"me","nickname":"Me","head_url":"","nation_flag":"","open_micro":true,"open_camera":true,"rtc_uid":1},
            "called":{"identity":"b1","nickname":"Bella","head_url":"","nation_flag":"","open_micro":true,"open_camera":true,"rtc_uid":2}}""")!!
        CallHelper.initCall(info)
        // nextStartedService pops the intent from initCall; if none was started it is null, and
        // the safe calls turn that into a failed equality.
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        assertEquals(CallFgService::class.java.name, started?.component?.className)

        // Drives the service as the system would, with create and then startCommand with flags 0
        // and start id 1; the notification is checked only after both.
        val service = Robolectric.buildService(CallFgService::class.java, started).create().startCommand(0, 1).get()
        val notification = shadowOf(service).lastForegroundNotification
        assertNotNull(notification)
        // savedIntent is the Intent wrapped in the notification's content PendingIntent.
        val opens = shadowOf(notification!!.contentIntent).savedIntent
        assertEquals(CallCoreActivity::class.java.name, opens.component?.className)
    }
}
