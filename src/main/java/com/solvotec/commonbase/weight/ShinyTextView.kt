/*
 * Draws a white diagonal shine band across a rounded rectangle behind the text, then pulses the
 * view's scale, and repeats. onSizeChanged builds the gradient shader and the bounds. The animator
 * set writes progress and scale. onDraw places the shader from progress before the text is drawn
 * over it. The animation starts at construction, and again on attach if none exists, and is torn
 * down on detach; LoopListener restarts the set each time it ends.
 */
package com.solvotec.commonbase.weight

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.LinearInterpolator
import com.solvotec.palpal.R
import res.getColor
import util.ScreenUtil

class ShinyTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CommonTextView(context, attrs, defStyleAttr) {

    private var shader: LinearGradient? = null
    /**
     * Horizontal shift of the shine as a fraction of the view width; it runs from -0.35 to 1.15,
     * so the band starts and ends outside the view.
     */
    private var progress = 0f
    private var animatorSet: AnimatorSet? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var bounds: RectF? = null
    private var matrix = Matrix()
    /**
     * Corner radius for the shine rectangle, from ScreenUtil.dpToPx(28). NONE skips locking, and
     * the value is read only in onDraw.
     */
    private val lazyRadius = lazy(LazyThreadSafetyMode.NONE) { ScreenUtil.dpToPx(28) }
    /**
     * One listener instance is kept so onDetachedFromWindow can remove the same object that
     * startAnimation added.
     */
    private val lazyAnimListener = lazy(LazyThreadSafetyMode.NONE) { LoopListener(this) }

    init {
        startAnimation()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The set is nulled on detach, so reattaching builds a fresh one; the isStarted check
        // avoids restarting a set that init already started.
        if (animatorSet == null) startAnimation()
        animatorSet?.takeIf { !it.isStarted }?.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removing the listener first matters: cancel() also reports onAnimationEnd, and
        // LoopListener would otherwise start the set again.
        animatorSet?.removeListener(lazyAnimListener.value)
        animatorSet?.cancel()
        animatorSet = null
    }

    override fun onDraw(canvas: Canvas) {
        shader?.let { sd ->
            val width = width.toFloat()
            val height = height.toFloat()
            matrix.reset()
            // Rotating about the center tilts the band 30 degrees; the translation is applied
            // after the rotation, so it moves along screen x.
            matrix.setRotate(-30f, width / 2, height / 2)
            // The bright stops sit at 0.475–0.525 of a gradient half the width long, about 0.25w.
            // At progress -0.35 that band lands near -0.1w, off the left edge, and at 1.15 near
            // 1.4w, off the right edge.
            val translationX = width * progress
            matrix.postTranslate(translationX, 0f)
            sd.setLocalMatrix(matrix)

            // Painting before super.onDraw puts the shine under the text; nothing is drawn until
            // onSizeChanged has set bounds and shader.
            bounds?.let { b ->
                canvas.drawRoundRect(b, lazyRadius.value.toFloat(), lazyRadius.value.toFloat(), paint)
            }
        }
        super.onDraw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Zero sizes are skipped, which leaves shader and bounds at their previous values (null
        // before the first real size).
        if (w > 0 && h > 0) {
            val width = w.toFloat()
            // CLAMP with transparent end colors keeps everything outside the half-width gradient
            // clear, so only the white band between stops 0.475 and 0.525 shows, fading out toward
            // 0.4 and 0.6.
            shader = LinearGradient(
                0f, 0f,
                width * 0.5f, 0f,
                intArrayOf(
                    Color.TRANSPARENT,
                    Color.TRANSPARENT,
                    getColor(R.color.white),
                    getColor(R.color.white),
                    Color.TRANSPARENT,
                    Color.TRANSPARENT
                ),
                floatArrayOf(
                    0.1f, 0.4f,
                    0.475f, 0.525f,
                    0.6f, 0.9f
                ),
                Shader.TileMode.CLAMP
            )
            paint.shader = shader
            bounds = RectF(0f, 0f, width, h.toFloat())
        }
    }

    private fun startAnimation() {
        val shiningAnimator = ValueAnimator.ofFloat(-0.35f, 1.15f).apply {
            duration = 1000L
            interpolator = LinearInterpolator()
            addUpdateListener { updateProgress() }
        }

        // Runs after the 1000 ms shine, for a 1650 ms cycle: the view grows to 105%, shrinks to
        // 95%, then returns to normal size.
        val scaleAnimator = ValueAnimator.ofFloat(1.0f, 1.05f, 0.95f, 1.0f).apply {
            duration = 650L
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener { applyPulseScale() }
        }

        animatorSet = AnimatorSet().apply {
            playSequentially(shiningAnimator, scaleAnimator)
        }
        animatorSet?.addListener(lazyAnimListener.value)
        animatorSet?.start()
    }

    private fun ValueAnimator.updateProgress() {
        progress = animatedValue as Float
        invalidate()
    }

    private fun ValueAnimator.applyPulseScale() {
        val scale = animatedValue as Float
        // Scales the view itself, so the text and the shine pulse together around the view's
        // pivot.
        scaleX = scale
        scaleY = scale
    }

    // Restarts the set each time it ends, so the shine and pulse loop.
    private class LoopListener(private val view: ShinyTextView) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            view.animatorSet?.start()
        }
    }
}
