/*
 * Counts time the user is active outside rooms and, once the configured minutes have passed,
 * requests the interact-room popup at most once per day. The constructor hooks doSecondsCheck into
 * GlobalServiceHelper's pre-start callback, and each call there counts one second. doReport runs
 * the request in the given scope. It then either stores today's report time or resets the count
 * for another try. release removes the hook.
 */
package home.active

import app.api.AppMemoryCache
import app.common.flow.ApiResult
import app.helper.GlobalServiceHelper
import app.helper.RouterHelper
import app.helper.SpHelper
import app.helper.TimeFormatHelper
import app.log.JsonHelper
import app.log.LogHelper
import app.model2.RoomInteractRecommendConfig
import com.solvotec.commonbase.type.HomeTabType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import netdata.NetData
import app.room.service.RoomHelperService

class NotInRoomActiveTimeManager(private val coroutineScope: CoroutineScope) {

    companion object {
        const val TAG = "NotInRoomActiveTimeManager"
    }

    private var retryCount = 0
    private var currentTab: Int = 0 // 当前 tab
    private var secondsCounter: Int = 0 // 小于 0 时不再计时
    private var reportJob: Job? = null

    // 配置的活跃时长，单位分钟，配置缺失时为 -1
    private val intervalMinutes: Int by lazy(LazyThreadSafetyMode.NONE) {
        // This is read once, on the first check, and kept for this instance's lifetime. A missing
        // config or field gives -1, which makes every check return early.
        JsonHelper.fromJson(
            SpHelper.interactRoomRecommendConfig, RoomInteractRecommendConfig::class.java
        )?.popupClientActiveMinutes
            ?: -1
    }

    private val activeConfig: RoomHelperService? by lazy(LazyThreadSafetyMode.NONE) {
        RouterHelper.getService(RoomHelperService::class.java)
    }

    init {
        GlobalServiceHelper.setPreStartCallback {
            doSecondsCheck()
        }

        val lastTime = SpHelper.getTodayActiveReportTime()
        // A report stored earlier today stops counting for the whole session.
        if (TimeFormatHelper.isSameDay(lastTime, TimeFormatHelper.serverTimeMillis)) {
            secondsCounter = -1
        } else {
            secondsCounter = 0
        }
    }

    private fun unregisterCallback() {
        GlobalServiceHelper.setPreStartCallback(null)
    }

    fun doReport() {
        // After three failed requests the callback is dropped, so counting stops for this
        // instance.
        if (retryCount >= 3) {
            unregisterCallback()
            return
        }
        LogHelper.logInfo(TAG, "doReport: retryCount = ${retryCount}")
        reportJob = coroutineScope.launch {
            // 发送上报逻辑
            when (val result = NetData.Room.getInteractRoomPopup()) {
                is ApiResult.Failure -> {
                    LogHelper.logWarn(TAG, "doReport: ${result.exception.message}")
                    // A failure restarts the count, so the next try waits another full interval:
                    // with a 5-minute config, a further 300 counted seconds.
                    retryCount++
                    secondsCounter = 0
                }

                else -> {
                    // Any result other than Failure is treated as success.
                    SpHelper.setTodayActiveReportTime(TimeFormatHelper.serverTimeMillis)
                    secondsCounter = -1
                    retryCount = 0
                }
            }
        }
    }

    /**
     * 每秒调用，检查上报条件
     */
    private fun doSecondsCheck() {
        if (intervalMinutes <= 0) {
            LogHelper.logWarn(
                TAG,
                "doSecondsCheck: config has exception , please check [${SpHelper.interactRoomRecommendConfig}]",
            )
            return
        }

        if (AppMemoryCache.isEnabled()) {
            return
        }

        if (activeConfig?.isInRoomMode() == true) {
            // 当前处于房间会话中
            return
        }

        // Rooms maps to index 0, which is also currentTab's starting value, so nothing is counted
        // until updateCurrentTab reports another tab.
        if (currentTab == tabToIndex(HomeTabType.Rooms)) {
            // 当前在房间 tab
            return
        }

        if (secondsCounter < 0) {
            // 今天已上报过，本次启动无需再判断
            unregisterCallback()
            return
        }

        secondsCounter++

        if (secondsCounter.toDuration(DurationUnit.SECONDS) >= intervalMinutes.toDuration(DurationUnit.MINUTES)) {
            // While a request is in flight, the counter keeps rising but no second request is
            // launched.
            if (reportJob?.isActive != true) {
                doReport()
            }
        }
    }

    private fun tabToIndex(tab: HomeTabType?): Int = when (tab) {
        HomeTabType.Rooms -> 0
        HomeTabType.Find -> 1
        HomeTabType.Moment -> 2
        HomeTabType.Chat -> 3
        HomeTabType.Mine -> 4
        else -> 0
    }

    fun updateCurrentTab(index: Int) {
        currentTab = index
    }

    /**
     * Stops counting when the home screen goes away; a report still running is cancelled.
     */
    fun release() {
        unregisterCallback()
        reportJob?.cancel()
    }
}
