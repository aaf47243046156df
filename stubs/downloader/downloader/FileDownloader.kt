// Stand-in for the file downloader library (not served): a blocking download of one url to a file
// over OkHttp; null when it fails.
package downloader

import android.content.Context
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File

class FileDownloader private constructor(private val context: Context) {
    private var url = ""
    private var savePath = ""
    private val headers = LinkedHashMap<String, String>()

    fun url(url: String): FileDownloader = apply { this.url = url }
    fun addHeader(name: String, value: String): FileDownloader = apply { headers[name] = value }
    fun savePath(savePath: String): FileDownloader = apply { this.savePath = savePath }

    fun execute(): File? {
        val request = Request.Builder().url(url).apply { headers.forEach { (k, v) -> header(k, v) } }.build()
        return try {
            client.newCall(request).execute().use { response ->
                val body = response.body
                if (!response.isSuccessful || body == null) return null
                val file = File(savePath)
                file.parentFile?.mkdirs()
                body.byteStream().use { input -> file.outputStream().use { input.copyTo(it) } }
                file
            }
        } catch (e: Exception) {
            null
        }
    }

    companion object {
        private val client by lazy { OkHttpClient() }

        @JvmStatic
        fun with(context: Context): FileDownloader = FileDownloader(context)
    }
}
