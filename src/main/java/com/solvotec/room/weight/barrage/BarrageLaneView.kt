/*
 * Runs one horizontal lane of scrolling barrage messages, recycling the message views through one
 * pool per message type. `addBarrage` takes a pooled or new view for the message's type, binds it,
 * and slides it across the screen for ten seconds. When the slide ends, the view is removed,
 * returned to its pool if that pool holds fewer than three views, and `containerAbility` is told
 * it finished. `getTailX` measures how far the newest message has travelled from the entry edge,
 * and `containerAbility` also receives avatar clicks from the message views.
 */
package com.solvotec.room.weight.barrage

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.core.view.children
import app.api.AppConfig
import app.ext.isViewRtl
import com.solvotec.room.weight.barrage.common.RoomBroadcastStyleBarrageView
import ability.ContainerAbility
import java.util.concurrent.ConcurrentLinkedDeque

class BarrageLaneView : FrameLayout {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr,
    )

    // ====================
    // Pool
    // ====================
    private val normalPool = ConcurrentLinkedDeque<RoomNormalBarrageView>()
    /**
     * Each pool holds at most three idle views; a finished view is dropped when its pool is full.
     */
    private val advancedPool = ConcurrentLinkedDeque<RoomAdvancedBarrageView>()
    private val familyPool = ConcurrentLinkedDeque<RoomFamilyBarrageView>()
    private val nobleNormalPool = ConcurrentLinkedDeque<RoomNobleNormalBarrageView>()
    private val nobleAdvancedPool = ConcurrentLinkedDeque<RoomNobleAdvancedBarrageView>()

    private val broadcastPool = ConcurrentLinkedDeque<RoomBroadcastStyleBarrageView>()

    /**
     * Read through the lane whenever a click listener fires, so a later `setContainerAbility`
     * still reaches views bound earlier.
     */
    private var containerAbility: ContainerAbility? = null

    fun addBarrage(barrageInfo: BarrageMessage) {
        val barrageView = obtainBarrageView(barrageInfo)

        // addView would throw if the view already had a parent.
        removeView(barrageView)
        addView(barrageView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))

        // Travel distance is the screen width, negated in right-to-left layouts so the message
        // enters from the other side.
        val moveDisX = (AppConfig.screenWidth).let {
            if (isViewRtl()) -it else it
        }

        // Moves from one screen width on the entry side to one screen width past the far side: at
        // 1080 px it runs from 1080 to -1080 at 216 px per second.
        val animator = ObjectAnimator.ofFloat(
            barrageView,
            "translationX",
            moveDisX.toFloat(),
            -moveDisX.toFloat(),
        ).apply {
            duration = 10_000 // 十秒
            interpolator = LinearInterpolator()
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) = Unit
                override fun onAnimationCancel(animation: Animator) = Unit
                override fun onAnimationRepeat(animation: Animator) = Unit
                override fun onAnimationEnd(animation: Animator) {
                    // Removed before the view goes back into its pool, so a barrage that reuses it
                    // is not detached afterwards.
                    removeView(barrageView)
                    if (barrageView is RoomNormalBarrageView) {
                        // At most three idle views are kept per type; any extra view is only
                        // removed and left to be discarded.
                        if (normalPool.size < 3) normalPool.add(barrageView)
                    } else if (barrageView is RoomAdvancedBarrageView) {
                        if (advancedPool.size < 3) advancedPool.add(barrageView)
                    } else if (barrageView is RoomFamilyBarrageView) {
                        if (familyPool.size < 3) familyPool.add(barrageView)
                    } else if (barrageView is RoomNobleNormalBarrageView) {
                        if (nobleNormalPool.size < 3) nobleNormalPool.add(barrageView)
                    } else if (barrageView is RoomNobleAdvancedBarrageView) {
                        if (nobleAdvancedPool.size < 3) nobleAdvancedPool.add(barrageView)
                    } else if (barrageView is RoomBroadcastStyleBarrageView) {
                        if (broadcastPool.size < 3) broadcastPool.add(barrageView)
                    }

                    // Runs after every finished slide, whatever the message type, including when
                    // the view was not pooled.
                    containerAbility?.onBarrageFinished()
                }
            })
        }
        animator.start()
    }

    /**
     * Only empties the idle pools; views still sliding are put back into the pools when their
     * animation ends.
     */
    fun clearPools() {
        normalPool.clear()
        advancedPool.clear()
        familyPool.clear()
        nobleNormalPool.clear()
        nobleAdvancedPool.clear()
        broadcastPool.clear()
    }

    private fun obtainBarrageView(barrageState: BarrageMessage): View {
        // Every branch rebinds the view, so a pooled view shows the new message, and the click
        // listener is replaced rather than added.
        return when (barrageState) {
            is BarrageMessage.Normal -> {
                (normalPool.poll() ?: RoomNormalBarrageView(context)).apply {
                    setAvatarClickListener { member, roomId ->
                        containerAbility?.onAvatarClick(member, roomId)
                    }
                    bind(barrageState)
                }
            }

            is BarrageMessage.Advance -> {
                (advancedPool.poll() ?: RoomAdvancedBarrageView(context)).apply {
                    setOnAvatarClickListener { member, roomId ->
                        containerAbility?.onAvatarClick(member, roomId)
                    }
                    bind(barrageState)
                }
            }

            is BarrageMessage.FamilyActivity -> {
                (familyPool.poll() ?: RoomFamilyBarrageView(context)).apply {
                    setOnAvatarClickListener { member, roomId ->
                        containerAbility?.onAvatarClick(member, roomId)
                    }
                    bind(barrageState)
                }
            }

            is BarrageMessage.NobleAdvance -> {
                (nobleAdvancedPool.poll() ?: RoomNobleAdvancedBarrageView(context)).apply {
                    setOnAvatarClickListener { member, roomId ->
                        containerAbility?.onAvatarClick(member, roomId)
                    }
                    bind(barrageState)
                }
            }

            is BarrageMessage.NobleNormal -> {
                (nobleNormalPool.poll() ?: RoomNobleNormalBarrageView(context)).apply {
                    setAvatarClickListener { member, roomId ->
                        containerAbility?.onAvatarClick(member, roomId)
                    }
                    bind(barrageState)
                }
            }

            is BarrageMessage.BroadcastStyle -> {
                (broadcastPool.poll() ?: RoomBroadcastStyleBarrageView(context)).apply {
                    // Broadcast views get the lane's current `containerAbility` copied in when
                    // they are bound, so a later `setContainerAbility` reaches them only on their
                    // next binding.
                    containerAbility = this@BarrageLaneView.containerAbility
                    bind(barrageState)
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        // Cancels only animations started through each child's `animate()` before the lane is
        // detached.
        this.children.forEach {
            it.animate().cancel()
        }
        super.onDetachedFromWindow()
    }

    fun setContainerAbility(containerAbility: ContainerAbility) {
        this.containerAbility = containerAbility;
    }

    fun getTailX(): Float {
        // An empty lane reports its full width.
        if (this.childCount == 0) return this.measuredWidth.toFloat()

        // The last child is the most recently added message, because `addBarrage` removes a view
        // and then adds it at the end.
        val last = this.getChildAt(childCount - 1)

        // 最后添加的弹幕中心到入场一侧边缘的距离
        return if (isViewRtl()) {
            // `x` includes the current translation; for example, in left-to-right with lane width
            // 1080, x 600 and child width 200, this gives 1080 - 600 - 100 = 380.
            last.x + last.measuredWidth / 2
        } else this.measuredWidth - last.x - last.measuredWidth / 2
    }
}
