package app.helper

import app.log.LogHelper

/**
 * Stand-in for the analytics SDK's setup (the SDK is not served): pre-init at start, full init
 * once the user has agreed to the privacy terms.
 */
object UmHelper {

    private const val TAG = "UmHelper"

    @Volatile
    var isPreInited = false
        private set

    @Volatile
    var isInited = false
        private set

    fun initSdk() {
        isPreInited = true
        LogHelper.i(TAG, "initSdk")
    }

    fun init() {
        if (!isPreInited) initSdk()
        isInited = true
        LogHelper.i(TAG, "init")
    }
}
