/*
 * Animates one meteor image along a curved path between two points, with scale and alpha timelines
 * tied to that path. createMeteorAnimator picks a control point by index and side, builds the path
 * animator, and adds a start listener that restarts four shared scale and alpha animators each
 * time the path begins. Those four animators write into showScale and showAlpha rather than into
 * the view's own properties. The caller owns and starts the returned path animator; detaching
 * cancels only the four scale and alpha animators.
 */
package com.solvotec.room.weight

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.appcompat.widget.AppCompatImageView
import com.solvotec.room.R
import room.weight.ControlPointEvaluator
import app.helper.SizeHelper
import app.room.RoomPkMeteorPoint
import kotlin.math.abs

class RoomPkMeteorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    private val scaleInAnimator = ValueAnimator.ofFloat(0f, 1.0f)
    private val scaleOutAnimator = ValueAnimator.ofFloat(1.0f, 0.3f)
    private val alphaInAnimator = ValueAnimator.ofFloat(0f, 1f)
    private val alphaOutAnimator = ValueAnimator.ofFloat(1.0f, 0.3f)

    /**
     * Latest animated scale and alpha; nothing in this class applies them to the view itself.
     */
    var showScale = 1f
    var showAlpha = 1f

    /**
     * 计算贝塞尔曲线控制点
     *
     * @param index 0,1,2,3,4,5
     */
    private fun computeMeteorPoint(
        isSelf: Boolean, index: Int, startPoint: RoomPkMeteorPoint, endPoint: RoomPkMeteorPoint
    ): RoomPkMeteorPoint? {
        val startX = startPoint.x
        val startY = startPoint.y
        // Self meteors head toward smaller x (direction -1), others toward larger x. For example,
        // self with start x 600 and end x 0 gives lengthX 600: index 0 yields x 600 - 200 = 400 at
        // end y minus 20 dp, index 2 yields x 300 at start y minus 50 dp, and index 4 yields x
        // 240.
        val direction = if (isSelf) -1 else 1
        val lengthX = abs(endPoint.x - startX)
        return when (index) {
            0 -> RoomPkMeteorPoint(
                startX + (if (isSelf) 2 else 1) * direction * lengthX / 6,
                endPoint.y + direction * SizeHelper.dpToPx(20)
            )

            1 -> RoomPkMeteorPoint(
                startX + (if (isSelf) 1 else 2) * direction * lengthX / 6,
                endPoint.y + direction * SizeHelper.dpToPx(10)
            )

            // Indices 2 to 5 lift the control point 20 or 50 dp above the start, with the heights
            // swapped between the two sides so each side mirrors the other.
            2 -> RoomPkMeteorPoint(
                startX + direction * lengthX / 2,
                startY - SizeHelper.dpToPx(if (isSelf) 50 else 20)
            )

            3 -> RoomPkMeteorPoint(
                startX + direction * lengthX / 2,
                startY - SizeHelper.dpToPx(if (isSelf) 20 else 50)
            )

            4 -> RoomPkMeteorPoint(
                startX + direction * lengthX * (if (isSelf) 3 else 2) / 5,
                startY - SizeHelper.dpToPx(if (isSelf) 50 else 20)
            )

            5 -> RoomPkMeteorPoint(
                startX + direction * lengthX * (if (isSelf) 2 else 3) / 5,
                startY - SizeHelper.dpToPx(if (isSelf) 20 else 50)
            )

            else -> null
        }
    }

    fun createMeteorAnimator(
        index: Int,
        isSelf: Boolean,
        startPoint: RoomPkMeteorPoint,
        endPoint: RoomPkMeteorPoint
    ): ValueAnimator? {
        setImageResource(R.drawable.ic_room_pk_meteor)
        // 从无到有渐显
        scaleInAnimator.setDuration(200L)
        scaleInAnimator.addUpdateListener { valueAnimator: ValueAnimator ->
            showScale = valueAnimator.getAnimatedValue() as Float
        }
        scaleInAnimator.setInterpolator(AccelerateDecelerateInterpolator())
        alphaInAnimator.setDuration(50L)
        // Meteors whose control point sits 20 dp above the start (self 3 and 5, others 2 and 4)
        // fade in after 200 ms; all others fade in after 100 ms.
        alphaInAnimator.setStartDelay(if (isSelf && (index == 3 || index == 5) || !isSelf && (index == 2 || index == 4)) 200L else 100L)
        alphaInAnimator.addUpdateListener { valueAnimator: ValueAnimator ->
            showAlpha = valueAnimator.getAnimatedValue() as Float
        }
        alphaInAnimator.setInterpolator(AccelerateDecelerateInterpolator())
        // 雨点式消失
        alphaOutAnimator.setStartDelay(if (index < 4) 720L else 980L)
        alphaOutAnimator.setDuration(if (index < 4) 80L else 100L)
        alphaOutAnimator.addUpdateListener { animation: ValueAnimator ->
            this.showAlpha = animation.getAnimatedValue() as Float
        }
        alphaOutAnimator.setInterpolator(AccelerateDecelerateInterpolator())
        // 缩小
        scaleOutAnimator.setDuration(if (index < 4) 300L else 400L)
        scaleOutAnimator.setStartDelay(if (index < 4) 450L else 600L)
        scaleOutAnimator.addUpdateListener(ValueAnimator.AnimatorUpdateListener { valueAnimator: ValueAnimator ->
            this.showScale = valueAnimator.getAnimatedValue() as Float
        })
        scaleOutAnimator.setInterpolator(AccelerateDecelerateInterpolator())
        // 贝塞尔曲线
        val controlPoint = computeMeteorPoint(isSelf, index, startPoint, endPoint)
            ?: return null
        val animator = ValueAnimator.ofObject(ControlPointEvaluator(controlPoint), startPoint, endPoint)
        animator.setDuration(if (index < 4) 800L else 1080L)
        animator.setInterpolator(AccelerateDecelerateInterpolator())
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // 每次开始重启scale、alpha动画
                restartAnimations()
            }

            override fun onAnimationEnd(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        return animator
    }

    override fun onDetachedFromWindow() {
        scaleInAnimator.cancel()
        scaleOutAnimator.cancel()
        alphaInAnimator.cancel()
        alphaOutAnimator.cancel()
        super.onDetachedFromWindow()
    }

    /**
     * Values are zeroed first so the meteor stays invisible during the fade-in delay; all four
     * then start together, and their start delays set the timeline.
     */
    fun restartAnimations() {
        showScale = 0f
        showAlpha = 0f
        scaleInAnimator.cancel()
        scaleOutAnimator.cancel()
        alphaInAnimator.cancel()
        alphaOutAnimator.cancel()
        scaleInAnimator.start()
        scaleOutAnimator.start()
        alphaInAnimator.start()
        alphaOutAnimator.start()
    }
}
