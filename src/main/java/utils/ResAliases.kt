/*
 * Forwards string and colour lookups made in utils to app.log, and gives app.log's logger and
 * resource helper the names used in this package.
 */
package utils

import android.content.Context

// Resource, log and event helpers known in this package under these names; each forwards to app.log.

fun getString(id: Int): String = app.log.getString(id)
/**
 * formatArgs is spread so that ResUtils.getString gets each argument separately.
 */
fun getString(id: Int, vararg formatArgs: Any?): String = app.log.ResUtils.getString(id, *formatArgs)
fun getResString(id: Int): String = app.log.getString(id)
fun getResString(id: Int, vararg formatArgs: Any?): String = app.log.ResUtils.getString(id, *formatArgs)
fun string(id: Int): String = app.log.getString(id)
fun string(id: Int, vararg formatArgs: Any?): String = app.log.ResUtils.getString(id, *formatArgs)
fun getColor(id: Int): Int = app.log.getColor(id)
/**
 * getResColor is getColor under another name, and both read the colour without a context.
 */
fun getResColor(id: Int): Int = app.log.getColor(id)
fun getColor(context: Context?, id: Int): Int = app.log.getColor(context, id)
typealias AppLogger = app.log.LogHelper
typealias ResUtils = app.log.ResUtils
typealias ResourceUtils = app.log.ResUtils
