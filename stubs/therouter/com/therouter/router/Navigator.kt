// Stand-in for TheRouter's navigator: collects extras for a path and opens the mapped Activity, Fragment or class.
package com.therouter.router

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.therouter.TheRouter
import java.io.Serializable

abstract class NavigatorAction {
    abstract fun onNavigate(navigator: Navigator)
}

class Navigator(val path: String) {

    val extras: Bundle = Bundle()
    private var flags = 0

    fun putString(key: String, value: String?) = apply { extras.putString(key, value) }
    fun putInt(key: String, value: Int) = apply { extras.putInt(key, value) }
    fun putLong(key: String, value: Long) = apply { extras.putLong(key, value) }
    fun putBoolean(key: String, value: Boolean) = apply { extras.putBoolean(key, value) }
    fun putDouble(key: String, value: Double) = apply { extras.putDouble(key, value) }
    fun putFloat(key: String, value: Float) = apply { extras.putFloat(key, value) }
    fun putParcelable(key: String, value: Parcelable?) = apply { extras.putParcelable(key, value) }
    fun putSerializable(key: String, value: Serializable?) = apply { extras.putSerializable(key, value) }
    fun putParam(key: String, value: String?) = putString(key, value)
    fun with(bundle: Bundle?) = apply { bundle?.let { extras.putAll(it) } }
    fun withBundle(block: (Bundle) -> Unit) = apply { block(extras) }
    fun addFlags(flag: Int) = apply { flags = flags or flag }

    private fun targetClass(): Class<*>? {
        // The path goes straight to the route table: no path fixers, route replacers or
        // interceptors run first, as they do in the library, and a missing route is only logged.
        val item = TheRouter.findRoute(path)
        if (item == null) {
            TheRouter.log("Navigator", "no route for $path")
            return null
        }
        return try {
            Class.forName(item.className)
        } catch (e: ClassNotFoundException) {
            TheRouter.log("Navigator", "route $path names missing class ${item.className}")
            null
        }
    }

    fun createIntent(context: Context): Intent? {
        val cls = targetClass() ?: return null
        if (!Activity::class.java.isAssignableFrom(cls)) return null
        val intent = Intent(context, cls).putExtras(extras)
        intent.flags = flags or (if (context is Activity) 0 else Intent.FLAG_ACTIVITY_NEW_TASK)
        return intent
    }

    /** Opens an Activity route; for a Fragment or other class, returns a new instance. */
    @JvmOverloads
    fun open(context: Context? = null): Any? {
        val cls = targetClass() ?: return null
        if (Activity::class.java.isAssignableFrom(cls)) {
            val ctx = context ?: TheRouter.applicationContext ?: return null
            ctx.startActivity(createIntent(ctx) ?: return null)
            return null
        }
        return newInstance(cls)
    }

    fun open(fragment: Fragment) = open(fragment.context)

    fun openForResult(context: Context?, requestCode: Int) {
        val activity = context as? Activity
        if (activity == null) {
            open(context)
            return
        }
        activity.startActivityForResult(createIntent(activity) ?: return, requestCode)
    }

    fun openForResult(fragment: Fragment, requestCode: Int) {
        val ctx = fragment.context ?: return
        fragment.startActivityForResult(createIntent(ctx) ?: return, requestCode)
    }

    fun start(context: Context?, action: NavigatorAction?) {
        open(context)
        action?.onNavigate(this)
    }

    fun buildFragment(): Fragment? {
        val cls = targetClass() ?: return null
        return newInstance(cls) as? Fragment
    }

    private fun newInstance(cls: Class<*>): Any? = try {
        val obj = cls.getDeclaredConstructor().newInstance()
        if (obj is Fragment) obj.arguments = Bundle(extras)
        obj
    } catch (e: Exception) {
        TheRouter.log("Navigator", "can't create ${cls.name}: $e")
        null
    }
}
