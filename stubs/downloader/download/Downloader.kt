// Stand-in for the Downloader library (not served): downloads one url to a file over OkHttp on a
// background thread, reporting status (1000 started, 1004 paused, 1005 done, 1006 cancelled,
// 1007 failed) and progress.
package download

import android.content.Context
import android.net.Uri
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File

class Downloader private constructor(private val context: Context) {
    private var url = ""
    private var filePath = ""

    private val headers = LinkedHashMap<String, String>()

    fun url(url: String): Downloader = apply { this.url = url }
    fun filePath(filePath: String): Downloader = apply { this.filePath = filePath }
    fun savePath(savePath: String): Downloader = filePath(savePath)
    fun saveTo(savePath: String): Downloader = filePath(savePath)
    fun load(url: String): Downloader = url(url)
    fun into(savePath: String): Downloader = filePath(savePath)
    fun addHeader(name: String, value: String): Downloader = apply { headers[name] = value }
    fun build(): Task = Task(url, filePath, headers.toMap())
    fun start(listener: DownloadListener) = build().start(listener)

    class Task(val url: String, val filePath: String, private val headers: Map<String, String> = emptyMap()) {
        @Volatile
        private var call: Call? = null
        @Volatile
        private var stopStatus = 0
        private var listener: DownloadListener? = null

        fun start(listener: DownloadListener) {
            this.listener = listener
            DownloadTaskManager.tasks[url] = this
            restart()
        }

        internal fun restart() {
            val listener = listener ?: return
            val extra = DownloadExtra(url, filePath)
            stopStatus = 0
            Thread {
                listener.onDownloadStatusChanged(extra, STATUS_NEW)
                val started = System.currentTimeMillis()
                val file = File(filePath)
                try {
                    file.parentFile?.mkdirs()
                    val newCall = client.newCall(Request.Builder().url(url).apply { headers.forEach { (k, v) -> header(k, v) } }.build())
                    call = newCall
                    newCall.execute().use { response ->
                        if (!response.isSuccessful) throw java.io.IOException("HTTP ${response.code}")
                        val body = response.body ?: throw java.io.IOException("empty body")
                        val length = body.contentLength()
                        var downloaded = 0L
                        body.byteStream().use { input ->
                            file.outputStream().use { output ->
                                val buffer = ByteArray(8192)
                                while (true) {
                                    val read = input.read(buffer)
                                    if (read < 0) break
                                    output.write(buffer, 0, read)
                                    downloaded += read
                                    listener.onProgress(url, downloaded, length, System.currentTimeMillis() - started)
                                }
                            }
                        }
                    }
                    listener.onDownloadStatusChanged(extra, STATUS_SUCCESS)
                    listener.onResult(null, Uri.fromFile(file), url, extra)
                } catch (e: Exception) {
                    val stopped = stopStatus
                    if (stopped == STATUS_CANCELLED) file.delete()
                    listener.onDownloadStatusChanged(extra, if (stopped != 0) stopped else STATUS_FAILED)
                    listener.onResult(e, null, url, extra)
                }
            }.start()
        }

        internal fun stop(status: Int) {
            stopStatus = status
            call?.cancel()
        }
    }

    companion object {
        const val STATUS_NEW = 1000
        const val STATUS_PAUSED = 1004
        const val STATUS_SUCCESS = 1005
        const val STATUS_CANCELLED = 1006
        const val STATUS_FAILED = 1007

        internal val client by lazy { OkHttpClient() }

        @JvmStatic
        fun create(context: Context): Downloader = Downloader(context)

        @JvmStatic
        fun with(context: Context): Downloader = Downloader(context)
    }
}
