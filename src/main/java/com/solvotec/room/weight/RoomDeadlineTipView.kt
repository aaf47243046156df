/*
 * Shows an mm:ss countdown to a deadline measured in server time, and can pop up a deadline tip
 * anchored below itself. updateTime starts a one-second interval job on the view's scope only when
 * the end time differs from the last one started. Each tick recomputes the seconds left, reports
 * them to the listener, and rewrites the text while time remains. showTipPopup builds a fresh
 * popup unless one is already showing, fills in its message and buy-VIP button, reports an event
 * and records that it was shown. Detaching dismisses the popup.
 */
package com.solvotec.room.weight

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.animation.ScaleAnimation
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isGone
import com.solvotec.commonbase.weight.IconTextView
import com.solvotec.room.R
import app.common.flow.startIntervalOperate
import app.common.flow.viewScope
import app.helper.EventReporter
import app.helper.RouterHelper
import app.helper.TimeFormatHelper
import kotlinx.coroutines.Job
import razerdp.basepopup.QuickPopup
import razerdp.basepopup.QuickPopupBuilder

class RoomDeadlineTipView : IconTextView {
    private var callback: CountdownListener? = null
    private var countdownJob: Job? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    fun setCallback(callback: CountdownListener) {
        this.callback = callback
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        popup?.dismiss()
    }
    private var popup: QuickPopup? = null
    /**
     * Holds the last end time a job was started with, not the seconds left. Only startDismissJob
     * sets it.
     */
    private var remainingTime = 0
    var mIsDeadlinePopShowed = false

    fun updateTime(endTime: Int) {
        // A non-positive end time only cancels the running job and leaves remainingTime unchanged.
        if (remainingTime != endTime) {
            cancelJob()
            if (endTime > 0) {
                startDismissJob(endTime) //开始倒计时
            }
        }
    }

    fun showTipPopup(tip: String, isShowBecomeVip: Boolean) {
        // A popup that is already visible is kept as is. Otherwise any previous one is dismissed
        // and replaced.
        if (popup?.isShowing == true) {
            return
        }
        popup?.dismiss()
        popup = QuickPopupBuilder.with(context)
            .contentView(R.layout.room_room_deadline_detail_popup_view)//加载布局
            .build()
            .apply {
                setPopupGravity(Gravity.BOTTOM)
                // With pivot type 1 (relative to self) at x 0.5, y 0, the popup unfolds downward
                // from its top edge over 300 ms, and the dismiss animation folds it back up.
                setShowAnimation(ScaleAnimation(1f, 1f, 0f, 1f, 1, 0.5f, 1, 0f))
                showAnimation.duration = 300
                setDismissAnimation(ScaleAnimation(1f, 1f, 1f, 0f, 1, 0.5f, 1, 0f))
                dismissAnimation.duration = 300
            }.also { popup ->
                popup.contentView?.findViewById<AppCompatTextView>(R.id.message)?.apply {
                    text = tip
                }
                popup.contentView?.findViewById<AppCompatTextView>(R.id.become_vip)?.apply {
                    isGone = isShowBecomeVip
                    setOnClickListener {
                        // A tap closes the popup before opening the VIP purchase route.
                        this@RoomDeadlineTipView.popup?.dismiss()
                        RouterHelper.openBuyVip(context, "0")
                    }
                }
            }
        if (popup?.isShowing == true) return
        EventReporter.reportVipInRoomButtonShow()
        popup?.showPopupWindow(this)
        mIsDeadlinePopShowed = true
    }

    fun cancelJob() {
        countdownJob?.cancel()
        countdownJob = null
    }

    private fun startDismissJob(endTime: Int) {
        remainingTime = endTime
        // Ticks every 1000 ms with endTime captured. The job keeps running after the deadline
        // until it is cancelled.
        countdownJob = viewScope.startIntervalOperate(1000) {
            refreshText(endTime)
        }
    }

    private fun refreshText(endTime: Int) {
        val nowTime = TimeFormatHelper.getServerTimeSeconds()
        // Example: endTime 1000 and server time 875 give 125 seconds, so minute 2 and second 5
        // become "02:05". Minutes above 99 print in full, for example 6000 seconds gives "100:00".
        val remainingSeconds = (endTime - nowTime).toInt()
        // The listener hears every tick, including zero and negative values. After expiry the text
        // keeps its last value.
        callback?.onTick(remainingSeconds)
        if (remainingSeconds <= 0) return
        var minute = 0
        var second = remainingSeconds
        //分钟
        if (remainingSeconds >= 60) {
            minute = remainingSeconds / 60
        }
        //秒钟
        second -= minute * 60
        //显示剩余分钟
        val sb = StringBuilder()
        sb.append((if (minute < 10) "0$minute" else minute.toString()))
        sb.append(":")
        sb.append((if (second < 10) "0$second" else second.toString()))
        text = sb.toString()
    }

    interface CountdownListener {
        fun onTick(duration: Int)
    }
}
