package app.compress

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Handler
import android.os.Looper
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.util.concurrent.Executors

/** Told of each picture an ImageCompressor handles: started, done (with the file to use) or failed. */
interface CompressListener {
    fun onStart()

    fun onSuccess(source: String?, compressFile: File?)

    fun onError(source: String?, e: Throwable?)
}

/**
 * Picture compression in the manner of Luban: each source (a content or file uri) is decoded at a
 * sample size that brings its longer side near 1280px and written as JPEG (quality 75) into the
 * cache folder, under the name the rename listener gives (a time-based name otherwise). Sources
 * the filter rejects, and files not larger than ignoreBy KB, are passed on as they are (a file
 * source as its file, a content source as null). The work runs on a background thread; the
 * listener is called on the main thread, once per source.
 */
class ImageCompressor private constructor(private val context: Context?) {

    private var sources: List<Uri?> = emptyList()
    private var ignoreKb = 100
    private var filter: (String) -> Boolean = { true }
    private var rename: ((String) -> String)? = null
    private var listener: CompressListener? = null

    fun load(uris: List<Uri?>?) = apply { sources = uris.orEmpty() }

    fun ignoreBy(kb: Int) = apply { ignoreKb = kb }

    fun filter(predicate: (String) -> Boolean) = apply { filter = predicate }

    fun setRenameListener(listener: (String) -> String) = apply { rename = listener }

    fun setCompressListener(listener: CompressListener) = apply { this.listener = listener }

    fun launch() {
        val ctx = context?.applicationContext ?: return
        for (uri in sources) {
            val source = uri?.toString()
            main { listener?.onStart() }
            executor.execute {
                try {
                    val result = if (uri == null) null else compress(ctx, uri, source.orEmpty())
                    main { listener?.onSuccess(source, result) }
                } catch (e: Throwable) {
                    main { listener?.onError(source, e) }
                }
            }
        }
    }

    private fun isFile(uri: Uri) = uri.scheme == null || uri.scheme == "file"

    private fun open(ctx: Context, uri: Uri): InputStream? =
        if (isFile(uri)) uri.path?.let { File(it).inputStream() } else ctx.contentResolver.openInputStream(uri)

    private fun sizeOf(ctx: Context, uri: Uri): Long =
        if (isFile(uri)) File(uri.path.orEmpty()).length()
        else ctx.contentResolver.openFileDescriptor(uri, "r")?.use { it.statSize } ?: -1L

    private fun compress(ctx: Context, uri: Uri, source: String): File? {
        val path = if (isFile(uri)) uri.path.orEmpty() else source
        if (!filter(path) || sizeOf(ctx, uri) in 0..ignoreKb * 1024L) {
            return if (isFile(uri)) File(path) else null
        }
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        open(ctx, uri)?.use { BitmapFactory.decodeStream(it, null, bounds) }
        val longer = maxOf(bounds.outWidth, bounds.outHeight)
        var sample = 1
        while (longer / (sample * 2) >= TARGET_SIDE) sample *= 2
        val bitmap = open(ctx, uri)?.use {
            BitmapFactory.decodeStream(it, null, BitmapFactory.Options().apply { inSampleSize = sample })
        } ?: return null
        val folder = File(ctx.cacheDir, "image_compress").apply { mkdirs() }
        val name = rename?.invoke(path) ?: "CMP_${System.currentTimeMillis()}.jpg"
        val out = File(folder, name)
        FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, it) }
        bitmap.recycle()
        return out
    }

    private fun main(block: () -> Unit) {
        mainHandler.post(block)
    }

    companion object {
        private const val TARGET_SIDE = 1280
        private const val QUALITY = 75
        private val executor = Executors.newSingleThreadExecutor()
        private val mainHandler = Handler(Looper.getMainLooper())

        @JvmStatic
        fun with(context: Context?): ImageCompressor = ImageCompressor(context)
    }
}
