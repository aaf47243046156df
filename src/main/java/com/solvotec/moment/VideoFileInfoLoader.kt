/*
 * Resolves the video at a path to its file and MD5 hash. The pair is returned only when the file
 * is found and the hash is non-empty; otherwise the result is null.
 */
package com.solvotec.moment

import kotlinx.coroutines.coroutineScope
import app.log.FileHelper
import java.io.File

private suspend fun loadVideoFileInfo(path: String): Pair<File, String>? =
    coroutineScope {

        FileHelper.getFileByPath(path).run {
            val md5 = FileHelper.getFileMd5(this)
            if (this != null && !md5.isNullOrEmpty()) {
                return@coroutineScope Pair(this, md5)
            }
            null
        }
    }
