package app.media

import app.common.flow.StringUtils
import app.helper.AppScopeHelper
import app.im.FileDownloadCallback
import app.image.loadImageSafe
import app.log.FileHelper
import app.log.LogHelper
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.github.chrisbanes.photoview.PhotoView
import com.tencent.imsdk.v2.V2TIMImageElem
import com.tencent.imsdk.v2.V2TIMVideoElem
import kotlinx.coroutines.withContext

class MediaPreviewAdapter {

    private fun deleteVideoFile(videoPath: String) {
        FileHelper.deleteFile(videoPath)
    }

    // Removes a video file left behind by an unfinished download
    private fun deleteIncompleteVideo(downloadPath: String) {
        // Only a regular file is deleted. A missing path is skipped without logging.
        if (FileHelper.isFile(downloadPath)) {
            val deleteResult: Boolean = FileHelper.deleteFile(downloadPath)
            LogHelper.logInfo("MediaPreviewAdapter", "delete download not complete video result\uff1a" + deleteResult)
        }
    }

    // The cached video cannot be played: drop it and download it again
    private fun videoPlayErrorHandler(cachePath: String, what: Int, extra: Int,
                                      mediaPreviewAdapter: MediaPreviewAdapter, elem: V2TIMVideoElem,
                                      previewPath: String, helper: BaseViewHolder) {
        // The download restarts only if the cache file existed. Otherwise the error is neither
        // logged nor retried.
        if (FileHelper.isFile(cachePath)) {
            val deleteResult: Boolean = FileHelper.deleteFile(cachePath)
            LogHelper.logInfo("MediaPreviewAdapter", "video play error: " +
                    "what:" + what + ",extra:" + extra + ",delete cache file result:"+ deleteResult)
            startVideoDownload(mediaPreviewAdapter, elem, previewPath, cachePath, helper)
        }
    }

    private fun coverFileExistCheck(coverPath: String) : Boolean {
        // An empty path returns false before any file lookup.
        return StringUtils.isNotEmpty(coverPath) && FileHelper.isFile(coverPath)
    }

    object ConvertImagesCoroutine {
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
            AppScopeHelper.launch {
                // If the rename fails, both files are deleted, so the next view downloads again
                // instead of finding a partial file.
                if (!FileHelper.renameFile(originPicPath, picPath)) {
                    LogHelper.logError("MediaPreviewAdapter", "move pic file to cache dir failure")
                    LogHelper.logError("MediaPreviewAdapter", "delete downloading pic file " +
                            FileHelper.deleteFile(originPicPath).toString())
                    LogHelper.logError("MediaPreviewAdapter", "delete cache pic file " +
                            FileHelper.deleteFile(picPath).toString())
                }
            }
        }

        private fun deleteDownloadedPic(picDownloadPath: String) {
            AppScopeHelper.launch {
                if (!FileHelper.deleteFile(picDownloadPath)) {
                    LogHelper.logError("MediaPreviewAdapter", "delete download failure pic file failure")
                }
            }
        }

        suspend fun convertImages(pvLmgEntry: PhotoView, cachePath: String?, elem: V2TIMImageElem,
                                  mediaPreviewAdapter: MediaPreviewAdapter, helper: BaseViewHolder) {
            // The file checks run on commonDispatcher to keep disk access off the caller's thread.
            val isExistLocalPic: Boolean = withContext(AppScopeHelper.commonDispatcher) {
                    StringUtils.isNotEmpty(cachePath) && FileHelper.isFile(cachePath)
            }
            // A readable local file wins: imageList is then skipped and nothing is downloaded.
            if (isExistLocalPic) {
                pvLmgEntry.loadImageSafe(cachePath, placeholder = 2131231100, needSize = true, onSizeReady = { width ->
                    runFirstCoroutine(mediaPreviewAdapter, helper, width)
                })
            } else {
                // Every entry of imageList is checked, but only type 0 is shown. Other types are
                // only fetched into the cache.
                for (imageElem in elem.imageList) {
                    val uuid: String = imageElem.uuid
                    val picPath: String = imagePathOf(mediaPreviewAdapter, uuid, imageElem.type)
                    val isCachePicExist: Boolean = withContext(AppScopeHelper.commonDispatcher) {
                        FileHelper.isFile(picPath)
                    }
                    // A cached entry of another type needs no work here.
                    if (isCachePicExist) {
                        if (imageElem.type == 0) {
                            pvLmgEntry.loadImageSafe(picPath, placeholder = 2131231100, needSize = true, onSizeReady = { width ->
                                runSecondCoroutine(mediaPreviewAdapter, helper, width)
                            })
                        }
                    } else {
                        if (imageElem.type == 0) {
                            // The remote url is shown at once, while the download below fills the
                            // cache for later views.
                            pvLmgEntry.loadImageSafe(imageElem.url, placeholder = 2131231100, needSize = true, onSizeReady = { width ->
                                runThirdCoroutine(mediaPreviewAdapter, helper, width)
                            })
                        }
                        // The download goes to a separate path and is renamed into picPath only on
                        // success, so a file at picPath is always a finished download that the
                        // cache check above can trust.
                        val originPicPath: String = originPicPathOf(mediaPreviewAdapter, uuid, imageElem.type)
                        withContext(AppScopeHelper.commonDispatcher) {
                            checkDownloadingPic(originPicPath)
                        }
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
