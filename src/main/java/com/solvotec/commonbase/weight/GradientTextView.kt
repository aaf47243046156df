/*
 * Draws its text with a linear gradient whose colors and angle come from XML attributes or from
 * setGradient. startColor, endColor and angle are shared state: readAttributes2 fills them during
 * construction, onSizeChanged turns them and the measured size into a LinearGradient, and onDraw
 * attaches that gradient to the paint before the text is drawn. setGradient replaces all three
 * values and builds and attaches a gradient at once.
 */
package com.solvotec.commonbase.weight

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.solvotec.palpal.R

class GradientTextView : CommonTextView {
    private var gradient: LinearGradient? = null
    /**
     * Both colors start as white, so with no attributes and no setGradient call the gradient runs
     * white to white.
     */
    private var startColor = ContextCompat.getColor(context, R.color.white)
    private var endColor = ContextCompat.getColor(context, R.color.white)
    private var angle = 0

    constructor(context: Context) : super(context) {
        readAttributes2(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        readAttributes2(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        readAttributes2(context, attrs)
    }

    private fun readAttributes2(context: Context, attrs: AttributeSet?) {
        // Without an attribute set the white defaults and angle 0 from the field initializers stay
        // in place.
        if (attrs == null) return
        val array = getContext().obtainStyledAttributes(attrs, R.styleable.GradientTextView)
        startColor = array.getColor(R.styleable.GradientTextView_gtv_textStartColor, ContextCompat.getColor(context, R.color.white))
        endColor = array.getColor(R.styleable.GradientTextView_gtv_textEndColor, ContextCompat.getColor(context, R.color.white))
        // Each missing attribute falls back to the same default as its field initializer.
        angle = array.getInt(R.styleable.GradientTextView_gtv_angle, 0)
        array.recycle()
    }

    /**
     * Uses the current measured size; if called before layout, width and height are 0, so the end
     * point is (0, 0) until the next onSizeChanged rebuilds the gradient from the values stored
     * here.
     */
    fun setGradient(newStartColor: Int, newEndColor: Int, newAngle: Int) {
        this.startColor = newStartColor
        this.endColor = newEndColor
        this.angle = newAngle
        // The angle is in degrees, converted to radians for Math.sin and Math.cos. The end point is
        // (sin(a)*width, cos(a)*height), so angle 0 gives (0, height), a top-to-bottom gradient.
        gradient = LinearGradient(
            0f, 0f,
            (Math.sin(
                Math.toRadians(newAngle.toDouble())
            ) * measuredWidth).toFloat(),
            (Math.cos(
                Math.toRadians(newAngle.toDouble())
            ) * measuredHeight).toFloat(),
            intArrayOf(startColor, endColor),
            null, Shader.TileMode.CLAMP
        )
        paint.shader = gradient
        // invalidate schedules a redraw so the new colors appear without waiting for a size
        // change.
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // The latest gradient built in onSizeChanged is attached here whenever the paint does not
        // already hold it.
        if (paint.shader !== gradient) {
            paint.shader = gradient
        }
        super.onDraw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Only a negative size skips the rebuild; a zero width or height still produces a gradient
        // whose end point lies on an axis.
        if (measuredWidth < 0 || measuredHeight < 0) {
            return
        }
        // Rebuilt from the stored angle and colors on every size change but not attached here.
        // Example: angle 90 on a 200x50 view gives sin 1 and cos about 0, so the end point is
        // about (200, 0) and the colors run left to right.
        gradient = LinearGradient(
            0f,
            0f,
            (Math.sin(
                Math.toRadians(angle.toDouble())
            )
                    * measuredWidth)
                .toFloat(),
            (Math.cos(
                Math.toRadians(angle.toDouble())
            )
                    * measuredHeight)
                .toFloat(),
            intArrayOf(startColor, endColor),
            null,
            Shader.TileMode.CLAMP
        )
    }
}
