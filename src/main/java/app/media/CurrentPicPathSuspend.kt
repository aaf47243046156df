/*
 * Picks a picture path by priority: original, then high-resolution, each used only if it exists as
 * a file, else the thumbnail or null.
 */
package app.media

import app.log.FileHelper

/**
 * 获取可用的图片路径(协程)
 */
fun currentPicPath(
    originalPath: String?,
    highResolutionPath: String?,
    thumbnailPath: String?
): String? {
    return if (!originalPath.isNullOrEmpty() && FileHelper.isFile(originalPath)) {
        originalPath
    } else if (!highResolutionPath.isNullOrEmpty() && FileHelper.isFile(highResolutionPath)) {
        highResolutionPath
    } else if (!thumbnailPath.isNullOrEmpty()) {
        thumbnailPath
    } else {
        null
    }
}
