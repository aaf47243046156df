/*
 * Hosts a content view that the user drags horizontally to hide (clean) or restore, snapping fully
 * out or fully in on release. bind must come first: it stores the content view and callback and
 * registers this view as its own touch listener. onInterceptTouchEvent claims horizontal drags
 * outside the excluded rectangles, onTouch passes events to a GestureDetector whose onScroll moves
 * the content, and on up or cancel animateSlide animates position and alpha and reports the
 * result. startX and interceptDownX are shared by the intercept, touch and scroll paths.
 */
package com.solvotec.room.weight

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.RectF
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import app.api.AppConfig
import kotlin.math.max
import kotlin.math.min
import app.log.LogHelper

/**
 * Content slides horizontally between 0 and AppConfig.screenWidth. Sliding fully out sets the
 * cleaned state and dims the content to 0.4 alpha.
 */
class CleanScreenView : FrameLayout, View.OnTouchListener {
    private var contentView: View? = null
    private var downX: Float? = null
    /**
     * Content x when the gesture began, used as the drag origin by onScroll and as the reference
     * on release; null after a release so scrolling cannot move the content until the next down.
     */
    private var startX: Float? = null
    /**
     * While this runs, onTouch skips down and release handling; it is cancelled on detach or when
     * another slide starts.
     */
    private var animator: AnimatorSet? = null
    /**
     * Down coordinates from onInterceptTouchEvent, used for the intercept thresholds and as the
     * origin of drag distance in onScroll.
     */
    private var interceptDownX = 0f
    private var interceptDownY = 0f
    /**
     * When false, interception, drag handling and scrolling are skipped, though onTouch still
     * forwards events to the callback.
     */
    private var enabled = true
    /**
     * Tested against raw event x and y, so these must be in this view's coordinates; a touch
     * inside any of the four is not intercepted.
     */
    private val bannerAdRect: RectF = RectF()
    private val feedAdRect: RectF = RectF()
    private val leftRect: RectF = RectF()
    private val rightRect: RectF = RectF()
    private val gestureDetectorLazy = lazy { createGestureDetector() }
    /**
     * Changes only when a slide animation finishes, so it reflects the last completed slide, not
     * one in progress.
     */
    private var cleaned = false
    private var callback: CleanScreenCallback? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    val isCleaned: Boolean
        get() = cleaned

    interface CleanScreenCallback {
        fun onCleanChanged(cleaned: Boolean)
        fun onScreenTouch(ev: MotionEvent?)
    }

    fun bind(contentView: View, callback: CleanScreenCallback) {
        this.contentView = contentView
        this.callback = callback
        setOnTouchListener(this)
    }

    fun setAdRect(
        isBannerAd: Boolean,
        left: Int,
        right: Int,
        top: Int,
        bottom: Int
    ) {
        val rectF = if (isBannerAd) bannerAdRect else feedAdRect
        rectF.left = left.toFloat()
        rectF.right = right.toFloat()
        rectF.top = top.toFloat()
        rectF.bottom = bottom.toFloat()
    }

    /**
     * Zeroing makes the rectangle empty, and RectF.contains matches no point in an empty
     * rectangle, so touches there can be intercepted again.
     */
    fun clearExcludedRect(isBannerAd: Boolean) {
        val rectF = if (isBannerAd) bannerAdRect else feedAdRect
        rectF.left = 0f
        rectF.right = 0f
        rectF.top = 0f
        rectF.bottom = 0f
    }

    fun refreshScreenAble(able: Boolean) {
        enabled = able
        LogHelper.logInfo(TAG, "refreshScreenAble able:$able")
    }

    fun setLeftRect(left: Int, right: Int, top: Int, bottom: Int) {
        leftRect.left = left.toFloat()
        leftRect.right = right.toFloat()
        leftRect.top = top.toFloat()
        leftRect.bottom = bottom.toFloat()
    }

    fun setRightRect(left: Int, right: Int, top: Int, bottom: Int) {
        rightRect.left = left.toFloat()
        rightRect.right = right.toFloat()
        rightRect.top = top.toFloat()
        rightRect.bottom = bottom.toFloat()
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator?.cancel()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (enabled) {
            when (ev.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    interceptDownX = ev.x
                    interceptDownY = ev.y
                    // Records the content position here because a child may consume the down,
                    // leaving onTouch without one.
                    startX = contentView?.getX()
                    if (isInExcludedArea(ev)) {
                        return false
                    }
                }
                MotionEvent.ACTION_MOVE -> {
                    val deltaX = ev.x - interceptDownX
                    val deltaY = ev.y - interceptDownY
                    // Checked on every move and before the horizontal test, e.g. dx 20, dy 5
                    // intercepts while dx 20, dy 12 leaves the gesture to children.
                    if (Math.abs(deltaY) > 10) {
                        return false
                    }
                    // Uses the current move point, so a drag that began inside an excluded
                    // rectangle can still be claimed once it leaves it.
                    if (Math.abs(deltaX) > 15 && !isInExcludedArea(ev)) {
                        return true
                    }
                }
            }
        }

