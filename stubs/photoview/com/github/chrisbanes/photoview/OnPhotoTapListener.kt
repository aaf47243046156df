// Stand-in for PhotoView: told of a tap on the photo, at x and y as fractions of its size.
package com.github.chrisbanes.photoview

import android.widget.ImageView

fun interface OnPhotoTapListener {
    fun onPhotoTap(view: ImageView, x: Float, y: Float)
}
