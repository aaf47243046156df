package com.solvotec.media.picker

import android.app.Activity
import android.content.Context
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import java.io.File

/**
 * Entry point for picking images and videos, with the picker cache that picked files are
 * copied into.
 */
object MediaPickerHelper {

    enum class MediaPickScene { MomentPic, MomentVideo, Chat, CustomFace, Cover, Avatar }

    enum class PickSource { CAMERA, CAMERA_VIDEO, GALLERY, GALLERY_IMAGE, GALLERY_VIDEO }

    class MediaMeta(val width: Int, val height: Int, val durationMs: Long)

    private const val CACHE_DIR = "media_picker"

    /** True while a system picker, camera or crop screen opened by the picker is in front. */
    @Volatile
    var isPickerActive = false
        private set

    @Volatile
    var isSourceDialogShowing = false

    fun setPickerActive(active: Boolean) {
        isPickerActive = active
    }

    fun isSelectPicActivity(activity: Activity): Boolean =
        MediaChooseHelper.isPictureSelectorActivity(activity)

    /**
     * Opens the picture selector for the scene and hands back each picked item with its local
     * path, size and type. A cancelled pick gives an empty list; maxCount is kept for callers
     * that pass their own limit, the scene's setup decides how many items can be picked.
     */
    suspend fun pickMedia(
        activity: FragmentActivity,
        scene: MediaPickScene,
        maxCount: Int = 9,
    ): List<PickedMediaInfo> {
        val picked = MediaChooseHelper.pickMedia(activity, scene) ?: return emptyList()
        return picked.map {
            PickedMediaInfo(
                MediaChooseHelper.getAvailableFilePath(it) ?: it.path.orEmpty(),
                it.width,
                it.height,
                it.duration,
                it.mimeType.orEmpty(),
                it.size,
            )
        }
    }

    /** Whether the permission of the given PermissionHelper type is granted. */
    suspend fun checkPermission(context: Context, permissionType: Int): Boolean =
        IsPermissionGrantedCoroutine(context, permissionType)()

    suspend fun hasMediaPermission(context: Context, permissionType: Int): Boolean =
        checkPermission(context, permissionType)

    suspend fun checkMediaPermission(context: Context, permissionType: Int): Boolean =
        checkPermission(context, permissionType)

    suspend fun copyToCacheWithMeta(context: Context, uri: Uri): PickedMediaInfo? =
        CopyToCacheCoroutine(context, uri)()

    fun getPickerCacheDir(context: Context): File =
        File(context.cacheDir, CACHE_DIR).apply { mkdirs() }

    /** Bytes held by the picker cache. */
    fun getCacheSize(context: Context): Long =
        getPickerCacheDir(context).walkTopDown().filter { it.isFile }.sumOf { it.length() }

    fun clearCache(context: Context) {
        getPickerCacheDir(context).listFiles()?.forEach { it.deleteRecursively() }
    }

    /**
     * Reads an image's bounds, or a video's frame size and duration. Unreadable values are 0.
     */
    fun readMediaMeta(file: File, mimeType: String): MediaMeta {
        if (mimeType.startsWith("video/")) {
            val retriever = MediaMetadataRetriever()
            return try {
                retriever.setDataSource(file.absolutePath)
                fun read(key: Int) = retriever.extractMetadata(key)?.toLongOrNull() ?: 0L
                MediaMeta(
                    read(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH).toInt(),
                    read(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT).toInt(),
                    read(MediaMetadataRetriever.METADATA_KEY_DURATION),
                )
            } catch (e: Exception) {
                MediaMeta(0, 0, 0)
            } finally {
                retriever.release()
            }
        }
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(file.absolutePath, options)
        return MediaMeta(maxOf(options.outWidth, 0), maxOf(options.outHeight, 0), 0)
    }
}
