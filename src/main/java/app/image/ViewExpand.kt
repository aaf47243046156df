/*
 * Extension helpers for Glide image loading into ImageViews, plus view tweaks for ViewPager2 touch
 * slop and click throttling. The public loaders (loadImageSafe, loadAvatar, loadThumbnail,
 * loadSizedUrl) choose sizes and placeholders, then send Int models to loadResource, String models
 * to loadUrl, and, from loadImageSafe only, other model types to loadWithTransforms. All of them
 * skip work when an Activity context is not in the foreground. Failures go through the shared
 * loadListener or a per-url listener from createUrlListener, which count socket timeouts in
 * SpHelper and unregister progress tracking.
 */
package app.image

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.api.AppConfig
import app.api.AppMemoryCache
import app.glide.GlideApp
import app.glide.MirrorTransformation
import app.glide.ProgressInterceptor
import app.glide.ProgressListener
import app.helper.EventReporter
import app.helper.PicLoadMonitorHelper
import app.helper.PicLoaderHelper
import app.helper.SizeHelper
import app.helper.SpHelper
import app.log.LogHelper
import app.util2.ActivityUtils
import app.util2.ClickHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import jp.wasabeef.glide.transformations.BlurTransformation
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import java.net.SocketTimeoutException

/**
 * Reaches the ViewPager2's private inner RecyclerView through reflection and multiplies its
 * mTouchSlop by num, so with num 2 a swipe must travel twice as far before paging starts. Each
 * call multiplies the current value, so two calls with 2 give four times the original. Any
 * reflection failure is only logged, leaving the slop unchanged.
 */
fun ViewPager2.fixTouchSlop(num: Int) {
    try {
        val recyclerViewField = ViewPager2::class.java.getDeclaredField("mRecyclerView")
        recyclerViewField.isAccessible = true
        val recyclerView = recyclerViewField.get(this) as RecyclerView
        val touchSlopField = RecyclerView::class.java.getDeclaredField("mTouchSlop")
        touchSlopField.isAccessible = true
        var touchSlop = touchSlopField.get(recyclerView) as Int
        touchSlopField.set(recyclerView, touchSlop * num)
    } catch (e: Exception) {
        LogHelper.instance.logError("ViewExpand",  "fixTouchSlop failure " + e.message)
    }
}

/**
 * Shared listener for resource and model loads. It only logs failures and counts timeouts, and
 * returns false so Glide still shows the error drawable or the loaded image as usual.
 */
val loadListener = object : RequestListener<Drawable> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        firstResource: Boolean
    ): Boolean {
        LogHelper.instance.logError("ViewExpand", "Glide load failure error: ${e?.message}")
        // Each SocketTimeoutException among the causes counts once. Counts 0 to 29 are
        // incremented, and the call that reads 30 resets to 0 and reports, so one report is sent
        // per 31 timeout causes. The count is kept in SpHelper, so it carries over between
        // launches.
        e?.causes?.forEach { throwable ->
            if (throwable is SocketTimeoutException) {
                val socketTimeoutCount =
                    SpHelper.getPicSocketTimeoutCount()
                if (socketTimeoutCount >= 30) {
                    SpHelper.setPicSocketTimeoutCount(0)
                    EventReporter.reportLoadPicSocketTimeout()
                } else {
                    SpHelper.setPicSocketTimeoutCount(
                        socketTimeoutCount + 1)
                }
            }
        }
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        firstResource: Boolean
    ): Boolean {
        return false
    }
}

/**
 * Builds a listener bound to the final, rewritten url, so the ProgressInterceptor key unregistered
 * here matches the one loadUrl registered.
 */
