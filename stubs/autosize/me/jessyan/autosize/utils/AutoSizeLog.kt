// Stand-in for AndroidAutoSize's log hook.
package me.jessyan.autosize.utils

object AutoSizeLog {
    interface AutoSizeLogCallback {
        fun d(tag: String, msg: String?)
        fun w(tag: String, msg: String?)
        fun e(tag: String, msg: String?)
    }

    private var callback: AutoSizeLogCallback? = null

    @JvmStatic
    fun setLogCallback(cb: AutoSizeLogCallback?) {
        callback = cb
    }

    /**
     * Only a set callback gets the message, while AndroidAutoSize writes to Logcat.
     */
    @JvmStatic
    fun d(msg: String?) = callback?.d("AutoSize", msg)
}
