/*
 * Compresses picked images for the picture-selector library and reports each result through its
 * key-value callback. onStartCompress sets the compressor to filter out GIF names, to build output
 * names from a CMP_ prefix and a target extension, and to tag HEIC/HEIF sources with an _HEIC_
 * marker. On success, the listener switches to a common context and takes a shared mutex. For
 * marked JPEG outputs it then reads the source's rotation, rotates the compressed pixels if needed
 * and resets the EXIF orientation to normal. It then calls back on main with the source and the
 * final path, while errors call back with a null path.
 */
package app.mediapicker

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import androidx.exifinterface.media.ExifInterface
import app.compress.CompressListener
import app.compress.ImageCompressor
import app.helper.AppScopeHelper
import app.helper.withCommonContext
import app.log.LogHelper
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.luck.picture.lib.utils.BitmapUtils
import com.luck.picture.lib.utils.DateUtils
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.io.File
import java.io.FileOutputStream

class PicCompressEngine : CompressFileEngine {

    override fun onStartCompress(
        context: Context?,
        source: ArrayList<Uri?>?,
        call: OnKeyValueResultCallbackListener?
    ) {
        ImageCompressor.with(context)
            .load(source)
            .ignoreBy(100)
            .filter { !it.endsWith(".GIF") && !it.endsWith(".gif") }
            .setRenameListener {
                // For example, a .heic source gets a name of CMP_ plus the generated part, then
                // _HEIC_ and .jpg, while a .png source keeps .png with no marker.
                val targetExtension = getTargetExtension(it)
                // HEIC sources are written as JPEG; the marker flags files whose orientation needs fixing
                val marker = if (isHeic(it)) "_HEIC_" else ""
                DateUtils.getCreateFileName("CMP_") + marker + targetExtension
            }
            .setCompressListener(ImageCompressListener(call, this, context))
            .launch()
    }

    private fun fixCompressedImageOrientation(
        context: Context?,
        photoPath: String?,
        compressFile: File?
    ): String {
        // Without a compressed file the result is an empty path, and the other early returns hand
        // back the compressed path unchanged.
        val compressPath = compressFile?.absolutePath ?: return ""
        if (context == null || photoPath.isNullOrEmpty() || !compressFile.exists()) {
            return compressPath
        }
        // Only outputs carrying the rename marker and a JPEG extension go on, so ordinary
        // compressed files are never decoded here.
        if (!isHeicCompressed(compressPath)) {
            return compressPath
        }

        return try {
            // The degree is read from the original source path, not from the compressed copy.
            val orientation = BitmapUtils.readPictureDegree(context, photoPath)
            when {
                // A zero degree needs no pixel rotation, but the tag is still reset to normal.
                // When rotation fails, the tag is left as written.
                orientation == 0 -> resetExifOrientation(compressPath).let { compressPath }
                rotateCompressedFile(compressPath, orientation) -> resetExifOrientation(
                    compressPath
                ).let { compressPath }

                else -> compressPath
            }
        } catch (e: Exception) {
            LogHelper.logError(TAG, "fixCompressedImageOrientation failure ${e.message}")
            compressPath
        }
    }

    private fun isHeic(path: String?): Boolean {
        return path?.endsWith(".heic", ignoreCase = true) == true ||
            path?.endsWith(".heif", ignoreCase = true) == true
    }

    private fun isJpeg(path: String?): Boolean {
        return path?.endsWith(".jpg", ignoreCase = true) == true ||
            path?.endsWith(".jpeg", ignoreCase = true) == true
    }

    private fun isHeicCompressed(compressPath: String): Boolean {
        return isJpeg(compressPath) && compressPath.contains("_HEIC_")
    }

    /**
     * HEIC and HEIF map to .jpg and GIF stays .gif, while other paths keep their last-dot suffix,
     * so a/b.png gives .png. A missing, empty or dotless path gives .jpg.
     */
    private fun getTargetExtension(filePath: String?): String {
        val path = filePath ?: return ".jpg"
        if (path.isEmpty()) {
            return ".jpg"
        }
        return when {
            path.endsWith(".heic", ignoreCase = true) -> ".jpg"
            path.endsWith(".heif", ignoreCase = true) -> ".jpg"
            path.endsWith(".gif", ignoreCase = true) -> ".gif"
            else -> {
                val suffixIndex = path.lastIndexOf(".")
                if (suffixIndex == -1) {
                    ".jpg"
                } else {
                    path.substring(suffixIndex)
                }
            }
        }
    }

    private fun resetExifOrientation(filePath: String) {
        // Only JPEG paths are rewritten, and any failure while saving is logged and ignored.
        if (!isJpeg(filePath)) {
            return
        }
        try {
            ExifInterface(filePath).apply {
                setAttribute(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL.toString())
                saveAttributes()
            }
        } catch (e: Exception) {
            LogHelper.logError(TAG, "resetExifOrientation failure ${e.message}")
        }
    }

    /**
     * Returns the JPEG compress result at quality 90, so true means the file was rewritten. A
     * failed decode, an OOM or any exception returns false.
     */
    private fun rotateCompressedFile(filePath: String, degree: Int): Boolean {
        var sourceBitmap: Bitmap? = null
        var rotatedBitmap: Bitmap? = null
        return try {
            sourceBitmap = BitmapFactory.decodeFile(filePath) ?: return false
            rotatedBitmap = Bitmap.createBitmap(
                sourceBitmap,
                0,
                0,
                sourceBitmap.width,
                sourceBitmap.height,
                Matrix().apply { postRotate(degree.toFloat()) },
                true
            )

            FileOutputStream(filePath).use { outputStream ->
                rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, outputStream)
            }
        } catch (e: OutOfMemoryError) {
            LogHelper.logError(TAG, "rotateCompressedFile oom ${e.message}")
            false
        } catch (e: Exception) {
            LogHelper.logError(TAG, "rotateCompressedFile failure ${e.message}")
            false
        } finally {
            sourceBitmap?.recycle()
            // createBitmap can return the source itself, so the identity check stops the same
            // bitmap from being recycled twice.
            if (rotatedBitmap !== sourceBitmap) {
                rotatedBitmap?.recycle()
            }
        }
    }

    private class ImageCompressListener(
        private val listener: OnKeyValueResultCallbackListener?,
        private val engine: PicCompressEngine,
        private val context: Context?
    ) : CompressListener {

        override fun onStart() {
        }

        override fun onSuccess(
            source: String?,
            compressFile: File?
        ) {
            // The callback gets an empty key for a null source, while the orientation fix still
            // receives the raw source.
            val safeSource = source.orEmpty()
            AppScopeHelper.launchOnMain {
                val result = withCommonContext {
                    // The mutex lives in the companion, so only one orientation fix runs at a time
                    // across all engine instances.
                    mutex.withLock {
                        engine.fixCompressedImageOrientation(context, source, compressFile)
                    }
                }
                listener?.onCallback(safeSource, result)
            }
        }

        override fun onError(source: String?, e: Throwable?) {
            // Errors are reported with a null result path and are not logged.
            listener?.onCallback(source.orEmpty(), null)
        }
    }

    private companion object {

        const val TAG = "PicCompressEngine"

        const val JPEG_QUALITY = 90

        // Serializes orientation fixes of compressed files
        val mutex: Mutex by lazy {
            Mutex()
        }
    }
}
