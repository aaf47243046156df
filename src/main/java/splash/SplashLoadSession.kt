/*
 * Tracks one splash ad load attempt: ids used in reporting, the config's key and type, and load
 * and show durations with paused time removed. pause and resume bracket lifecycle pauses, and
 * resume folds each finished pause into the running totals. pausedTime and pausedAfterShow also
 * count a pause still in progress, so elapsed values stay correct mid-pause. A zero timestamp
 * means not shown or not paused.
 */
package splash

import ad.OuterAdConfigManager
import android.os.SystemClock
import com.solvotec.commonbase.dao.resp.SplashAdConfig
import com.solvotec.commonbase.utils.UserInfoManager
import kotlin.math.max

class SplashLoadSession(val scene: String, val config: SplashAdConfig) {
    val startTime = SystemClock.elapsedRealtime()
    val sessionId = UserInfoManager.getIdentity() + "_" + System.currentTimeMillis()
    val requestId = OuterAdConfigManager.generateRequestId()
    var showStartTime: Long = 0
    var reported: Boolean = false

    /**
     * 暂停开始时间
     */
    private var pausedAt = 0L

    /**
     * 累计暂停时间
     */
    private var totalPausedTime = 0L

    /**
     * 闪屏展示后累计暂停时间
     */
    private var totalPausedAfterShow = 0L

    val totalElapsed: Long
        get() {
            // Clamped at 0 so the result is never negative.
            val elapsed = SystemClock.elapsedRealtime() - startTime - pausedTime
            return max(0L, elapsed)
        }

    val showElapsed: Long
        get() {
            if (showStartTime == 0L) return 0
            val elapsed = SystemClock.elapsedRealtime() - showStartTime - pausedAfterShow
            return max(0L, elapsed)
        }

    val configKey: String
        get() = config.codeId
    val configType: Int
        get() = config.splashAdType
    val isShown: Boolean
        get() = showStartTime != 0L
    val isReported: Boolean
        get() = reported

    /**
     * 标记上报过闪屏关闭
     */
    fun markReported() {
        reported = true
    }

    /**
     * 闪屏生命周期暂停
     */
    fun pause() {
        // Repeated pause calls keep the first start time, so nested pauses are not counted twice.
        if (pausedAt == 0L) {
            pausedAt = SystemClock.elapsedRealtime()
        }
    }

    /**
     * 闪屏生命周期恢复
     */
    fun resume() {
        if (pausedAt == 0L) return
        val now = SystemClock.elapsedRealtime()
        totalPausedTime += now - pausedAt
        if (showStartTime != 0L) {
            //取暂停开始和展示开始中较晚的一个
            val showPausedTime = max(pausedAt, showStartTime)
            totalPausedAfterShow += now - showPausedTime
        }

        pausedAt = 0L
    }

    /**
     * 闪屏展示
     */
    fun markShown() {
        showStartTime = SystemClock.elapsedRealtime()
    }

    val pausedTime: Long
        get() {
            val currentPauseDuration = if (pausedAt != 0L) {
                SystemClock.elapsedRealtime() - pausedAt
            } else {
                0L
            }
            return totalPausedTime + currentPauseDuration
        }

    val pausedAfterShow: Long
        get() {
            if (showStartTime == 0L) return 0L

            val currentPauseDuration = if (pausedAt != 0L) {
                // Same rule as in resume, applied to a pause that has not ended yet.
                val pauseStart = max(pausedAt, showStartTime)
                SystemClock.elapsedRealtime() - pauseStart

            } else {
                0L
            }
            return totalPausedAfterShow + currentPauseDuration
        }
}
