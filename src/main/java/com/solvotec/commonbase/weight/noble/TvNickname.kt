/*
 * Draws a nickname whose text, for levels 7 and above, is painted with a mirrored multi-color
 * gradient that slides sideways. Lower levels can instead take a fixed two-color gradient or plain
 * text color. The view is its own Choreographer frame callback: each accepted frame moves
 * scrollOffset by scrollStep and invalidates, and onDraw installs the gradient on the text paint
 * and shifts it by that offset. The loop follows attach, detach, visibility and the hosting
 * activity's lifecycle, always gated by the level and the visible flag.
 */
package com.solvotec.commonbase.weight.noble

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.Choreographer
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.api.AppMemoryCache
import com.solvotec.commonbase.weight.CommonTextView
import kotlin.LazyThreadSafetyMode
import kotlin.math.cos
import kotlin.math.sin
import app.log.LogHelper

class TvNickname : CommonTextView,Choreographer.FrameCallback {
    constructor(context: Context) : super(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Taken once from the first nonzero measured width. Later size changes update neither it nor
     * the gradient.
     */
    private var viewWidth = 0
    private var scrollOffset = 0
    private var level = 0
    private var specialColors: IntArray? = null
    private var gradient: LinearGradient? = null

    private val mMatrix: Matrix by lazy(LazyThreadSafetyMode.NONE) { Matrix() }

    /**
     * Stays null until onSizeChanged, so the shader changes made through it in updateUserLevel and
     * onDraw do nothing before the first layout.
     */
    private var paint: Paint? = null

    /**
     * Before layout viewWidth is 0, so the gradient spans only the height. onSizeChanged later
     * rebuilds it from the stored colors. Positions are null, so the colors are spaced evenly.
     */
    fun setSpecialColor(colors: IntArray) {
        specialColors = colors
        scrollOffset = -viewWidth / 2
        gradient = LinearGradient(
            0f,
            0f,
            viewWidth.toFloat(),
            measuredHeight.toFloat(),
            colors,
            null,
            Shader.TileMode.MIRROR
        )
    }

    fun clearGradient() {
        // Here and in setGradientAsync, levels with the noble effect return early so the animated
        // shader is not replaced.
        if (hasNobleEffect()) return
        if (getPaint().shader == null) return
        getPaint().shader = null
        invalidate()
    }

    fun setGradientAsync(newStartColor: Int, newEndColor: Int, newAngle: Int) {
        if (hasNobleEffect()) return
        // Posted so the measured sizes are read when the block runs, not at call time. The angle
        // is given in degrees and converted to radians for sin/cos: 0 gives an end point of
        // (0, measuredHeight), a top-to-bottom gradient.
        post {
            val angle = Math.toRadians(newAngle.toDouble())
            val startX = 0f
            val startY = 0f
            val endX = (sin(angle.toDouble()) * measuredWidth).toFloat()
            val endY = (cos(angle.toDouble()) * measuredHeight).toFloat()
            val colors = intArrayOf(newStartColor, newEndColor)
            val gradient = LinearGradient(
                startX,
                startY,
                endX,
                endY,
                colors,
                null,
                Shader.TileMode.CLAMP
            )
            getPaint().shader = gradient
            invalidate()
        }
    }

    /**
     * The shader is cleared first because onDraw only installs the gradient onto an empty shader;
     * clearing it lets the newly built gradient take effect. A null userId is passed to
     * AppMemoryCache as an empty string.
     */
    fun updateUserLevel(level: Int, userId: String?) {
        this.level = level
        paint?.shader = null
        if (hasNobleEffect()) {
            setSpecialColor(AppMemoryCache.getColors(userId ?: ""))
            startFrameLoop()
        } else {
            stopFrameLoop()
            paint?.shader = null
            setTextColor(textColors)
        }
    }

    /**
     * Set only while a FragmentActivity is being observed. Other contexts log a warning, and the
     * loop is then driven by attach and visibility alone.
     */
    private var LifecycleOwner: LifecycleOwner? = null
    private var LifecycleObserver: LifecycleEventObserver? = null
    private var visible: Boolean = true

    private fun registerLifecycle() {
        val owner = findLifecycleOwner() ?: run {
            LogHelper.instance.logWarn("TvNickname", "No suitable LifecycleOwner found")
            return
        }

        LifecycleOwner = owner
        LifecycleObserver = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_START -> {
                    visible = true
                    if (hasNobleEffect()) startFrameLoop()
                }

                Lifecycle.Event.ON_RESUME -> {
                    visible = true
                    if (hasNobleEffect()) startFrameLoop()
                }

                Lifecycle.Event.ON_PAUSE -> {
                    visible = false
                    stopFrameLoop()
                }

                Lifecycle.Event.ON_STOP -> {
                    visible = false
                    stopFrameLoop()
                }

                else -> {}

            }
        }
        owner.lifecycle.addObserver(LifecycleObserver!!)
    }

    private fun unregisterLifecycle() {
        LifecycleObserver?.let { observer ->
            LifecycleOwner?.lifecycle?.removeObserver(observer)
        }
        LifecycleObserver = null
        LifecycleOwner = null
    }

    private fun findLifecycleOwner(): LifecycleOwner? {
        return when (val ctx = context) {
            is FragmentActivity -> ctx
            else -> null
        }
    }

    /**
     * 80 ms between steps, so the gradient moves about 12 times per second however fast frames
     * arrive.
     */
    private val frameIntervalNanos: Long = 80_000_000
    private val mChoreographer: Choreographer by lazy { Choreographer.getInstance() }
    private var lastFrameTime: Long = 0L
    private var running = false

    private fun hasNobleEffect(): Boolean = level >= 7

    private fun startFrameLoop() {
        // The running flag keeps the callback from being posted twice. lastFrameTime is reset so
        // the first frame after a start moves at once.
        if (running) return
        if (!hasNobleEffect() || !visible) return
        running = true
        lastFrameTime = 0L
        mChoreographer.postFrameCallback(this)
    }

    private fun stopFrameLoop() {
        if (!running) return
        running = false
        mChoreographer.removeFrameCallback(this)
    }

    private var scrollStep = 0

    override fun doFrame(frameTimeNanos: Long) {
        if (!running || !hasNobleEffect() || !visible) return
        // Advance the gradient at most once per frame interval
        val last = lastFrameTime
        // A frame that comes too early is posted again without moving or redrawing.
        if (last != 0L && frameTimeNanos - last < frameIntervalNanos) {
            mChoreographer.postFrameCallback(this)
            return
        }
        lastFrameTime = frameTimeNanos
        // The offset runs from minus half a width up to one and a half widths and then wraps. For
        // example, width 200 with step 8 goes from -100 to 300 before resetting.
        scrollOffset = if (scrollOffset.toDouble() >= viewWidth * 1.5) -viewWidth / 2
        else scrollOffset + scrollStep
        invalidate()
        mChoreographer.postFrameCallback(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        registerLifecycle()
        if (hasNobleEffect() && visible) startFrameLoop()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopFrameLoop()
        unregisterLifecycle()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Any change other than becoming visible while the effect is active stops the loop.
        if (visibility == VISIBLE && hasNobleEffect() && visible)
            startFrameLoop()
        else
            stopFrameLoop()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (viewWidth != 0) return
        viewWidth = measuredWidth
        // Scroll step scales with the width, kept between 3 and 10 px
        scrollStep = (viewWidth / 25).coerceAtLeast(3).coerceAtMost(10)
        paint = getPaint()
        setSpecialColor(specialColors ?: AppMemoryCache.defaultColors)
    }

    override fun onDraw(canvas: Canvas) {
        // The matrix is set after super.onDraw has drawn the text, so each new offset shows on the
        // next draw.
        super.onDraw(canvas)
        if (hasNobleEffect() && visible) {
            if (paint?.shader == null) paint?.shader = gradient
            mMatrix.setTranslate(scrollOffset.toFloat(), 0f)
            paint?.shader?.setLocalMatrix(mMatrix)
        }
    }
}
