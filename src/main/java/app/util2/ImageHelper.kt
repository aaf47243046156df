package app.util2

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.blankj.utilcode.util.ImageUtils
import java.io.File

/**
 * Utility helper for image processing operations.
 * Provides methods for converting between different image formats and performing image operations.
 */
object ImageHelper {

    /**
     * Convert Drawable to Bitmap.
     *
     * @param drawable The drawable to convert
     * @return Bitmap representation or null
     */
    fun drawableToBitmap(drawable: Drawable?): Bitmap? {
        // A null drawable is passed on rather than rejected, so callers must handle a null result.
        return ImageUtils.drawable2Bitmap(drawable)
    }

    /**
     * Convert resource ID to Bitmap.
     *
     * @param resId The resource ID
     * @return Bitmap representation or null
     */
    fun resourceToBitmap(resId: Int): Bitmap? {
        return ImageUtils.getBitmap(resId)
    }

    /**
     * Convert File to Bitmap.
     *
     * @param file The file to read as bitmap
     * @return Bitmap representation or null
     */
    fun fileToBitmap(file: File?): Bitmap? {
        return ImageUtils.getBitmap(file)
    }

    /**
     * Convert file path to Bitmap.
     *
     * @param filePath The file path
     * @return Bitmap representation or null
     */
    fun pathToBitmap(filePath: String?): Bitmap? {
        return ImageUtils.getBitmap(filePath)
    }

    /**
     * Get image dimensions from File.
     *
     * @param file The image file
     * @return The size array
     */
    fun getImageSize(file: File?): IntArray {
        // The declared return type is non-null. If ImageUtils.getSize returned null, Kotlin's null
        // check would throw here instead of returning null.
        return ImageUtils.getSize(file)
    }

    /**
     * Get image dimensions from file path.
     *
     * @param filePath The image file path
     * @return The size array
     */
    fun getImageSizeFromPath(filePath: String?): IntArray {
        // Same as getImageSize, except the path is resolved inside ImageUtils. A null path is
        // passed straight through.
        return ImageUtils.getSize(filePath)
    }

    /**
     * Save bitmap to file.
     *
     * @param bitmap The bitmap to save
     * @param filePath The destination file path
     * @param format The compression format
     * @return True if successful, false otherwise
     */
    fun saveBitmap(
        bitmap: Bitmap?,
        filePath: String,
        format: Bitmap.CompressFormat,
        recycle: Boolean = false
    ): Boolean {
        // recycle defaults to false, so callers that omit it keep the earlier behaviour. It is
        // forwarded unchanged as the last argument.
        return ImageUtils.save(bitmap, filePath, format, recycle)
    }

    /**
     * Save bitmap into a directory.
     *
     * @param bitmap The bitmap to save
     * @param dirName The directory name
     * @param format The compression format
     * @return File object of saved image, or null if failed
     */
    fun saveBitmapToDir(
        bitmap: Bitmap?,
        dirName: String,
        format: Bitmap.CompressFormat
    ): File? {
        // Failure is reported only by a null return, so check the result before using the file.
        return ImageUtils.save2Album(bitmap, dirName, format)
    }
}
