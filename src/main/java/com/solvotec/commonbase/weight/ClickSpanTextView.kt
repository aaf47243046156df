/*
 * A text view that drops the tap on a clickable span when the finger was held for more than 500
 * ms. ACTION_DOWN stores the time in downTime. An ACTION_UP that comes later than that returns
 * false and never reaches super.onTouchEvent. Text that is null, not Spannable, or has no
 * ClickableSpan skips the timing entirely.
 */
package com.solvotec.commonbase.weight

import android.annotation.SuppressLint
import android.content.Context
import android.text.Spannable
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatTextView

class ClickSpanTextView : AppCompatTextView {

    private var downTime = 0L

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)


    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        val v = text
        if (v == null) {
            return super.onTouchEvent(event)
        }
        if (v is Spannable) {
            val buffer = v as Spannable
            val end = buffer.length
            val spans = buffer.getSpans(0, end, ClickableSpan::class.java)
            if (spans.isNullOrEmpty()) {
                return super.onTouchEvent(event)
            }
            // For example, a down at 1000 ms and an up at 1600 ms gives 600 > 500, so the up is
            // swallowed. MOVE, CANCEL and every other action always pass through to super.
            if (null != event && (event.action == MotionEvent.ACTION_DOWN) ){
                downTime = System.currentTimeMillis()
            }else if(null != event && (event.action == MotionEvent.ACTION_UP) ){
                //  按下超过500ms（长按）时不触发文本点击
                if((System.currentTimeMillis() - downTime ) > 500) {
                    return false
                }
            }
        }
        return super.onTouchEvent(event)
    }
}
