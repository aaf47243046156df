/*
 * Lets callers in util use resource text, colour, toast, colour parsing and helper class names
 * without importing app.log. In each pair of overloads, the plain form calls app.log.getString.
 * The vararg form calls ResUtils.getString with the arguments spread.
 */
package util

import android.content.Context

// Resource, log and event helpers known in this package under these names; each forwards to app.log.

fun getString(id: Int): String = app.log.getString(id)
/**
 * The spread operator passes each format argument on separately. Without it, the whole array would
 * arrive as a single argument.
 */
fun getString(id: Int, vararg formatArgs: Any?): String = app.log.ResUtils.getString(id, *formatArgs)
fun getResString(id: Int): String = app.log.getString(id)
fun getResString(id: Int, vararg formatArgs: Any?): String = app.log.ResUtils.getString(id, *formatArgs)
fun resString(id: Int): String = app.log.getString(id)
fun resString(id: Int, vararg formatArgs: Any?): String = app.log.ResUtils.getString(id, *formatArgs)
fun string(id: Int): String = app.log.getString(id)
fun string(id: Int, vararg formatArgs: Any?): String = app.log.ResUtils.getString(id, *formatArgs)
fun getStringRes(id: Int): String = app.log.getString(id)
fun getStringRes(id: Int, vararg formatArgs: Any?): String = app.log.ResUtils.getString(id, *formatArgs)
fun getColor(id: Int): Int = app.log.getColor(id)
fun getColorCompat(id: Int): Int = app.log.getColor(id)
/**
 * The context-taking forms pass context on as given, null included.
 */
fun getColor(context: Context?, id: Int): Int = app.log.getColor(context, id)
fun getColorCompat(context: Context?, id: Int): Int = app.log.getColor(context, id)
fun showToast(msg: String?) = app.log.ToastHelper.showShort(msg)
fun showToast(id: Int) = app.log.ToastHelper.showShortRes(id)
/**
 * Both parseColor overloads share the same default colour and pass it unchanged to
 * app.log.parseColor.
 */
fun parseColor(strColor: String?, defaultColor: Int = 2131101104): Int = app.log.parseColor(strColor, defaultColor)
fun parseColor(context: Context?, strColor: String?, defaultColor: Int = 2131101104): Int = app.log.parseColor(context, strColor, defaultColor)
/**
 * These are several names for the same two classes, so each caller's chosen import resolves here.
 */
typealias AppLogger = app.log.LogHelper
typealias LogUtil = app.log.LogHelper
typealias EventBusHelper = app.log.EventBusUtils
typealias EventBusUtils = app.log.EventBusUtils
typealias ResUtils = app.log.ResUtils
typealias ResourceUtils = app.log.ResUtils
typealias ResourceHelper = app.log.ResUtils
typealias ResHelper = app.log.ResUtils
typealias ToolsHelper = app.log.ResUtils
typealias CM = app.log.ResUtils
