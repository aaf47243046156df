/*
 * Returns VideoCompress's basic info for the video path, or null when it gives none.
 */
package com.solvotec.moment.publish

import compress.CompressedVideoInfo
import compress.VideoCompress

internal fun loadVideoInfoTask(requestInfo: String): CompressedVideoInfo? {
    return VideoCompress.getVideoBasicInfo(requestInfo)
}
