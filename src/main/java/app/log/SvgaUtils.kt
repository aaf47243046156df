/*
 * Loads SVGA animations through one shared parser, which is created lazily, and hands results to
 * callers. init sets up logging, the SVGA cache and an HTTP response cache on a background scope,
 * and its last step touches the parser so that it gets created. The load methods wrap the caller's
 * callback in a SoftReference inside a ParseCompletion adapter, so a result is dropped without
 * notice if the callback has been collected by the time parsing ends. loadVideoSuspend instead
 * turns the parse into a suspending call that yields null on failure.
 */
package app.log

import android.net.http.HttpResponseCache
import app.base.BaseApplication
import app.helper.AppScopeHelper
import app.helper.PathHelper
import app.helper.SpHelper
import com.opensource.svgaplayer.SVGACache
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import java.io.File
import java.lang.ref.SoftReference
import java.net.URL
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import com.opensource.svgaplayer.utils.log.SVGALogger as LogManager
import room.RoomServiceGate

object SvgaUtils {

    @JvmStatic
    val instance: SvgaUtils get() = this
    private const val TAG = "SvgaUtils";

    /**
     * Both methods have defaults, so implementers override only what they need; by default an
     * error is just logged.
     */
    interface ParseCallback {
        fun onError() {
            LogHelper.logError(TAG, "error")
        }

        fun onVideoLoaded(item: SVGAVideoEntity) {

        }
    }

    /**
     * onVideoLoaded has no default here, and it also receives the path that was loaded.
     */
    interface PathParseCallback {
        fun onError() {
            LogHelper.logError(TAG, "error")
        }

        fun onVideoLoaded(item: SVGAVideoEntity, path: String?)
    }

    /**
     * Created on first use. Both init and the load methods can be the first to touch it.
     */
    private val player: SVGAParser by lazy { createPlayer() }

    private fun createPlayer() = SVGAParser.shareParser().apply {
        this.init(BaseApplication.getInstance())
    }

    /**
     * The logger is set up synchronously before the background work starts; the cache installs and
     * the parser creation run later on AppScopeHelper's scope.
     */
    fun init() {
        LogManager.setLogEnabled(false)
        LogManager.injectSVGALoggerImp(LogAdapter())
        RoomServiceGate.setSvgaMemoryPromote(SpHelper.isSvgaMemoryPromote())
        AppScopeHelper.launch {
            try {
                SVGACache.onCreate(BaseApplication.getInstance())
                val cacheDir = File(PathHelper.svgaCacheDir())
                // The limit is 128 × 1024 × 1024 = 134,217,728 bytes. A failure here is logged,
                // and the parser is still created afterwards.
                HttpResponseCache.install(cacheDir, 128 * 1024 * 1024L)
            } catch (e: Exception) {
                LogHelper.logError("CatchUtils", "HttpResponseCache install error failure error = ${e.message}")
            }
            player // 触发初始化
        }
    }

    /**
     * Resumes with the parsed entity, or with null for a null or empty path or a parse error, so
     * callers never get an exception for those cases.
     */
    suspend fun loadVideoSuspend(
        path: String?,
    ) = suspendCoroutine<SVGAVideoEntity?> {
        if (path.isNullOrEmpty()) {
            it.resume(null)
            return@suspendCoroutine
        }
        // 直接持有续体，回调时恢复
        val continuation = it
        val callback = object : SVGAParser.ParseCompletion {
            override fun onComplete(item: SVGAVideoEntity) {
                continuation.resume(item)
            }

            override fun onError() {
                continuation.resume(null)
            }
        }
        player.decodeFromAssets(path, callback)
    }

    fun loadFromPath(path: String?, callback: ParseCallback) {
        // A null or empty path returns without calling the callback at all, unlike showFromSdcard,
        // which reports onError.
        if (path.isNullOrEmpty()) return
        // Only a soft reference is held, so the parser does not keep the caller alive.
        val weakCallback = SoftReference(callback)
        val callbackV2 = object : SVGAParser.ParseCompletion {
            override fun onComplete(item: SVGAVideoEntity) {
                weakCallback.get()?.onVideoLoaded(item)
            }

            override fun onError() {
                weakCallback.get()?.onError()
            }
        }
        player.decodeFromAssets(path, callbackV2)
    }

    fun showFromSdcard(path: String?, result: PathParseCallback, key: Long? = null) {
        // The callback is called directly here, before any soft reference is taken.
        if (path.isNullOrEmpty()) {
            LogHelper.logWarn("SvgaUtils", "showFormFilePath path null or empty")
            result.onError()
            return
        }
        val weakCallback = SoftReference(result)
        val callbackV2 = object : SVGAParser.ParseCompletion {
            override fun onComplete(item: SVGAVideoEntity) {
                LogHelper.logInfo("SvgaUtils", "onComplete key:${key} showFromSdcard onComplete cacheKey $path")
                val newCallback = weakCallback.get()
                // A collected callback is only logged; the loaded item is then discarded.
                if (newCallback == null) {
                    LogHelper.logWarn("SvgaUtils", "onComplete key:${key} callbackV2==null")
                }
                newCallback?.onVideoLoaded(item, path)
            }

            override fun onError() {
                LogHelper.logError(TAG, "showFromSdcard onError cacheKey $path")
                val newCallback = weakCallback.get()
                newCallback?.onError()
            }
        }
        player.y(path, callbackV2)
    }


    fun loadFromUrl(url: String?, callback: ParseCallback) {
        if (url.isNullOrEmpty()){
            return
        }
        val weakCallback = SoftReference(callback)
        val callbackV2 = object : SVGAParser.ParseCompletion {
            override fun onComplete(item: SVGAVideoEntity) {
                weakCallback.get()?.onVideoLoaded(item)
            }

            override fun onError() {
                weakCallback.get()?.onError()
            }
        }
        // java.net.URL throws MalformedURLException for a malformed string, and that exception
        // reaches the caller because nothing here catches it.
        player.decodeFromURL(URL(url), callbackV2)
    }

    fun parseSvga(path: String?, callback: ParseCallback) = loadFromPath(path, callback)
}
