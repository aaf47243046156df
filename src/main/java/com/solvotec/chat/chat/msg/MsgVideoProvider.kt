/*
 * Binds a video chat message into its list row. It sizes the cover view from the media's
 * dimensions, then shows a cover from the local snapshot, from a cached cover, or from a
 * placeholder while the cover downloads. It also fetches the video itself into a cache in the
 * background. Videos are written first to a loading directory and renamed into the download
 * directory only on success. A process-wide set of video ids stops two binds of the same message
 * from downloading it at once. Tapping the cover opens the media preview for the current
 * conversation.
 */
package com.solvotec.chat.chat.msg

import android.view.View
import android.widget.ImageView
import app.common.flow.isNotEmpty
import app.helper.AppScopeHelper
import app.helper.PathHelper
import app.helper.RouterHelper
import app.helper.SizeHelper
import app.image.loadUrl
import app.im.FileDownloadCallback
import app.log.FileHelper
import app.log.LogHelper
import app.message.MsgInfo
import app.message.MsgVideoExt
import app.time.TimeFormatter
import app.util2.ActivityUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.chat.MsgShowType
import com.solvotec.chat.R
import com.solvotec.commonbase.type.ConvType
import java.io.File
import java.util.Collections
import kotlinx.coroutines.job
import kotlinx.coroutines.withContext

class MsgVideoProvider : MsgCommonProvider() {
    init {
        // Registering the cover view for click and long-click is what routes taps on it to
        // clickChild.
        addChildClickViewIds(R.id.msg_image_iv)
        addChildLongClickViewIds(R.id.msg_image_iv)
    }

    companion object {
        private const val TAG = "MsgVideoProvider"

        // Video ids whose download into the loading path is still running.
        private val loadingVideoIds: MutableSet<String> = Collections.synchronizedSet(HashSet<String>())
    }

    /**
     * 根据图片uuid 获取视频快照缓存路径
     * @param picUUid String
     * @return String
     */
    private fun getCoverPath(picUUid: String): String {
        // Covers are keyed by the snapshot uuid or message id, so every bind of the same message
        // reuses one cached file.
        return "${PathHelper.imageDownloadDir}${File.separator}video_cover_$picUUid"
    }

    /**
     * 获取视频加载中保存路径
     * @param videoUuid String
     * @return String
     */
    private fun getVideoDownloadPath(videoUuid: String): String {
        // Uses the same file name as getVideoPath but in the loading directory, so a finished
        // download can be moved across with a rename.
        return "${PathHelper.videoLoadingDir}${File.separator}video_$videoUuid"
    }

    /**
     * 根据视频uuid 获取视频保存路径
     * @param videoUuid String
     * @return String
     */
    private fun getVideoPath(videoUuid: String): String {
        return "${PathHelper.videoDownloadDir}${File.separator}video_$videoUuid"
    }

    override val itemViewType: Int
        get() = MsgShowType.Video.value

    override fun getGetContentLayoutID(): Int = R.layout.msg_video_item

