package Bm

import android.content.Context
import android.net.Uri
import app.compress.CompressListener
import app.compress.ImageCompressor
import java.io.File

// The picture compressor's API under the short names the media picker was built against
// (Luban's): f_2 the compressor builder, b_2 the path filter, j_2 the file namer, i_2 the
// listener. Each forwards to app.compress.ImageCompressor.

/** Whether a source path is to be compressed. */
fun interface b_2 {
    fun a(path: String?): Boolean
}

/** The file name (with extension) for the compressed copy of a source path. */
fun interface j_2 {
    fun a(path: String?): String
}

/** Told of each source: started, done (b) with the file to use, failed (a). */
interface i_2 {
    fun onStart()

    fun b(source: String?, compressFile: File?)

    fun a(source: String?, e: Throwable?)
}

/** The compressor builder: o(context), z(sources), p(ignoreBy KB), l(filter), E(namer), C(listener), r() to start. */
class f_2 private constructor(private val compressor: ImageCompressor) {

    fun z(sources: List<Uri?>?) = apply { compressor.load(sources) }

    fun p(ignoreKb: Int) = apply { compressor.ignoreBy(ignoreKb) }

    fun l(filter: b_2) = apply { compressor.filter { filter.a(it) } }

    fun E(namer: j_2) = apply { compressor.setRenameListener { namer.a(it) } }

    fun C(listener: i_2) = apply {
        compressor.setCompressListener(object : CompressListener {
            override fun onStart() = listener.onStart()
            override fun onSuccess(source: String?, compressFile: File?) = listener.b(source, compressFile)
            override fun onError(source: String?, e: Throwable?) = listener.a(source, e)
        })
    }

    fun r() = compressor.launch()

    companion object {
        @JvmStatic
        fun o(context: Context?): f_2 = f_2(ImageCompressor.with(context))
    }
}
