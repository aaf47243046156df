// Stand-in for PhotoView: an ImageView that keeps its zoom limit and reports taps on the photo; no pinch zoom.
package com.github.chrisbanes.photoview

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView

open class PhotoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs) {
    var maximumScale = 3f
    private var photoTap: OnPhotoTapListener? = null

    init {
        setOnClickListener { v -> photoTap?.onPhotoTap(v as ImageView, 0.5f, 0.5f) }
    }

    fun setOnPhotoTapListener(listener: OnPhotoTapListener?) { photoTap = listener }
}
