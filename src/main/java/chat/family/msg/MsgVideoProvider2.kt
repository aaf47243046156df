/*
 * Binds video message rows in a chat list: it sizes the cover view from the video's dimensions,
 * shows a cover from a local file or downloads one, and in the background makes sure the video
 * itself is cached on disk. convertContent runs file checks on AppScopeHelper.commonDispatcher
 * inside the adapter's coroutine and hands downloads to the message's video element with a
 * FileDownloadCallback holding success and failure handlers. A video downloads first into a
 * loading directory and is renamed into the video directory after the download reports success.
 * The companion's loadingVideoIds set is shared by every instance and keeps one download per video
 * id running at a time. Tapping the video opens the media preview.
 */
package chat.family.msg

import android.view.View
import android.widget.ImageView
import app.common.flow.StringUtils
import app.helper.AppScopeHelper
import app.helper.PathHelper
import app.helper.RouterHelper
import app.helper.SizeHelper
import app.image.loadImageSafe
import app.im.FileDownloadCallback
import app.log.FileHelper
import app.log.LogHelper
import app.time.TimeFormatter
import app.util2.ActivityUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.chat.MsgShowType
import com.solvotec.commonbase.type.ConvType
import java.io.File
import java.util.Collections
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.job
import kotlinx.coroutines.withContext

class MsgVideoProvider2 : MsgFamilyCommonProvider() {

    /**
     * Ties this provider to rows whose show type is Video.
     */
    override val itemViewType: Int
        get() = MsgShowType.Video.value

    override fun getGetContentLayoutID(): Int = R.layout.community_item_msg_video

    /**
     * 视频封面路径
     */
    private fun getCoverPath(picUUid: String): String {
        // Cover files are keyed only by the cover uuid, so every row with the same uuid reuses one
        // cached file.
        return PathHelper.imageDownloadDir + File.separator + "video_cover_" + picUUid
    }

    /**
     * 视频接收保存路径
     */
    private fun getVideoPath(videoUuid: String): String {
        return PathHelper.videoDownloadDir + File.separator + "video_" + videoUuid
    }

    /**
     * 视频下载保存路径，下载完成后移至视频接收保存路径
     */
    private fun getVideoDownloadPath(videoUuid: String): String {
        // Uses the same file name as getVideoPath in a different directory, so a finished download
        // only needs a rename to move into the video directory.
        return PathHelper.videoLoadingDir + File.separator + "video_" + videoUuid
    }

