package app.media

import app.log.FileHelper
import app.log.LogHelper

/**
 * Deletes the file at path and logs the result.
 */
suspend fun deleteLoadingVideo(path: String) {
    LogHelper.logInfo(
        "MediaPreviewAdapter",
        "delete loading video while file exist result："
                + (FileHelper.deleteFile(path))
    )
}
