package app.media

import app.log.FileHelper
import app.log.LogHelper

/**
 * 删除下载失败的视频(协程)
 */
fun deleteFailedVideo(path: String) {
    // Logs only when the file at path could not be deleted.
    if (FileHelper.deleteFile(path)) {
        // 失败的视频从本地移除
    } else {
        LogHelper.logError("MediaPreviewAdapter", "delete download failure video failure")
    }
}
