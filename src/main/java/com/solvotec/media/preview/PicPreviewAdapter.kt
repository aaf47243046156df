/*
 * Binds each image URL to a zoomable PhotoView, loading it with a fallback drawable and driving a
 * circular progress view from the load progress. Taps on a photo go to one optional listener that
 * the host sets. The listener field is read at tap time, so a listener set after binding still
 * takes effect.
 */
package com.solvotec.media.preview

import app.image.loadImageSafe
import app.chat.adapter.LifecycleQuickAdapter
import android.view.View
import androidx.core.view.isGone
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.github.chrisbanes.photoview.PhotoView
import com.solvotec.commonbase.weight.CircleProgress

class PicPreviewAdapter(val supportPicAnim: Boolean) :
    LifecycleQuickAdapter<String, BaseViewHolder>(R.layout.item_big_pic) {

    private var picClickListener: PicClickListener? = null


    fun interface PicClickListener {
        fun onPicClick()
    }

    fun setPicClickListener(picClickListener: PicClickListener?) {
        this.picClickListener = picClickListener
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        val loading = holder.getView<PhotoView>(R.id.image)
        // This lets the user zoom in up to ten times.
        loading.setMaximumScale(10f)
        loading.loadImageSafe(
            item,
            errorHolder = R.drawable.ico_pic_default,
            progressListener = { contentLength ->
                runOnCoroutine {
                    // The progress view is looked up from the holder on every update, and its
                    // value is used directly as the progress.
                    val progress = holder.getView<View>(R.id.progress) as CircleProgress
                    progress.progress = contentLength
                    // hide the indicator once loading is complete
                    progress.isGone = contentLength == 100
                }
            },
            supportAnim = supportPicAnim
        )
        // A tap anywhere on the photo calls the listener, and nothing happens when no listener is
        // set.
        loading.setOnPhotoTapListener { _, _, _ ->
            picClickListener?.onPicClick()
        }
    }
}
