package app.media

import app.log.FileHelper

/**
 * Returns whether a file stands at path, the same call as loadingFileExistRetry; nothing is created.
 */
suspend fun loadingFileExistCheck(path: String): Boolean =
    FileHelper.isFile(path)
