// Stand-in for the Xiaomi push SDK (not served): this device has no Xiaomi push service.
package com.xiaomi.channel.commonutils.logger

/** The Xiaomi SDK's log sink. */
interface LoggerInterface {
    fun log(message: String?)
    fun setTag(tag: String?)
    fun log(message: String?, throwable: Throwable?)
}
