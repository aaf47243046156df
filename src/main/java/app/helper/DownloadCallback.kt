/*
 * Callback that receives the local path of a finished download.
 */
package app.helper

/**
 * 下载回调
 */
interface DownloadCallback {
    fun onSuccess(path: String)
}
