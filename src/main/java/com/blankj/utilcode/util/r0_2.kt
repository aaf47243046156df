package com.blankj.utilcode.util

import android.app.Activity
import android.app.Application
import android.util.Log
import q3.a_2 as Logger

/** utilcode's Utils under its short name. */
object r0_2 {

    /** Utils.OnAppStatusChangedListener: a is onForeground, b is onBackground. */
    interface d_2 : Utils.OnAppStatusChangedListener {
        fun a(activity: Activity)
        fun b(activity: Activity)
        override fun onForeground(activity: Activity) = a(activity)
        override fun onBackground(activity: Activity) = b(activity)
    }

    /** Utils.init, with utilcode's console output handed to the logger at the same level. */
    @JvmStatic
    fun c(app: Application, logger: Logger) {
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