fun <T> createUrlListener(url: String): RequestListener<T> {
    return object : RequestListener<T> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<T>,
            firstResource: Boolean
        ): Boolean {
            ProgressInterceptor.unregister(url)
            val ignoreRuntimeException =
                SpHelper.isPicLoadFailRecordRuntimeException()
            // A failure is recorded if any cause qualifies. With the SpHelper flag set, every
            // cause qualifies; otherwise only causes that are not RuntimeExceptions do. A
            // GlideException with no causes is never recorded.
            var shouldRecord = false
            e?.causes?.forEach { throwable ->
                if (ignoreRuntimeException || throwable !is RuntimeException) {
                    shouldRecord = true
                }
            }
            val message = if (e != null) {
                e.message
            } else {
                null
            }
            LogHelper.instance.logError(
                "ViewExpand",
                "Glide load failure networkType:${AppConfig.getRuntimeState()}" +
                        " NetConnected:${AppConfig.networkConnected.value}" +
                        " url：${url}" +
                        " error: ${message}" +
                        "  isFirstResource:" + firstResource
            )

            if (shouldRecord) {
                PicLoadMonitorHelper.addLoadFailure(url, AppConfig.getRuntimeState(), message)
            }

            // Same timeout counting as in loadListener: the 31st timeout cause resets the stored
            // count and sends one report.
            e?.causes?.forEach { throwable ->
                if (throwable is SocketTimeoutException) {
                    val socketTimeoutCount = SpHelper.getPicSocketTimeoutCount()
                    if (socketTimeoutCount >= 30) {
                        SpHelper.setPicSocketTimeoutCount(0)
                        EventReporter.reportLoadPicSocketTimeout()
                    } else {
                        SpHelper.setPicSocketTimeoutCount(socketTimeoutCount + 1)
                    }
                }
            }

            return false
        }

        override fun onResourceReady(
            resource: T & Any,
            model: Any,
            target: Target<T>?,
            dataSource: DataSource,
            firstResource: Boolean
        ): Boolean {
            // Measures only the first resource delivered. Only BitmapDrawable and Bitmap report a
            // byte count; other drawables count as 0 and are never logged.
            if (firstResource) {
                val size: Int = when (resource) {
                    is BitmapDrawable -> {
                        resource.bitmap.byteCount
                    }

                    is Bitmap -> {
                        resource.byteCount
                    }

                    else -> {
                        0
                    }
                }
                // Logs whole megabytes by integer division. For example, 15,000,000 bytes is over
                // the 10,485,760-byte limit and logs as 14.
                if (size > LARGE_IMAGE_BYTES) {
                    LogHelper.instance.logInfo("ViewExpand", "onResourceReady url：${url} size ${size/ MEGABYTE}")
                }
            }
            ProgressInterceptor.unregister(url)
            return false
        }
    }
}

/**
 * 1,048,576 bytes, used for the large-image limit and to turn byte counts into megabytes in the
 * log.
 */
const val MEGABYTE = 1024 * 1024
const val LARGE_IMAGE_BYTES = 10 * MEGABYTE


/**
 * Fallback loader for models that are neither Int nor String. It has no foreground check, no
 * progress, mirror or cache options, and sizes the request only when both width and height are
 * non-zero.
 */
fun ImageView.loadWithTransforms(
    pic: Any? = "",
    width: Int = 0,
    height: Int = 0,
    @DrawableRes placeHolder: Int? = null,
    @DrawableRes errorHolder: Int? = null,
    cornSize: Float = 0f,
    blurRadius: Int = 0
) {
    var request = GlideApp.getRequestManager(context)
        .load(pic)
        .addListener(loadListener)

    if (width != 0 && height != 0) {
        request = request.override(width, height)
    }
    placeHolder?.let { request = request.placeholder(it) }
    errorHolder?.let { request = request.error(it) }
    // cornSize is in dp and is truncated to an Int before conversion to pixels, so 2.7f gives 2
    // dp. optionalTransform lets resources that cannot take a bitmap transform load without it
    // rather than fail.
    if (cornSize > 0) {
        request = request.optionalTransform(
            MultiTransformation(
                CenterCrop(),
                RoundedCornersTransformation(
                    SizeHelper.dpToPx(cornSize.toInt()),
                    0,
                    RoundedCornersTransformation.CornerType.ALL
                )
            )
        )
    }

    if (blurRadius > 0) request = request.apply(
        RequestOptions.bitmapTransform(
            BlurTransformation(
                blurRadius
            )
        )
    )

    request.into(this)
}

