package app.log

import android.content.Context

// Resource, toast and event helpers known in this package under these names; each forwards to
// the helper that does the work.

fun Int.getString(): String = getString(this)
fun Int.getColor(): Int = getColor(this)
fun getResString(id: Int): String = getString(id)
fun getResString(id: Int, vararg formatArgs: Any?): String = ResUtils.getString(id, *formatArgs)
fun getResColor(id: Int): Int = getColor(id)
fun getColorCompat(id: Int): Int = getColor(id)
fun getColorCompat(context: Context?, id: Int): Int = getColor(context, id)

/** The colour of a colour resource id, as in R.color.x.color. */
@get:JvmName("colorValue")
val Int.color: Int get() = getColor(this)

fun String?.toast() = ToastHelper.showShort(this)
fun String?.showShort() = ToastHelper.showShort(this)
fun String?.showLong() = ToastHelper.showLong(this)
fun Int.showShortRes() = ToastHelper.showShortRes(this)
fun String?.toastShort() = ToastHelper.showShort(this)

typealias AppEventBus = EventBusUtils
typealias EventHelper = EventBusUtils

/** The resource getters under the class name that Java and some Kotlin callers use. */
object CommonUtilsKt {
    @JvmStatic
    fun getColor(id: Int): Int = app.log.getColor(id)

    @JvmStatic
    fun getString(id: Int): String = app.log.getString(id)
}
