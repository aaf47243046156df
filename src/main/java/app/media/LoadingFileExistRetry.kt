package app.media

import app.log.FileHelper

/**
 * Returns FileHelper.createOrExistsDir(path), the same call as loadingFileExistCheck.
 */
suspend fun loadingFileExistRetry(path: String): Boolean =
    FileHelper.createOrExistsDir(path)
