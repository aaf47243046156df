/*
 * Answers whether a view, fragment or context lays out right to left. Any exception thrown while
 * reading the direction is logged and becomes false. The fragment check delegates to the context
 * check, and the object forwards to the view and context checks.
 */
package app.ext

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import app.log.LogHelper

fun View.isViewRtl(): Boolean {
    return try {
        layoutDirection == View.LAYOUT_DIRECTION_RTL
    } catch (e: Exception) {
        LogHelper.logError("CatchUtils", "checkViewDirection failure error = ${e.message}")
        null
    } ?: false
}

fun Fragment.isFragmentRtl(): Boolean {
    // A fragment with no attached context yields null here, and the elvis below turns that into
    // false.
    return try {
        context?.isContextRtl()
    } catch (e: Exception) {
        LogHelper.logError("CatchUtils", "checkFragmentDirection failure error = ${e.message}")
        null
    } ?: false
}

fun Context.isContextRtl(): Boolean {
    return try {
        resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
    } catch (e: Exception) {
        LogHelper.logError("CatchUtils", "checkContextDirection failure error = ${e.message}")
        null
    } ?: false
}

/** The checks above called on this object, as some callers do. */
object LayoutDirectionExt {
    fun isViewRtl(view: View): Boolean = view.isViewRtl()

    fun isContextRtl(context: Context): Boolean = context.isContextRtl()
}
