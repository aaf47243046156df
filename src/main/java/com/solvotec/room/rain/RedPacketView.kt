/*
 * Shows one red packet that can be tapped and then reveals a hit or miss image. It stacks three
 * image views in a FrameLayout: the packet, the miss image and the success image. setupRedPacket
 * loads all three images, gives the packet a quick random tilt and shows only the packet.
 * showResult hides the packet, shows one result image and starts its animation if the drawable
 * supports it. Half a second later both result images are hidden, which leaves the view blank
 * until setupRedPacket is called again.
 */
package com.solvotec.room.rain

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import anim.AnimatedDrawable
import app.helper.SizeHelper
import app.image.loadUrl
import app.random.RandomGenerator

class RedPacketView : FrameLayout {

    /**
     * The lazy children are first created when addChildViews runs from a constructor.
     */
    private val ivRedPacket by lazy { createRedPacketView(this) }
    private val ivMiss by lazy { createMissView(this) }
    private val ivSuccess by lazy { createSuccessView(this) }

    var codeId: String? = ""
    /**
     * The animator is kept so that a new setup, or detaching from the window, can cancel a running
     * tilt.
     */
    private var animator: ObjectAnimator? = null

    constructor(context: Context) : super(context) {
        addChildViews()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        addChildViews()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        addChildViews()
    }

    /**
     * 设置红包显示
     * @param redPacketUrl 红包显示图
     * @param successUrl 成功动画
     * @param missUrl 失败动画（未中奖）
     */
    fun setupRedPacket(redPacketUrl: String, successUrl: String, missUrl: String) {
        // 显示红包
        ivRedPacket.loadUrl(redPacketUrl, SizeHelper.dpToPx(90), SizeHelper.dpToPx(90))
        // The placeholders are local result images, so a hit or miss still shows while the remote
        // image loads or if it is missing.
        ivSuccess.loadUrl(
            successUrl,
            SizeHelper.dpToPx(100),
            SizeHelper.dpToPx(100),
            placeHolder = R.drawable.result_success
        )
        ivMiss.loadUrl(
            missUrl,
            SizeHelper.dpToPx(100),
            SizeHelper.dpToPx(100),
            placeHolder = R.drawable.result_fail
        )

        // 旋转
        animator?.cancel()
        // The packet rotates from 0 degrees to a random angle drawn by nextInt(5, 30). Over 20 ms
        // the tilt looks almost instant, so each packet lands at a slightly different angle.
        animator = ObjectAnimator.ofFloat(ivRedPacket, "rotation", 0f, RandomGenerator.nextInt(5, 30).toFloat())
        animator?.duration = 20
        animator?.start()

        // Visibility is reset here, so a view that already showed a result can be set up again.
        ivRedPacket.visibility = View.VISIBLE
        ivSuccess.visibility = View.GONE
        ivMiss.visibility = View.GONE
    }

    private fun addChildViews() {
        // The order of addView sets the stacking order: the success image, added last, is drawn
        // above the other two.
        addView(ivRedPacket, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        addView(ivMiss, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        addView(ivSuccess, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }

    /**
     * 显示结果
     * @param isSuccess true命中 false未命中
     */
    fun showResult(isSuccess: Boolean) {
        ivRedPacket.visibility = View.GONE
        ivSuccess.visibility = if (isSuccess) View.VISIBLE else View.GONE
        ivMiss.visibility = if (!isSuccess) View.VISIBLE else View.GONE

        // 显示动画
        val d = if (isSuccess) ivSuccess.drawable else ivMiss.drawable
        // Only an AnimatedDrawable is started; a static image or a placeholder is simply shown.
        if (d is AnimatedDrawable) {
            d.start()
        }

        // 一段时间后隐藏返回
        postDelayed({
            // After 500 ms both result images are hidden, and the packet stays GONE.
            hideResultViews(this)
        }, 500)
    }

    companion object {

        private fun createRedPacketView(parent: RedPacketView): AppCompatImageView {
            return AppCompatImageView(parent.context).apply {
                id = View.generateViewId()
                visibility = View.VISIBLE
            }
        }

        private fun createMissView(parent: RedPacketView): AppCompatImageView {
            return AppCompatImageView(parent.context).apply {
                id = View.generateViewId()
                visibility = View.GONE
            }
        }

        private fun createSuccessView(parent: RedPacketView): AppCompatImageView {
            return AppCompatImageView(parent.context).apply {
                id = View.generateViewId()
                visibility = View.GONE
            }
        }

        /**
         * This static helper can still reach the private children of the instance it is given.
         */
        private fun hideResultViews(p: RedPacketView) {
            p.ivSuccess.visibility = View.GONE
            p.ivMiss.visibility = View.GONE
        }
    }

    override fun onDetachedFromWindow() {
        animator?.cancel()
        super.onDetachedFromWindow()
    }
}
