/*
 * Text view that runs a one-second countdown starting at 3. Each tick writes a template string
 * followed by the remaining seconds in full-width parentheses. After the tick that shows 0, it
 * invokes the callback and cancels itself.
 */
package com.solvotec.home.view

import android.content.Context
import android.util.AttributeSet
import app.common.flow.scopeOf
import app.common.flow.startIntervalOperate
import app.log.getString
import com.solvotec.commonbase.weight.CommonTextView
import kotlinx.coroutines.Job

class GuideNextActionView : CommonTextView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    private var countDownJob: Job? = null

    fun cancelNextTimer() {
        countDownJob?.cancel()
        countDownJob = null
    }

    /**
     * The text shows 3, 2, 1 and 0 on four ticks. On the fourth tick count drops to -1, so
     * endCallback runs before the job is cleared. lastAction only picks the template.
     */
    fun startNextTimer(lastAction: Boolean = false, endCallback: () -> Unit) {
        var count = 3
        countDownJob = startIntervalOperate(scopeOf(), 1000) {
            val template = if (lastAction) 2131886586 else 2131887319
            text = "${getString(template)}\uff08${count}s\uff09"
            if (--count < 0) {
                endCallback.invoke()
                cancelNextTimer()
            }
        }
    }
}