    /**
     * Runs on every bind, including binds into recycled views, which is why the async work below
     * checks the view tag before loading into the image.
     */
    override fun convertMsg(helper: BaseViewHolder, item: MsgInfo) {
        val videoElem = item.timMsg.videoElem

        helper.setText(R.id.msg_duration_tv, TimeFormatter.formatDuration(videoElem.duration.toInt()))

        val customSize = item.custom as? MsgVideoExt
        // A positive width or height from the custom extension wins over the snapshot's own value;
        // each side is chosen on its own.
        val imgWidth = if (customSize != null && customSize.width > 0) customSize.width else videoElem.snapshotWidth
        val imgHeight = if (customSize != null && customSize.height > 0) customSize.height else videoElem.snapshotHeight
        val ivVideoCover = helper.getView<ImageView>(R.id.msg_image_iv)
        val layoutParams = ivVideoCover.layoutParams
        // Falls back to converting dp when the provider has no adapter.
        val SIZE_120 = msgAdapter?.SIZE_120 ?: SizeHelper.dpToPx(120)
        val SIZE_240 = msgAdapter?.SIZE_240 ?: SizeHelper.dpToPx(240)
        var width: Int = SIZE_120 // 图片宽度
        var height: Int = SIZE_120 // 图片高度
        // Zero or negative dimensions keep the default SIZE_120 square; otherwise each side ends
        // between SIZE_120 and SIZE_240.
        if (imgWidth > 0 && imgHeight > 0) {
            val whScale = imgWidth.toFloat() / imgHeight
            // With SIZE_120=120 and SIZE_240=240, a 300x600 snapshot gives whScale 0.5 and width
            // 60; height clamps to 240 and width is raised to 120, giving 120x240.
            if (whScale < 1) {
                // 竖着的图片
                width = (whScale * SIZE_120).toInt()
                height = if (imgHeight > SIZE_240) {
                    SIZE_240
                } else if (imgHeight <= SIZE_120) {
                    SIZE_120
                } else {
                    imgHeight
                }
                // A height at the minimum means a small source, so the short side is fixed at
                // SIZE_120 and the long side follows the ratio, capped at SIZE_240; a 50x100
                // snapshot gives 120x240.
                if (height == SIZE_120) {
                    width = SIZE_120
                    height = (SIZE_120 / whScale).toInt().coerceAtMost(SIZE_240)
                } else {
                    width = if (width > SIZE_240) {
                        SIZE_240
                    } else if (width > SIZE_120) {
                        width
                    } else {
                        SIZE_120
                    }
                }
            } else {
                // 横着的图片
                height = (SIZE_120 / whScale).toInt()
                width = if (imgWidth > SIZE_240) {
                    SIZE_240
                } else if (imgWidth <= SIZE_120) {
                    SIZE_120
                } else {
                    imgWidth
                }
                if (width == SIZE_120) {
                    height = SIZE_120
                    width = (whScale * SIZE_120).toInt().coerceAtMost(SIZE_240)
                } else {
                    height = if (height > SIZE_240) {
                        SIZE_240
                    } else if (height > SIZE_120) {
                        height
                    } else {
                        SIZE_120
                    }
                }
            }
        }
        layoutParams.width = width
        layoutParams.height = height
        ivVideoCover.layoutParams = layoutParams

        // 首先获取视频封面，如果视频封面存在直接显示，如果不存在那么下载
        // 如果视频不存在，且视频缓存也不存在，那么下载视频
        val snapshotPath = videoElem.snapshotPath
        val videoPath = videoElem.videoPath
        // Tags the view with this message's key so a snapshot callback that finishes after the row
        // is rebound for another message can tell and skip loading.
        ivVideoCover.setTag(R.id.msg_image_iv, item.getSnapshotUuidOrMsgId())
        msgAdapter?.runOnCoroutine {
            // File checks run on commonDispatcher, and each image load runs back in the
            // runOnCoroutine context.
            val isCoverFileExist = withContext(AppScopeHelper.commonDispatcher) {
                isNotEmpty(snapshotPath) && FileHelper.isFile(snapshotPath)
            }
            if (isCoverFileExist) {
                ivVideoCover.loadUrl(snapshotPath, cornSize = 12f)
            } else {
                // 本地文件/缓存文件 ，查找是否存在 snapshotUuidOrMsgId 快照
                val coverPath = getCoverPath(item.getSnapshotUuidOrMsgId())
                val isExists = withContext(AppScopeHelper.commonDispatcher) {
                    FileHelper.isFile(coverPath)
                }
                if (isExists) {
                    // 缓存文件存在，则使用缓存文件
                    ivVideoCover.loadUrl(coverPath, cornSize = 12f)
                } else {
                    // 缓存文件不存在，先使用本地图片，然后后台下载
                    ivVideoCover.loadUrl(null, width, height, R.drawable.default_image_error, R.drawable.default_image_error, 12f)
                    // Shows the error drawable at the computed size while the snapshot downloads
                    // into coverPath. The success callback loads the cover only while the app is
                    // in the foreground and the view still carries this message's tag.
                    videoElem.downloadSnapshot(coverPath, FileDownloadCallback(item.getSnapshotUuidOrMsgId(), success = {
                        if (ActivityUtils.isAppForeground(context) && ivVideoCover.getTag(R.id.msg_image_iv) == item.getSnapshotUuidOrMsgId()) {
                            ivVideoCover.loadUrl(coverPath, width, height, cornSize = 12f)
                        }
                    }, {
                        // Removes whatever the failed download left behind, because the check
                        // above accepts any existing file at coverPath as a finished cover.
                        AppScopeHelper.launch {
                            FileHelper.deleteFile(coverPath)
                        }
                    }))
                }
            }


            // 视频已经存在，则无需下载
            val isExistsVideo = withContext(AppScopeHelper.commonDispatcher) {
                isNotEmpty(videoPath) && FileHelper.isFile(videoPath)
            }
            // The video check runs after the cover step whichever cover source was used; a video
            // file already on the message needs no cached copy.
            if (isExistsVideo) {
                return@runOnCoroutine
            }

            // 视频缓存已经存在，则无需下载
            val cacheVideoPath = getVideoPath(item.getVideoUuidOrMsgId())
            val isExistCacheVideo = withContext(AppScopeHelper.commonDispatcher) {
                isNotEmpty(cacheVideoPath) && FileHelper.isFile(cacheVideoPath)
            }
            if (isExistCacheVideo) {
                return@runOnCoroutine
            }

            // 获取视频加载中保存路径
            val videoLoadingPath = getVideoDownloadPath(item.getVideoUuidOrMsgId())
            // add returns false when the id is already present, meaning another bind is
            // downloading this video, so this one stops.
            if (!loadingVideoIds.add(item.getVideoUuidOrMsgId())) {
                return@runOnCoroutine
            }
            // A bind cancelled before the download starts frees the id, so a later bind downloads.
            coroutineContext.job.invokeOnCompletion { if (it != null) loadingVideoIds.remove(item.getVideoUuidOrMsgId()) }
            // A file at the loading path can only be from a download that never finished, because
            // success renames it away and failure deletes it.
            withContext(AppScopeHelper.commonDispatcher) {
                // 删除未完成下载的视频作品
                if (FileHelper.isFile(videoLoadingPath)) {
                    val deleteResult = FileHelper.deleteFile(videoLoadingPath)
                    LogHelper.logWarn(TAG, "delete download not complete video result：$deleteResult")
                }
            }

            // From here the id stays in the set until one of these callbacks removes it, so the
            // callbacks, not this coroutine, end the download's claim.
            videoElem.downloadVideo(videoLoadingPath, FileDownloadCallback(item.getVideoUuidOrMsgId(), success = {
                // 视频下载成功后移动视频到视频缓存目录
                AppScopeHelper.launch {
                    // The cache file can already exist by now; in that case the new copy is
                    // dropped rather than replacing it.
                    if (FileHelper.isFile(cacheVideoPath)) {
                        // 文件存在,无需移动
                        val result = FileHelper.deleteFile(videoLoadingPath)
                        LogHelper.logWarn(TAG, "delete loading video while file exist result：$result")
                        loadingVideoIds.remove(item.getVideoUuidOrMsgId())
                        return@launch
                    }
                    LogHelper.logInfo(TAG, "videoLoadingPath exist:" + FileHelper.isFile(videoLoadingPath));
                    // 文件不存在，则移动
                    val moveResult = FileHelper.renameFile(videoLoadingPath, cacheVideoPath)
                    // On a failed rename both paths are deleted, so neither holds a file that the
                    // isFile checks in convertMsg would treat as complete.
                    if (!moveResult) {
                        LogHelper.logWarn(TAG, "move video to cache dir failure")
                        LogHelper.logWarn(TAG, "delete downloading video file ${FileHelper.deleteFile(videoLoadingPath)}")
                        LogHelper.logWarn(TAG, "delete cache video file ${FileHelper.deleteFile(cacheVideoPath)}")
                    }
                    loadingVideoIds.remove(item.getVideoUuidOrMsgId())
                }
            }, {
                // 视频下载失败,删除文件
                AppScopeHelper.launch {
                    val deleteResult = FileHelper.deleteFile(videoLoadingPath)
                    if (!deleteResult) {
                        LogHelper.logWarn(TAG, "delete download failure video failure")
                    }
                    loadingVideoIds.remove(item.getVideoUuidOrMsgId())
                }
            }))

        }
    }

    override fun clickChild(helper: BaseViewHolder, view: View, item: MsgInfo, position: Int) {
        when (view.id) {
            R.id.msg_image_iv -> {
                // Only the cover view's clicks are handled. The preview gets the conversation id,
                // which is empty when the adapter or its conversation info is missing, and whether
                // the conversation is C2C.
                val chatId = msgAdapter?.mConvInfo?.convId ?: ""
                val msgId = item.getMsgId()
                val isC2CConversation = msgAdapter?.mConvInfo?.type == ConvType.C2C
                RouterHelper.openMediaPreview(context, chatId, msgId, isC2CConversation, false)
            }
            else -> {

            }
        }
    }
}
