// Stand-in for the Downloader library (not served): status, progress and result of a download.
package download

import android.net.Uri

open class DownloadListener {
    open fun onDownloadStatusChanged(extra: DownloadExtra?, status: Int) {}

    open fun onProgress(url: String?, downloaded: Long, length: Long, usedTime: Long) {}

    /** Returning true means the result was handled. */
    open fun onResult(throwable: Throwable?, path: Uri?, url: String?, extra: DownloadExtra?): Boolean = false
}
