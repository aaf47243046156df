/*
 * Connects a bitmap load callback to a suspended coroutine. When the bitmap arrives it is saved as
 * a JPEG at the given path, and the continuation resumes with that path, or with null if saving or
 * loading fails. Both callbacks first check that the waiting coroutine is still active.
 */
package com.solvotec.moment

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.transition.Transition
import app.helper.PicLoaderHelper
import kotlinx.coroutines.CancellableContinuation
import app.log.LogHelper
import app.util2.ImageHelper
import kotlin.coroutines.resume

/**
 * 回调
 */
class CoverTarget(
    private val continuation: CancellableContinuation<String?>,
    path: String,
) : PicLoaderHelper.BitmapTarget() {
    private val path = path

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // Once the caller has been cancelled or has already resumed, no file is written and the
        // continuation is not touched.
        if (!continuation.isActive) {
            return
        }
        val result = ImageHelper.saveBitmap(
            resource, path, Bitmap.CompressFormat.JPEG, false
        )
        if (result) {
            LogHelper.logInfo(
                "PublishPresenter",
                "loadCoverFromVideo load video cover success"
            )
            continuation.resume(path)
        } else {
            LogHelper.logWarn(
                "PublishPresenter",
                "loadCoverFromVideo load video cover failure"
            )
            // Null tells the awaiting caller that no cover file exists at path.
            continuation.resume(null)
        }
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        if (!continuation.isActive) {
            return
        }
        LogHelper.logError(
            "PublishPresenter",
            "loadCoverFromVideo onLoadFailed"
        )
        // A failed load also resumes with null, so the caller never stays suspended.
        continuation.resume(null)
    }
}
