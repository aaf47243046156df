/*
 * Copies the content behind a URI into a randomly named file in the picker cache directory. It
 * returns the copy's path, byte length and MIME type, plus the width, height and duration read
 * from the copy. No failure is thrown to the caller; each one returns null. A missing cache
 * directory or a null input stream is logged and returns early. Any exception deletes the partly
 * written file and logs the stage reached.
 */
package com.solvotec.media.picker

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import app.log.LogHelper
import java.io.File
import java.io.FileOutputStream
import java.util.UUID

/**
 * Helper class for copying a URI to cache using coroutines
 */
internal class CopyToCacheCoroutine(
    private val context: Context,
    private val uri: Uri,
) {
    suspend operator fun invoke(): PickedMediaInfo? {
        // Step reached so far, reported when the copy fails
        var stage = "getType"
        // Both are declared outside the try so the catch block can log the directory state and
        // delete a partial file.
        var cacheDir: File? = null
        var destinationFile: File? = null

        return try {
            // An unknown type falls back to image/jpeg, which in turn makes the extension jpg.
            val mimeType = context.contentResolver.getType(uri) ?: "image/jpeg"
            LogHelper.logInfo(
                "MediaPickerHelper",
                "copyToCacheWithMeta mimeType=$mimeType authority=${uri.authority}"
            )
            val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType) ?: "jpg"

            stage = "prepareDestination"
            cacheDir = MediaPickerHelper.getPickerCacheDir(context)
            if (cacheDir.isDirectory.not()) {
                LogHelper.logError(
                    "MediaPickerHelper",
                    "copyToCacheWithMeta failed stage=$stage authority=${uri.authority} " +
                            "cacheDirUnavailable"
                )
                return null
            }

            // A random name keeps parallel copies into the same directory from clashing. For
            // example, image/png gives a name like "<uuid>.png".
            val destFile = File(cacheDir, "${UUID.randomUUID()}.$extension")
            destinationFile = destFile

            stage = "openSource"
            // Each nested step updates the stage so the catch can tell whether opening the source,
            // opening the destination or the copy failed, and use closes both streams either way.
            context.contentResolver.openInputStream(uri)?.use { ins ->
                stage = "openDestination"
                FileOutputStream(destFile).use { outs ->
                    stage = "copy"
                    ins.copyTo(outs)
                }
            } ?: run {
                LogHelper.logWarn(
                    "MediaPickerHelper",
                    "copyToCacheWithMeta failed stage=$stage authority=${uri.authority} inputStream=null"
                )
                return null
            }
            val pickedFile = MediaPickerHelper.readMediaMeta(destFile, mimeType)

            PickedMediaInfo(
                destFile.absolutePath,
                pickedFile.width,
                pickedFile.height,
                pickedFile.durationMs,
                mimeType,
                destFile.length()
            )
        } catch (e: Exception) {
            // This covers a failed copy or a failed metadata read, so no partial file stays in the
            // cache.
            destinationFile?.delete()
            LogHelper.logError(
                "MediaPickerHelper",
                "copyToCacheWithMeta failed stage=$stage authority=${uri.authority} " +
                        "exception=${e.javaClass.simpleName} cause=${e.cause?.javaClass?.simpleName} " +
                        "cacheDirExists=${cacheDir?.exists()} cacheDirIsDirectory=${cacheDir?.isDirectory}"
            )
            null
        }
    }
}
