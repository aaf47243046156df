// Stand-in for SVGAPlayer: an ImageView that keeps the video item and reports start and finish to its callback; draws no frames.
package com.opensource.svgaplayer

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

open class SVGAImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatImageView(context, attrs, defStyleAttr) {
    var loops = 0
    var clearsAfterStop = true
    var clearsAfterDetached = true
    var callback: SVGACallback? = null
    var videoItem: SVGAVideoEntity? = null
        private set
    var isAnimating = false
        private set

    fun setVideoItem(videoItem: SVGAVideoEntity?) {
        this.videoItem = videoItem
    }

    fun startAnimation() {
        if (videoItem == null) return
        isAnimating = true
        callback?.onStep(0, 0.0)
        post { if (isAnimating) stopAnimation(clearsAfterStop); callback?.onFinished() }
    }

    fun pauseAnimation() {
        isAnimating = false
        callback?.onPause()
    }

    @JvmOverloads
    fun stopAnimation(clear: Boolean = clearsAfterStop) {
        isAnimating = false
        if (clear) videoItem = null
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAnimation(clearsAfterDetached)
    }
}
