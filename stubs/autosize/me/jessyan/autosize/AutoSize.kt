// Stand-in for AndroidAutoSize (not served): scales each screen's density so the design width (or height) fills it.
package me.jessyan.autosize

import android.app.Activity
import android.app.Application
import android.content.res.Resources
import android.os.Bundle
import android.util.DisplayMetrics
import me.jessyan.autosize.internal.CancelAdapt
import me.jessyan.autosize.utils.AutoSizeLog

object AutoSize {
    private var inited = false

    private fun systemMetrics(): DisplayMetrics = Resources.getSystem().displayMetrics

    private fun targetDensity(): Float {
        val config = AutoSizeConfig.getInstance()
        val m = systemMetrics()
        val px = if (config.isBaseOnWidth) m.widthPixels else m.heightPixels
        val dp = if (config.isBaseOnWidth) config.designWidthInDp else config.designHeightInDp
        return if (px <= 0 || dp <= 0) m.density else px.toFloat() / dp
    }

    @JvmStatic
    fun getTargetDpi(): Int = (targetDensity() * 160).toInt()

    /** Sets the adapted density on the given metrics. */
    fun applyTo(metrics: DisplayMetrics) {
        val density = targetDensity()
        val sys = systemMetrics()
        @Suppress("DEPRECATION")
        val fontScale = if (sys.density > 0) sys.scaledDensity / sys.density else 1f
        metrics.density = density
        @Suppress("DEPRECATION")
        metrics.scaledDensity = density * fontScale
        metrics.densityDpi = (density * 160).toInt()
    }

    fun autoConvertDensity(activity: Activity) {
        val config = AutoSizeConfig.getInstance()
        if (activity is CancelAdapt || config.externalAdaptManager.isCancelAdapt(activity.javaClass)) return
        applyTo(activity.resources.displayMetrics)
        applyTo(activity.application.resources.displayMetrics)
    }

    /**
     * Unlike AndroidAutoSize, this stub reads no design size from the manifest meta-data: it keeps
     * AutoSizeConfig's defaults or whatever was set on it.
     */
    @JvmStatic
    fun checkAndInit(application: Application) {
        if (inited) return
        inited = true
        AutoSizeLog.d("init, target dpi ${getTargetDpi()}")
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = autoConvertDensity(activity)
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {
                if (AutoSizeConfig.getInstance().isNeedAdaptOnActivityResumed) autoConvertDensity(activity)
            }
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }
}
