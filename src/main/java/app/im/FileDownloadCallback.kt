/*
 * Adapts an IM SDK download callback to optional lambdas. Progress info goes to process and
 * success calls success. A failure is logged with fileUUid, code and reason before error is
 * invoked, and any lambda left null is skipped.
 */
package app.im

import app.log.LogHelper
import com.tencent.imsdk.v2.V2TIMDownloadCallback
import com.tencent.imsdk.v2.V2TIMElem

/**
 * 文件下载进度回调
 */
class FileDownloadCallback(
    val fileUUid: String? = null,
    val success: (() -> Unit)? = null,
    val error: (() -> Unit)? = null,
    val process: ((V2TIMElem.V2ProgressInfo?) -> Unit)? = null
) : V2TIMDownloadCallback {
    override fun onProgress(progress: V2TIMElem.V2ProgressInfo?) {
        process?.invoke(progress)
    }

    override fun onError(code: Int, reason: String?) {
        LogHelper.logError(
            "ImDownloadCallback",
            "ImDownload failure fileUUid: $fileUUid code:$code reason:$reason"
        )
        error?.invoke()
    }

    override fun onSuccess() {
        success?.invoke()
    }
}
