// Stand-in for AndroidAutoSize's unit conversions, at the context's current (adapted) density.
package me.jessyan.autosize.utils

import android.content.Context

object AutoSizeUtils {
    @JvmStatic
    fun dp2px(context: Context, value: Float): Int = (value * context.resources.displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun sp2px(context: Context, value: Float): Int {
        @Suppress("DEPRECATION")
        return (value * context.resources.displayMetrics.scaledDensity + 0.5f).toInt()
    }
}
