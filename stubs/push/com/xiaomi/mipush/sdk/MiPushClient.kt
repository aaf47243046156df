// Stand-in for the Xiaomi push SDK (not served): this device has no Xiaomi push service.
package com.xiaomi.mipush.sdk

import android.content.Context

/** The push client: registering needs the Xiaomi push service, which is absent, so it does nothing. */
object MiPushClient {
    @JvmStatic
    fun registerPush(context: Context, appId: String, appKey: String) {}
}
