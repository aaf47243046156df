package app.base

import app.log.LogHelper

/**
 * Sends UtilcodeLogger logging to LogHelper at the same level. A null tag becomes appTag, a null msg prints
 * as "null", and the level name is prefixed.
 */
class LogAdapter : UtilcodeLogger {
    override fun debug(tag: String?, msg: String?) {
        val t = tag ?: SdkApplication.appTag
        LogHelper.d(t, "debug: $msg")
    }

    override fun info(tag: String?, msg: String?) {
        val t = tag ?: SdkApplication.appTag
        LogHelper.i(t, "info: $msg")
    }

    override fun warn(tag: String?, msg: String?) {
        val t = tag ?: SdkApplication.appTag
        LogHelper.w(t, "warn: $msg")
    }

    override fun error(tag: String?, msg: String?) {
        val t = tag ?: SdkApplication.appTag
        LogHelper.e(t, "error: $msg")
    }

}
