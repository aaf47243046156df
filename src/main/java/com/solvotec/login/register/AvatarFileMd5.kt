/*
 * Computes the MD5 of the avatar file through FileHelper.
 */
package com.solvotec.login.register

import app.log.FileHelper
import java.io.File

internal suspend fun avatarFileMd5(avatarFile: File?): String? {
    return FileHelper.getFileMd5(avatarFile)
}
