/*
 * Draws a rounded background behind the text, filled with either a linear gradient or a solid
 * color and optionally outlined with a stroke. Settings come from XML attributes in readAttributes
 * or from the setter methods, and each setter calls invalidate so the next onDraw uses the new
 * values. The gradient shader is built for the current size and rebuilt in onSizeChanged, because
 * its end points depend on width and height. onDraw paints the fill, then the stroke, then lets
 * the parent draw the text on top.
 */
package com.solvotec.commonbase.weight

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import com.solvotec.palpal.R
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

open class RoundButtonTextView : CommonTextView {
    /**
     * Radius used for any corner whose own radius is negative.
     */
    @JvmField var cornerRadius = 0f
    /**
     * -1 marks a corner with no radius of its own; getCornerRadii then falls back to cornerRadius.
     */
    @JvmField var topLeftRadius = -1f
    @JvmField var topRightRadius = -1f
    @JvmField var bottomLeftRadius = -1f
    @JvmField var bottomRightRadius = -1f
    @JvmField var solidColor = 0
    @JvmField var gradientStartColor = 0
    @JvmField var gradientEndColor = 0
    @JvmField var gradientAngle = 0  // 0=水平, 90=垂直, 45=斜向右下
    @JvmField var useGradient = false
    @JvmField var strokeColor = 0
    @JvmField var strokeWidth = 0f
    @JvmField var disabledAlpha = 0.4f  // 禁用时的透明度

    /**
     * The paints, rect and path are reused on every draw instead of being allocated in onDraw.
     */
    @JvmField val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    @JvmField val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    @JvmField val rectF = RectF()
    @JvmField val path = Path()

    // 预创建的渐变对象
    @JvmField var gradient: LinearGradient? = null

