/*
 * Parses the string as a Uri, resolves it to a file, and returns that file's path.
 */
package com.solvotec.chat.chat.container

import androidx.core.net.toUri
import app.log.FileHelper

fun customFacePicPath(path: String): String =
    FileHelper.uriToFile(path.toUri()).path
