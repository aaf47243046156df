/*
 * Decrypts an encrypted string into bytes on first use and streams their gunzipped content. Every
 * InputStream override first calls ensureInitialized, which decrypts, checks the GZIP magic bytes,
 * builds a GZIPInputStream and points delegate at it, so reads pass straight through. close
 * releases the GZIP stream and clears the bytes and flags, so a later call decrypts the string
 * again.
 */
package app.gzip

import app.crypto.DecryptHelper
import app.log.LogHelper
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.InputStream
import java.util.zip.GZIPInputStream

class GzipDecryptInputStream(
	private val encryptedString: String,
	private val bufferSize: Int = 512
) : InputStream(), AutoCloseable {

	companion object {
		const val LARGE_SIZE_THRESHOLD = 1024 * 1024 // 1MB 阈值
		private val GZIP_MAGIC = byteArrayOf(0x1f.toByte(), 0x8b.toByte())

		fun matchesGzipHeader(data: ByteArray?): Boolean {
			// Elvis binds tighter than >=, so this reads (size ?: 0) >= 2; null or one-byte input
			// returns false before any index is read.
			return data?.size ?: 0 >= 2 && data!![0] == GZIP_MAGIC[0] &&
					data[1] == GZIP_MAGIC[1]
		}
	}

	// Stream that all reads are delegated to once initialized
	private var delegate: InputStream? = null

	private var gzipStream: GZIPInputStream? = null
	private var initialized = false
	var decryptedData: ByteArray? = null
		private set

	private fun ensureInitialized() {
		if (!initialized) {
			try {

				decryptedData =
						DecryptHelper.instance.decryptBytes(this.encryptedString)

				// Null or empty output, a non-GZIP header or any stream error is rethrown below
				// wrapped in IOException; initialized stays false, so the next call retries from
				// scratch.
				if (decryptedData == null || decryptedData!!.isEmpty()) {
					throw IOException("Failed to decrypt data")
				}

				// 检查是否是GZIP数据
				if (!isGzip()) {
					throw IOException("Decrypted data is not in GZIP format")
				}

				// 选择适当的GZIP解压缩策略
				if (decryptedData!!.size > LARGE_SIZE_THRESHOLD) {
					// Above 1,048,576 bytes the GZIPInputStream default buffer is used; at or
					// below it, bufferSize, which defaults to 512.
					gzipStream = GZIPInputStream(ByteArrayInputStream(decryptedData))
				} else gzipStream = GZIPInputStream(
					ByteArrayInputStream(decryptedData),
					bufferSize
				)

				initialized = true
				delegate = gzipStream
			} catch (e: Exception) {
				throw IOException("Failed to initialize decrypt-gzip stream " + e.message, e)
			}
		}
	}

	override fun read(): Int {
		ensureInitialized()
		return when (delegate) {
			null -> -1
			else -> delegate!!.read()
		}
	}

	override fun read(buffer: ByteArray, off: Int, len: Int): Int {
		ensureInitialized()
		return when (delegate) {
			null -> -1
			else -> delegate!!.read(buffer, off, len)
		}
	}

	override fun available(): Int {
		ensureInitialized()

		return delegate?.available() ?: 0
	}

	override fun skip(n: Long): Long {
		ensureInitialized()
		return delegate?.skip(n) ?: 0L
	}

	override fun mark(readlimit: Int) {
		ensureInitialized()
		delegate?.mark(readlimit)
	}

	override fun reset() {
		ensureInitialized()
		delegate?.reset()
	}

	override fun markSupported(): Boolean {
		ensureInitialized()
		return delegate?.markSupported() ?: false
	}

	/**
	 * Closes this decrypt-gzip-inputstream and releases system resources.
	 */
	override fun close() {
		try {
			gzipStream?.close()
		} catch (e: Exception) {
			// Log the exception, but do not throw it
			LogHelper.instance.logError(
				"DecryptGzipInputStream",
				"Failed to close decrypt-gzip stream $e"
			)
		}

		// Clear decrypted data (if around)
		decryptedData = null
		delegate = null
		initialized = false
	}

	fun isGzip(): Boolean {
		return matchesGzipHeader(decryptedData)
	}

	fun isLarge(): Boolean {
		// As in the header check, null data counts as size 0, so the result is false.
		return decryptedData?.size ?: 0 > LARGE_SIZE_THRESHOLD
	}
}
