/*
 * Draws a round-capped ring around the view's centre to show recording progress. It also switches
 * the background between an idle drawable and a recording drawable. Colour, stroke width, radius
 * and maximum come from XML attributes that are read once when the view is built. setProgress
 * stores the value and schedules a redraw, and onDraw turns progress/maxProgress into a sweep
 * angle.
 */
package com.solvotec.room.weight

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.solvotec.palpal.R
import app.common.util.AppServices

class ScreenRecordView : View {

    constructor(context: Context?) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context, attrs)
    }


    private var maxProgress = 0
    private var progress = 0
    var paint = Paint()
    private var strokeWidth = 0f
    private var radius = 0f
    private val arcBounds = RectF()


    private fun init(context: Context, attrs: AttributeSet?) {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.ScreenRecordView)
        // Defaults apply when the attribute is missing: a maximum of 30, a stroke of 2 px and a
        // radius of 12 px.
        maxProgress = ta.getInt(R.styleable.ScreenRecordView_maxProgress, 30)
        val color = ta.getColor(
            R.styleable.ScreenRecordView_arcColor,
            AppServices.getColor(context, R.color.colorPrimary)
        )
        strokeWidth = ta.getDimension(R.styleable.ScreenRecordView_strokeWidth, 2f)
        radius = ta.getDimension(R.styleable.ScreenRecordView_radius, 12f)
        ta.recycle()

        paint.isAntiAlias = true        //抗锯齿
        paint.style = Paint.Style.STROKE    //空心
        paint.strokeWidth = strokeWidth
        paint.color = color
        paint.strokeJoin = Paint.Join.ROUND
        paint.strokeCap = Paint.Cap.ROUND
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cx = width / 2
        val cy = height / 2

        arcBounds.left = (cx - radius)
        arcBounds.top = (cy - radius)
        arcBounds.right = (cx + radius)
        arcBounds.bottom = (cy + radius-1)

        // The arc starts at the top (-90°) and sweeps clockwise. For example, with maxProgress 30
        // and progress 15, the sweep is 360 × 15 / 30 = 180°, a half ring.
        canvas.drawArc(arcBounds, -90F, 360F * progress / maxProgress, false, paint)
    }

    fun setProgress(progress: Int) {
        // Reaching the maximum resets progress to 0, so a full ring is never drawn. For example,
        // with a maximum of 30, setProgress(30) clears the arc and shows the normal background.
        if (progress == maxProgress) {
            this.progress = 0
        } else {
            this.progress = progress
        }
        setBackgroundResource(if (progress == 0 || progress == maxProgress) R.drawable.bg_screen_shot_normal else R.drawable.bg_screen_record)
        // postInvalidate lets this be called from a thread other than the UI thread.
        postInvalidate()
    }
}
