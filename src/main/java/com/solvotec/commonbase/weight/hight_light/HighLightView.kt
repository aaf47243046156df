/*
 * Draws a dimming overlay with a rounded cutout and two rounded outlines around one highlight at a
 * time, taking highlights in the order they were queued. Callers queue entries with
 * addHighLightInfo, and each showNextInfo call moves the head of the queue into currentInfo,
 * schedules a redraw and tells the listener what is now shown and whether the queue has run out.
 * onDraw reads only currentInfo and paints plain transparent when it is null or marked
 * transparent.
 */
package com.solvotec.commonbase.weight.hight_light

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Region
import android.util.AttributeSet
import android.view.View
import com.solvotec.palpal.R
import app.log.LogHelper
import common.getColor
import app.highlight.HighLightListener
import app.highlight.HighLightViewInfo
import java.util.concurrent.LinkedBlockingQueue

class HighLightView : View {

    private var currentInfo: HighLightViewInfo? = null
    private var callback: HighLightListener? = null
    private val path = Path()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL_AND_STROKE }
    /**
     * A blocking queue, so entries can be added from any thread while showNextInfo polls it.
     */
    private val infoQueue = LinkedBlockingQueue<HighLightViewInfo>()

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)


    fun addHighLightInfo(highLightViewInfo: HighLightViewInfo) {
        LogHelper.logInfo("HighLightView", "addHighLightViewInfo: $highLightViewInfo")
        infoQueue.add(highLightViewInfo)
    }

    fun setCallback(callback: HighLightListener) {
        this.callback = callback
    }

    fun showNextInfo() {
        // poll returns null once the queue is empty, so a call past the last entry clears the
        // highlight and reports null with true to the callback.
        currentInfo = infoQueue.poll()
        postInvalidate()
        // Fires right after the redraw is scheduled, before the new frame has actually been drawn.
        callback?.onHighLightShown(currentInfo, infoQueue.isEmpty())
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        currentInfo?.let {
            it.transparent.let { isTransparent ->
                if (!isTransparent) {
                    path.reset()
                    // Eight radii give the x and y radius of each of the four corners, all equal
                    // here.
                    path.addRoundRect(
                        it.rectF,
                        listOf(
                            it.radius,
                            it.radius,
                            it.radius,
                            it.radius,
                            it.radius,
                            it.radius,
                            it.radius,
                            it.radius
                        ).toFloatArray(),
                        Path.Direction.CW
                    )
                    // The clip removes the cutout, so drawColor only dims outside it, and the clip
                    // stays active for both outline draws below.
                    canvas.clipPath(path, Region.Op.DIFFERENCE)
                    canvas.drawColor(it.bgColor)
                    // The paint fills as well as strokes, so with the cutout clipped away only the
                    // band between outStrokeRectF and the cutout shows.
                    paint.strokeWidth = it.outsideColorStrokeWidth
                    paint.color = it.outsideColor
                    // The corner radius grows by the stroke width so the ring follows the cutout's
                    // curve, e.g. radius 8 and stroke 2 give 10.
                    canvas.drawRoundRect(
                        it.outStrokeRectF,
                        it.radius + it.outsideColorStrokeWidth,
                        it.radius + it.outsideColorStrokeWidth,
                        paint
                    )
                    // Drawn after the outer ring, so the inner band lies on top of it.
                    paint.strokeWidth = it.insideStrokeWidth
                    paint.color = it.insideColor
                    canvas.drawRoundRect(
                        it.insideStrokeRectF,
                        it.radius + it.insideStrokeWidth,
                        it.radius + it.insideStrokeWidth,
                        paint
                    )
                } else {
                    canvas.drawColor(getColor(R.color.transparent))
                }
            }
        } ?: run {
            // No current entry: clear to transparent so the view shows nothing.
            canvas.drawColor(getColor(R.color.transparent))
        }

    }
}
