/*
 * Counts the bytes read through the forwarded source and turns them into a percentage of the
 * body's content length. It calls the listener only when that percentage changes.
 */
package app.glide

import java.io.IOException
import okio.Buffer
import okio.ForwardingSource
import okio.Source

internal class ProgressSource(
  private val responseBody: ProgressResponseBody,
  source: Source
) : ForwardingSource(source) {
  private var totalBytesRead = 0L
  private var lastProgress = 0

  @Throws(IOException::class)
  override fun read(sink: Buffer, byteCount: Long): Long {
    val bytesRead = super.read(sink, byteCount)
    val totalBytes = responseBody.contentLength()
    // With an unknown length (-1) only the final report of 100 is made.
    if (totalBytes < 0L && bytesRead != -1L) return bytesRead
    if (bytesRead == -1L) {
      totalBytesRead = totalBytes
    } else {
      totalBytesRead += bytesRead
    }
    // For example, 500 of 2000 bytes gives 25. At end of stream the total is set to the length,
    // which gives 100; with an unknown length, -1 divided by -1 also gives 100.
    val progress = (100f * totalBytesRead / totalBytes).toInt()
    if (progress != lastProgress) {
      responseBody.listener?.onProgress(progress)
    }
    if (totalBytesRead == totalBytes) {
      // Dropping the listener after the last byte stops any further reports for this body.
      responseBody.listener = null
    }
    lastProgress = progress
    return bytesRead
  }
}
