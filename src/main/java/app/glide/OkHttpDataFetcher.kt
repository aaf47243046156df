/*
 * Fetches a GlideUrl as an InputStream by running a blocking OkHttp call that carries the URL's
 * headers. loadData opens the response and the stream. cancel only sets a flag that is read before
 * the call starts. cleanup closes whatever loadData left open.
 */
package app.glide

import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.util.ContentLengthInputStream
import java.io.IOException
import java.io.InputStream
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody

class OkHttpDataFetcher(
  private val client: OkHttpClient,
  val url: GlideUrl
) : DataFetcher<InputStream?> {
  private var stream: InputStream? = null
  private var response: ResponseBody? = null
  private var canceled = false

  override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in InputStream?>) {
    val request: Request = Request.Builder()
      .url(url.toStringUrl())
      .apply {
        for ((key, value) in url.headers) {
          addHeader(key, value)
        }
      }.build()

    // A cancel that arrives before the call hands Glide a null stream rather than a failure.
    if (canceled) {
      stream = null
      callback.onDataReady(stream)
      return
    }

    val resp: Response = client.newCall(request).execute()
    response = resp.body
    // A non-success status or a missing body is reported as an IOException that carries the status
    // code.
    if (resp.isSuccessful && response != null) {
      // The byte stream is wrapped together with the body's declared length, so the reader knows
      // the expected size.
      stream = ContentLengthInputStream.obtain(
        response!!.byteStream(),
        response!!.contentLength()
      )
      callback.onDataReady(stream)
    } else {
      callback.onLoadFailed(IOException("Request failed with code：${resp.code}"))
    }
  }

  override fun cleanup() {
    try {
      stream?.close()
      response?.close()
    } catch (ignored: Exception) {
    }
  }

  override fun cancel() {
    canceled = true
  }

  @Suppress("UNCHECKED_CAST")
  override fun getDataClass(): Class<InputStream?> = InputStream::class.java as Class<InputStream?>

  override fun getDataSource() = DataSource.REMOTE
}
