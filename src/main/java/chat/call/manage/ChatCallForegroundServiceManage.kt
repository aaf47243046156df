/*
 * Starts a foreground service for the call, passing the microphone state, and restarts it only
 * when that state changes. fgServiceMicEnable remembers the last value sent, and null means no
 * start is recorded. destroy stops the service only if a start was recorded, then clears the
 * value.
 */
package chat.call.manage

import android.content.Intent
import android.os.Build
import app.api.AppMemoryCache
import app.base.BaseApplication
import app.log.LogHelper
import app.util2.ServiceUtils
import com.solvotec.chat.call.core.ChatCallForegroundService
import com.solvotec.commonbase.dao.resp.ChatCallInfo

class ChatCallForegroundServiceManage {

    companion object {
        const val TAG = "ChatCallForegroundServiceManage"
    }

    /**
     * null until the first successful start and again after destroy; otherwise holds the last mic
     * flag sent.
     */
    private var fgServiceMicEnable: Boolean? = null

    fun syncForegroundService(callInfo: ChatCallInfo) {
        val newMicStatusOpened = callInfo.selfInfo.isMikeEnabled()
        // UPSIDE_DOWN_CAKE is API 34, so this check applies only above it; returning here leaves
        // the stored flag unchanged, so a later call tries again.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            if (AppMemoryCache.enabled) {
                LogHelper.warn(TAG, "checkFgService  return AppPaused")
                return
            }
        }

        // First call with the mic on: null differs from true, so the service starts. Another call
        // with the mic on returns here. Turning the mic off sends false.
        if (newMicStatusOpened == fgServiceMicEnable) {
            LogHelper.warn(TAG, "checkFgService return mic switch not change oldMicStatusOpened: $fgServiceMicEnable newMicStatusOpened $newMicStatusOpened")
            return
        }

        LogHelper.info(TAG, "checkFgService startFgService start")

        val intent = Intent(BaseApplication.getInstance(), ChatCallForegroundService::class.java)
        intent.putExtra("arg_mic", newMicStatusOpened)
        ServiceUtils.startService(intent)
        this.fgServiceMicEnable = newMicStatusOpened
    }

    fun destroy() {
        // A null value means no start was recorded here, so no stop is requested.
        if (fgServiceMicEnable != null) {
            val result = ServiceUtils.stopServiceByClass(ChatCallForegroundService::class.java)
            LogHelper.info(TAG, "destroy stop RoomForegroundService result $result fgServiceMicEnable $fgServiceMicEnable")
        }
        fgServiceMicEnable = null
        LogHelper.info(TAG, "destroy")
    }
}
