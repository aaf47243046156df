package app.base

import android.app.Application
import android.util.Log
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils

/** utilcode's start: Utils.init, with utilcode's console output handed to the app's logger. */
object UtilcodeInit {

    /** Utils.init, with utilcode's console output handed to the logger at the same level. */
    @JvmStatic
    fun init(app: Application, logger: UtilcodeLogger) {
        Utils.init(app)
        LogUtils.getConfig().setOnConsoleOutputListener { type, tag, content ->
            when (type) {
                Log.VERBOSE, Log.DEBUG -> logger.debug(tag, content)
                Log.INFO -> logger.info(tag, content)
                Log.WARN -> logger.warn(tag, content)
                else -> logger.error(tag, content)
            }
        }
    }
}
