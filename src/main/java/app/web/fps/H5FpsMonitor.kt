/*
 * Measures a WebView's frame rate by counting Choreographer frames and turning the count into an
 * H5FPSInfo sample once a second. Every fifth sample, the batch becomes JSON and goes to the
 * report callback. doFrame re-posts itself while monitoring is true and increments frameCount, and
 * each interval tick reads that count and resets it. startMonitor must run first: pause and resume
 * stop and restart the same cycle, and destroyMonitor also discards buffered samples. The refresh
 * rate is kept current by a display listener, and the battery level is re-read at most every five
 * seconds.
 */
package app.web.fps

import android.content.Context
import android.hardware.display.DisplayManager
import android.os.BatteryManager
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.view.Choreographer
import android.view.Display
import android.webkit.WebView
import app.base.BaseApplication
import app.common.flow.flow
import app.common.flow.startIntervalOperate
import app.helper.TimeFormatHelper
import app.log.JsonHelper
import app.log.LogHelper
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlin.LazyThreadSafetyMode
import kotlin.math.max
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * WebView 帧率监控工具（Choreographer 驱动），每秒采样一次，
 * 累积 5 条后转为 JSON 通过 [mReportCallback] 回传。
 */
class H5FpsMonitor(
    private val mWebView: WebView?,
    private val mReportCallback: (json: String) -> Unit,
) : Choreographer.FrameCallback {

    /**
     * Frames counted since the last sample; startMonitor sets it to -1 so that ticks are skipped
     * until the first frame arrives.
     */
    private var frameCount = 0
    /**
     * Stays non-null after a pause, so resumeMonitor can tell a paused monitor from one that never
     * started; only destroyMonitor nulls it.
     */
    private var monitorTask: Job? = null
    /**
     * Stops doFrame from re-posting itself and stops a second startMonitor from stacking
     * callbacks.
     */
    private var monitoring = false
    /**
     * Main-looper handler on which the display listener receives its callbacks.
     */
    private val handler by lazy(LazyThreadSafetyMode.NONE) {
        Handler(Looper.getMainLooper())
    }

    /**
     * Holds samples until five have gathered and are flushed.
     */
    private var samples = mutableListOf<H5FPSInfo>()

    // 缓存的刷新率、电池电量及上次读取电量的时间
    private var cachedRefreshRate = 0
    private var cachedBatteryLevel = 0
    /**
     * Starting at 0 makes the first computeBatteryLevel call read the battery at once.
     */
    private var lastBatteryCheckTime = 0L

    companion object {
        const val TAG = "H5FPSMonitor"
    }

    fun startMonitor() {
        LogHelper.logInfo(TAG, "start: ")
        val webView = mWebView
        if (webView == null) {
            LogHelper.logWarn(TAG, "start: webView is null")
            return
        }
        if (monitoring) {
            LogHelper.logInfo(TAG, "start: monitor is already monitoring")
            return
        }
        // -1 rather than 0: the first doFrame brings it to 0, so a tick before any frame is
        // skipped instead of reporting 0 fps.
        frameCount = -1
        monitoring = true
        displayManager?.registerDisplayListener(displayListener, handler)
        monitorTask?.cancel()
        // Ticks every 1000 ms, so the count at each tick is frames per second; a smooth 60 Hz
        // screen gives about 60.
        monitorTask = webView.flow().startIntervalOperate(1000) {
            if (frameCount < 0) {
                LogHelper.logInfo(TAG, "start: fps exception , or is first trigger [$frameCount]")
                return@startIntervalOperate
            }
            captureSample()
            // Five one-second samples make one report about every five seconds.
            if (samples.size >= 5) {
                flushSamples()
            }
        }
        // Removing first leaves only one posted callback if an earlier one is still pending.
        Choreographer.getInstance().removeFrameCallback(this)
        Choreographer.getInstance().postFrameCallback(this)
    }

    /** 暂停采集，之后可通过 [resumeMonitor] 继续 */
    fun pauseMonitor() {
        LogHelper.logInfo(TAG, "pauseMonitor: ")
        val monitorTask = monitorTask
        if (monitorTask == null) {
            LogHelper.logInfo(TAG, "pauseMonitor: monitor is not start")
            return
        }
        // Clearing the flag makes any still-posted doFrame stop. Buffered samples are kept and
        // flush together with samples taken after resume.
        monitoring = false
        monitorTask.cancel("page paused")
        Choreographer.getInstance().removeFrameCallback(this)
        displayManager?.unregisterDisplayListener(displayListener)
    }

    fun resumeMonitor() {
        LogHelper.logInfo(TAG, "resumeMonitor: ")
        if (monitorTask == null) {
            LogHelper.logInfo(TAG, "resumeMonitor: monitor not start")
            return
        }
        if (monitoring) {
            LogHelper.logInfo(TAG, "resumeMonitor: monitor is already monitoring")
            return
        }
        // Restarts from the beginning: frameCount goes back to -1 and a new interval job replaces
        // the cancelled one.
        startMonitor()
    }

    override fun doFrame(frameTimeNanos: Long) {
        // A null job does not stop the loop, because only a job that exists and is inactive
        // counts.
        if (!monitoring || monitorTask?.isActive == false) {
            Choreographer.getInstance().removeFrameCallback(this)
            return
        }
        frameCount++
        Choreographer.getInstance().postFrameCallback(this)
    }

    /** 掉帧数：目标帧率与实际帧数的差值，最小为 0 */
    private fun getDroppedFrames(): Int =
        max(0, getRefreshRate() - frameCount)

    /**
     * False when the PowerManager service is unavailable.
     */
    private fun isPowerSaveMode(): Boolean =
        powerManager?.isPowerSaveMode ?: false

    private val powerManager by lazy(LazyThreadSafetyMode.NONE) {
        BaseApplication.getInstance().getSystemService(Context.POWER_SERVICE) as? PowerManager
    }

    private fun createDisplayListener() = object : DisplayManager.DisplayListener {
        override fun onDisplayAdded(displayId: Int) {}
        override fun onDisplayRemoved(displayId: Int) {}
        override fun onDisplayChanged(displayId: Int) {
            if (displayId != Display.DEFAULT_DISPLAY) return
            // A missing display stores 0, which getRefreshRate treats as not cached.
            cachedRefreshRate = displayManager?.getDisplay(displayId)?.refreshRate?.toInt() ?: 0
        }
    }

    /**
     * Lazy, so register and unregister get the same listener instance.
     */
    private val displayListener by lazy(LazyThreadSafetyMode.NONE) {
        createDisplayListener()
    }

    private val displayManager by lazy(LazyThreadSafetyMode.NONE) {
        BaseApplication.getInstance().getSystemService(Context.DISPLAY_SERVICE) as? DisplayManager
    }

    /** 销毁监控：取消采样任务，移除 Choreographer 回调与屏幕监听，清空已采集的数据 */
    fun destroyMonitor() {
        LogHelper.logInfo(TAG, "destroyMonitor: ")
        monitoring = false
        monitorTask?.cancel("webView has been destroy")
        // With the job gone, resumeMonitor refuses to run; only startMonitor can begin again.
        monitorTask = null
        Choreographer.getInstance().removeFrameCallback(this)
        displayManager?.unregisterDisplayListener(displayListener)
        frameCount = 0
        // Fewer than five buffered samples are dropped here and never reported.
        samples.clear()
    }

    /**
     * Arguments are positional, so the refresh rate fills totalFrames and the counted frames fill
     * fps. Dropped frames are worked out before the reset: at a refresh rate of 60 with 52 frames
     * counted, 8 are dropped, and 65 frames counted gives 0.
     */
    private fun captureSample() {
        samples.add(
            H5FPSInfo(
                TimeFormatHelper.getServerTimeSeconds(),
                getRefreshRate(),
                frameCount,
                getDroppedFrames(),
                isPowerSaveMode(),
                computeBatteryLevel()
            )
        )
        frameCount = 0
    }

    private fun flushSamples() {
        // Copies into a new list before clearing, so the serialized batch does not share the
        // buffer.
        val batch = mutableListOf<H5FPSInfo>()
        batch.addAll(samples)
        samples.clear()
        val json = JsonHelper.toJson(batch)
        mReportCallback(json)
    }

    /** 电池电量，距上次读取超过 5 秒才重新读取，取不到时为 -1 */
    private fun computeBatteryLevel(): Int {
        // With one sample per second, only about every fifth sample triggers a fresh battery read.
        if ((System.currentTimeMillis() - lastBatteryCheckTime).toDuration(DurationUnit.MILLISECONDS) > 5.toDuration(DurationUnit.SECONDS)) {
            val batteryManager = batteryManager
            cachedBatteryLevel = if (batteryManager !== null) {
                batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
            } else {
                -1
            }
            lastBatteryCheckTime = System.currentTimeMillis()
        }
        return cachedBatteryLevel
    }

    /** 返回缓存的刷新率，未缓存时读取默认屏幕的刷新率 */
    private fun getRefreshRate(): Int {
        // A stored 0 fails this check, so every call retries the display while none is found, and
        // dropped frames then come out as 0.
        if (cachedRefreshRate > 0) return cachedRefreshRate
        val display = displayManager?.getDisplay(Display.DEFAULT_DISPLAY)
        cachedRefreshRate = display?.refreshRate?.toInt() ?: 0
        return cachedRefreshRate
    }

    private val batteryManager by lazy(LazyThreadSafetyMode.NONE) {
        BaseApplication.getInstance().getSystemService(Context.BATTERY_SERVICE) as? BatteryManager
    }
}
