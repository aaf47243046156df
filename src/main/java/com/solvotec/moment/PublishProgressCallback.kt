/*
 * Connects video compression callbacks to the publish flow. A failure is logged and reported as an
 * event with the video's bitrate, size, dimensions, frame rate and duration. Progress percentages
 * are formatted into localized text and shown on the presenter's view.
 */
package com.solvotec.moment

import app.helper.EventReporter
import util.AppLogger
import util.getString
import compress.VideoCompress

private class PublishProgressCallback(val presenter: PublishPresenter) :
    VideoCompress.CompressCallback {

    override fun onFailureReport(
        code: Int,
        msg: String,
        targetVideoBitrate: Int?,
        path: String,
        height: Int?,
        width: Int?,
        fps: Float?,
        duration: Long?,
        size: Long?,
        bitrate: Int?
    ) {
        // The interface's own failure handling runs before the local logging and event reporting.
        super.onFailureReport(
            code,
            msg,
            targetVideoBitrate,
            path,
            height,
            width,
            fps,
            duration,
            size,
            bitrate
        )
        AppLogger.debug(
            "PublishPresenter",
            "onFailureReport code:$code msg:$msg targetVideoBitrate:$targetVideoBitrate path:$path height:$height width:$width fps:$fps duration:$duration size:$size bitrate:$bitrate"
        )
        EventReporter.reportPublishVideoCompressFailure(
            code,
            msg,
            targetVideoBitrate,
            path,
            height,
            width,
            fps,
            duration,
            size,
            bitrate
        )
    }

    override fun onProgress(progress: Int) {
        // Progress is dropped when the presenter has no view attached. For example, a progress of
        // 42 becomes "42%" and is inserted into the compress-progress string resource.
        presenter.view2?.let { view ->
            val text = String.format(
                getString(R.string.moment_video_compress_progress),
                "${progress}%"
            )
            view.showCompressProgress(text)
        }
    }
}
