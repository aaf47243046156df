// Stand-in for the Glog binary log writer (native, not served): appends length-prefixed, optionally zlib-packed records to a file.
package glog.android

import android.content.Context
import java.io.DataOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.zip.Deflater

class Glog private constructor(
    private val file: File,
    private val maxFileSize: Long,
    private val compress: CompressMode,
) {
    enum class InternalLogLevel { InternalLogLevelDebug, InternalLogLevelInfo, InternalLogLevelWarning, InternalLogLevelError }
    enum class CompressMode { None, Zlib }
    enum class EncryptMode { None, AES }

    fun interface LibraryLoader {
        fun loadLibrary(name: String)
    }

    private var out: DataOutputStream? = null

    private fun stream(): DataOutputStream {
        out?.let { return it }
        file.parentFile?.mkdirs()
        if (file.length() > maxFileSize) file.delete()
        return DataOutputStream(FileOutputStream(file, true).buffered()).also { out = it }
    }

    private fun pack(data: ByteArray): ByteArray {
        if (compress != CompressMode.Zlib) return data
        val deflater = Deflater()
        deflater.setInput(data)
        deflater.finish()
        val buf = ByteArray(data.size + 64)
        val n = deflater.deflate(buf)
        deflater.end()
        return buf.copyOf(n)
    }

    /** Writes one record. */
    @Synchronized
    fun I(data: ByteArray): Boolean = try {
        val packed = pack(data)
        val s = stream()
        s.writeInt(packed.size)
        s.write(packed)
        true
    } catch (e: Exception) {
        false
    }

    /** Flushes written records to the file. */
    @Synchronized
    fun h() {
        try {
            out?.flush()
        } catch (e: Exception) {
        }
    }

    /** Builder: q name, s max file size, l compression, m encryption, r folder, o and j switches, k build. */
    class b_2(private val context: Context) {
        private var name = "glog"
        private var maxSize = 10L * 1024 * 1024
        private var compress = CompressMode.None
        private var dir: String? = null

        fun q(protoName: String) = apply { name = protoName }
        fun s(size: Int) = apply { maxSize = size.toLong() }
        fun l(mode: CompressMode) = apply { compress = mode }
        fun m(mode: EncryptMode) = apply { }
        fun r(rootDirectory: String) = apply { dir = rootDirectory }
        fun o(enable: Boolean) = apply { }
        fun j(enable: Boolean) = apply { }
        fun k(): Glog = Glog(File(dir ?: context.filesDir.absolutePath, "$name.glog"), maxSize, compress)
    }

    companion object {
        /** Sets the internal log level; the stand-in loads no native library. */
        @JvmStatic
        fun y(level: InternalLogLevel, loader: LibraryLoader?) {
        }
    }
}
