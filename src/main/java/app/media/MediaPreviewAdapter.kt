/*
 * Binds Tencent IM chat messages into a preview list, showing a zoomable PhotoView for image
 * messages and a CustomJzvdStd player for video messages. Each bind first looks for a local file:
 * the message's own path, then a cache file named from the media UUID. Disk checks run on the
 * app's common dispatcher, and a download starts only when neither file exists. Downloads report
 * through FileDownloadCallback, whose success, error and progress handlers drive the shared
 * download_progress ring and reload the view. Partial files are deleted on failure, and finished
 * video downloads in the loading dir are handed on by the private setUp extension at the end.
 */
package app.media

import app.adapter.AdapterExtension
import app.chat.adapter.LifecycleQuickAdapter
import app.helper.AppScopeHelper
import app.helper.LoadingDialogHelper
import app.helper.PathHelper
import app.im.FileDownloadCallback
import app.log.FileHelper
import app.log.LogHelper
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.github.chrisbanes.photoview.PhotoView
import com.solvotec.commonbase.weight.CircleProgress
import com.solvotec.media.jz.CustomJzvdStd
import com.tencent.imsdk.v2.V2TIMImageElem
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.imsdk.v2.V2TIMVideoElem
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.withContext
import app.common.flow.StringUtils
import app.image.loadImageSafe
import media.NetData

/**
 * 图片预览adapter
 */