fun ImageView.loadAvatar(
    pic: Any? = "",
    sex: Int? = -1,
    blurRadius: Int = 0,
    blurSigma: Int = 5,
    sizeType: Int = 0,
    supportAnim: Boolean = false,
    forceStaticPic: Boolean = false,
    // The same size type and blur under the names some callers give them.
    loadType: Int? = null,
    mode: Int? = null,
    placeholderType: Int? = null,
    borderWidth: Int? = null,
    width: Int? = null,
    height: Int? = null,
    imageWidth: Int? = null,
    imageHeight: Int? = null,
    roundRadius: Int? = null,
) {
    // The first non-null alias wins, for example loadType before mode. sizeType and blurRadius are
    // used only when every alias for them is null.
    val sizeType = loadType ?: mode ?: placeholderType ?: borderWidth ?: sizeType
    val blurRadius = width ?: imageWidth ?: roundRadius ?: blurRadius
    val blurSigma = height ?: imageHeight ?: blurSigma
    // The chosen drawable serves as both placeholder and error image, and it applies only when pic
    // is an Int or String; any other type, including null, loads nothing.
    val midPlaceHolder = when (sex){
        -1 -> R.drawable.default_avatar_man
        1 -> 2131232148
        else -> R.drawable.default_avatar_woman
    }
    // Square target sizes: 0→20 dp, 1→50 dp, 2→80 dp, 3→300 dp; any other value falls back to 20
    // dp.
    val size: Int = when(sizeType){
        0 -> SizeHelper.dpToPx(20)
        1 -> SizeHelper.dpToPx(50)
        2 -> SizeHelper.dpToPx(80)
        3 -> SizeHelper.dpToPx(300)
        else -> SizeHelper.dpToPx(20)
    }
    if (pic is Int) {
        loadResource(pic, size, size, midPlaceHolder, midPlaceHolder, 0f, blurRadius)
    } else if (pic is String) {
        loadUrl(pic, size, size, midPlaceHolder, midPlaceHolder, 0f, blurRadius, blurSigma,
            supportAnim = supportAnim, forceStaticPic = forceStaticPic)
    }
}

/**
 * Null or empty strings are skipped before loadUrl is called. Other strings load at a 20 dp
 * square.
 */
fun ImageView.loadSizedUrl(pic: String? = "") {
    if (!pic.isNullOrEmpty()) {
        loadUrl(pic, SizeHelper.dpToPx(20), SizeHelper.dpToPx(20))
    }
}

fun ImageView.loadResource(
    resPic: Int,
    width: Int,
    height: Int,
    @DrawableRes placeHolder: Int? = null,
    @DrawableRes errorHolder: Int? = null,
    cornSize: Float = 0f,
    blurRadius: Int = 0,
    isOriginal: Boolean = false
) {
    // A zero resource id is skipped, as is a load while an Activity context is in the background.
    if (resPic == 0 || (context is Activity && !ActivityUtils.isAppForeground(context))) {
        return
    }

    var request = GlideApp.getRequestManager(context)
        .load(resPic)
        .addListener(loadListener)

    placeHolder?.let {
        request = request.placeholder(it)
    }

    errorHolder?.let {
        request = request.error(it)
    }

    // isOriginal skips all downsizing. Otherwise explicit non-zero dimensions win. Failing those,
    // the view's laid-out size is halved when both sides are at most 100 px and quartered
    // otherwise: 80×100 becomes 40×50, and 400×300 becomes 100×75. An unmeasured view (0) gets no
    // override.
    if (!isOriginal) {
        if (width != 0 && height != 0) {
            request = request.override(width, height)
        } else {
            val currentWidth = getWidth()
            val currentHeight = getHeight()
            if (currentWidth != 0 && currentHeight != 0) {
                val by = if (currentWidth <= 100 && currentHeight <= 100) 2 else 4
                request = request.override(
                    currentWidth / by,
                    currentHeight / by
                )
            }
        }
    }

    if (cornSize > 0) {
        request = request.optionalTransform(
            MultiTransformation(
                CenterCrop(),
                RoundedCornersTransformation(
                    SizeHelper.dpToPx(cornSize.toInt()),
                    0,
                    RoundedCornersTransformation.CornerType.ALL
                )
            )
        )
    }

    if (blurRadius > 0) {
        request = request.apply(
            RequestOptions.bitmapTransform(
                BlurTransformation(
                    blurRadius
                )
            )
        )
    }

    request.into(this)
}

fun ImageView.loadThumbnail(
    pic: Any? = "",
    blurRadius: Int = 0,
    sizeType: Int = 1,
    forceStaticPic: Boolean = true,
    // forceStaticPic under the names some callers give it.
    isCircle: Boolean? = null,
    circleCrop: Boolean? = null,
) {
    val forceStaticPic = isCircle ?: circleCrop ?: forceStaticPic
    // Square sizes: 1→40 dp (the default), 2→80 dp, 3→160 dp; any other value uses 40 dp.
    val size: Int = when(sizeType){
        1 -> SizeHelper.dpToPx(40)
        2 -> SizeHelper.dpToPx(80)
        3 -> SizeHelper.dpToPx(160)
        else -> SizeHelper.dpToPx(40)
    }
    if (pic is Int) {
        loadResource(pic, size, size, blurRadius = blurRadius)
    } else if (pic is String) {
        loadUrl(pic,
            size,
            size,
            blurRadius = blurRadius,
            forceStaticPic = forceStaticPic
        )
    }
}

