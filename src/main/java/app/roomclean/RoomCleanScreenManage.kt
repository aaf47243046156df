package app.roomclean

import android.animation.ValueAnimator
import android.view.MotionEvent
import android.view.View
import androidx.core.animation.doOnEnd
import app.binding5.RoomLayoutBinding2
import kotlin.math.abs

/**
 * Clean screen of the room: a horizontal swipe slides the room's content layer (frameSix) out of
 * view and back. Swiping towards the end edge cleans, towards the start edge restores.
 */
class RoomCleanScreenManage(private val binding: RoomLayoutBinding2) {

    var isCleaned = false
        private set

    private var cleanEnabled = true
    private var animator: ValueAnimator? = null
    private var statusChangeCallback: (() -> Unit)? = null
    private var downX = 0f
    private var downY = 0f

    fun setCleanStatusChangeCallback(callback: () -> Unit) {
        statusChangeCallback = callback
    }

    /** Turning it off brings a cleaned screen back. */
    fun setCleanEnabled(enabled: Boolean) {
        cleanEnabled = enabled
        if (!enabled && isCleaned) updateCleanStatus(false)
    }

    fun isAnimationRunning(): Boolean = animator?.isRunning == true

    fun cancelAnimation() {
        animator?.cancel()
        animator = null
    }

    fun handleTouchEvent(event: MotionEvent) {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.rawX
                downY = event.rawY
            }
            MotionEvent.ACTION_UP -> {
                val dx = event.rawX - downX
                val dy = event.rawY - downY
                val slop = binding.root.resources.displayMetrics.density * 60
                if (abs(dx) < slop || abs(dx) < abs(dy)) return
                val rtl = binding.root.layoutDirection == View.LAYOUT_DIRECTION_RTL
                val towardsEnd = if (rtl) dx < 0 else dx > 0
                updateCleanStatus(towardsEnd)
            }
        }
    }

    /** A screen share by someone not on a video seat needs the full room view: it leaves clean screen. */
    fun onScreenShareStateChanged(sharerIdentity: String?, sharerNotOnVideo: Boolean) {
        if (!sharerIdentity.isNullOrEmpty() && sharerNotOnVideo && isCleaned) {
            updateCleanStatus(false)
        }
    }

    fun updateCleanStatus(cleaned: Boolean) {
        if (cleaned == isCleaned || isAnimationRunning()) return
        if (cleaned && !cleanEnabled) return
        isCleaned = cleaned
        val content = binding.frameSix
        val rtl = content.layoutDirection == View.LAYOUT_DIRECTION_RTL
        val width = content.width.toFloat().coerceAtLeast(content.resources.displayMetrics.widthPixels.toFloat())
        val target = if (cleaned) (if (rtl) -width else width) else 0f
        animator = ValueAnimator.ofFloat(content.translationX, target).apply {
            duration = 300
            addUpdateListener { content.translationX = it.animatedValue as Float }
            doOnEnd { animator = null }
            start()
        }
        statusChangeCallback?.invoke()
    }
}
