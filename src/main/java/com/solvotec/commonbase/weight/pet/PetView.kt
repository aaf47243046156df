/*
 * Plays a PAG file on repeat and remembers the last requested url so that a repeat request for it
 * is skipped.
 */
package com.solvotec.commonbase.weight.pet

import android.content.Context
import android.util.AttributeSet
import org.libpag.PAGFile
import org.libpag.PAGView

class PetView : PAGView {

    private var url: String? = null

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    fun release() {
        stop()
        setComposition(null)
        freeCache()
        url = null
    }

    fun loadUrl(url: String?) {
        // The same url twice, including null twice, is a no-op.
        if (url == this.url) return
        release()
        this.url = url
        if (url.isNullOrEmpty()) return
        setScaleMode(1)
        setRepeatCount(-1)
        setPathAsync(url, object : PAGFile.LoadListener {
            override fun onLoad(pagFile: PAGFile?) {
                if (pagFile == null) {
                    // Forgetting the url on a failed load lets the next call with the same url
                    // retry it.
                    this@PetView.url = null
                } else {
                    play()
                }
            }
        })
    }
}
