/*
 * Runs Glide loads that hand images to callbacks instead of views. Most loaders first drop the
 * request when the context is null, or is an Activity while ActivityUtils.isAppForeground reports
 * false. They then build a bitmap or drawable request with their own size and cache options and
 * pass Glide's target callbacks on to the caller's listener. The SoftReference variants lose
 * results once that reference is collected. The two suspend fetchers turn one load into a
 * coroutine result, resuming with null on failure, clearing or an invalid page.
 */
package app.helper

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import app.glide.GlideApp
import app.log.LogHelper
import app.util2.ActivityUtils
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.FutureTarget
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import java.io.File
import java.lang.ref.SoftReference
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

object PicLoaderHelper {

    // ========== 工具方法 ==========

    /** 判断 context 是否为应用不在前台时的 Activity */
    private fun isInvalidActivity(context: Context): Boolean {
        // A non-Activity context, such as the application context, never counts as invalid, so
        // those loads always go ahead.
        return context is Activity && !ActivityUtils.isAppForeground(context)
    }

    // ========== 核心加载方法 ==========

    /**
     * 加载固定尺寸 Bitmap
     */
    fun loadBitmapSized(
        context: Context?,
        path: String?,
        width: Int = Target.SIZE_ORIGINAL,
        height: Int = Target.SIZE_ORIGINAL,
        target: SoftReference<BitmapTarget>
    ) {
        // Returning here fires no callback at all, so the caller gets neither success nor failure.
        if (context == null || isInvalidActivity(context)) return

        // With the SIZE_ORIGINAL defaults, override keeps the source dimensions;
        // DiskCacheStrategy.ALL caches both the fetched data and the decoded, resized bitmap.
        GlideApp.getRequestManager(context)
            .asBitmap()
            .override(width, height)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .load(path)
            .into(object : CustomTarget<Bitmap>() {
                // Empty, so clearing the request never tells the listener, which keeps whatever
                // bitmap it was given.
                override fun onLoadCleared(placeholder: Drawable?) {}

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    // target.get() returns null once the soft reference has been collected, and
                    // the failure is then dropped.
                    target.get()?.onLoadFailed(errorDrawable)
                }

                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    target.get()?.onResourceReady(resource, transition)
                }
            })
    }

    /**
     * 加载 Bitmap
     */
    fun loadBitmap(context: Context?, path: String?, loadBitmapTarget: BitmapTarget) {
        if (context == null || isInvalidActivity(context)) return

        // frame(0) asks for the frame at time zero when the path is a video; RESOURCE writes only
        // the decoded bitmap to disk.
        GlideApp.getRequestManager(context)
            .asBitmap()
            .load(path)
            .frame(0)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .into(object : CustomTarget<Bitmap>() {
                override fun onLoadCleared(placeholder: Drawable?) {}

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    // This listener is held strongly rather than through a SoftReference, so it
                    // stays reachable until the request ends.
                    loadBitmapTarget.onLoadFailed(errorDrawable)
                }

                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    loadBitmapTarget.onResourceReady(resource, transition)
                }
            })
    }

    /**
     * 加载固定尺寸 Bitmap，请求上带 R0(true) 选项
     */
    fun loadBitmapSkipMemory(
        context: Context?,
        path: String?,
        width: Int = Target.SIZE_ORIGINAL,
        height: Int = Target.SIZE_ORIGINAL,
        target: SoftReference<BitmapTarget>
    ) {
        if (context == null || isInvalidActivity(context)) return

        // skipMemoryCache(true) bypasses the memory cache for both reading and writing, so each
        // call decodes again; no disk strategy is set here.
        GlideApp.getRequestManager(context)
            .asBitmap()
            .override(width, height)
            .skipMemoryCache(true)
            .load(path)
            .into(object : CustomTarget<Bitmap>() {
                override fun onLoadCleared(placeholder: Drawable?) {}

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    target.get()?.onLoadFailed(errorDrawable)
                }

                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    target.get()?.onResourceReady(resource, transition)
                }
            })
    }

    /**
     * 加载 Bitmap 并记录错误日志
     */
    fun loadBitmapLogged(
        context: Context,
        path: String?,
        target: SoftReference<BitmapTarget>
    ) {
        // There is no null or foreground check, so this load also runs while the app is in the
        // background.
        GlideApp.getRequestManager(context)
            .asBitmap()
            .load(path)
            .frame(0)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .into(object : CustomTarget<Bitmap>() {
                override fun onLoadCleared(placeholder: Drawable?) {}

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    // The log comes before forwarding, so the failure is recorded even if the
                    // soft-referenced listener is already gone.
                    LogHelper.logError("PicLoaderHelper", "loadOnyForBitmap onLoadFailed path:$path")
                    target.get()?.onLoadFailed(errorDrawable)
                }

                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    target.get()?.onResourceReady(resource, transition)
                }
            })
    }

    /**
     * 加载 Drawable 资源
     */
    fun loadDrawable(
        context: Context?,
        path: Int?,
        width: Int? = null,
        height: Int? = null,
        loadBitmapTarget: DrawableResultListener
    ) {
        // The path here is a resource id; a null id ends the call with no callback.
        if (context == null || isInvalidActivity(context) || path == null) return

        var request = GlideApp.getRequestManager(context).asDrawable()
            .load(path)
            .diskCacheStrategy(DiskCacheStrategy.NONE)

        // Size is overridden only when both values are given; a width of 100 with a null height
        // loads at the CustomTarget default, SIZE_ORIGINAL.
        if (width != null && height != null) {
            request = request.override(width, height)
        }

        // There is no onLoadFailed override, so a failed load never calls the listener.
        request.into(object : CustomTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                loadBitmapTarget.onDrawableReady(resource)
            }

            override fun onLoadCleared(placeholder: Drawable?) {
                // Clearing reports null, so the listener can drop the drawable it received
                // earlier.
                loadBitmapTarget.onDrawableReady(null)
            }
        })
    }

    // ========== 挂起加载方法 ==========

    /**
     * 挂起方式加载 File
     */
    suspend fun fetchFile(context: Context, path: String?): File? {
        // Declared outside the suspend block so the finally clause can clear the request after a
        // resume, a cancellation or an exception.
        var future: FutureTarget<File>? = null
        try {
            return suspendCancellableCoroutine { cont ->
                if (isInvalidActivity(context)) {
                    // Each resume is guarded by isActive, so a second callback or a cancelled
                    // coroutine does not trigger another resume.
                    if (cont.isActive) cont.resume(null)
                    return@suspendCancellableCoroutine
                }
                // The app's manager: a page's own clears the future at its destroy without telling
                // the listener, and cannot be had at all once the page is destroyed.
                future = GlideApp.getRequestManager(context.applicationContext)
                    .asFile().load(path)
                    .listener(object : RequestListener<File> {
                        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<File>, isFirst: Boolean): Boolean {
                            if (cont.isActive) cont.resume(null)
                            // Returning false lets Glide also complete the future itself; the
                            // clear below then releases it.
                            return false
                        }
                        override fun onResourceReady(resource: File, model: Any, target: Target<File>?, src: DataSource, isFirst: Boolean): Boolean {
                            if (cont.isActive) cont.resume(resource)
                            return false
                        }
                    })
                    .submit()
            }
        } finally {
            // Clears through the same application manager that started the request, which releases
            // the file resource or stops a load still running.
            future?.let { GlideApp.getRequestManager(context.applicationContext).clear(it) }
        }
    }

    /**
     * 挂起方式加载 Bitmap
     */
    suspend fun fetchBitmap(context: Context, path: String?): Bitmap? {
        // Coroutine cancellation is not passed on to Glide here; a result that arrives afterwards
        // is ignored by the isActive checks.
        return suspendCancellableCoroutine { continuation ->
            if (isInvalidActivity(context)) {
                if (continuation.isActive) continuation.resume(null)
                return@suspendCancellableCoroutine
            }

            GlideApp.getRequestManager(context)
                .asBitmap().load(path)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onLoadCleared(placeholder: Drawable?) {
                        // A clear that comes before any result resumes with null, so the caller
                        // does not stay suspended.
                        if (continuation.isActive) continuation.resume(null)
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        if (!continuation.isActive) return
                        continuation.resume(null)
                    }

                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        if (!continuation.isActive) return
                        continuation.resume(resource)
                    }
                })
        }
    }

    // ========== 回调接口 ==========

    fun interface DrawableResultListener {
        /**
         * Called with null when the load is cleared, not only with a loaded drawable.
         */
        fun onDrawableReady(drawable: Drawable?)
    }

    /** The first frame of the video at path, into target (nothing when the page is gone). */
    fun loadVideoFrame(context: Context?, path: String?, target: CustomTarget<Bitmap>) {
        if (context == null || isInvalidActivity(context)) return
        // No size or cache option is set; the caller's target decides the size and receives every
        // callback, including clearing.
        GlideApp.getRequestManager(context)
            .asBitmap()
            .load(path)
            .frame(0)
            .into(target)
    }

    /**
     * Open so callers override only the callbacks they need; onLoadFailed keeps CustomTarget's
     * default behaviour.
     */
    open class BitmapTarget : CustomTarget<Bitmap>() {
        override fun onLoadCleared(placeholder: Drawable?) {}
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {}
    }
}