        return super.onInterceptTouchEvent(ev)
    }

    private fun isInExcludedArea(ev: MotionEvent): Boolean {
        return bannerAdRect.contains(ev.x, ev.y) ||
                feedAdRect.contains(ev.x, ev.y) ||
                leftRect.contains(ev.x, ev.y) ||
                rightRect.contains(ev.x, ev.y)
    }

    /**
     * The callback is told of every event, including while disabled or during an animation.
     */
    override fun onTouch(v: View?, ev: MotionEvent?): Boolean {
        callback?.onScreenTouch(ev)
        if (!enabled) {
            return false
        }
        val contentView = contentView
        // Skipping while an animation runs keeps a new gesture from starting or retargeting a
        // slide midway.
        if (ev != null && contentView != null && animator?.isRunning != true) {
            when (ev.action) {
                MotionEvent.ACTION_DOWN -> {
                    downX = ev.x
                    startX = contentView.getX()
                }
                MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                    val floatValue = startX ?: 0f
                    // Measures how far the content moved, not the finger; with a 1080 px screen,
                    // startX 0 and content at 300 give deltaX 300, at least 270 (a quarter), so it
                    // slides out to 1080.
                    val deltaX = contentView.getX() - floatValue
                    if (deltaX != 0.toFloat()) {
                        // Moved left by less than a quarter, or right by at least a quarter: slide out
                        val targetX = if (deltaX < 0) {
                            // From cleaned, startX 1080 and content at 900 give deltaX -180, under
                            // 270, so it goes back to 1080; at 700 (-380) it slides in to 0.
                            if (Math.abs(deltaX) < AppConfig.screenWidth / 4) AppConfig.screenWidth else 0
                        } else {
                            if (!(Math.abs(deltaX) < AppConfig.screenWidth / 4)) AppConfig.screenWidth else 0
                        }
                        // Clearing startX stops onScroll from moving the content while the
                        // animation runs.
                        startX = null
                        animateSlide(targetX > 0)
                    }
                }
            }
        }

        // Every non-null event also reaches the detector, whose onDown resets startX and whose
        // onScroll drags; its result is what this listener returns.
        return ev?.let { gestureDetectorLazy.value.onTouchEvent(it) } ?: super.onTouchEvent(ev)
    }

    private fun createGestureDetector(): GestureDetector {
        return GestureDetector(context, ScrollListener())
    }

    private inner class ScrollListener : GestureDetector.SimpleOnGestureListener() {
        override fun onScroll(
            e1: MotionEvent?,
            e2: MotionEvent,
            distanceX: Float,
            distanceY: Float
        ): Boolean {
            // The total displacement since the down recorded in onInterceptTouchEvent is added to
            // startX, not the per-call distanceX. The result is clamped to [0, remoteIntBValue].
            val deltaX = (e2.x - interceptDownX).toInt()
            val contentView = contentView
            val startX = startX
            if (enabled && contentView != null && startX != null) {
                // With a 1080 px screen and startX 0, a finger 400 px right of the down puts the
                // content at 400, 1500 px clamps to 1080 and -50 clamps to 0.
                contentView.setX(
                    max(
                        min(startX + deltaX, AppConfig.screenWidth.toFloat()),
                        0F
                    )
                )
            }
            return true
        }

        override fun onDown(e: MotionEvent): Boolean {
            // Resets the origin to the content's current position on each new gesture the detector
            // sees.
            startX = contentView?.getX()
            return true
        }

    }

    /**
     * Also callable from outside to clean or restore without a drag; translationX goes to
     * screenWidth or 0 over 300 ms as alpha moves between 1 and 0.4.
     */
    fun animateSlide(isCleanScreen: Boolean) {
        val contentView = contentView
        if (contentView != null) {
            animator?.cancel()
            animator = AnimatorSet()
            val translationX = ObjectAnimator.ofFloat(
                contentView, "translationX", if (isCleanScreen) {
                    AppConfig.screenWidth.toFloat()
                } else {
                    0F
                }
            )
            // Alpha starts from a fixed value rather than the current one, so it jumps to 1 or 0.4
            // when the animation starts.
            val fade = ObjectAnimator.ofFloat(
                contentView, "alpha", if (isCleanScreen) {
                    1f
                } else {
                    0.4f
                },
                if (isCleanScreen) {
                    0.4f
                } else {
                    1f
                }
            )
            animator?.playTogether(fade, translationX)
            animator?.setDuration(300)
            animator?.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    // Android also calls onAnimationEnd after cancel, so a slide cut off by a new
                    // slide or by detaching still sets cleaned to its target and notifies the
                    // callback.
                    cleaned = isCleanScreen
                    callback?.onCleanChanged(isCleanScreen)
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            animator?.start()
        }
    }

    companion object {
        private const val TAG = "CleanScreenView"
    }
}
