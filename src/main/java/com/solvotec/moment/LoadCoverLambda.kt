/*
 * Makes a JPEG cover file for a video and returns its path, or null. It first takes the cover
 * bitmap that VideoCompress reports for the video and saves it directly. If none is available, it
 * asks PicLoaderHelper to load a bitmap from the video path, and CoverTarget saves it and resumes
 * the coroutine. The suspension ends only when one of these branches resumes the continuation.
 */
package com.solvotec.moment

import android.graphics.Bitmap
import app.base.BaseApplication
import compress.VideoCompress
import app.helper.PathHelper
import app.helper.PicLoaderHelper
import app.log.LogHelper
import app.util2.ImageHelper
import java.io.File
import java.lang.ref.SoftReference
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class LoadCoverLambda(private val savedPrefix: String, private val savedVideoPath: String) {
    suspend fun run(): String? {
        return suspendCancellableCoroutine { cc ->
            LogHelper.logInfo(
                "PublishPresenter",
                "loadCoverFromVideo start load video cover "
            )

            // A timestamp suffix keeps names distinct, e.g. prefix "p" at millis 1234 gives
            // "p1234.jpeg", placed under picDir().
            val path = savedPrefix + System.currentTimeMillis() + ".jpeg"
            val savePath = PathHelper.picDir() + File.separator + path

            val videoInfo = VideoCompress.getVideoBasicInfo(savedVideoPath)
            val bmp = videoInfo?.coverBitmapValue
            // A null bitmap can come from a null videoInfo or from one without a cover, and both
            // fall back to the loader below.
            if (bmp != null) {
                val result = ImageHelper.saveBitmap(
                    bmp, savePath, Bitmap.CompressFormat.JPEG, false
                )
                if (result) {
                    LogHelper.logInfo(
                        "PublishPresenter",
                        "loadCoverFromVideo load video cover success"
                    )
                    cc.resume(savePath)
                } else {
                    LogHelper.logWarn(
                        "PublishPresenter",
                        "loadCoverFromVideo load video cover failure"
                    )
                    cc.resume(null)
                }
            } else {
                LogHelper.logInfo(
                    "PublishPresenter",
                    "loadCoverFromVideo videoInfo is null use glide load cover"
                )
                // The target is passed only inside a SoftReference. From here on, CoverTarget
                // alone resumes cc, with savePath or null.
                PicLoaderHelper.loadBitmapLogged(
                    BaseApplication.getInstance(),
                    savedVideoPath,
                    SoftReference(CoverTarget(cc, savePath))
                )
            }
        }
    }
}
