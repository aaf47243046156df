package app.log

import app.helper.PathHelper
import java.io.File

/**
 * Keeps a loaded page's HTML beside the app logs (PathHelper.h5Dir), one file per save, so that
 * an H5 log upload carries it.
 */
object HtmlLogWriter {

    private const val TAG = "HtmlLogWriter"

    fun save(url: String?, html: String?) {
        if (html.isNullOrEmpty()) return
        try {
            val dir = File(PathHelper.h5Dir)
            if (!dir.exists()) dir.mkdirs()
            val file = File(dir, "html_${System.currentTimeMillis()}_${(url ?: "").hashCode()}.html")
            file.writeText("<!-- ${url ?: ""} -->\n$html")
        } catch (e: Exception) {
            LogHelper.logError(TAG, "save failure ${e.message}")
        }
    }
}
