package com.solvotec.moment

import kotlinx.coroutines.coroutineScope
import util.AppLogger
import app.log.FileHelper

/**
 * Returns false only for the -1 sentinel, after a warning and a toast; every other length
 * passes.
 */
private suspend fun checkVideoFileSize(path: String, presenter: PublishPresenter): Boolean =
    coroutineScope {

        FileHelper.getFileLength(path).let {
            // -1 marks a file that is too large to publish
            if (it == -1L) {
                AppLogger.warn(
                    "PublishPresenter",
                    "Publish Video Moment video is too large file size = $it"
                )
                presenter.showToast(R.string.moment_publish_video_too_large)
                return@coroutineScope false
            }
            true
        }
    }
