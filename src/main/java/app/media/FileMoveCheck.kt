/*
 * Renames origin to target, returning FileHelper.renameFile's result.
 */
package app.media

import app.log.FileHelper

suspend fun fileMoveCheck(origin: String, target: String): Boolean =
    FileHelper.renameFile(origin, target)
