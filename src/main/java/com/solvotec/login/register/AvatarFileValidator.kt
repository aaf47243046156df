package com.solvotec.login.register

import com.solvotec.login.register.SubmitUserInfoPresenter.Companion.TAG
import app.helper.SpHelper
import util.AppLogger
import app.log.FileHelper
import java.io.File

/**
 * Returns null when the avatar passes, otherwise a message for the first failed check. The Huawei
 * channel skips every check.
 */
internal suspend fun SubmitUserInfoPresenter.avatarFileValidator(avatarFile: File?): String? {
    return if ((SpHelper.isHuaweiChannel())) {
        null
    } else if (avatarFile == null) {
        AppLogger.logWarn(TAG, "avatar file is null")
        "avatar file is null"
    } else if (avatarFile.length() == 0L) {
        AppLogger.logWarn(TAG, "avatar file size is 0")
        "avatar file size is 0"
    } else if (!FileHelper.isFileOrDirEmpty(avatarFile)) {
        AppLogger.logWarn(TAG, "avatar file not exist")
        "avatar file not exist"
    } else {
        null
    }
}
