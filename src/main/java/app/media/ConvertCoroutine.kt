/*
 * Prepares a video player view for one IM video message by choosing a cover image and a video
 * source, preferring files already on disk and falling back to SDK downloads. Each file check runs
 * on AppScopeHelper's common dispatcher through withContext, while image loading and player setup
 * continue in the caller's context. Cover and video are each keyed by the element's UUID, or by
 * the message id when that UUID is null or empty.
 */
package app.media

import app.common.flow.StringUtils
import app.helper.AppScopeHelper
import app.im.FileDownloadCallback
import app.image.loadImage
import app.log.FileHelper
import cn.jzvd.JZDataSource as VideoDataSource
import app.util2.ActivityUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.media.jz.CustomJzvdStd
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMVideoElem
import kotlinx.coroutines.withContext

object ConvertCoroutine {
    /**
     * Skips loading while the app is in the background. It serves as the snapshot download's
     * success callback, so a download that finishes then leaves the placeholder showing.
     */
    fun loadPosterImage(adapter: MediaPreviewAdapter, std: CustomJzvdStd, successCoverPath: String) {
        if (ActivityUtils.isAppForeground(adapter.context)) {
            val posterImageView = std.posterImageView
            loadImage(posterImageView, successCoverPath)
        }
    }

    /**
     * Serves as the snapshot download's failure callback, deleting whatever sits at the cover path
     * in a launched coroutine.
     */
    private fun deleteCachedPicInBackground(successCoverPath: String) {
        AppScopeHelper.launch {
            FileHelper.deleteFile(successCoverPath)
        }
    }

    /**
     * Forwards the player's what and extra codes, plus every path the handler needs, to
     * adapter.videoPlayErrorHandler in a launched coroutine.
     */
    private fun onVideoPlayError(cacheVideoPath: String, adapter: MediaPreviewAdapter, elem: V2TIMVideoElem, videoLoadingPath: String, holder: BaseViewHolder, what: Int, extra: Int) {
        AppScopeHelper.launch {
            adapter.videoPlayErrorHandler(
                cacheVideoPath,
                what,
                extra,
                adapter,
                elem,
                videoLoadingPath,
                holder
            )
        }
    }

    suspend fun convert(std: CustomJzvdStd, successCoverPath: String, elem: V2TIMVideoElem, message: V2TIMMessage, adapter: MediaPreviewAdapter, successVideoPath: String, holder: BaseViewHolder) {
        val coverFileExistCheck = withContext(AppScopeHelper.getCommonDispatcher()) {
            adapter.coverFileExistCheck(successCoverPath)
        }
        val elemSnapshotUUID: String? = elem.snapshotUUID
        if (coverFileExistCheck) {
            loadImage(std.posterImageView, successCoverPath)
        } else {
            // Without a snapshot UUID the message id names the cover file
            val coverUUID =
                if (elemSnapshotUUID == null || elemSnapshotUUID.isEmpty()) message.msgID else elem.snapshotUUID
            // The !! throws if both the snapshot UUID and the message id are null.
            val coverPath = adapter.getVideoCoverPath(coverUUID!!)
            val coverFileCheckResult = withContext(AppScopeHelper.getCommonDispatcher()) {
                FileHelper.isFile(coverPath)
            }
            if (coverFileCheckResult) {
                loadImage(std.posterImageView, coverPath)
            } else {
                // The placeholder stays until the success callback swaps in the downloaded cover.
                loadImage(std.posterImageView, R.drawable.ic_preview_video_no)

                val coverCallback = FileDownloadCallback(
                    coverUUID,
                    { loadPosterImage(adapter, std,coverPath) },
                    { deleteCachedPicInBackground(coverPath) }
                )

                elem.downloadSnapshot(coverPath, coverCallback)
            }
        }
        // An empty path short-circuits, so isFile is never asked about "".
        val videoFileCheckResult = withContext(AppScopeHelper.getCommonDispatcher()) {
            StringUtils.isNotEmpty(successVideoPath) && FileHelper.isFile(successVideoPath)
        }

        if (videoFileCheckResult) {
            std.setUp(VideoDataSource(successVideoPath), 0)
        } else {
            val elemVideoUUID: String? = elem.videoUUID
            var videoUUID = if (elemVideoUUID == null || elemVideoUUID.isEmpty()) message.getMsgID() else elem.getVideoUUID();
            val cacheVideoPath = adapter.getVideoCachePath(videoUUID!!);
            val cacheVideoFileCheckResult = withContext(AppScopeHelper.getCommonDispatcher()) {
                StringUtils.isNotEmpty(cacheVideoPath) && FileHelper.isFile(cacheVideoPath)
            }

            val videoLoadingPath = adapter.getPreviewVideoPath(videoUUID!!)

            withContext(AppScopeHelper.getCommonDispatcher()) {
                // Clears any file left at the loading path before playback or a new download
                // begins.
                adapter.deleteIncompleteVideo(videoLoadingPath)
            }


            // Registered before either branch below, so errors from cached playback also reach the
            // handler.
            std.setOnVideoPlayErrorCallBack { what, extra ->
                onVideoPlayError(cacheVideoPath, adapter, elem, videoLoadingPath, holder, what, extra)
            }
            // Play the cached video if present, otherwise download it first
            if (cacheVideoFileCheckResult) {
                std.setUp(VideoDataSource(cacheVideoPath), 0)
            } else {
                // Passes both the loading path and the cache path, and the player is not set up
                // here.
                adapter.downloadVideoTo(elem, videoLoadingPath, cacheVideoPath, holder)
            }
        }
    }
}
