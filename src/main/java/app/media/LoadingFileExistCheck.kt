package app.media

import app.log.FileHelper

/**
 * Returns FileHelper.createOrExistsDir(path), the same call as loadingFileExistRetry.
 */
suspend fun loadingFileExistCheck(path: String): Boolean =
    FileHelper.createOrExistsDir(path)
