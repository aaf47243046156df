package com.solvotec.room.weight

import android.content.Context
import android.util.AttributeSet
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAVideoEntity
import app.log.SvgaUtils

class RvItemSvgaImageView : SVGAImageView {
    private var path: String? = null
    private var videoLoaded = false

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * The path is kept so onAttachedToWindow can reload it. A parse that finishes after the view
     * has detached is dropped.
     */
    fun loadVideo(path: String) {
        this.path = path
        videoLoaded = false
        SvgaUtils.parseSvga(path, object : SvgaUtils.ParseCallback {
            override fun onVideoLoaded(videoItem: SVGAVideoEntity) {
                if (!isAttachedToWindow || this@RvItemSvgaImageView.path != path) {
                    return
                }
                setVideoItem(videoItem)
                videoLoaded = true
                x()
            }
        })
    }

    /**
     * If the player cleared its content on detach, or no video was set, the path is parsed again. Otherwise only x() is
     * called. Nothing happens when no path was ever loaded.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (path.isNullOrEmpty()) {
            return
        }
        this.path?.let {
            if (clearsAfterDetached || !videoLoaded) {
                loadVideo(it)
            } else {
                x()
            }
        }
    }
}
