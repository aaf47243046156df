/*
 * Waits for a video's cover bitmap to load, then launches SendMediaCoverBlock on the chat
 * container fragment with the picked video, the cover path and that bitmap.
 */
package com.solvotec.chat.chat.container

import android.graphics.Bitmap
import app.helper.PicLoaderHelper.BitmapTarget
import com.solvotec.commonbase.type.CoroutineRunTime
import com.solvotec.media.picker.PickedMediaInfo
import com.bumptech.glide.request.transition.Transition
import ui.dialog.launch

/**
 * The fragment, video and cover path are held here because onResourceReady receives only the
 * bitmap.
 */
class MediaCoverTarget(private val fragment: ChatContainerFragment,
                       private val pickedVideo: PickedMediaInfo,
                       private val coverPath: String) : BitmapTarget() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // Sends the video together with its loaded cover once the bitmap is ready
        fragment.launch(CoroutineRunTime.Started, block = SendMediaCoverBlock(fragment, pickedVideo, coverPath, resource))
    }
}
