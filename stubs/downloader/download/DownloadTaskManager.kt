// Stand-in for the Downloader library (not served): pauses, cancels and restarts downloads by url.
package download

import android.content.Context
import java.util.concurrent.ConcurrentHashMap

class DownloadTaskManager private constructor() {
    fun pause(url: String) {
        tasks[url]?.stop(Downloader.STATUS_PAUSED)
    }

    fun cancel(url: String) {
        tasks.remove(url)?.stop(Downloader.STATUS_CANCELLED)
    }

    /** Starts a paused or failed download again from the beginning. */
    fun retry(url: String) {
        tasks[url]?.restart()
    }

    companion object {
        internal val tasks = ConcurrentHashMap<String, Downloader.Task>()
        private val instance = DownloadTaskManager()

        @JvmStatic
        fun getInstance(context: Context): DownloadTaskManager = instance
    }
}