    constructor(context: Context) : super(context) { readAttributes(context, null) }
    constructor(context: Context, attrs: AttributeSet?) : super(
        context,
        attrs
    ) { readAttributes(context, attrs) }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) { readAttributes(context, attrs) }


    /**
     * Runs from every constructor; the stroke style is set before the null-attrs return so
     * code-built views still draw outlines.
     */
    fun readAttributes(context: Context, attrs: AttributeSet?) {
        // 启用 onDraw 绘制
        setWillNotDraw(false)
        strokePaint.style = Paint.Style.STROKE
        if (attrs == null) return
        // 以下数字为 R.styleable.RoundButtonTextView 中的属性下标
        val ta: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundButtonTextView)
        cornerRadius = ta.getDimension(3, 0f)
        topLeftRadius = ta.getDimension(4, -1f)
        topRightRadius = ta.getDimension(5, -1f)
        bottomLeftRadius = ta.getDimension(1, -1f)
        bottomRightRadius =
            ta.getDimension(2, -1f)
        solidColor = ta.getColor(0, 0)
        gradientStartColor =
            ta.getColor(9, 0)
        gradientEndColor = ta.getColor(8, 0)
        gradientAngle = ta.getInt(7, 0)
        useGradient = ta.getBoolean(12, false)
        strokeColor = ta.getColor(10, 0)
        strokeWidth = ta.getDimension(11, 0f)
        disabledAlpha = ta.getFloat(6, 0.4f)
        ta.recycle()
        // A view inflated as disabled gets the faded alpha at once, since setEnabled may not run
        // afterwards.
        if (!isEnabled) alpha = disabledAlpha
    }

    /**
     * Returns eight values, an x/y pair for each corner clockwise from top-left, as
     * Path.addRoundRect expects. Example: cornerRadius 8 with topLeftRadius 0 gives
     * [0,0,8,8,8,8,8,8].
     */
    fun getCornerRadii(): FloatArray {
        val tl = if (topLeftRadius >= 0) topLeftRadius else cornerRadius
        val tr = if (topRightRadius >= 0) topRightRadius else cornerRadius
        val br = if (bottomRightRadius >= 0) bottomRightRadius else cornerRadius
        val bl = if (bottomLeftRadius >= 0) bottomLeftRadius else cornerRadius
        return floatArrayOf(tl, tl, tr, tr, br, br, bl, bl)
    }

    /**
     * 设置渐变颜色并更新
     */
    fun setGradientColors(startColor: Int, endColor: Int, angle: Int = gradientAngle) {
        // Before layout, width and height are 0, so the shader built here is degenerate;
        // onSizeChanged rebuilds it once the real size is known.
        useGradient = true
        gradientStartColor = startColor
        gradientEndColor = endColor
        gradientAngle = angle
        updateGradient(width, height)
        invalidate()
    }

    /**
     * 设置纯色背景
     */
    fun setSolidColor(color: Int) {
        useGradient = false
        solidColor = color
        fillPaint.shader = null  // 清除渐变
        invalidate()
    }

    /**
     * 设置圆角半径
     */
    fun setCornerRadius(radius: Float) {
        cornerRadius = radius
        // Clears the per-corner overrides so the single radius applies to all four corners.
        topLeftRadius = -1f
        topRightRadius = -1f
        bottomLeftRadius = -1f
        bottomRightRadius = -1f
        invalidate()
    }

    /**
     * 设置四个角独立圆角
     */
    fun setCornerRadii(tl: Float, tr: Float, br: Float, bl: Float) {
        // A negative value for any corner makes that corner fall back to cornerRadius.
        topLeftRadius = tl
        topRightRadius = tr
        bottomRightRadius = br
        bottomLeftRadius = bl
        invalidate()
    }

    /**
     * 设置描边
     */
    fun setStroke(color: Int, width: Float) {
        strokeColor = color
        strokeWidth = width
        strokePaint.strokeWidth = width
        invalidate()
    }

    /** The same, with the width in whole pixels. */
    fun setStroke(color: Int, width: Int) = setStroke(color, width.toFloat())

    /**
     * The alpha here overrides any alpha set elsewhere on the view each time enabled changes.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // 禁用时降低透明度
        alpha = if (enabled) 1.0f else disabledAlpha
    }

    /**
     * 预创建渐变 Shader
     */
    fun updateGradient(w: Int, h: Int) {
        // Returning early leaves any gradient built earlier in place.
        if (!useGradient || (gradientStartColor == 0 && gradientEndColor == 0)) return

        // The gradient runs through the center along the angle, with length equal to the diagonal
        // so it covers the box at any angle. Example: 200x100 at 0° gives r ≈ 111.8, running from
        // x ≈ -11.8 to x ≈ 211.8 at y = 50.
        val rad = Math.toRadians(gradientAngle.toDouble())
        val cx = w / 2f
        val cy = h / 2f
        val r = sqrt((w * w + h * h).toDouble()).toFloat() / 2f

        gradient = LinearGradient(
            cx - r * cos(rad).toFloat(), cy - r * sin(rad).toFloat(),
            cx + r * cos(rad).toFloat(), cy + r * sin(rad).toFloat(),
            intArrayOf(gradientStartColor, gradientEndColor),
            null, Shader.TileMode.CLAMP
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // 宽高变化时更新渐变
        if (w > 0 && h > 0) {
            updateGradient(w, h)
        }
    }

    /**
     * Order matters: fill first, stroke over it, then super.onDraw so the text lands on top of
     * both.
     */
    override fun onDraw(canvas: Canvas) {
        val w = width.toFloat()
        val h = height.toFloat()
        val sw = strokeWidth / 2f  // 描边一半宽度，避免被裁

        // Insetting by half the stroke keeps the whole outline inside the view bounds.
        rectF.set(sw, sw, w - sw, h - sw)

        val radii = getCornerRadii()

        // 1. 填充渐变或纯色
        if (useGradient || solidColor != 0) {
            fillPaint.style = Paint.Style.FILL
            if (useGradient) {
                // Covers a gradient turned on without a size change having rebuilt the shader.
                if (gradient == null) updateGradient(width, height)
                fillPaint.shader = gradient
            } else {
                fillPaint.shader = null
                fillPaint.color = solidColor
            }
            // rewind clears the path but keeps its allocated storage for reuse.
            path.rewind()
            path.addRoundRect(rectF, radii, Path.Direction.CW)
            canvas.drawPath(path, fillPaint)
        }

        // 2. 描边
        if (strokeWidth > 0 && strokeColor != 0) {
            // The paint is refreshed here because the stroke fields are public and may be set
            // without calling setStroke.
            strokePaint.color = strokeColor
            strokePaint.strokeWidth = strokeWidth
            path.rewind()
            path.addRoundRect(rectF, radii, Path.Direction.CW)
            canvas.drawPath(path, strokePaint)
        }

        // 调用父类，让文本正常绘制
        super.onDraw(canvas)
    }


}
