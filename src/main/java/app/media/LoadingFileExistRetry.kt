package app.media

import app.log.FileHelper

/**
 * Returns whether a file stands at path, the same call as loadingFileExistCheck; nothing is created.
 */
suspend fun loadingFileExistRetry(path: String): Boolean =
    FileHelper.isFile(path)
