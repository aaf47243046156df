/*
 * Top-level helpers that resolve colors, strings and drawables from resources and read text
 * assets. When no context is given, they fall back to the application context. Colors fetched
 * without a context, and strings with a non-zero id, are stored in two process-wide maps. Only the
 * clear functions empty these maps, so a language or theme change shows up only after the matching
 * clear call. Color parsing and asset reading catch failures, log them and return a fallback value
 * instead of throwing.
 */
package app.log

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.FloatRange
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import app.base.BaseApplication
import app.util2.ActivityUtils
import com.blankj.utilcode.util.ColorUtils

/**
 * Keyed by color resource id and filled only by the single-argument getColor; the context overload
 * never reads or writes it.
 */
val colorCache: MutableMap<Int, Int> = LinkedHashMap()
/**
 * Keyed by string resource id; once an entry is stored, it is returned on every later call until
 * clearStringCache runs.
 */
val stringCache: MutableMap<Int, String> = LinkedHashMap()


fun clearColorCache() = colorCache.clear()

fun clearStringCache() = stringCache.clear()

/**
 * Replaces only the alpha byte of the color and keeps its RGB bits; the fraction is scaled to the
 * 0..255 alpha range.
 */
fun adjustAlpha(
    @ColorInt color: Int,
    @FloatRange(from = 0.0, to = 1.0) alpha: Float
): Int = ColorUtils.setAlphaComponent(color, alpha)

fun getJsonFromAssets(
    context: Context = BaseApplication.instance, fileName: String
): String = try {
    // use closes the reader even when readText throws, so a failed read does not leak the asset
    // stream.
    context.assets.open(fileName).bufferedReader().use {
        it.readText()
    }
} catch (e: Exception) {
    LogHelper.instance.logError(
        "getJsonFromAssets", "fileName [$fileName] error = $e"
    )
    ""
}



/**
 * Only the first lookup of an id reaches ColorUtils; later calls return the stored value until
 * clearColorCache.
 */
fun getColor(@ColorRes id: Int): Int = colorCache.getOrPut(id) {
    ColorUtils.getColor(id)
}

/**
 * Not cached, and resolved against the given context's theme, with the application as the fallback
 * for null.
 */
fun getColor(context: Context?, @ColorRes id: Int): Int {
    return ContextCompat.getColor(context ?: BaseApplication.instance, id)
}

fun getDrawable(@DrawableRes id: Int): Drawable? {
    return ContextCompat.getDrawable(BaseApplication.instance, id)
}

fun getDrawable(context: Context?, @DrawableRes id: Int): Drawable? {
    return ContextCompat.getDrawable(context ?: BaseApplication.instance, id)
}

fun getString(@StringRes id: Int): String {
    // Id 0 means no resource; returning early keeps it out of the cache and skips a lookup that
    // would throw NotFoundException.
    if (id == 0) {
        return ""
    }
    return stringCache.getOrPut(id) {
        // The text is cached whichever context produced it, so the first caller's context decides
        // the value seen by all later callers.
        if (AppLangHelper.isAppLangBelow33Mode) {
            (ActivityUtils.getTopActivity() ?: BaseApplication.instance).getString(id)
        } else {
            BaseApplication.instance.getString(id)
        }
    }
}

/**
 * Null, empty, or rejected input (Color.parseColor throws IllegalArgumentException for an unknown
 * format) resolves to defaultColor through the uncached context overload; for example, "#FF0000"
 * gives 0xFFFF0000.
 */
fun parseColor(context: Context?, strColor: String?, @ColorRes defaultColor: Int = 2131101104): Int {
    if (strColor.isNullOrEmpty()) {
        return getColor(context, defaultColor)
    }
    return try {
        Color.parseColor(strColor)
    } catch (e: Exception) {
        LogHelper.instance.logError("parseStrColor", "strColor $strColor    error = $e")
        getColor(context, defaultColor)
    }
}

/**
 * Same rules as the overload above, but the fallback goes through the cached single-argument
 * getColor.
 */
fun parseColor(strColor: String?, @ColorRes defaultColor: Int = 2131101104): Int {
    if (strColor.isNullOrEmpty()) {
        return getColor(defaultColor)
    }
    return try {
        Color.parseColor(strColor)
    } catch (e: Exception) {
        LogHelper.instance.logError("parseStrColor", "strColor $strColor    error = $e")
        getColor(defaultColor)
    }
}
