/*
 * Wraps a callback-based compression of one image file in a suspending call that returns the
 * compressed file's absolute path, or null on error. The builder gets the file as a URI, the
 * threshold 100 through ignoreBy, NonGifFilter as the filter (it rejects paths ending in .gif) and
 * CompressedFileNamer for output names. The listener then resumes the coroutine.
 */
package com.solvotec.media.picker

import app.compress.CompressListener
import app.compress.ImageCompressor
import android.content.Context
import android.net.Uri
import kotlinx.coroutines.suspendCancellableCoroutine
import app.log.LogHelper
import java.io.File
import kotlin.coroutines.resume

/**
 * Helper class for compressing images using coroutines
 */
internal class CompressImageCoroutine(
    private val savedContext: Context,
    private val savedFile: File,
) {
    suspend operator fun invoke(): String? {
        return suspendCancellableCoroutine { cont ->
            ImageCompressor.with(savedContext)
                .load(listOf(Uri.fromFile(savedFile)))
                .ignoreBy(100)
                .filter(NonGifFilter::apply)
                .setRenameListener(CompressedFileNamer::rename)
                .setCompressListener(object : CompressListener {
                    override fun onStart() {
                    }
                    
                    override fun onSuccess(source: String?, compressFile: File?) {
                        // The isActive check means only the first of success or error resumes the
                        // continuation, because a second resume would throw.
                        if (cont.isActive) {
                            LogHelper.logInfo("MediaPickerHelper", "compressImage success ${compressFile?.absolutePath}")
                            // A null compressFile also reaches the caller as null.
                            cont.resume(compressFile?.absolutePath)
                        }
                    }
                    
                    override fun onError(source: String?, e: Throwable?) {
                        LogHelper.logError("MediaPickerHelper", "compressImage error ${e?.message}")
                        if (cont.isActive) {
                            cont.resume(null)
                        }
                    }
                })
                .launch()
        }
    }
}
