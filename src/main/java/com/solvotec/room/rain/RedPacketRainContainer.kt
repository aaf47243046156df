package com.solvotec.room.rain

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import app.helper.SizeHelper
import com.solvotec.commonbase.dao.resp.RedPacketRainMaterial
import kotlin.random.Random

/**
 * The red packet rain: each added code falls from the top as a packet; tapping a packet asks for
 * its code once, and the packet then shows whether it was a hit.
 */
class RedPacketRainContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    interface OnCodeClickListener {
        fun onCodeClick(codeId: String)
    }

    private var material: RedPacketRainMaterial? = null
    private var listener: OnCodeClickListener? = null
    private val packets = mutableMapOf<String, RedPacketView>()
    private val animators = mutableListOf<Animator>()

    fun setMaterial(material: RedPacketRainMaterial, listener: OnCodeClickListener) {
        this.material = material
        this.listener = listener
    }

    /**
     * How long one packet takes to fall through the container, in milliseconds; the material's
     * speed is that time in seconds.
     */
    fun getAnimDuration(): Long = (material?.speed?.takeIf { it > 0 } ?: DEFAULT_FALL_SECONDS) * 1000L

    fun addCode(code: String) {
        val material = material ?: return
        val size = SizeHelper.dpToPx(90)
        val packet = RedPacketView(context).apply {
            setupRedPacket(material.rainDropUrl, material.hitUrl, material.missUrl)
            setOnClickListener {
                // A packet is opened once; later taps on it do nothing.
                setOnClickListener(null)
                listener?.onCodeClick(code)
            }
        }
        packets[code] = packet
        addView(packet, LayoutParams(size, size))
        packet.translationX = Random.nextInt((width - size).coerceAtLeast(1)).toFloat()
        val animator = ObjectAnimator.ofFloat(packet, "translationY", -size.toFloat(), height.toFloat()).apply {
            duration = getAnimDuration()
            interpolator = LinearInterpolator()
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    animators.remove(animation)
                    packets.remove(code)
                    removeView(packet)
                }
            })
        }
        animators += animator
        animator.start()
    }

    fun showCodeResult(code: String, isHit: Boolean) {
        packets[code]?.showResult(isHit)
    }

    fun endRain() {
        animators.toList().forEach { it.cancel() }
        animators.clear()
        packets.clear()
        removeAllViews()
    }

    override fun onDetachedFromWindow() {
        endRain()
        super.onDetachedFromWindow()
    }

    companion object {
        private const val DEFAULT_FALL_SECONDS = 3
    }
}
