/*
 * Draws a rounded badge with a two-colour gradient fill, a two-colour gradient border and bold
 * white text centred on it. The first draw after any bounds change calls initRect, which shrinks
 * the bounds for inset and stroke, builds both shaders for that rectangle and caches the
 * rectangle; onBoundsChange drops the cache so the next draw rebuilds everything. The intrinsic
 * width follows the measured text plus padding, inset and stroke, while the intrinsic height is
 * fixed. Alpha and colour filter go to all three paints, so text, fill and border fade or tint
 * together.
 */
package app.drawable

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.Typeface
import android.graphics.drawable.Drawable

import app.helper.SizeHelper
import app.log.LogHelper
import app.log.getColor

import com.solvotec.commonbase.R

import kotlin.LazyThreadSafetyMode
import kotlin.math.ceil

class GradientTextDrawable(private val text: String) : Drawable() {
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * These sizes are computed on first access, without locking, and then reused.
     */
    private val paddingHorizontal by lazy(LazyThreadSafetyMode.NONE) { SizeHelper.dpToPx(10) }
    private val cornerRadius by lazy(LazyThreadSafetyMode.NONE) { SizeHelper.dpToPx(12).toFloat() }
    private val paddingVertical by lazy(LazyThreadSafetyMode.NONE) { SizeHelper.dpToPx(2) }
    private val inset by lazy(LazyThreadSafetyMode.NONE) { SizeHelper.dpToPx(3) }

    /**
     * Read eagerly because init below sets the border stroke from it and initRect uses it for
     * insets.
     */
    private val strokeWidth = SizeHelper.dpToPx(1).toFloat()

    companion object {
        private const val TAG = "OpenCallVipTextDrawable"
    }


    init {
        textPaint.textSize = SizeHelper.spToPx(13).toFloat()
        textPaint.color = getColor(R.color.white)
        textPaint.typeface = Typeface.DEFAULT_BOLD
        textPaint.textAlign = Paint.Align.CENTER
        fillPaint.style = Paint.Style.FILL
        borderPaint.style = Paint.Style.STROKE
        borderPaint.strokeWidth = strokeWidth
    }

    /**
     * Set only inside initRect; draw reaches them only after cachedBounds ?: initRect has run, so
     * they are initialised before use.
     */
    private lateinit var gradient: LinearGradient
    private lateinit var borderGradient: LinearGradient

    private var cachedBounds: RectF? = null

    override fun draw(canvas: Canvas) {
        val bounds = bounds
        // A null cache means bounds are new or changed; initRect then also rebuilds both gradients
        // for the new rectangle.
        val rect = cachedBounds ?: this.initRect(bounds)
        fillPaint.shader = gradient
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, fillPaint)
        borderPaint.shader = borderGradient
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, borderPaint)
        val fontMetrics = textPaint.fontMetrics
        // Puts the midpoint of fontMetrics top and bottom on the rect's centre, e.g. rect 0..24
        // with top -14 and bottom 4 gives (24 - 4 + 14) / 2 = 17.
        val y = (rect.bottom + rect.top - fontMetrics.bottom - fontMetrics.top) / 2 // 垂直居中
        canvas.drawText(text, rect.centerX(), y, textPaint)
    }


    private fun initRect(bounds: Rect): RectF {
        val rect = RectF()
        rect.set(bounds)
        // The stroke is centred on the path edge, so half its width is moved inward to keep the
        // border inside the bounds; horizontally the extra inset is added, e.g. inset 9 px and
        // stroke 3 px move left by 10.5.
        rect.left += inset + strokeWidth / 2
        rect.right -= inset + strokeWidth / 2
        rect.top += strokeWidth / 2
        rect.bottom -= strokeWidth / 2
        val insetFix = strokeWidth
        // The fill gradient runs diagonally from top-left to bottom-right, pulled in vertically by
        // one stroke width on each side.
        gradient = LinearGradient(
            rect.left,
            rect.top + insetFix,
            rect.right,
            rect.bottom - insetFix,
            intArrayOf(
                getColor(R.color.color_fff300b1),
                getColor(R.color.color_ffa738bf),
            ),
            null,
            Shader.TileMode.CLAMP
        )
        borderGradient = LinearGradient(
            rect.left,
            rect.top,
            rect.right,
            rect.bottom,
            intArrayOf(
                getColor(R.color.color_ffff7500),
                getColor(R.color.color_ffffcf10)
            ),
            null,
            Shader.TileMode.CLAMP
        )
        LogHelper.instance.logInfo(TAG, "initRect: $rect")
        this.cachedBounds = rect
        return rect
    }


    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        // Forces initRect on the next draw, so shaders and geometry match the new bounds.
        cachedBounds = null
    }

    override fun getIntrinsicHeight(): Int {
        // Fixed at 20 dp plus vertical padding on both sides, whatever the text size.
        return SizeHelper.dpToPxFloat(20f) + paddingVertical * 2
    }

    override fun getIntrinsicWidth(): Int {
        val textWidth = textPaint.measureText(text)
        // E.g. text measuring 57.3 px on a 3x screen gives 58 + 60 + 18 + 3 = 139 px.
        return ceil(textWidth).toInt() + paddingHorizontal * 2 + inset * 2 + strokeWidth.toInt()
    }

    override fun setAlpha(alpha: Int) {
        textPaint.alpha = alpha
        fillPaint.alpha = alpha
        borderPaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        textPaint.colorFilter = colorFilter
        fillPaint.colorFilter = colorFilter
        borderPaint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
