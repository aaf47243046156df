/*
 * An SVGA image view that plays animations loaded from a local file path through SvgaUtils, and
 * remembers the last requested path in currentPath. loadPath hands SvgaUtils a new Callback, and
 * that callback applies the parsed video only if the view still wants the same path, so a late
 * result for an older request is dropped. When clearsAfterDetached is set, attaching to a window
 * clears the drawable and reloads the remembered path, while release empties the path so nothing
 * comes back.
 */
package com.solvotec.commonbase.weight

import android.content.Context
import android.util.AttributeSet
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAVideoEntity
import app.log.LogHelper
import app.log.SvgaUtils

class AdornSvgaView : SVGAImageView {
    /**
     * Holds the path of the most recent request. It is emptied on release and when that request
     * fails, so an empty value means there is nothing to reload on attach.
     */
    private var currentPath: String = ""

    init {
        clearsAfterDetached = true
    }

    fun release() {
        LogHelper.logInfo("AdornSvgaView", "destroy")
        currentPath = ""
        h("AdornSvgaView destroy")
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    fun loadPath(path: String, key: Long? = 0) {
        // A repeated request for the same path skips reloading only when the view keeps its
        // content across detach.
        if (!clearsAfterDetached && path == currentPath) {
            x()
            return
        }
        currentPath = path
        // requestPath is stored on the callback so onError can tell whether the request that
        // failed is still the current one.
        SvgaUtils.showFromSdcard(path, Callback(key, this).also { it.requestPath = path }, key)
    }

    override fun onAttachedToWindow() {
        if (clearsAfterDetached) {
            setImageDrawable(null) // 清除之前的绘制
            if (currentPath.isNotEmpty()) {
                loadPath(currentPath)
            }
        }
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        if (clearsAfterDetached) {
            F(true)
        }
        super.onDetachedFromWindow()
    }

    private class Callback(private val key: Long?, private val view: AdornSvgaView) :
        SvgaUtils.PathParseCallback {
        var requestPath: String = ""

        override fun onError() {
            LogHelper.logInfo("AdornSvgaView", "onError key $key ")
            if (view.currentPath == requestPath) {
                view.currentPath = ""
            }
        }

        override fun onVideoLoaded(videoItem: SVGAVideoEntity, path: String?) {
            LogHelper.logInfo("AdornSvgaView", "onComplete key:$key")
            // Compares with the path the loader reports, not with requestPath. A mismatch means
            // loadPath was called again with another path in the meantime.
            if (view.currentPath != path) {
                LogHelper.logWarn("AdornSvgaView", "onComplete key:$key mPath != path")
                return
            }
            view.u(videoItem, key)
            view.x()
        }
    }
}
