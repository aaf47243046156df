/*
 * Resolves a path string through a Uri to a file path, or null when no file results.
 */
package com.solvotec.chat.chat.container

import androidx.core.net.toUri
import app.log.FileHelper

fun sendPicPath(path: String): String? {
    return FileHelper.uriToFile(path.toUri())?.path
}
