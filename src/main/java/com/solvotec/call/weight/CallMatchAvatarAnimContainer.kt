/*
 * Shows a stack of avatar views that cycle like a carousel. setAvatarData stores the user list and
 * starts the cycle once, bindAvatars fills the inflated child views, and each run of
 * startAvatarAnimations plays one 500 ms step. In each step every CommonAvatarView child animates
 * from the look of its slot to the look of the next slot and shifts 34 dp in the layout direction.
 * The child at index 5 ends invisible, so repositionAvatar moves it to index 0 with the next
 * user's data. Running AnimatorSets are kept in a lock-guarded list and cancelled when the view is
 * detached.
 */
package com.solvotec.call.weight

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import app.call.binding.AvatarGridBinding
import app.common.flow.scopeOf
import app.common.flow.startIntervalOperate
import kotlinx.coroutines.Job
import app.ext.isContextRtl
import app.helper.SizeHelper
import app.user.info.BasicUserInfo
import com.solvotec.commonbase.weight.CommonAvatarView
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class CallMatchAvatarAnimContainer: FrameLayout {

    /**
     * Sign applied to every horizontal offset: -1 when the context is right-to-left, else 1, so
     * the carousel mirrors in RTL layouts.
     */
    private val direction: Float
    private lateinit var mBinding: AvatarGridBinding
    private var initJob: Job? = null
    /**
     * Index into avatars of the user shown most recently; repositionAvatar increments it and takes
     * it modulo the list size.
     */
    private var rotateIndex = 0
    /**
     * AnimatorSets that have started and not yet ended; the list is created lazily by
     * startAvatarAnimations and set to null by cancelAnimators.
     */
    private var animators: MutableList<AnimatorSet>? = null
    private val lock: ReentrantLock = ReentrantLock()


    constructor(context: Context): super(context) {
        direction = if (getContext().isContextRtl()) -1.toFloat() else 1.toFloat()
        inflateBinding()
    }

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs) {
        direction = if (getContext().isContextRtl()) -1.toFloat() else 1.toFloat()
        inflateBinding()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        direction = if (getContext().isContextRtl()) -1.toFloat() else 1.toFloat()
        inflateBinding()
    }

    /**
     * The field is cleared before cancelling because cancel triggers onAnimationEnd, whose removal
     * step then sees null and leaves the list being iterated untouched.
     */
    private fun cancelAnimators() {
        val animators = animators
        this.animators = null
        lock.withLock {
            animators?.forEach {
                it.cancel()
            }
        }
    }


    private fun startAvatarAnimations() {
        val mainContainer = mBinding.root as ViewGroup
        val count = mainContainer.childCount
        // The child index is the slot number passed to the scale, alpha and Z tables, so each
        // view's target depends on the current child order, which repositionAvatar rotates.
        for (position in 0 until count) {
            val avatarView = mainContainer.getChildAt(position)
            if (avatarView !is CommonAvatarView) {
                continue
            }
            val alpha = avatarView.alpha
            val va = alpha
            val vb = avatarView.alpha
            val vc: Float = getAlphaTarget(position)

            val alphaAnimator = ObjectAnimator.ofFloat(avatarView, "alpha", va, vb, vc)
            val scaleXAnimator = ObjectAnimator.ofFloat(avatarView, "scaleX", getScaleStart(position), getScaleEnd(position))
            val scaleYAnimator = ObjectAnimator.ofFloat(avatarView, "scaleY", getScaleStart(position), getScaleEnd(position))
            // Every step moves each avatar a further 34 dp; the offset is reset only when
            // repositionAvatar sends the view back to slot 0.
            val translationXAnimator = ObjectAnimator.ofFloat(
                avatarView,
                "translationX",
                avatarView.translationX,
                avatarView.translationX + direction * SizeHelper.dpToPx(34)
            )

            // The Z target follows the scale and peaks at 3 for the child that grows to full size,
            // so the largest avatar draws above its neighbours.
            val translationZAnimator = ObjectAnimator.ofFloat(
                avatarView,
                "translationZ",
                avatarView.translationZ,
                getTranslationZTarget(position)
            )

            val animator = AnimatorSet()
            animator.duration = 500
            animator.playTogether(
                alphaAnimator,
                scaleXAnimator,
                scaleYAnimator,
                translationXAnimator,
                translationZAnimator
            )
            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    // By now slot 5 has shrunk to scale 0 and alpha 0, so it is recycled to the
                    // front of the stack.
                    if (position == 5) {
                        repositionAvatar(avatarView)
                    }
                    // This is null after cancelAnimators, and in that case the finished set is not
                    // removed.
                    animators?.run {
                        lock.withLock {
                            remove(animator)
                        }
                    }
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }

            })

            (animators ?: mutableListOf<AnimatorSet>().also { animators = it }).run {
                lock.withLock {
                    add(animator)
                }
            }
            animator.start()
        }
    }


    /**
     * Each end value equals the next slot's start value; for example, slot 1 goes from 0.6 to 0.8
     * and slot 2 starts at 0.8. Each step therefore gives an avatar the look of the next slot.
     */
    private fun getScaleStart(position: Int): Float = when (position) {
        0 -> 0.0f
        1 -> 0.6f
        2 -> 0.8f
        3 -> 1.0f
        4 -> 0.8f
        5 -> 0.6f
        else -> 0.0f
    }

    /**
     * Slot 5 ends at 0 so the outgoing avatar vanishes before it is recycled; indices above 5 also
     * map to 0.
     */
    private fun getScaleEnd(position: Int): Float = when (position) {
        0 -> 0.6f
        1 -> 0.8f
        2 -> 1.0f
        3 -> 0.8f
        4 -> 0.6f
        5 -> 0.0f
        else -> 0.0f
    }

    private fun getAlphaTarget(position: Int): Float = when (position) {
        0 -> 0.6f
        1 -> 0.8f
        2 -> 1.0f
        3 -> 0.8f
        4 -> 0.6f
        5 -> 0.0f
        else -> 0.0f
    }

    private fun getTranslationZTarget(position: Int): Float = when (position) {
        0 -> 1f
        1 -> 2f
        2 -> 3f
        3 -> 2f
        4 -> 1f
        5 -> 0f
        else -> 0f
    }

    /**
     * Runs only once. Later setAvatarData calls only replace the list, which repositionAvatar
     * reads, and do not rebind the current views.
     */
    private fun initAnim() {
        if (initJob != null) {
            return
        }
        bindAvatars()
        // Passes startAvatarAnimations to the interval helper with 2000; the returned job is kept
        // so initAnim never starts a second one.
        initJob = this.scopeOf().startIntervalOperate(2000) {
            startAvatarAnimations()
        }
    }

    private fun inflateBinding() {
        // 初始化 视图信息
        LayoutInflater.from(context).run {
            mBinding = AvatarGridBinding.inflate(this, this@CallMatchAvatarAnimContainer, true)
        }
        // 根据语言要求刷新视图布局
        if (direction < 0) {
            val mainContainer = mBinding.root as ViewGroup
            val count = mainContainer.childCount
            for (position in 0 until count) {
                val avatarView = mainContainer.getChildAt(position)
                avatarView.translationX = -avatarView.translationX
            }
        }
    }

    private fun bindAvatars() {
        val mainContainer = mBinding.root as ViewGroup
        val count = mainContainer.childCount
        for (position in 0 until count) {
            val avatarView = mainContainer.getChildAt(position)
            if (avatarView !is CommonAvatarView) {
                continue
            }
            // User i goes to child i. Children with no matching entry keep their current content,
            // and rotateIndex ends at the last bound position.
            val avatar = avatars?.getOrNull(position)
            val finalPosition = position
            avatar?.let {
                avatarView.apply {
                    this@CallMatchAvatarAnimContainer.rotateIndex = finalPosition
                    avatarView.setData(it.avatar, it.nationFlag, null, null, 1)
                }
            }
        }
    }


    /**
     * Resets the view to the slot 0 look (invisible, scale 0, Z 0, 56 dp offset) and inserts it as
     * the first child, so every other child's index rises by one.
     */
    private fun repositionAvatar(item: CommonAvatarView) {
        mBinding.root.removeView(item)
        item.apply {
            translationZ = (0.toFloat())
            scaleX = (0.toFloat())
            scaleY = (0.toFloat())
            alpha = (0.toFloat())
            translationX = direction * SizeHelper.dpToPx(56)
        }
        mBinding.root.addView(item, 0, LayoutParams(SizeHelper.dpToPx(58), SizeHelper.dpToPx(58)))

        if (!avatars.isNullOrEmpty()) {
            avatars?.run {
                // Example: with 8 users bound to 6 children, rotateIndex starts at 5, so
                // successive recycles show users 6, 7, then 0 through the modulo.
                rotateIndex++
                val avatar = getOrNull(rotateIndex % this.size)
                avatar?.let {
                    item.setData(it.avatar, it.nationFlag)
                }
            }
        }
    }

    private var avatars: List<BasicUserInfo>? = null

    /**
     * Must be called for the carousel to start; only the first call binds views and starts the
     * job.
     */
    fun setAvatarData(data: List<BasicUserInfo>) {
        this.avatars = data
        initAnim()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        cancelAnimators()
    }
}
