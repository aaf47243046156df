/*
 * Delegates type and length to the wrapped body and routes reads through a ProgressSource. That
 * source reports to the listener found for this URL when the body was built.
 */
package app.glide

import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.BufferedSource
import okio.buffer

class ProgressResponseBody internal constructor(
  val url: String,
  private val responseBody: ResponseBody
) : ResponseBody() {
  private var bufferedSource: BufferedSource? = null
  var listener: ProgressListener? = ProgressInterceptor[url]

  override fun contentType(): MediaType? {
    return responseBody.contentType()
  }

  override fun contentLength(): Long {
    return responseBody.contentLength()
  }

  override fun source(): BufferedSource {
    // The source is built only once, so the byte count keeps one running total across calls.
    if (bufferedSource == null) {
      bufferedSource = ProgressSource(this, responseBody.source()).buffer()
    }
    return bufferedSource!!
  }
}
