/*
 * Forwarders that put app.log's string, color, drawable, toast, asset and event helpers under
 * several local names, so callers can keep the names they import. The forms without a context use
 * the app-wide lookup, and the forms with a context pass it on. The typealiases name the same
 * app.log types: ResUtils, AppUtil and AppHelper are one type, as are EventBusHelper and
 * EventDispatcher.
 */
package log

import android.content.Context
import android.graphics.drawable.Drawable

// Resource, log and event helpers known in this package under these names; each forwards to app.log.

fun getString(id: Int): String = app.log.getString(id)
/**
 * The formatting forms pass formatArgs on with the spread operator. Without it, the whole array
 * would arrive as a single format argument.
 */
fun getString(id: Int, vararg formatArgs: Any?): String = app.log.ResUtils.getString(id, *formatArgs)
fun getResString(id: Int): String = app.log.getString(id)
fun getResString(id: Int, vararg formatArgs: Any?): String = app.log.ResUtils.getString(id, *formatArgs)
fun getAppString(id: Int): String = app.log.getString(id)
fun getAppString(id: Int, vararg formatArgs: Any?): String = app.log.ResUtils.getString(id, *formatArgs)
fun getColor(id: Int): Int = app.log.getColor(id)
fun getResColor(id: Int): Int = app.log.getColor(id)
fun getColorCompat(id: Int): Int = app.log.getColor(id)
fun getColor(context: Context?, id: Int): Int = app.log.getColor(context, id)
fun getColorCompat(context: Context?, id: Int): Int = app.log.getColor(context, id)
fun getDrawable(id: Int): Drawable? = app.log.getDrawable(id)
fun getResDrawable(id: Int): Drawable? = app.log.getDrawable(id)
fun getDrawable(context: Context?, id: Int): Drawable? = app.log.getDrawable(context, id)
fun showLongToast(msg: String?) = app.log.ToastHelper.showLong(msg)
fun showLongToast(id: Int) = app.log.ToastHelper.showLongRes(id)
fun clearStringCache() = app.log.clearStringCache()
/**
 * The context defaults to the application instance, so the function can be called where no context
 * is at hand.
 */
fun getJsonFromAssets(context: Context = app.base.BaseApplication.instance, fileName: String): String = app.log.getJsonFromAssets(context, fileName)
typealias AppLogger = app.log.LogHelper
typealias GsonHelper = app.log.JsonHelper
typealias EventBusHelper = app.log.EventBusUtils
typealias EventDispatcher = app.log.EventBusUtils
typealias ResUtils = app.log.ResUtils
typealias AppUtil = app.log.ResUtils
typealias AppHelper = app.log.ResUtils

// As extensions on the resource id.
@JvmName("getStringOf")
fun Int.getString(): String = app.log.getString(this)
/**
 * Int.getColor() and the top-level getColor(id: Int) would both compile to a static getColor(int).
 * The JvmName gives the extension a separate JVM name; getStringOf does the same for getString.
 */
@JvmName("getColorOf")
fun Int.getColor(): Int = app.log.getColor(this)
