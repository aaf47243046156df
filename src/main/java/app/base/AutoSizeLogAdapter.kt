/*
 * Forwards AutoSize's debug, warning and error logs to LogHelper at the same level, passing the
 * tag and the nullable message unchanged.
 */
package app.base

import app.log.LogHelper
import me.jessyan.autosize.utils.AutoSizeLog

class AutoSizeLogAdapter : AutoSizeLog.AutoSizeLogCallback {
    override fun d(tag: String, msg: String?) {
        LogHelper.d(tag,  msg)
    }

    override fun w(tag: String, msg: String?) {
        LogHelper.w(tag,  msg)
    }

    override fun e(tag: String, msg: String?) {
        LogHelper.e(tag, msg)
    }
}
