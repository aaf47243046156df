package common

import android.content.Context

// Resource, log and event helpers known in this package under these names; each forwards to app.log.

fun getString(id: Int): String = app.log.getString(id)
fun getString(id: Int, vararg formatArgs: Any?): String = app.log.ResUtils.getString(id, *formatArgs)
fun getResString(id: Int): String = app.log.getString(id)
fun getResString(id: Int, vararg formatArgs: Any?): String = app.log.ResUtils.getString(id, *formatArgs)
fun resString(id: Int): String = app.log.getString(id)
fun resString(id: Int, vararg formatArgs: Any?): String = app.log.ResUtils.getString(id, *formatArgs)
fun string(id: Int): String = app.log.getString(id)
fun string(id: Int, vararg formatArgs: Any?): String = app.log.ResUtils.getString(id, *formatArgs)
fun getColor(id: Int): Int = app.log.getColor(id)
fun getResColor(id: Int): Int = app.log.getColor(id)
fun resColor(id: Int): Int = app.log.getColor(id)
fun getColor(context: Context?, id: Int): Int = app.log.getColor(context, id)
fun getContextColor(context: Context?, id: Int): Int = app.log.getColor(context, id)
fun getJsonFromAssets(context: Context = app.base.BaseApplication.instance, fileName: String): String = app.log.getJsonFromAssets(context, fileName)
fun postEvent(event: Any) = app.log.EventBusUtils.post(event)
typealias AppLogger = app.log.LogHelper
typealias LogUtils = app.log.LogHelper
typealias EventBusHelper = app.log.EventBusUtils
typealias EventBusUtils = app.log.EventBusUtils
typealias ResUtils = app.log.ResUtils

// As extensions on the resource id.
@JvmName("getStringOf")
fun Int.getString(): String = app.log.getString(this)
@JvmName("getColorOf")
fun Int.getColor(): Int = app.log.getColor(this)
