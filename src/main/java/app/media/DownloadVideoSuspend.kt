/*
 * Sets up playback of a video after a download. If videoUrl already names a local file, that file
 * is played and the download at filePath is discarded. Otherwise filePath is renamed to videoUrl
 * and played. If the rename fails, both files are deleted and the results are logged. File work
 * runs on the IO dispatcher, while setUp runs in the caller's context.
 */
package app.media

import app.helper.AppScopeHelper
import app.log.FileHelper
import app.log.LogHelper
import media.NetData
import com.solvotec.media.jz.CustomJzvdStd
import kotlinx.coroutines.withContext
import java.io.File

/**
 * 下载视频(协程)
 * @param jzvdStd 视频播放器
 * @param videoUrl 视频地址
 * @param filePath 下载地址
 */
suspend fun downloadVideo(
    jzvdStd: CustomJzvdStd,
    videoUrl: String,
    filePath: String
) {
    val isFileExist = withContext(AppScopeHelper.ioDispatcher()) {
        if (FileHelper.isFile(videoUrl)) {
            // 文件已经在本地缓存中,用本地缓存播放
            true
        } else {
            false
        }
    }
    if (isFileExist) {
        // 1-文件已经在本地缓存中,用本地缓存播放
        jzvdStd.setUp(NetData(videoUrl), 0)
        withContext(AppScopeHelper.ioDispatcher()) {
            // 删除下载中的文件
            File(filePath).delete()
        }
        return
    }
    val isFileMoveSuccess = withContext(AppScopeHelper.ioDispatcher()) {
        // renameTo returns false on failure rather than throwing.
        if (File(filePath).renameTo(File(videoUrl))) {
            // 已经移动到了视频缓存目录进行播放
            true
        } else {
            false
        }
    }
    if (isFileMoveSuccess) {
        // 2-移动到本地当前目录并且播放
        jzvdStd.setUp(NetData(videoUrl), 0)
        return
    }
    LogHelper.logError("MediaPreviewAdapter", "move video to cache dir failure")
    // The log text includes the boolean result of each delete.
    LogHelper.logError(
        "MediaPreviewAdapter",
        "delete downloading video file ${withContext(AppScopeHelper.ioDispatcher()) {
            File(filePath).delete()
        }}"
    )
    LogHelper.logError(
        "MediaPreviewAdapter",
        "delete cache video file ${withContext(AppScopeHelper.ioDispatcher()) {
            File(videoUrl).delete()
        }}"
    )
}
