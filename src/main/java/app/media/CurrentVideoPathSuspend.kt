/*
 * Returns the video path if it names an existing file, else the snapshot path under the same test,
 * else null.
 */
package app.media

import app.common.flow.StringUtils
import app.log.FileHelper

/**
 * 当前的视频地址
 */
fun currentVideoPath(videoPath: String?, snapshotPath: String?): String? {
    return if (StringUtils.isNotEmpty(videoPath) && FileHelper.isFile(videoPath)) {
        videoPath
    } else if (StringUtils.isNotEmpty(snapshotPath) && FileHelper.isFile(snapshotPath)) {
        snapshotPath
    } else {
        null
    }
}
