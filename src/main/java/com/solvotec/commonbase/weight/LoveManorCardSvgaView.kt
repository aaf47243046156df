/*
 * SVGA animation view that plays a decoration chosen by dressId. loadDress asks
 * LoveManorDecorateHelper for a local path, and the registered callback passes it to loadVideo,
 * which parses the file through SvgaUtils and starts playback. dressId stops repeated requests,
 * callback is kept so it can be unregistered when the id changes, and videoPath with ready let the
 * animation resume on reattach. Each constructor sets clearsAfterDetached.
 */
package com.solvotec.commonbase.weight

import android.content.Context
import android.util.AttributeSet
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAVideoEntity
import java.net.MalformedURLException
import app.log.LoveManorDecorateHelper
import app.log.SvgaUtils

class LoveManorCardSvgaView : SVGAImageView {
    private var ready: Boolean = false   // 是否加载过
    private var dressId: Int? = null
    private var videoPath: String = ""
    private var callback: LoveManorDecorateHelper.DecorateCallback? = null

    @Throws(MalformedURLException::class)
    constructor(context: Context) : super(context) {
        clearsAfterDetached = true
    }

    @Throws(MalformedURLException::class)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        clearsAfterDetached = true
    }

    @Throws(MalformedURLException::class)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        clearsAfterDetached = true
    }

    fun loadDress(dressId: Int, resourceUrl: String) {
        // A repeated call with the same id does nothing, so a rebound view keeps its current
        // animation; a new id first unregisters the old callback.
        if (this.dressId == null || this.dressId != dressId) {
            val oldDressId = this.dressId
            this.dressId = dressId
            if (oldDressId != null && callback != null) {
                LoveManorDecorateHelper.removeCallBack(oldDressId, callback!!)
            }
            // Id 0 with an empty URL stops after recording the id and removing the old callback,
            // leaving any animation already shown in place.
            if (dressId == 0 && resourceUrl.isEmpty()) return

            callback = object : LoveManorDecorateHelper.DecorateCallback {
                override fun onSuccess(path: String) {
                    // An empty path is ignored, so videoPath and ready keep their earlier values.
                    if (path.isEmpty()) return
                    loadVideo(path)
                }
            }

            LoveManorDecorateHelper.requestDecorate(
                dressId,
                resourceUrl,
                3,
                callback!!
            )
        }
    }

    fun loadVideo(path: String) {
        videoPath = path
        SvgaUtils.showFromSdcard(path, object : SvgaUtils.PathParseCallback {
            override fun onVideoLoaded(videoItem: SVGAVideoEntity, path: String?) {
                setVideoItem(videoItem)
                startAnimation()
                // ready turns true only after a successful parse, so reattaching does nothing for
                // a view whose file never loaded.
                ready = true
            }
        })
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (ready && videoPath.isNotEmpty()) {
            // When content is cleared on detach the file is parsed again from videoPath; otherwise
            // the kept video item only restarts.
            if (clearsAfterDetached) {
                loadVideo(videoPath)
            } else {
                startAnimation()
            }
        }
    }
}
