/*
 * Shows a countdown to endTime, in seconds against TimeFormatHelper.serverTimeSeconds, and reports
 * the remaining fraction of duration to a callback. setCountdown stores the target and either
 * stops the repeating job or starts it; attaching to a window starts it, detaching cancels it.
 * Each tick computes the fraction and text, pushes both through updateDisplay, and stops the job
 * once the fraction reaches zero.
 */
package com.solvotec.room.weight

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import flow.ViewScope
import app.common.flow.startIntervalOperate
import app.helper.TimeFormatHelper
import kotlinx.coroutines.Job
import app.log.LogHelper

class GameCooldownV3View : AppCompatTextView {
    private var countdownJob: Job? = null
    private var progress: Float = 0f
    private var duration: Int = 0
    private var endTime: Long = 0
    private var displayText = ""
    private var callback: ProgressCallback? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )

    interface ProgressCallback {
        fun onProgress(progress: Float)
    }

    private fun stopCountdown() {
        countdownJob?.cancel()
        countdownJob = null
    }

    private fun startCountdown() {
        // Cancelling any previous job keeps two loops from updating the text at once.
        countdownJob?.cancel()
        countdownJob = ViewScope.scopeOf(this).startIntervalOperate(500) {
            // Zero duration gives 0, which ends the loop on the first tick; otherwise e.g. 30 s
            // left of 120 gives 0.25.
            val newValue = if (duration == 0) {
                0f
            } else {
                (endTime - TimeFormatHelper.serverTimeSeconds).toFloat() / duration.toFloat()
            }
            val cd = endTime - TimeFormatHelper.serverTimeSeconds
            val text: String = when {
                cd <= 0 -> "Start"

                cd < 10 -> "00:0$cd"

                cd < 60 -> "00:$cd"

                else -> {
                    val ds = 60
                    // For example 75 s gives m 1 and s 15, shown as 01:15, and 605 s shows as
                    // 10:05.
                    val m = cd / ds
                    val s = cd % ds
                    when {
                        m < 10 -> {
                            if (s < 10) "0$m:0$s" else "0$m:$s"
                        }

                        else -> {
                            if (s < 10) "$m:0$s" else "$m:$s"
                        }
                    }
                }
            }

            displayText = text
            updateDisplay(newValue)

            if (newValue <= 0) {
                stopCountdown()
            }
        }
    }

    // 更新进度与显示文本
    private fun updateDisplay(progress: Float) {
        // Stores the value clamped to [0, 1] but passes the raw value to the callback, which can
        // be negative after endTime.
        this.progress = progress.coerceAtMost(1f).coerceAtLeast(0f)
        text = displayText
        callback?.onProgress(progress)
    }

    /**
     * 核心方法：设置并启动/停止倒计时
     */
    fun setCountdown(duration: Int?, endTime: Long?, callback: ProgressCallback) {
        LogHelper.logInfo("GameCooldownView", "duration:$duration endTime:$endTime")
        this.duration = duration ?: 0
        this.endTime = endTime ?: 0
        this.callback = callback
        // An already running job is kept rather than restarted, and it picks up the new duration
        // and endTime on its next tick.
        if (duration == null || (endTime ?: 0) < TimeFormatHelper.serverTimeSeconds) {
            // 条件不满足时，停止倒计时
            stopCountdown()
        } else {
            if (countdownJob == null) {
                startCountdown()
            }
        }
    }

    /**
     * 【生命周期集成】：当 View 成为窗口一部分时，启动倒计时
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Starts even before setCountdown; with endTime and duration still 0 the first tick shows
        // Start and stops.
        startCountdown()
    }

    /**
     * 【生命周期集成】：当 View 离开窗口时，停止倒计时
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopCountdown()
    }

}
