package com.solvotec.chat.chat.container

import android.graphics.Bitmap
import app.helper.AppScopeHelper
import app.util2.ImageHelper
import com.solvotec.media.picker.PickedMediaInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * Saves the loaded cover of a picked video at [coverPath] (off the main thread), then sends the
 * video with that cover; nothing is sent when the cover can't be written.
 */
class SendMediaCoverBlock(
    private val fragment: ChatContainerFragment,
    private val video: PickedMediaInfo,
    private val coverPath: String,
    private val cover: Bitmap,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val saved = withContext(AppScopeHelper.commonDispatcher) {
            ImageHelper.saveBitmap(cover, coverPath, Bitmap.CompressFormat.JPEG)
        }
        if (saved) fragment.sendVideoWithCover(video, coverPath)
    }
}