    override fun convertContent(helper: BaseViewHolder, item: MsgItem) {
        if (item is MsgItem.MsgItemVideoInfo) {
            val itemInfo = item
            // 时长
            helper.setText(R.id.tvTime, TimeFormatter.formatDuration(itemInfo.duration))

            // 封面
            var realWidth: Int
            var realHeight: Int
            // Custom dimensions override the snapshot ones per axis, and only when positive. With
            // width 0 and height 300, the snapshot width is combined with height 300.
            val customInfo = itemInfo.custom
            if (customInfo == null) {
                realWidth = itemInfo.snapshotWidth
                realHeight = itemInfo.snapshotHeight
            } else {
                realWidth = if (customInfo.width > 0) customInfo.width else itemInfo.snapshotWidth
                realHeight = if (customInfo.height > 0) customInfo.height else itemInfo.snapshotHeight
            }
            val ivCover = helper.getView<ImageView>(R.id.ivCover)
            val layoutParams = ivCover.layoutParams

            // The cover box is kept between these two bounds: 120 dp is the minimum side and the
            // default, and 240 dp is the largest side.
            val maxSize = SizeHelper.dpToPx(120)
            val maxSizeLimit = SizeHelper.dpToPx(240)
            // The box size is held in IntRefs because the download callback below reads the final
            // width and height after this block has run.
            val limitWidth = Ref.IntRef()
            limitWidth.element = maxSize
            val limitHeight = Ref.IntRef()
            limitHeight.element = maxSize
            // If either dimension is zero or negative, the cover stays a maxSize square.
            if (realWidth > 0 && realHeight > 0) {
                val ratio = realWidth.toFloat() / realHeight
                // Portrait branch. With maxSize 120 px and maxSizeLimit 240 px, 90x160 gives
                // height 160, and the scaled width 67 is raised to 120, so the box is 120x160.
                // With 60x100, the height is raised to 120, so the width becomes 120 and the
                // height becomes 120/0.6 = 200.
                if (ratio < 1) {
                    limitWidth.element = (maxSize * ratio).toInt()
                    realHeight = if (realHeight > maxSizeLimit) {
                        maxSizeLimit
                    } else if (realHeight > maxSize) {
                        realHeight
                    } else {
                        maxSize
                    }
                    limitHeight.element = realHeight
                    // 高度取最小值时，宽度取最小值并按比例推算高度
                    if (limitHeight.element == maxSize) {
                        limitWidth.element = maxSize
                        limitHeight.element = (maxSize / ratio).toInt().coerceAtMost(maxSizeLimit)
                    } else {
                        limitWidth.element = if (limitWidth.element > maxSizeLimit) {
                            maxSizeLimit
                        } else if (limitWidth.element > maxSize) {
                            limitWidth.element
                        } else {
                            maxSize
                        }

                    }
                } else {
                    // Landscape or square branch (ratio >= 1). With the same bounds, 1920x1080
                    // caps the width at 240, and the scaled height 67 is raised to 120, giving
                    // 240x120. A 100x100 video ends as 120x120 through the maxSize path.
                    limitHeight.element = (limitWidth.element / ratio).toInt()
                    realWidth = if (realWidth > maxSizeLimit) {
                        maxSizeLimit
                    } else if (realWidth > maxSize) {
                        realWidth
                    } else {
                        maxSize
                    }
                    limitWidth.element = realWidth
                    // 宽度取最小值时，高度取最小值并按比例推算宽度
                    if (limitWidth.element == maxSize) {
                        limitHeight.element = maxSize
                        limitWidth.element = (maxSize * ratio).toInt().coerceAtMost(maxSizeLimit)
                    } else {
                        limitHeight.element = if (limitHeight.element > maxSizeLimit) {
                            maxSizeLimit
                        } else if (limitHeight.element > maxSize) {
                            limitHeight.element
                        } else {
                            maxSize
                        }
                    }
                }
            }
            layoutParams.width = limitWidth.element
            layoutParams.height = limitHeight.element
            ivCover.layoutParams = layoutParams

            // 视频封面可能在本地缓存，加载封面优先加载本地缓存，其次加载网络图片
            val snapshotPath = itemInfo.snapshotPath
            val videoPath = itemInfo.videoPath
            // Tags the view with the cover uuid so a late download result can tell whether the
            // recycled view still shows this message.
            ivCover.setTag(R.id.ivCover, itemInfo.coverUuid)
            adapter?.runOnCoroutine {
                // File checks run off the caller's thread. The snapshot path from the message wins
                // over the downloaded cover cache.
                val hasCover: Boolean = withContext(AppScopeHelper.commonDispatcher) { StringUtils.isNotEmpty(snapshotPath) && FileHelper.isFile(snapshotPath) }
                if (hasCover) {
                    ivCover.loadImageSafe(snapshotPath, cornSize = 12f)
                } else {
                    val path = getCoverPath(itemInfo.coverUuid)
                    val hasCoverCache = withContext(AppScopeHelper.commonDispatcher) { FileHelper.isFile(path) }
                    if (hasCoverCache) {
                        ivCover.loadImageSafe(path, cornSize = 12f)
                    } else {
                        // The placeholder is drawn at the computed box size while the cover
                        // downloads into the cache path.
                        ivCover.loadImageSafe(R.drawable.app_img_placeholder_video, limitWidth.element, limitHeight.element, cornSize = 12f)
                        itemInfo.videoElem.downloadSnapshot(
                            path,
                            FileDownloadCallback(
                                itemInfo.coverUuid,
                                {
                                    // Loads only if the app is in the foreground and the view was
                                    // not rebound to another cover in the meantime.
                                    if (ActivityUtils.isAppForeground(context) && ivCover.getTag(R.id.ivCover) == itemInfo.coverUuid) {
                                        ivCover.loadImageSafe(path, limitWidth.element, limitHeight.element, cornSize = 12f)
                                    }
                                },
                                {
                                    AppScopeHelper.launch {
                                        // Removes any partial cover file so a later bind does not
                                        // take it for a cached cover.
                                        FileHelper.deleteFile(path)
                                    }
                                }
                            )
                        )
                    }
                }

                // After the cover is handled, the video is checked: a file at the message's own
                // video path means nothing needs downloading.
                val hasCache = withContext(AppScopeHelper.commonDispatcher) { StringUtils.isNotEmpty(videoPath) && FileHelper.isFile(videoPath) }
                if (hasCache) {
                    // 已有缓存
                    return@runOnCoroutine
                }

                // 最终文件路径
                val targetPath = getVideoPath(itemInfo.videoUuid)
                // 检查文件是否有缓存
                val hasFileCache = withContext(AppScopeHelper.commonDispatcher) { StringUtils.isNotEmpty(targetPath) && FileHelper.isFile(targetPath) }
                // A complete file in the video directory also counts as cached, because files only
                // arrive there by rename after a successful download.
                if (hasFileCache) {
                    // 已有缓存
                    return@runOnCoroutine
                }

                val videoLoadingPath = getVideoDownloadPath(itemInfo.videoUuid)
                // add returns false when another bind already holds this id, so a second download
                // of the same video into the same loading file is never started.
                if (!loadingVideoIds.add(itemInfo.videoUuid)) {
                    return@runOnCoroutine
                }
                // A bind cancelled before the download starts frees the id, so a later bind downloads.
                coroutineContext.job.invokeOnCompletion { if (it != null) loadingVideoIds.remove(itemInfo.videoUuid) }
                // A leftover file in the loading path is treated as incomplete and deleted before
                // the new download writes there.
                withContext(AppScopeHelper.commonDispatcher) {
                    // 文件不是完整文件，删除文件
                    if (FileHelper.isFile(videoLoadingPath)) {
                        val result = FileHelper.deleteFile(videoLoadingPath)
                        LogHelper.logWarn(TAG, "delete download not complete video result：$result")
                    }
                }

                // 没有缓存，则下载视频
                val videoDownloadCallback = FileDownloadCallback(
                    itemInfo.videoUuid,
                    {
                        // Both handlers run their file work on AppScopeHelper and free the id at
                        // the end, so the video can be fetched again later.
                        AppScopeHelper.launch {
                            // Another route may already have placed the final file, in which case
                            // the fresh download is discarded instead of overwriting it.
                            if (FileHelper.isFile(targetPath)) {
                                // 已经存在，则删除下载的
                                val res = FileHelper.deleteFile(videoLoadingPath)
                                LogHelper.logWarn(TAG, "delete loading video while file exist result：$res")

                            } else {
                                // 不存在则把下载好的挪位置
                                LogHelper.logInfo(TAG, "videoLoadingPath exist:" + FileHelper.isFile(videoLoadingPath))
                                // If the rename fails, both the loading file and any target file
                                // are deleted, so neither path is left holding a possibly partial
                                // video.
                                if (!FileHelper.renameFile(
                                        videoLoadingPath, targetPath
                                    )
                                ) {
                                    LogHelper.logWarn(TAG, "move video to cache dir failure")
                                    // 删除下载中的文件
                                    val loadingFileDeleteResult = FileHelper.deleteFile(videoLoadingPath)
                                    LogHelper.logWarn(TAG, "delete downloading video file $loadingFileDeleteResult")
                                    // 移动失败则删除缓存文件
                                    val cacheFileDeleteResult = FileHelper.deleteFile(targetPath)
                                    LogHelper.logWarn(TAG, "delete cache video file $cacheFileDeleteResult")
                                }
                            }
                            loadingVideoIds.remove(itemInfo.videoUuid)
                        }
                    },
                    {
                        // 下载失败，删除下载的
                        AppScopeHelper.launch {
                            // On download failure the partial file is deleted. The id is freed
                            // even when that delete fails, so the next bind retries.
                            if (!FileHelper.deleteFile(videoLoadingPath)) {
                                LogHelper.logWarn(TAG, "delete download failure video failure")
                            }
                            loadingVideoIds.remove(itemInfo.videoUuid)
                        }
                    })
                // The callback handlers run only after the video element reports the result, which
                // is when the id is released.
                itemInfo.videoElem.downloadVideo(videoLoadingPath, videoDownloadCallback)
            }
        }
    }

    override fun onChildClicked(helper: BaseViewHolder, view: View, item: MsgItem, position: Int) {
        val msg = item.baseInfo?.timMsg
        val msgId = msg?.msgID
        // Without a message id there is nothing to preview, so the tap is ignored. The
        // conversation id falls back to an empty string, and the C2C flag comes from the
        // conversation type.
        if (msgId != null) {
            RouterHelper.openMediaPreview(context, adapter?.mConvInfo?.convId ?: "", msgId, adapter?.mConvInfo?.type == ConvType.C2C, false)
        }
    }

    companion object {
        const val TAG = "MsgCommunityVideoProvider"

        // Video ids whose download into the loading path is still running.
        private val loadingVideoIds: MutableSet<String> = Collections.synchronizedSet(HashSet<String>())
    }

    init {
        // Registering clVideo for clicks is what routes taps on it to onChildClicked. Long clicks
        // are registered on the same view.
        addChildClickViewIds(R.id.clVideo)
        addChildLongClickViewIds(R.id.clVideo)
    }
}
