/*
 * Shows the self-gaming notice. A RoomSelfGamingNoticeState fills the avatar, nickname,
 * background, content and a large image, then plays a pop-in scale on that image; other states are
 * ignored. RTL direction is read once at construction to tilt both text views and mirror the
 * background. The single animator is cancelled before each run and on detach, so at most one scale
 * animation runs.
 */
package com.solvotec.room.core.manage.broadcast

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.binding5.FlowAvatarBinding
import app.ext.isContextRtl
import app.image.loadImageSafe
import app.room.broadcast.NoticeState
import app.room.broadcast.RoomTopBroadcastListener

class RoomTopBroadcastSelfGamingNoticeView : ConstraintLayout, RoomTopBroadcastListener {
    constructor(context: Context) : super(context)
    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs)

    constructor(
        context: Context, attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    /**
     * Inflated with this as parent, so the layout's views are added straight into this
     * ConstraintLayout.
     */
    private val binding = FlowAvatarBinding.inflate(LayoutInflater.from(context), this)
    private val rtl = context.isContextRtl()

    init {
        if (rtl) {
            // Tilted only in RTL; LTR keeps both level.
            binding.subtitle.rotation = ROTATION_DEGREES
            binding.title.rotation = ROTATION_DEGREES
        }
    }

    private var animator: ObjectAnimator? = null

    override fun onStateChanged(data: NoticeState) {
        when (data) {
            is NoticeState.RoomSelfGamingNoticeState -> {
                // An empty avatar URL hides the avatar view.
                if (data.avatar.isEmpty()) {
                    binding.cavAvatar.isVisible = false
                } else {
                    binding.cavAvatar.isVisible = true
                    binding.cavAvatar.setData(
                        data.avatar,
                        data.nationalFlag,
                        avatarBox = data.avatarBox
                    )
                }
                binding.subtitle.text = data.nickname
                binding.ivBg.loadImageSafe(
                    data.bgImg,
                    placeHolder = R.drawable.bg_in_room_self_gaming,
                    isMirror = rtl
                )
                binding.ivBigImg.loadImageSafe(data.bigImg)
                binding.title.text = data.content
                // Each state restarts the animation, even for the same image.
                startScaleAnimation()
            }

            else -> {}
        }
    }

    /**
     * Three evenly spaced keyframes: 0 at start, 1.2 halfway (200 ms), then 1 at 400 ms.
     */
    fun createScaleHolder(property: String): PropertyValuesHolder {
        return PropertyValuesHolder.ofFloat(property, SCALE_START, SCALE_PEAK, SCALE_END)
    }

    fun startScaleAnimation() {
        animator?.cancel()
        // Zeroed first so the image stays hidden through the 300 ms delay, and no partial scale
        // from a cancelled run remains.
        binding.ivBigImg.scaleX = SCALE_START
        binding.ivBigImg.scaleY = SCALE_START
        animator = ObjectAnimator.ofPropertyValuesHolder(
            binding.ivBigImg,
            createScaleHolder("scaleX"),
            createScaleHolder("scaleY")
        ).apply {
            startDelay = SHOW_DELAY_MS
            duration = ANIMATION_DURATION_MS
            interpolator = LinearInterpolator()
            start()
        }
    }

    override fun onDetachedFromWindow() {
        // Stops a pending or running animation from updating a detached view.
        animator?.cancel()
        super.onDetachedFromWindow()
    }

    companion object {
        const val SHOW_DELAY_MS = 300L
        const val ANIMATION_DURATION_MS = 400L
        const val SCALE_START = 0f
        const val SCALE_PEAK = 1.2f
        const val SCALE_END = 1f
        const val ROTATION_DEGREES = 6f
    }
}

// Views of the bindings above under the names this file reads them by.
private val FlowAvatarBinding.cavAvatar get() = avatar
private val FlowAvatarBinding.ivBg get() = image
private val FlowAvatarBinding.ivBigImg get() = icon
