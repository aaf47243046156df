package app.image

import android.graphics.Bitmap
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import app.glide.GlideApp
import app.helper.SizeHelper
import jp.wasabeef.glide.transformations.BlurTransformation

/**
 * Loads a picture (url, file path, Uri or drawable id) into this view. A null or empty model
 * loads nothing; width and height of 0 keep the view's own size. The scale type options and
 * corner radius (dp) apply in that order; crossFade fades the picture in.
 * src, imageUrl, imageWidth and imageHeight are the names some callers give url, width and height;
 * placeholderResId, placeHolderRes, errorRes and defaultError those of placeholder and error; transitionEnable
 * that of crossFade.
 */
fun ImageView.loadImage(
    url: Any? = null,
    width: Int = 0,
    height: Int = 0,
    @DrawableRes placeholder: Int? = null,
    @DrawableRes error: Int? = null,
    centerCrop: Boolean = false,
    centerInside: Boolean = false,
    fitCenter: Boolean = false,
    crossFade: Boolean = false,
    cornerRadius: Int = 0,
    blurRadius: Int = 0,
    src: Any? = null,
    imageUrl: Any? = null,
    imageWidth: Int = 0,
    imageHeight: Int = 0,
    @DrawableRes placeholderResId: Int? = null,
    @DrawableRes errorRes: Int? = null,
    @DrawableRes defaultError: Int? = null,
    transitionEnable: Boolean = false,
    @DrawableRes placeHolderRes: Int? = null,
    loadType: Int? = null,
) {
    val model = url ?: src ?: imageUrl
    if (model == null || (model is String && model.isEmpty()) || (model is Int && model == 0)) return
    // loadType: a small icon at that thumbnail size (1: 40dp, 2: 80dp, 3: 160dp).
    if (loadType != null) return loadThumbnail(model, blurRadius, loadType)
    var request = GlideApp.getRequestManager(context).load(model).addListener(loadListener)
    val w = if (width != 0) width else imageWidth
    val h = if (height != 0) height else imageHeight
    if (w > 0 && h > 0) request = request.override(w, h)
    (placeholder ?: placeholderResId ?: placeHolderRes)?.let { request = request.placeholder(it) }
    (error ?: errorRes ?: defaultError)?.let { request = request.error(it) }
    val transforms = mutableListOf<Transformation<Bitmap>>()
    when {
        centerCrop -> transforms += CenterCrop()
        centerInside -> transforms += CenterInside()
        fitCenter -> transforms += FitCenter()
    }
    if (cornerRadius > 0) transforms += RoundedCorners(SizeHelper.dpToPx(cornerRadius))
    if (blurRadius > 0) transforms += BlurTransformation(blurRadius)
    if (transforms.isNotEmpty()) request = request.transform(*transforms.toTypedArray())
    if (crossFade || transitionEnable) request = request.transition(DrawableTransitionOptions.withCrossFade())
    request.into(this)
}

/** [loadImage] with the view as first argument. */
fun loadImage(imageView: ImageView, url: Any?, width: Int = 0, height: Int = 0) =
    imageView.loadImage(url, width, height)
