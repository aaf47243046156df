package com.solvotec.media.picker

import android.app.Activity
import android.content.Context
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia
import androidx.fragment.app.FragmentActivity
import java.io.File

/**
 * Entry point for picking images and videos: it runs the system picker through a headless
 * MediaPickerFragment, copies each picked item into the picker cache and reads its size and
 * duration there.
 */
object MediaPickerHelper {

    enum class MediaPickScene { MomentPic, MomentVideo, Chat, CustomFace, Cover, Avatar }

    enum class PickSource { CAMERA, CAMERA_VIDEO, GALLERY, GALLERY_IMAGE, GALLERY_VIDEO }

    class MediaMeta(val width: Int, val height: Int, val durationMs: Long)

    private const val CACHE_DIR = "media_picker"
    private const val FRAGMENT_TAG = "MediaPickerFragment"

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
     * Picks for the scene: one image for avatar, cover and custom face, one video for a video
     * moment, up to maxCount images for a picture moment, and up to maxCount images or videos for
     * chat. A cancelled pick gives an empty list.
     */
    suspend fun pickMedia(
        activity: FragmentActivity,
        scene: MediaPickScene,
        maxCount: Int = 9,
    ): List<PickedMediaInfo> {
        val fragment = pickerFragment(activity)
        val uris: List<Uri> = when (scene) {
            MediaPickScene.Avatar, MediaPickScene.Cover, MediaPickScene.CustomFace ->
                listOfNotNull(fragment.pickSingleMedia(PickVisualMedia.ImageOnly))
            MediaPickScene.MomentVideo ->
                listOfNotNull(fragment.pickSingleMedia(PickVisualMedia.VideoOnly))
            MediaPickScene.MomentPic ->
                if (maxCount > 1) fragment.pickMultipleMedia(maxCount, PickVisualMedia.ImageOnly)
                else listOfNotNull(fragment.pickSingleMedia(PickVisualMedia.ImageOnly))
            MediaPickScene.Chat ->
                if (maxCount > 1) fragment.pickMultipleMedia(maxCount, PickVisualMedia.ImageAndVideo)
                else listOfNotNull(fragment.pickSingleMedia(PickVisualMedia.ImageAndVideo))
        }
        if (uris.isEmpty()) return emptyList()
        return CopyToCacheAllCoroutine(uris, activity.applicationContext)()
    }

    private fun pickerFragment(activity: FragmentActivity): MediaPickerFragment {
        val fm = activity.supportFragmentManager
        (fm.findFragmentByTag(FRAGMENT_TAG) as? MediaPickerFragment)?.let { return it }
        val fragment = MediaPickerFragment()
        fm.beginTransaction().add(fragment, FRAGMENT_TAG).commitNow()
        return fragment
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
