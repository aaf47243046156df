package com.solvotec.login.register

import app.helper.PathHelper
import app.log.FileHelper

/**
 * Clears every file in the avatar directory and returns FileHelper's boolean result.
 */
internal suspend fun SubmitUserInfoPresenter.submitInfoCheck(): Boolean {
    return FileHelper.deleteAllInDir(PathHelper.getAvatarDir())
}
