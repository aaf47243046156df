/*
 * Thin forwarders that give app.image's loaders the names and parameter lists this package's
 * callers use. The app.image loaders are imported under aliases, so each call here resolves to
 * app.image and not to the same-named function declared in this file. Some wrappers pass the whole
 * parameter list through by position. Others are narrow forms that pass a few named arguments and
 * leave the rest at app.image's defaults. Overloads are told apart by their parameter types, and
 * JvmName keeps apart two forms whose JVM signatures would otherwise be the same.
 */
package image

import android.widget.ImageView
import androidx.annotation.DrawableRes
import app.glide.ProgressListener
import app.image.loadAvatar as avatarOf
import app.image.loadImage as imageOf
import app.image.loadResource as resourceOf
import app.image.loadSizedUrl as sizedUrlOf
import app.image.loadUrl as urlOf
import app.image.loadThumbnail

// The image loaders of app.image under the names this package's callers import.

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
    @DrawableRes placeholderResId: Int? = null,
    @DrawableRes errorRes: Int? = null,
    transitionEnable: Boolean = false,
    loadType: Int? = null,
) = imageOf(
    url, width, height, placeholder, error, centerCrop, centerInside, fitCenter, crossFade, cornerRadius, blurRadius,
    src = src, placeholderResId = placeholderResId, errorRes = errorRes, transitionEnable = transitionEnable,
    loadType = loadType,
)

/**
 * The view is an argument here, not a receiver. With no ImageView receiver in scope,
 * imageOf(imageView, ...) can only reach an app.image loadImage overload whose first parameter is
 * the view.
 */
fun loadImage(imageView: ImageView, url: Any?, width: Int = 0, height: Int = 0) = imageOf(imageView, url, width, height)

/**
 * The full url loader. All fifteen arguments are passed by position, so their order here must
 * match app.image.loadUrl's parameter order exactly. If that order changes, same-typed neighbours
 * such as width and height, or blurRadius and blurSigma, would be swapped without any compile
 * error.
 */
fun ImageView.loadUrl(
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
) = urlOf(
    strPic, width, height, placeHolder, errorHolder, cornSize, blurRadius, blurSigma, isOriginal, thumbnail,
    progressListener, supportAnim, forceStaticPic, isMirror, noModeCache,
)

/** The named form some callers use: a url with placeholder and error pictures, center-cropped when asked. */
fun ImageView.loadUrl(
    url: String?,
    @DrawableRes placeholderResourceId: Int?,
    @DrawableRes errorResourceId: Int? = null,
    centerCrop: Boolean = false,
) = imageOf(url, placeholder = placeholderResourceId, error = errorResourceId, centerCrop = centerCrop)

/**
 * The view is passed as an argument and becomes the receiver of the sized-url loader. This form
 * sends only the url.
 */
fun loadSizedUrl(view: ImageView, url: String?) = view.sizedUrlOf(url)

/** A drawable resource at its own size, center-cropped when asked. */
fun ImageView.loadResource(resPic: Int, isCenterCrop: Boolean) = imageOf(resPic, centerCrop = isCenterCrop)

/**
 * The arguments are passed by position, so the order must match app.image.loadAvatar. Unlike the
 * url loader, supportAnim defaults to false here, so an avatar is static unless the caller asks
 * for animation.
 */
fun ImageView.loadAvatar(
    pic: Any? = "",
    sex: Int? = -1,
    blurRadius: Int = 0,
    blurSigma: Int = 5,
    sizeType: Int = 0,
    supportAnim: Boolean = false,
    forceStaticPic: Boolean = false,
) = avatarOf(pic, sex, blurRadius, blurSigma, sizeType, supportAnim, forceStaticPic)

/**
 * Without the JvmName, this extension and the top-level loadSizedUrl(view, url) above would both
 * compile to a static loadSizedUrl(ImageView, String) in this file's class, and the two would
 * clash.
 */
@JvmName("loadSizedUrlOf")
fun ImageView.loadSizedUrl(pic: String? = "") = sizedUrlOf(pic)

/**
 * This is the sized overload of loadResource. The two-argument form above goes through imageOf, so
 * only this overload reaches app.image's resource loader. Its arguments are positional and must
 * keep that loader's order.
 */
fun ImageView.loadResource(
    resPic: Int,
    width: Int,
    height: Int,
    @DrawableRes placeHolder: Int? = null,
    @DrawableRes errorHolder: Int? = null,
    cornSize: Float = 0f,
    blurRadius: Int = 0,
    isOriginal: Boolean = false,
) = resourceOf(resPic, width, height, placeHolder, errorHolder, cornSize, blurRadius, isOriginal)

/** A small icon at one of the thumbnail sizes (type 1: 40dp, 2: 80dp, 3: 160dp). */
fun ImageView.loadIcon(pic: Any? = "", type: Int = 1, blurRadius: Int = 0) =
    loadThumbnail(pic, blurRadius = blurRadius, sizeType = type)

/** A url at the given size, center-cropped when asked. */
fun ImageView.loadUrlImage(url: String?, width: Int = 0, height: Int = 0, centerCrop: Boolean = false) =
    imageOf(url, width, height, centerCrop = centerCrop)

/** A picture (resource or url) without the cross-fade when dontAnimate is set. */
fun ImageView.loadImageWithOptions(pic: Any?, dontAnimate: Boolean = false, centerCrop: Boolean = false) =
    imageOf(pic, centerCrop = centerCrop, crossFade = !dontAnimate)
