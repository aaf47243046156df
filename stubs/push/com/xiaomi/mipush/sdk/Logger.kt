// Stand-in for the Xiaomi push SDK (not served): this device has no Xiaomi push service.
package com.xiaomi.mipush.sdk

import android.content.Context
import com.xiaomi.channel.commonutils.logger.LoggerInterface

/** The Xiaomi SDK's logger: its log lines go to the sink set here. */
object Logger {
    private var sink: LoggerInterface? = null

    @JvmStatic
    fun setLogger(context: Context, logger: LoggerInterface?) {
        sink = logger
    }

    /** One log line to the sink. */
    @JvmStatic
    fun log(message: String?) {
        sink?.log(message)
    }
}
