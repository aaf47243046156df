// Stand-in for libpag (a native renderer): a view that plays nothing visible; play() reports start and end to its listeners.
package org.libpag

import android.content.Context
import android.util.AttributeSet
import android.view.View

open class PAGView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    interface PAGViewListener {
        fun onAnimationStart(view: PAGView?)
        fun onAnimationEnd(view: PAGView?)
        fun onAnimationCancel(view: PAGView?)
        fun onAnimationRepeat(view: PAGView?)
        fun onAnimationUpdate(view: PAGView?) {}
    }

    private val listeners = ArrayList<PAGViewListener>()
    private var composition: PAGFile? = null
    private var path: String? = null
    private var repeatCount = 1
    private var scaleMode = PAGScaleMode.LetterBox
    var isPlaying = false
        private set

    fun setPath(path: String?): Boolean {
        this.path = path
        composition = PAGFile.Load(path)
        return composition != null
    }

    fun getPath(): String? = path
    fun setComposition(file: PAGFile?) { composition = file }
    fun getComposition(): PAGFile? = composition
    fun setRepeatCount(count: Int) { repeatCount = count }
    fun setScaleMode(mode: Int) { scaleMode = mode }
    fun addListener(listener: PAGViewListener) { listeners.add(listener) }
    fun removeListener(listener: PAGViewListener) { listeners.remove(listener) }
    fun freeCache() {}
    fun setProgress(progress: Double) {}

    fun play() {
        isPlaying = true
        listeners.toList().forEach { it.onAnimationStart(this) }
        post {
            if (isPlaying) {
                isPlaying = false
                listeners.toList().forEach { it.onAnimationEnd(this) }
            }
        }
    }

    fun pause() { isPlaying = false }

    fun stop() {
        if (isPlaying) {
            isPlaying = false
            listeners.toList().forEach { it.onAnimationCancel(this) }
        }
    }
}