class MediaPreviewAdapter : LifecycleQuickAdapter<V2TIMMessage, BaseViewHolder>(R.layout.item_media_preview),
    AdapterExtension {

    companion object {
        const val TAG = "MediaPreviewAdapter"
    }

    /**
     * Both views share one layout, so visibility is set from elemType first; a message of any
     * other type leaves both hidden and binds nothing else.
     */
    override fun convert(holder: BaseViewHolder, item: V2TIMMessage) {

        holder.getView<PhotoView>(R.id.photo_view).isVisible = item.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE
        holder.getView<CustomJzvdStd>(R.id.jzvdStd).isVisible = item.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO


        if (item.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE) {
            val imageElem = item.imageElem
            val path = imageElem.path
            val photoView = holder.getView<PhotoView>(R.id.photo_view)
            runOnCoroutine {
                // Only the original-size entry is used here; its uuid names the cache file, so
                // without an origin entry cachePath stays null and no download can start.
                val originImage = imageElem.imageList.firstOrNull { it.type == V2TIMImageElem.V2TIM_IMAGE_TYPE_ORIGIN }
                val picUUid = originImage?.uuid
                val cachePath = if (!picUUid.isNullOrEmpty()) {
                    getPicCachePath(picUUid, V2TIMImageElem.V2TIM_IMAGE_TYPE_ORIGIN)
                } else {
                    null
                }
                // Prefers the message's own local path, then the cached original; null means
                // neither is a file on disk.
                val currentPicPath = withContext(AppScopeHelper.instance.commonDispatcher) {
                    if (!path.isNullOrEmpty() && FileHelper.isFile(path)) {
                        path
                    } else if (!cachePath.isNullOrEmpty() && FileHelper.isFile(cachePath)) {
                        cachePath
                    } else {
                        null
                    }
                }
                if (!currentPicPath.isNullOrEmpty()) {
                    Glide.with(photoView).load(currentPicPath).into(photoView)
                } else if (originImage != null && !cachePath.isNullOrEmpty()) {
                    val startProgress = holder.getView<CircleProgress>(R.id.download_progress)
                    startProgress.progress = 0
                    startProgress.isVisible = true
                    originImage.downloadImage(cachePath, FileDownloadCallback(picUUid,
                            success = {
                                runOnCoroutine {
                                    val progress = holder.getView<CircleProgress>(R.id.download_progress)
                                    progress.progress = 100
                                    progress.isVisible = false
                                    Glide.with(photoView).load(cachePath).into(photoView)
                                }
                            }, error = {
                        runOnCoroutine {
                            holder.getView<CircleProgress>(R.id.download_progress).isVisible = false
                            // On failure the original's remote url is loaded instead, so the
                            // picture still appears without a local copy.
                            Glide.with(photoView).load(originImage.url).into(photoView)
                        }
                        // remove the incomplete download
                        AppScopeHelper.instance.launch {
                            if (FileHelper.isFile(cachePath)) {
                                val result = FileHelper.delete(cachePath)
                                LogHelper.instance.logInfo(TAG, "delete download not complete pic result：$result")
                            }
                        }
                    },
                            process = {
                                if (it != null) {
                                    // Multiplying by 1.0 forces floating-point division: 512 of
                                    // 2048 bytes gives 0.25, times 100 gives 25, where integer
                                    // division would stay at 0 until the end. The ring hides
                                    // itself once the value reaches 100.
                                    val value = (it.currentSize * 1.0 / it.totalSize).times(100).toInt()
                                    runOnCoroutine {
                                        val progress = holder.getView<CircleProgress>(R.id.download_progress)
                                        progress.progress = value
                                        progress.isVisible = value != 100
                                    }
                                }
                            }
                    ))
                }
            }
        } else if (item.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO) {
            val videoElem = item.videoElem
            if (videoElem != null) {
                val snapshotPath = videoElem.snapshotPath
                val videoPath = videoElem.videoPath
                val jzvdStd = holder.getView<CustomJzvdStd>(R.id.jzvdStd)
                runOnCoroutine {
                    // A local file from the message wins; otherwise getCurrentVideoPath checks the
                    // cache and then asks the server for a url, so this is null only when all
                    // three give nothing.
                    val currentVideoPath = videoPath.takeIf { !it.isNullOrEmpty() && FileHelper.isFile(it) }
                            ?: getCurrentVideoPath(item)
                    // The cache name falls back to the message id when the element has no video
                    // UUID, the same key getCurrentVideoPath uses.
                    val videoUUID = if (videoElem.videoUUID.isNullOrEmpty()) item.msgID else videoElem.videoUUID
                    val cacheVideoPath = getVideoCachePath(videoUUID)
                    Glide.with(jzvdStd.context).load(snapshotPath).into(jzvdStd.posterImageView)
                    if (!currentVideoPath.isNullOrEmpty()) {
                        // With a known path the flag is cleared and playback is set up at once; in
                        // the else branch the flag is set, the player gets an empty url, and
                        // downloadVideoTo later calls setUp with a non-empty url, which clears the
                        // flag.
                        jzvdStd.centerHoldCache = false
                        jzvdStd.setUp(
                                currentVideoPath,
                                CustomJzvdStd.SCREEN_NORMAL,
                                cachePath = cacheVideoPath
                        )
                    } else {
                        jzvdStd.centerHoldCache = true
                        jzvdStd.setUp(
                                "", CustomJzvdStd.SCREEN_NORMAL, cachePath = cacheVideoPath
                        )
                        downloadVideoTo(videoElem, getPreviewVideoPath(videoUUID), cacheVideoPath, holder)
                    }
                }
            }
        }
    }

    // Downloads the video to the loading path and shows the download progress
    fun downloadVideoTo(
            videoElem: V2TIMVideoElem,
            videoLoadingPath: String,
            cacheVideoPath: String,
            holder: BaseViewHolder
    ) {
        // The video is written to videoLoadingPath, and on success that path is passed to setUp;
        // because it lies in the loading dir and differs from cacheVideoPath, the extension hands
        // it to downloadVideo with the cache path rather than playing it through NetData.
        val video = holder.getView<CustomJzvdStd>(R.id.jzvdStd)
        videoElem.downloadVideo(videoLoadingPath, FileDownloadCallback(videoElem.videoUUID, success = {
            runOnCoroutine {
                video.setUp(videoLoadingPath, CustomJzvdStd.SCREEN_NORMAL, cachePath = cacheVideoPath)
            }
        }, error = {
            runOnCoroutine {
                holder.getView<CircleProgress>(R.id.download_progress).isVisible = false
            }
            AppScopeHelper.instance.launch {
                // A failed download can leave a partial file at the loading path, which is removed
                // so the next attempt starts clean.
                if (FileHelper.isFile(videoLoadingPath)) {
                    FileHelper.delete(videoLoadingPath)
                }
            }
        }, process = {
            if (it != null) {
                val progress = holder.getView<CircleProgress>(R.id.download_progress)
                // Same percentage rule as the image download: 300 of 1200 bytes gives 25, and
                // reaching 100 hides the ring.
                val value = (it.currentSize * 1.0 / it.totalSize).times(100).toInt()
                progress.progress = value
                progress.isVisible = value != 100
            }
        }))
    }

    // 获取当前正确的路径
    suspend fun getCurrentPicPath(item: V2TIMMessage): String? {
        // Returns the first of: the message's local path if it is a file, the cached original
        // named by its uuid, else the original's remote url. The result is null only when there is
        // no origin entry or it has no url, not merely because nothing is on disk.
        val imageElem = item.imageElem
        val path = imageElem.path
        val imageList = imageElem.imageList
        val picUUid =
                imageList.firstOrNull { it.type == V2TIMImageElem.V2TIM_IMAGE_TYPE_ORIGIN }?.uuid
        val imageCacheUrl =
                imageList.firstOrNull { it.type == V2TIMImageElem.V2TIM_IMAGE_TYPE_ORIGIN }?.url
        val cachePath = if (!picUUid.isNullOrEmpty()) {
            getPicCachePath(picUUid, V2TIMImageElem.V2TIM_IMAGE_TYPE_ORIGIN)
        } else {
            null
        }
        return withContext(AppScopeHelper.instance.commonDispatcher){
            if (!path.isNullOrEmpty() && FileHelper.isFile(path)) {
                path
            } else if (!cachePath.isNullOrEmpty() && FileHelper.isFile(cachePath)) {
                cachePath
            } else {
                imageCacheUrl
            }
        }
    }

    suspend fun getCurrentVideoPath(item: V2TIMMessage): String? {
        val videoElem = item.videoElem
        val videoPath = videoElem.videoPath
        // Resolution order is the element's local videoPath, then the cache file keyed by UUID or
        // message id, and only then the server.
        val videoUUID = videoElem?.videoUUID
        val cachePath = if (videoUUID.isNullOrEmpty()) {
            item.msgID
        } else {
            videoUUID
        }
        val videoCachePath = getVideoCachePath(cachePath!!)

        var mVideoPath: String? = withContext(AppScopeHelper.instance.commonDispatcher) {
            if (!videoPath.isNullOrEmpty() && FileHelper.isFile(videoPath)) {
                videoPath
            } else if (FileHelper.isFile(videoCachePath)) {
                videoCachePath
            } else {
                null
            }
        }
        // no local file yet, ask the server for the video url
        if (mVideoPath.isNullOrEmpty()) {
            // The loading dialog stays up while the request is pending. Both callbacks resume the
            // continuation, so dismiss is reached on success and on error, and an error yields
            // null.
            LoadingDialogHelper.instance.show()
            // suspendCoroutine turns the one-shot getVideoUrl callback into a suspending call; the
            // continuation must be resumed exactly once per request.
            mVideoPath = suspendCoroutine { cont ->
                videoElem.getVideoUrl(object : V2TIMValueCallback<String?> {
                    override fun onSuccess(url: String?) {
                        cont.resume(url)
                    }

                    override fun onError(code: Int, desc: String?) {
                        LogHelper.instance.logInfo(TAG, "get video url failed, code:$code, desc:$desc")
                        cont.resume(null)
                    }
                })
            }
            LoadingDialogHelper.instance.dismiss()
        }
        return mVideoPath
    }

    // 原图地址
    fun getOriginPicPath(path: String, type: Int): String {
        // Uses the same naming as getPicCachePath but under imageLoadingDir, so a download in
        // progress and its finished cache copy share a file name. For example, uuid abc with type
        // t becomes <imageLoadingDir>/t_abc while downloading and <imageDownloadDir>/t_abc once
        // moved.
        return PathHelper.imageLoadingDir + File.separator + type + "_" + path
    }

    /**
     * Video cache files are keyed by UUID or message id; id m1 maps to
     * <videoDownloadDir>/video_m1.
     */
    fun getVideoCachePath(path: String): String =
            PathHelper.videoDownloadDir + File.separator + "video_" + path

    fun getPicCachePath(path: String?, type: Int): String =
            PathHelper.imageDownloadDir + File.separator + type + "_" + path

    /**
     * Downloads target this loading-dir path, and the setUp extension recognises such a path by
     * its videoLoadingDir prefix.
     */
    fun getPreviewVideoPath(path: String): String =
            PathHelper.videoLoadingDir + File.separator + "preview_video_" + path

    /**
     * Shares imageDownloadDir with pictures, but the video_cover_ prefix keeps these names apart
     * from the type_uuid picture names.
     */
    fun getVideoCoverPath(path: String): String =
            PathHelper.imageDownloadDir + File.separator + "video_cover_" + path

    private fun deleteVideoFile(videoPath: String) {
        FileHelper.deleteFile(videoPath)
    }

    // Removes a video file left behind by an unfinished download
    internal fun deleteIncompleteVideo(downloadPath: String) {
        // When no file is present, nothing is deleted and nothing is logged.
        if (FileHelper.isFile(downloadPath)) {
            val deleteResult: Boolean = FileHelper.deleteFile(downloadPath)
            LogHelper.logInfo("MediaPreviewAdapter", "delete download not complete video result\uff1a" + deleteResult)
        }
    }

    // The cached video cannot be played: drop it and download it again
    internal fun videoPlayErrorHandler(cachePath: String, what: Int, extra: Int,
                                      mediaPreviewAdapter: MediaPreviewAdapter, elem: V2TIMVideoElem,
                                      previewPath: String, helper: BaseViewHolder) {
        // A re-download happens only when a cache file was found and deleted; if the file is
        // already gone, this returns without action. The fresh copy goes to previewPath, and
        // downloadVideoTo passes it on toward cachePath when it succeeds.
        if (FileHelper.isFile(cachePath)) {
            val deleteResult: Boolean = FileHelper.deleteFile(cachePath)
            LogHelper.logInfo("MediaPreviewAdapter", "video play error: " +
                    "what:" + what + ",extra:" + extra + ",delete cache file result:"+ deleteResult)
            mediaPreviewAdapter.downloadVideoTo(elem, previewPath, cachePath, helper)
        }
    }

    internal fun coverFileExistCheck(coverPath: String) : Boolean {
        // Both an empty path and a path that is not a regular file give false.
        return StringUtils.isNotEmpty(coverPath) && FileHelper.isFile(coverPath)
    }

    /**
     * Shows an image element from its cached file first. Failing that, it checks each entry of
     * imageList: a cached entry is shown, and a missing one is shown from its remote url while it
     * downloads into the loading dir and is moved into the cache on success.
     */
    object ConvertImagesCoroutine {
        /** The picture is on screen at [width] px, so the download ring is no longer needed. */
        private fun updateImageLayout(helper: BaseViewHolder, width: Int) {
            // A zero or negative width leaves the ring as it is.
            if (width > 0) helper.getView<CircleProgress>(R.id.download_progress).isVisible = false
        }

        /** A partial file left at [path] by an earlier download is removed before downloading again. */
        private fun checkDownloadingPic(path: String) {
            if (FileHelper.isFile(path)) FileHelper.deleteFile(path)
        }

        /**
         * Each run* helper hides the ring through runOnCoroutine once the image loaded from its
         * source reports a width.
         */
        private fun runFirstCoroutine(mediaPreviewAdapter: MediaPreviewAdapter, helper: BaseViewHolder, width: Int) {
            mediaPreviewAdapter.runOnCoroutine {
                updateImageLayout(helper, width)
            }
        }

        private fun runSecondCoroutine(mediaPreviewAdapter: MediaPreviewAdapter, helper: BaseViewHolder, width: Int) {
            mediaPreviewAdapter.runOnCoroutine {
                updateImageLayout(helper, width)
            }
        }

        private fun runThirdCoroutine(mediaPreviewAdapter: MediaPreviewAdapter, helper: BaseViewHolder, width: Int) {
            mediaPreviewAdapter.runOnCoroutine {
                updateImageLayout(helper, width)
            }
        }

        // Moves a finished download into the cache; on failure both files are removed
        private fun moveDownloadToCache(originPicPath: String, picPath: String) {
            // renameFile moves the finished file from the loading dir to the cache path. If the
            // move fails, both files are deleted, so later lookups find neither a partial file nor
            // a stale cache copy.
            AppScopeHelper.launch {
                if (!FileHelper.renameFile(originPicPath, picPath)) {
                    LogHelper.logError("MediaPreviewAdapter", "move pic file to cache dir failure")
                    LogHelper.logError("MediaPreviewAdapter", "delete downloading pic file " +
                            FileHelper.deleteFile(originPicPath).toString())
                    LogHelper.logError("MediaPreviewAdapter", "delete cache pic file " +
                            FileHelper.deleteFile(picPath).toString())
                }
            }
        }

        /**
         * Called from the download error handler to drop the partial file; only a failed delete is
         * logged.
         */
        private fun deleteDownloadedPic(picDownloadPath: String) {
            AppScopeHelper.launch {
                if (!FileHelper.deleteFile(picDownloadPath)) {
                    LogHelper.logError("MediaPreviewAdapter", "delete download failure pic file failure")
                }
            }
        }

        suspend fun convertImages(pvLmgEntry: PhotoView, cachePath: String?, elem: V2TIMImageElem,
                                  mediaPreviewAdapter: MediaPreviewAdapter, helper: BaseViewHolder) {
            // The disk check runs on the common dispatcher, and a null or empty cachePath counts
            // as missing.
            val isExistLocalPic: Boolean = withContext(AppScopeHelper.commonDispatcher) {
                    StringUtils.isNotEmpty(cachePath) && FileHelper.isFile(cachePath)
            }
            if (isExistLocalPic) {
                pvLmgEntry.loadImageSafe(cachePath, placeHolder = 2131231100, needSize = true, onSizeReady = { width ->
                    runFirstCoroutine(mediaPreviewAdapter, helper, width)
                })
            } else {
                // Every entry in imageList is checked and downloaded if missing, but only entries
                // whose type is 0 are loaded into the view; the others are only fetched into the
                // cache.
                for (imageElem in elem.imageList) {
                    val uuid: String = imageElem.uuid
                    val picPath: String = mediaPreviewAdapter.getPicCachePath(uuid, imageElem.type)
                    val isCachePicExist: Boolean = withContext(AppScopeHelper.commonDispatcher) {
                        FileHelper.isFile(picPath)
                    }
                    if (isCachePicExist) {
                        if (imageElem.type == 0) {
                            pvLmgEntry.loadImageSafe(picPath, placeHolder = 2131231100, needSize = true, onSizeReady = { width ->
                                runSecondCoroutine(mediaPreviewAdapter, helper, width)
                            })
                        }
                    } else {
                        if (imageElem.type == 0) {
                            pvLmgEntry.loadImageSafe(imageElem.url, placeHolder = 2131231100, needSize = true, onSizeReady = { width ->
                                runThirdCoroutine(mediaPreviewAdapter, helper, width)
                            })
                        }
                        // checkDownloadingPic removes a leftover from an earlier failed attempt
                        // before a new download writes to the same path.
                        val originPicPath: String = mediaPreviewAdapter.getOriginPicPath(uuid, imageElem.type)
                        withContext(AppScopeHelper.commonDispatcher) {
                            checkDownloadingPic(originPicPath)
                        }
                        // The positional arguments are the success and error handlers: success
                        // moves the file into the cache, and error deletes the partial download.
                        val callback: FileDownloadCallback = FileDownloadCallback(imageElem.uuid,
                            { moveDownloadToCache(originPicPath, picPath) },
                            { deleteDownloadedPic(originPicPath) })
                        imageElem.downloadImage(originPicPath, callback)
                    }
                }
            }
        }
    }
}

/**
 * Plays [url] on this player; a non-empty url ends the hold. A finished download in the loading
 * dir is first moved to [cachePath] (or dropped when the cache already holds the video), as
 * downloadVideo does, so the next preview finds it in the cache.
 */
private suspend fun CustomJzvdStd.setUp(url: String, screen: Int, cachePath: String) {
    // An empty url leaves centerHoldCache unchanged, which is how convert keeps the flag set while
    // the video downloads.
    if (url.isNotEmpty()) centerHoldCache = false
    // Only a file in the loading dir that is not already the cache path goes to downloadVideo. A
    // cache path, a remote url or an empty url is played directly through NetData. For example, a
    // preview_video_ file finished by downloadVideoTo takes the first branch.
    if (url.isNotEmpty() && url != cachePath && url.startsWith(PathHelper.videoLoadingDir)) {
        downloadVideo(this, cachePath, url)
    } else {
        setUp(NetData(url), screen)
    }
}
