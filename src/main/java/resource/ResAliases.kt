/*
 * Unformatted string and color lookups by resource id go to app.log's top-level getString and
 * getColor, and formatted strings go to ResUtils.getString. ResUtils, ResourceUtils and
 * ResourceHelper all name the same app.log.ResUtils.
 */
package resource

import android.content.Context
import android.graphics.drawable.Drawable

// Resource, log and event helpers known in this package under these names; each forwards to app.log.

fun getString(id: Int): String = app.log.getString(id)
/**
 * The spread operator hands each format argument over singly, not as one array.
 */
fun getString(id: Int, vararg formatArgs: Any?): String = app.log.ResUtils.getString(id, *formatArgs)
fun getResString(id: Int): String = app.log.getString(id)
fun getResString(id: Int, vararg formatArgs: Any?): String = app.log.ResUtils.getString(id, *formatArgs)
fun getStringRes(id: Int): String = app.log.getString(id)
fun getStringRes(id: Int, vararg formatArgs: Any?): String = app.log.ResUtils.getString(id, *formatArgs)
fun getColor(id: Int): Int = app.log.getColor(id)
fun getResColor(id: Int): Int = app.log.getColor(id)
fun getColorCompat(id: Int): Int = app.log.getColor(id)
fun getColor(context: Context?, id: Int): Int = app.log.getColor(context, id)
fun getColorCompat(context: Context?, id: Int): Int = app.log.getColor(context, id)
fun getDrawable(id: Int): Drawable? = app.log.getDrawable(id)
fun getDrawable(context: Context?, id: Int): Drawable? = app.log.getDrawable(context, id)
typealias ResUtils = app.log.ResUtils
typealias ResourceUtils = app.log.ResUtils
typealias ResourceHelper = app.log.ResUtils
