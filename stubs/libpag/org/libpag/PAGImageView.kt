// Stand-in for libpag (a native renderer): an image view that plays nothing visible; play() reports start and end to its listeners.
package org.libpag

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

open class PAGImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs) {
    interface PAGImageViewListener {
        fun onAnimationStart(view: PAGImageView?)
        fun onAnimationEnd(view: PAGImageView?)
        fun onAnimationCancel(view: PAGImageView?)
        fun onAnimationRepeat(view: PAGImageView?)
        fun onAnimationUpdate(view: PAGImageView?) {}
    }

    private val listeners = ArrayList<PAGImageViewListener>()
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
    fun setRepeatCount(count: Int) { repeatCount = count }
    fun setScaleMode(mode: Int) { scaleMode = mode }
    fun addListener(listener: PAGImageViewListener) { listeners.add(listener) }
    fun removeListener(listener: PAGImageViewListener) { listeners.remove(listener) }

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
}
