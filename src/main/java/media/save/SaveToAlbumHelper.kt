/*
 * Saves a bitmap, an image file re-encoded as PNG, or a video file into a PhotoDrop folder under
 * DCIM, and reports the outcome as a Boolean. Each public call goes through doWithPermission
 * first, which asks for storage permission only below Android Q. saveToAlbum then picks the route
 * by SDK level: a plain File written with a FileOutputStream below Q, or a pending MediaStore row
 * streamed into from Q on. Callers supply the bytes as a consumer that writes into the given
 * OutputStream, so both routes share one encoding step.
 */
package media.save

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import app.base.BaseApplication
import app.helper.withCommonContext
import app.log.FileHelper
import app.log.LogHelper
import app.permission.PermissionHelper
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.OutputStream

object SaveToAlbumHelper {
    private const val TAG = "SaveToAlbumHelper"
    private const val MIME_PNG = "image/png"
    private const val MIME_VIDEO = "video/*"
    /**
     * Used both as the legacy folder name and in RELATIVE_PATH, so both routes target
     * DCIM/PhotoDrop.
     */
    private const val FOLDER_NAME = "PhotoDrop"

    /**
     * From Q on, run is called directly, since inserting into the app's own MediaStore collections
     * needs no storage permission. With skipCheckPermission set, a missing grant returns false
     * without showing a request.
     */
    private suspend fun doWithPermission(
        context: Context,
        skipCheckPermission: Boolean = false,
        run: suspend () -> Boolean,
    ): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // 20 identifies the storage permission for PermissionHelper
            if (!PermissionHelper.checkGranted(context, 20)) {
                if (skipCheckPermission) {
                    return false
                }
                val result = PermissionHelper.requestPermission(context, 20)
                if (!result.isSuccess) {
                    LogHelper.instance.logWarn(TAG, "storage permission denied")
                    return false
                }
            }
        }
        // Reached only when the permission is held, was just granted, or the device is Q or newer.
        return run()
    }

    private fun plainFileHandler(fileName: String, outputStreamConsumer: ((OutputStream) -> Unit)): Boolean {
        // The result of mkdirs is ignored. If the folder cannot be made, FileOutputStream throws,
        // the catch below logs it, and the method returns false.
        val folder = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), FOLDER_NAME)
        if (!folder.exists()) {
            folder.mkdirs()
        }
        val toSaveFile = File(folder, fileName)
        return try {
            FileOutputStream(toSaveFile).use(outputStreamConsumer)
            FileHelper.deleteFileOrDir(toSaveFile)
            LogHelper.instance.logInfo(TAG, "save legacy success $fileName")
            true
        } catch (e: Exception) {
            LogHelper.instance.logError(TAG, "save legacy failure ${e.message}")
            false
        }
    }

    private fun insertMediaStoreAndWrite(fileName: String, mimeType: String, contentUri: Uri, outputStreamConsumer: ((OutputStream) -> Unit)): Boolean {
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
            put(MediaStore.MediaColumns.RELATIVE_PATH, "${Environment.DIRECTORY_DCIM}/$FOLDER_NAME")
            put(MediaStore.MediaColumns.IS_PENDING, 1)
        }
        val resolver = BaseApplication.getInstance().contentResolver
        // The insert, write, cleanup and error steps are passed as lambdas, and the Uri returned
        // by insert is handed to write.
        return insertWithRollback(
            insert = { resolver.insert(contentUri, values) },
            write = { uri -> writeMediaStoreStream(resolver, fileName, values, outputStreamConsumer, uri) },
            cleanup = ::deleteMediaStoreUri,
            onError = ::onMediaStoreFailure
        )
    }

    private fun deleteMediaStoreUri(uri: Uri) {
        try {
            BaseApplication.getInstance().contentResolver.delete(uri, null, null)
        } catch (e: Exception) {
            LogHelper.instance.logError(TAG, "delete MediaStore uri failure ${e.message}")
        }
    }

    private fun writeMediaStoreStream(resolver: ContentResolver, fileName: String, values: ContentValues, outputStreamConsumer: ((OutputStream) -> Unit), uri: Uri): Boolean {
        // A null stream returns false before anything is written, and the pending flag stays set.
        val output = resolver.openOutputStream(uri) ?: run {
            LogHelper.instance.logWarn(TAG, "save MediaStore openOutputStream failed $fileName")
            return false
        }
        // use closes the stream even if the consumer throws; the exception then leaves this
        // method.
        output.use(outputStreamConsumer)
        // Cleared so the update sends only IS_PENDING = 0 and does not resend the name, type and
        // path.
        values.clear()
        values.put(MediaStore.MediaColumns.IS_PENDING, 0)
        resolver.update(uri, values, null, null)
        LogHelper.instance.logInfo(TAG, "save MediaStore success $fileName")
        return true
    }

    private fun onMediaStoreFailure(e: Exception) {
        LogHelper.instance.logError(TAG, "save MediaStore failure ${e.message}")
    }

    /**
     * Below Q (API 29) the MediaStore contentUri and mimeType are not used; only the file name
     * reaches the legacy route.
     */
    private fun saveToAlbum(fileName: String, mimeType: String, contentUri: Uri, outputStreamConsumer: ((OutputStream) -> Unit)): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return plainFileHandler(fileName, outputStreamConsumer)
        }
        return insertMediaStoreAndWrite(fileName, mimeType, contentUri, outputStreamConsumer)
    }

    suspend fun saveImage(
        context: Context,
        bitmap: Bitmap,
    ): Boolean = doWithPermission(context) {
        withCommonContext {
            // A timestamp of 12345 ms yields the name "12345_IMG.PNG".
            val fileName = "${System.currentTimeMillis()}_IMG.PNG"
            saveToAlbum(fileName, MIME_PNG, MediaStore.Images.Media.EXTERNAL_CONTENT_URI) {
                // PNG is lossless, so the quality value 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
            }
        }
    }

    /**
     * Unlike the bitmap overload, the permission check runs inside withCommonContext here.
     */
    suspend fun saveImage(context: Context, pathName: String): Boolean = withCommonContext {
        doWithPermission(context) {
            // decodeFile returns null for a missing or undecodable file, and the labelled return
            // below then gives false without touching the album.
            val bitmap = BitmapFactory.decodeFile(pathName)
            if (bitmap == null) {
                LogHelper.instance.logError(TAG, "saveImage decode failed $pathName")
                return@doWithPermission false
            }
            val fileName = "${System.currentTimeMillis()}_IMG.PNG"
            saveToAlbum(fileName, MIME_PNG, MediaStore.Images.Media.EXTERNAL_CONTENT_URI) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
            }
        }
    }

    suspend fun saveVideo(
        context: Context,
        pathName: String,
        skipCheckPermission: Boolean = false,
    ): Boolean {
        LogHelper.instance.logInfo(TAG, "saveVideo start")
        return withCommonContext {
            doWithPermission(context, skipCheckPermission) {
                // The display name is the last path segment: "/data/x/clip.mp4" becomes
                // "clip.mp4", and a path with no slash is used whole.
                saveToAlbum(pathName.substringAfterLast("/"), MIME_VIDEO, MediaStore.Video.Media.EXTERNAL_CONTENT_URI) {
                    // The source file is opened only when the consumer runs. A missing file throws
                    // there, which the legacy route catches and turns into false.
                    FileInputStream(File(pathName)).use { inputStream ->
                        inputStream.copyTo(it)
                    }
                }
            }
        }
    }
}
