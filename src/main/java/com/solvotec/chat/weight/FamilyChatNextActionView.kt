/*
 * A text view that shows a countdown label and calls back when the count runs out; startNextTimer
 * cancels any running job before it starts a new one, so only one countdown drives the label.
 */
package com.solvotec.chat.weight

import android.content.Context
import android.util.AttributeSet
import com.solvotec.commonbase.weight.CommonTextView
import com.solvotec.palpal.R
import app.common.flow.startIntervalOperate
import app.common.flow.viewScope
import kotlinx.coroutines.Job
import app.log.getString

class FamilyChatNextActionView : CommonTextView {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    private var timerJob: Job? = null


    fun cancelTimer() {
        timerJob?.cancel()
        timerJob = null
    }
    fun startNextTimer(lastAction: Boolean = false, endCallback: () -> Unit) {
        cancelTimer()
        var seconds = 3
        // Each tick shows the current count and then decrements it, so the labels read 3s, 2s, 1s
        // and 0s; the fourth tick shows 0s, calls endCallback and then cancels the job.
        timerJob = startIntervalOperate(viewScope(), 1000) {
            this.text =
                getString(if (lastAction) R.string.end_chat else R.string.next_chat) +
                        "（${seconds}s）"

            // 递减计时器
            seconds--

            if (seconds < 0) {
                endCallback.invoke()
                // 自动取消定时器
                cancelTimer()
            }

        }
    }


}
