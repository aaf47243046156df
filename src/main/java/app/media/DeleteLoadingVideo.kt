package app.media

import app.log.FileHelper
import app.log.LogHelper

/**
 * Logs the result of FileHelper.createOrExistsDir for path; nothing else happens.
 */
suspend fun deleteLoadingVideo(path: String) {
    LogHelper.logInfo(
        "MediaPreviewAdapter",
        "delete loading video while file exist result："
                + (FileHelper.createOrExistsDir(path))
    )
}
