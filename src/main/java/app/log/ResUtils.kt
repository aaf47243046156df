package app.log

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.base.BaseApplication

/**
 * Resource lookups in object form, over the cached helpers in CommonUtilsKt.
 */
object ResUtils {

    @JvmStatic
    fun getString(@StringRes id: Int): String = app.log.getString(id)

    @JvmStatic
    fun getString(@StringRes id: Int, vararg formatArgs: Any?): String =
        if (formatArgs.isEmpty()) app.log.getString(id) else String.format(app.log.getString(id), *formatArgs)

    @JvmStatic
    fun getColor(@ColorRes id: Int): Int = app.log.getColor(id)

    @JvmStatic
    fun getColorByContext(context: Context?, @ColorRes id: Int): Int = app.log.getColor(context, id)

    /** The colour as the given context's theme resolves it (day or night). */
    @JvmStatic
    fun getThemeColor(context: Context?, @ColorRes id: Int): Int = app.log.getColor(context, id)

    @JvmStatic
    fun getDrawable(@DrawableRes id: Int): Drawable? = app.log.getDrawable(id)

    @JvmStatic
    fun getDrawable(context: Context?, @DrawableRes id: Int): Drawable? = app.log.getDrawable(context, id)

    /** The resource's entry name, used as a key. */
    @JvmStatic
    fun getResourceUrl(id: Int): String = try {
        BaseApplication.instance.resources.getResourceEntryName(id)
    } catch (e: Exception) {
        ""
    }
}

/** The same lookups, known to callers under this name. */
typealias ResHelper = ResUtils
