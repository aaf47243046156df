/*
 * Draws a wave-filled gauge. Each onDraw rebuilds the shape path and clips to it, then paints the
 * background, the back wave shifted by waveOffset and the front wave. After restoring the canvas
 * it strokes the border on the same path and writes the percentage. startWave runs an endless
 * animator whose phase moves both waves and invalidates each frame; detaching the view stops it.
 * Only shape and progress invalidate when set; the other properties show at the next redraw.
 */
package com.solvotec.chat.weight

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import kotlin.math.PI
import kotlin.math.min
import kotlin.math.sin

/**
 * A shape (circle, square or heart) filled from the bottom up to [progress] (per mille) with two
 * moving waves, inside a border; shows the percentage unless [hideText].
 */
class YPWaveView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    enum class Shape { CIRCLE, SQUARE, HEART }

    var shape = Shape.CIRCLE
        set(value) { field = value; invalidate() }
    /** Wave height, in pixels at 100. */
    var waveStrong = 50
    /** Horizontal offset of the back wave, in percent of a wave length. */
    var waveOffset = 50
    /**
     * Clamped to 0..1000: 1200 becomes 1000, and -5 becomes 0.
     */
    var progress = 0
        set(value) { field = value.coerceIn(0, 1000); invalidate() }
    var frontWaveColor = Color.parseColor("#80C5F5")
    var behindWaveColor = Color.parseColor("#C5E9FB")
    var borderColor = Color.GRAY
    var borderWidth = 0
    var hideText = false
    var waveViewBackgroundColor = Color.TRANSPARENT
    private var phase = 0f
    private var animator: ValueAnimator? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val clip = Path()
    private val wave = Path()

    /** Starts moving the waves; they stop when the view is detached. */
    fun startWave() {
        // A second call while the animator runs does nothing. After detach the animator is null,
        // so calling again restarts it.
        if (animator != null) return
        // Phase covers one full sine period every 1500 ms, so each wave moves one view width per
        // cycle.
        animator = ValueAnimator.ofFloat(0f, (2 * PI).toFloat()).apply {
            duration = 1500
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            addUpdateListener { phase = it.animatedValue as Float; invalidate() }
            start()
        }
    }

    override fun onDetachedFromWindow() {
        animator?.cancel()
        animator = null
        super.onDetachedFromWindow()
    }

    private fun shapePath(w: Float, h: Float): Path {
        clip.reset()
        // The shape sits in a centred square whose side is the shorter dimension: a 200x100 view
        // gives s 100, l 50, t 0.
        val s = min(w, h)
        val l = (w - s) / 2
        val t = (h - s) / 2
        when (shape) {
            Shape.CIRCLE -> clip.addCircle(w / 2, h / 2, s / 2, Path.Direction.CW)
            Shape.SQUARE -> clip.addRect(l, t, l + s, t + s, Path.Direction.CW)
            Shape.HEART -> {
                clip.moveTo(l + s / 2, t + s * 0.95f)
                clip.cubicTo(l - s * 0.25f, t + s * 0.45f, l + s * 0.2f, t - s * 0.15f, l + s / 2, t + s * 0.25f)
                clip.cubicTo(l + s * 0.8f, t - s * 0.15f, l + s * 1.25f, t + s * 0.45f, l + s / 2, t + s * 0.95f)
                clip.close()
            }
        }
        return clip
    }

    private fun drawWave(canvas: Canvas, w: Float, h: Float, shift: Float, color: Int) {
        // This is the y of the wave surface: progress 250 in a 400 px tall view gives 300.
        val level = h * (1 - progress / 1000f)
        // Amplitude scales with height: waveStrong 50 and a height of 400 give 20 px.
        val amp = waveStrong / 100f * h / 10
        wave.reset()
        wave.moveTo(0f, h)
        var x = 0f
        while (x <= w) {
            // One sine period spans the width, sampled every 4 px. The closing lineTo to (w, h)
            // covers a last sample that falls short of w.
            wave.lineTo(x, level + amp * sin(2 * PI * x / w + phase + shift).toFloat())
            x += 4f
        }
        wave.lineTo(w, h)
        wave.close()
        paint.style = Paint.Style.FILL
        paint.color = color
        canvas.drawPath(wave, paint)
    }

    override fun onDraw(canvas: Canvas) {
        val w = width.toFloat()
        val h = height.toFloat()
        if (w <= 0 || h <= 0) return
        val path = shapePath(w, h)
        canvas.save()
        canvas.clipPath(path)
        canvas.drawColor(waveViewBackgroundColor)
        // A waveOffset of 50 shifts the back wave by π, half a period.
        drawWave(canvas, w, h, (waveOffset / 100f * 2 * PI).toFloat(), behindWaveColor)
        drawWave(canvas, w, h, 0f, frontWaveColor)
        canvas.restore()
        // The border is drawn after restore so the clip does not cut the stroke.
        if (borderWidth > 0) {
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = borderWidth.toFloat()
            paint.color = borderColor
            canvas.drawPath(path, paint)
        }
        if (!hideText) {
            paint.style = Paint.Style.FILL
            paint.color = Color.WHITE
            paint.textAlign = Paint.Align.CENTER
            paint.textSize = min(w, h) / 5
            // Integer division truncates, so 995 shows 99%. Subtracting half of ascent plus
            // descent centres the glyphs vertically.
            canvas.drawText("${progress / 10}%", w / 2, h / 2 - (paint.descent() + paint.ascent()) / 2, paint)
        }
    }
}