fun ImageView.loadImageSafe(
    pic: Any? = "",
    width: Int = 0,
    height: Int = 0,
    @DrawableRes placeHolder: Int? = null,
    @DrawableRes errorHolder: Int? = null,
    cornSize: Float = 0f,
    blurRadius: Int = 0,
    blurSigma: Int = 5,
    isOriginal: Boolean = false,
    progressListener: ProgressListener? = null,
    supportAnim: Boolean = true,
    forceStaticPic: Boolean = false,
    isMirror: Boolean = false,
    skipMemoryCache: Boolean = false,
    dontAnimate: Boolean = false,
    needSize: Boolean = false,
    onSizeReady: ((width: Int) -> Unit)? = null,
) {
    // Null, empty-string and zero-Int models, or a backgrounded Activity context, return before
    // any request is made, so the view keeps whatever it showed before.
    if (pic == null || (pic is String && pic.isEmpty()) || (pic is Int && pic == 0)
        || (context is Activity && !ActivityUtils.isAppForeground(context))
    ) {
        return
    }
    // needSize: the picture is loaded as it is and its width reported once it is ready.
    if (needSize && onSizeReady != null) {
        // This branch uses Glide.with(this) directly and applies only placeholder. It ignores
        // size, transforms, error image and progress, and passes intrinsicWidth to the callback;
        // for drawables without an intrinsic width that value is -1.
        var request = Glide.with(this).load(pic)
        if (placeHolder != null) request = request.placeholder(placeHolder)
        request.listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean) = false
            override fun onResourceReady(
                resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean,
            ): Boolean {
                onSizeReady(resource.intrinsicWidth)
                return false
            }
        }).into(this)
        return
    }
    if (pic is Int) {
        loadResource(pic, width, height, placeHolder, errorHolder, cornSize, blurRadius, isOriginal)
    } else if (pic is String) {
        loadUrl(
            pic,
            width,
            height,
            placeHolder,
            errorHolder,
            cornSize,
            blurRadius,
            blurSigma,
            isOriginal,
            progressListener = progressListener,
            supportAnim = supportAnim,
            forceStaticPic = forceStaticPic || dontAnimate,
            isMirror = isMirror,
            noModeCache = skipMemoryCache,
        )
    } else {
        // Non-Int, non-String models lose isOriginal, progress, mirror, animation and cache
        // options here.
        loadWithTransforms(pic, width, height, placeHolder, errorHolder, cornSize, blurRadius)
    }
}

