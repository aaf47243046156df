/*
 * Offers several names for each string, color and drawable lookup by resource id, so callers in
 * this package can use whichever name they import. Lookups with format arguments go to
 * ResUtils.getString, and all the others go to app.log's top-level functions.
 */
package res

import android.content.Context
import android.graphics.drawable.Drawable

// Resource, log and event helpers known in this package under these names; each forwards to app.log.

fun getString(id: Int): String = app.log.getString(id)
/**
 * The spread operator passes each format argument on singly, not as one array.
 */
fun getString(id: Int, vararg formatArgs: Any?): String = app.log.ResUtils.getString(id, *formatArgs)
fun getResString(id: Int): String = app.log.getString(id)
fun getResString(id: Int, vararg formatArgs: Any?): String = app.log.ResUtils.getString(id, *formatArgs)
fun resString(id: Int): String = app.log.getString(id)
fun resString(id: Int, vararg formatArgs: Any?): String = app.log.ResUtils.getString(id, *formatArgs)
fun getStringRes(id: Int): String = app.log.getString(id)
fun getStringRes(id: Int, vararg formatArgs: Any?): String = app.log.ResUtils.getString(id, *formatArgs)
fun getColor(id: Int): Int = app.log.getColor(id)
fun resColor(id: Int): Int = app.log.getColor(id)
fun getColorRes(id: Int): Int = app.log.getColor(id)
/**
 * The context, even when null, is handed on to app.log unchanged.
 */
fun getColor(context: Context?, id: Int): Int = app.log.getColor(context, id)
fun contextColor(context: Context?, id: Int): Int = app.log.getColor(context, id)
fun getDrawable(id: Int): Drawable? = app.log.getDrawable(id)
fun resDrawable(id: Int): Drawable? = app.log.getDrawable(id)
fun getDrawable(context: Context?, id: Int): Drawable? = app.log.getDrawable(context, id)
typealias ResUtils = app.log.ResUtils

// As extensions on the resource id.
@JvmName("getStringOf")
fun Int.getString(): String = app.log.getString(this)
/**
 * JvmName keeps these extensions from clashing on the JVM with getString(id: Int) and getColor(id:
 * Int), since an Int receiver compiles to the same int parameter.
 */
@JvmName("getColorOf")
fun Int.getColor(): Int = app.log.getColor(this)
