/*
 * Tracks whether one view stays on screen long enough to count as exposed and reports this to a
 * callback. Every pre-draw pass measures the view's visible rectangle and starts or ends exposure
 * against an optional ratio threshold. Loss of visibility or window focus, pausing and stopping
 * also end it. startTracking must run first, since it sets the attached flag and registers the
 * listener. With a zero minimum duration only the start callback fires; with a positive minimum
 * only the end callback fires, and only for longer exposures.
 */
package view.exposure

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/**
 * 单个 View 的曝光控制器
 */
class ViewExposureTracker(private val trackedView: View) : ViewTreeObserver.OnPreDrawListener {

    private val visibleRect = Rect()
    private var attached = false
    private var windowFocused = true
    private var viewVisible = true
    /**
     * True between a start and an end, so repeated starts or ends in later frames do nothing.
     */
    private var exposed = false

    private var exposureStartTime = 0L
    private var listener: ExposureCallback? = null

    // ✅ 默认可调配置项
    private var minVisibleRatio = 0f//曝光区域最小占比，与控件及父布局高度中的较小值比较
    private var minExposureMs = 0 //最小能曝光的时长

    fun startTracking() {
        attached = true
        trackedView.viewTreeObserver.addOnPreDrawListener(this)
    }

    fun stopTracking() {
        attached = false
        trackedView.viewTreeObserver.removeOnPreDrawListener(this)
        // Ends any exposure in progress so its end callback can still fire after tracking stops.
        endExposure()
    }

    fun onVisibilityChanged(isVisible: Boolean) {
        viewVisible = isVisible
        if (!isVisible) endExposure()
    }

    fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        windowFocused = hasWindowFocus
        if (!hasWindowFocus) endExposure()
    }

    fun setListener(callback: ExposureCallback?) {
        this.listener = callback
    }

    fun setMinVisibleRatio(ratio: Float) {
        this.minVisibleRatio = ratio
    }

    fun setMinExposureMs(minMs: Int) {
        this.minExposureMs = minMs
    }

    fun pauseExposure() {
        if (exposed) {
            endExposure()
        }
    }
    fun startExposure(){
        // Exposure needs all four conditions; attached stays false until startTracking is called.
        if (attached && windowFocused && viewVisible && !exposed) {
            exposed = true
            exposureStartTime = System.currentTimeMillis()

            // ✅ 如果 ms 为 0，表示“立刻曝光”，此时就触发 onExposureStart
            if (minExposureMs == 0) {
                listener?.onExposureStart()
            }
        }
    }

    private fun endExposure() {
        if (exposed) {
            exposed = false
            // Example: with a 500 ms minimum, 800 ms on screen reports onExposureEnd(800), while
            // exactly 500 ms, or any time with a 0 minimum, reports nothing.
            val duration = System.currentTimeMillis() - exposureStartTime
            // 仅在设置了最小曝光时长且实际时长超过它时回调
            if (minExposureMs >= 1 && minExposureMs < duration) {
                listener?.onExposureEnd(duration)
            }
        }
    }

    override fun onPreDraw(): Boolean {
        // getLocalVisibleRect returns false when no part of the view is visible, and isShown also
        // requires every ancestor to be visible.
        if (!trackedView.getLocalVisibleRect(visibleRect) || !trackedView.isShown) {
            endExposure()
            return true
        }
        // ---- 「曝光区域最小阈值」设定 ----
        if (minVisibleRatio > 0) {
            // 与 trackedView 本身高度比较，保证曝光上下限
            val parent = trackedView.parent as? View
            // 如果parent为null直接取trackedView的高度，防止min为0
            val initialRatioHeight = parent?.height ?: trackedView.height
            val viewHeight = minOf(trackedView.height, initialRatioHeight)
            val viewWidth = trackedView.width
            // Example: a 400 px view in a 300 px parent with ratio 0.5 needs more than 150 visible
            // pixels of height; width is compared with the view's own width.
            val isEnoughHeight = Math.abs(visibleRect.bottom - visibleRect.top) > viewHeight * minVisibleRatio
            val isEnoughWidth = Math.abs( visibleRect.right-visibleRect.left) > viewWidth * minVisibleRatio
            if (isEnoughHeight && isEnoughWidth){
                startExposure()
            }else{
                endExposure()
            }
        }else{
            // Without a ratio, any visible part starts exposure.
            startExposure()
        }
        // Returning true lets the frame draw as normal.
        return true
    }
}