fun ImageView.loadUrl(  //自适应大小 or 客户端设定大小
    strPic: String?,
    width: Int = 0,
    height: Int = 0,
    @DrawableRes placeHolder: Int? = null,
    @DrawableRes errorHolder: Int? = null,
    cornSize: Float = 0f,
    blurRadius: Int = 0,
    blurSigma: Int = 5,
    isOriginal: Boolean = false,
    thumbnail: Float = 0.1f,
    progressListener: ProgressListener? = null,
    supportAnim: Boolean = true,
    forceStaticPic: Boolean = false,
    isMirror: Boolean = false,
    noModeCache: Boolean = false,
) {
    if (strPic.isNullOrEmpty()) {
        return
    }

    if (context is Activity && !ActivityUtils.isAppForeground(context)) {
        return
    }

    // A 0 width or height means half the view's current size. Before layout that is 0 as well,
    // which later selects the query without resize.
    val targetW = if (width == 0) (getWidth() / 2) else width
    val targetH = if (height == 0) (getHeight() / 2) else height

    var url = strPic

    // Only this one host is upgraded to https, matched case-insensitively. Other urls keep their
    // scheme.
    if (AppMemoryCache.isHttpsEnabled) {
        url = url.replace("http://tcdn.example", "https://tcdn.example", true)
    }

    // The processing query is added only for resized loads of http or https urls in the listed
    // casings. urls ending in .gif or anim.webp are left alone so their animation survives.
    if (!isOriginal
        && !url.endsWith(".gif")
        && !url.endsWith("anim.webp")
        && (url.startsWith("https:") || url.startsWith("Https:")
                || url.startsWith("http:") || url.startsWith("Http:"))
    ) {
        // With targetW 200, targetH 150, blurRadius 10 and blurSigma 5, the result is the url plus
        // ?x-oss-process=image/format,webp/resize,w_200,h_150/blur,r_10,s_5. If either side is 0,
        // it asks for webp at quality 70 with no resize.
        url =
            if (targetW == 0 || targetH == 0) "${url}?x-oss-process=image/format,webp/quality,q_70${
                if (blurRadius > 0)
                    "/blur,r_$blurRadius,s_$blurSigma"
                else ""
            }"
            else "${url}?x-oss-process=image/format,webp/resize,w_${targetW},h_${targetH}${
                if (blurRadius > 0)
                    "/blur,r_$blurRadius,s_$blurSigma"
                else ""
            }"
    }

    // asBitmap decodes a single still frame, so animated sources show no motion in this branch.
    // The other branch keeps Glide's default drawable decoding and adds a thumbnail request scaled
    // by the thumbnail factor (0.1 by default).
    var request = if (forceStaticPic||!supportAnim){
        val thumbPicLoader = GlideApp.getRequestManager(context).
        asBitmap().
        load(url)
        GlideApp.getRequestManager(context)
            .asBitmap()
            .load(url)
            .addListener(createUrlListener(url))
            .thumbnail(thumbPicLoader)
    }
    else {
        val thumbPicLoader = GlideApp.getRequestManager(context).
        load(url).
        sizeMultiplier(thumbnail)
        GlideApp.getRequestManager(context)
            .load(url)
            .addListener(createUrlListener(url))
            .thumbnail(thumbPicLoader)
    }

    // Registration happens after the url is final, so it uses the same key that the url listener
    // unregisters on success or failure.
    progressListener?.let { ProgressInterceptor.register(url, it) }
    placeHolder?.let {
        request = request.placeholder(it)
    }

    errorHolder?.let {
        request = request.error(it)
    }

    if (!isOriginal) {
        request = request.override(targetW, targetH)
    }

    // Order matters: the crop and rounded corners run first and the mirror flips the rounded
    // result. An empty list adds no transform at all.
    val transformMarkList = ArrayList<Transformation<Bitmap>>()
    if (cornSize > 0f) {
        transformMarkList.add(CenterCrop())
        transformMarkList.add(
            RoundedCornersTransformation(
                SizeHelper.dpToPx(cornSize.toInt()),
                0,
                RoundedCornersTransformation.CornerType.ALL
            )
        )
    }
    if (isMirror) {
        transformMarkList.add(MirrorTransformation())
    }
    if (transformMarkList.isNotEmpty()) {
        request = request.optionalTransform(MultiTransformation(transformMarkList))
    }
    // noModeCache loads past the memory cache, for pictures replaced under the same url.
    if (noModeCache) {
        request = request.skipMemoryCache(true)
    }

    request.into(this)
}

fun View.setThrottledClickListener(
    triggerCount: Int,
    interval: Long = 500L,
    onBefore: ((v: View, count: Int) -> Unit) = { _, _ -> },
    onTrigger: (v: View) -> Unit
) {
    // Passes triggerCount and interval to ClickHelper.MultiClickListener. onTrigger runs from
    // onTriggerClick, and onBefore (a no-op by default) from onBeforeTriggerClick together with
    // the count it reports.
    setOnClickListener(object : ClickHelper.MultiClickListener(triggerCount, interval) {
        override fun onTriggerClick(v: View) {
            onTrigger.invoke(v)
        }
        override fun onBeforeTriggerClick(v: View, count: Int) {
            onBefore.invoke(v, count)
        }
    })
}

fun View.setDebouncedClick(
    interval: Long = 500L,
    block: (v: View?) -> Unit
) {
    // Debouncing is delegated to ClickHelper.applySingleDebouncing with the given interval, 500 ms
    // by default.
    ClickHelper.applySingleDebouncing(this, interval) { block(it) }
}

fun ImageView.loadBackgroundDrawable(resPic: Int) {
    // Decodes at a quarter of the view's size, or 20 dp before layout. A 400 px wide view asks for
    // 100 px. The result is set as the view background, not its image content.
    val picWidth = if (0 == this.width) SizeHelper.dpToPx(20) else this.width / 4
    val picHeight = if (0 == this.height) SizeHelper.dpToPx(20) else this.height / 4
    PicLoaderHelper.loadDrawable(
        this.context, resPic, picWidth, picHeight
    ) {
        this.background = it
    }
}
