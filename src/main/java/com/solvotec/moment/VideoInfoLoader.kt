/*
 * Fetches basic metadata for the video at a path from the compression library, returning a null
 * result unchanged.
 */
package com.solvotec.moment

import compress.CompressedVideoInfo
import compress.VideoCompress
import kotlinx.coroutines.coroutineScope

private suspend fun loadVideoInfo(path: String): CompressedVideoInfo? = coroutineScope {
    val info =
        VideoCompress.getVideoBasicInfo(
            path
        )
    return@coroutineScope info
}
