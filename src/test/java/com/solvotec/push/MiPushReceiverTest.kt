package com.solvotec.push

import android.os.Bundle
import app.api.AppConfig
import app.helper.PushConfig2
import com.xiaomi.mipush.sdk.MiPushCommandMessage
import com.xiaomi.mipush.sdk.MiPushMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Vendor push: a tapped notification opens the page its extras name; each vendor's token is kept with its push type. */
@RunWith(RobolectricTestRunner::class)
class MiPushReceiverTest {

    @Test
    fun tappedNotificationOpensItsPage() {
        val app = RuntimeEnvironment.getApplication()
        val ext = """{"type":"chat","id":"u9"}"""
        MiPushReceiver().onNotificationMessageClicked(app, MiPushMessage().apply { extra = mapOf("ext" to ext) })
        val next = shadowOf(app).nextStartedActivity
        assertEquals("com.solvotec.palpal.transit.TransitActivity", next.component?.className)
        assertEquals(ext, next.getStringExtra("push_ext_info"))
        // vivo's tap is only logged.
        VivoPushMessageReceiverImpl().onNotificationMessageClicked(app, com.vivo.push.model.UPSNotificationMessage())
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun vendorTokensAreKept() {
        val app = RuntimeEnvironment.getApplication()
        Robolectric.buildService(HuaWeiPushReceiver::class.java).create().get().onNewToken("hw-1", Bundle())
        assertEquals("hw-1" to AppConfig.huaweiPushType, PushConfig2.getPushToken() to PushConfig2.getPushType())
        // An empty token keeps the last one.
        Robolectric.buildService(HonorMsgService::class.java).create().get().onNewToken("")
        assertEquals("hw-1", PushConfig2.getPushToken())
        Robolectric.buildService(HonorMsgService::class.java).create().get().onNewToken("hn-2")
        assertEquals("hn-2" to AppConfig.honorPushType, PushConfig2.getPushToken() to PushConfig2.getPushType())
        // Xiaomi: only a successful register carries the id.
        val mi = MiPushReceiver()
        mi.onReceiveRegisterResult(app, MiPushCommandMessage(command = "register", commandArguments = listOf("mi-3"), resultCode = 0))
        assertEquals("mi-3" to AppConfig.xiaomiPushType, PushConfig2.getPushToken() to PushConfig2.getPushType())
    }

    @Test
    fun xiaomiResultBeforeRegisterKeepsToken() {
        val app = RuntimeEnvironment.getApplication()
        Robolectric.buildService(HonorMsgService::class.java).create().get().onNewToken("hn-1")
        // Another command's result arrives before Xiaomi has given an id: the token already kept stays.
        MiPushReceiver().onReceiveRegisterResult(app, MiPushCommandMessage(command = "set-alias", commandArguments = listOf("a1"), resultCode = 0))
        assertEquals("hn-1" to AppConfig.honorPushType, PushConfig2.getPushToken() to PushConfig2.getPushType())
    }
}
