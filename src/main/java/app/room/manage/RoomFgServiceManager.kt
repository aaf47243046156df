/*
 * Starts and stops a room foreground service whose start intent carries whether the local user's
 * mic is open. A process ON_PAUSE forces a check, refreshFgService runs a non-forced one, and
 * micStatusOpened remembers the last state sent so the same state is not started twice.
 * registerLifecycle must be paired with destroy, which removes the observer, stops the service if
 * it was started and resets that state.
 */
package app.room.manage

import android.content.Intent
import android.os.Build
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ProcessLifecycleOwner
import app.api.AppMemoryCache
import app.log.LogHelper
import app.room.voice.RoomPageHost
import app.util2.ServiceUtils
import com.solvotec.room.RoomForegroundService

class RoomFgServiceManager(val roomAbility: RoomPageHost) {
    companion object {
        private const val TAG = "RoomCoreFgServiceManage"
    }


    /**
     * Null means no start since creation or the last destroy; a Boolean never equals null, so the
     * first check that gets past the early returns always starts the service.
     */
    private var micStatusOpened: Boolean? = null

    private val lifecycleObserver = LifecycleEventObserver { _, event ->
        LogHelper.logInfo(TAG, "App Progress change event : ${event.name}")
        if (event === Lifecycle.Event.ON_PAUSE) {
            checkFgService(forceStart = true)
        }
    }

    private fun checkFgService(forceStart: Boolean) {
        val roomInfo = roomAbility.roomIno ?: return
        val roomInfoChange = roomInfo.user
        val micStatusNewOpened = roomInfoChange != null && roomInfoChange.isInteractionStatusThree() && !roomInfoChange.isMikeBanned()
        if (!forceStart) {
            // UPSIDE_DOWN_CAKE is API 34, so this skip applies from API 35 up. A non-forced check
            // also never starts the service for a closed mic: after open then closed, the service
            // keeps true until the next pause.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.UPSIDE_DOWN_CAKE && AppMemoryCache.enabled) {
                LogHelper.logWarn(TAG, "checkFgService InRoomInfoChange return AppPaused")
                return
            } else if (!micStatusNewOpened) {
                LogHelper.warn(TAG, "checkFgService return not force and newMicStatusOpened false")
                return
            }
        }
        if (micStatusNewOpened == micStatusOpened) {
            LogHelper.warn(TAG, "checkFgService return mic switch not change oldMicStatusOpened: $micStatusOpened newMicStatusOpened $micStatusNewOpened")
            return
        }

        LogHelper.logInfo(TAG, "checkFgService startFgService start")
        val v = Intent(roomAbility.roomContext, RoomForegroundService::class.java).apply {
            putExtra("arg_mic", micStatusNewOpened)
        }

        ServiceUtils.startService(v)
        micStatusOpened = micStatusNewOpened
    }

    fun refreshFgService() {
        checkFgService(forceStart = false)
    }

    fun destroy() {
        if(micStatusOpened != null) {
            val result = ServiceUtils.stopServiceByClass(RoomForegroundService::class.java)
            LogHelper.logInfo(TAG, "destroy stop RoomForegroundService result $result fgServiceMicEnable $micStatusOpened")
        }
        ProcessLifecycleOwner.get().lifecycle.removeObserver(lifecycleObserver)
        micStatusOpened = null
        LogHelper.logInfo(TAG, "destroy")
    }

    fun registerLifecycle() {
        ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleObserver)
    }
}
