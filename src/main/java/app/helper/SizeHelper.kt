/*
 * Converts between dp, sp and pixels through AutoSizeUtils, storing each result in a per-unit map
 * so a repeated size skips the call. The many aliases and extensions all lead to dpToPx or
 * dpToPxFloat and so share their caches. Cached values are never cleared, so each result stays
 * fixed after it is first computed.
 */
package app.helper

import android.content.res.Resources
import app.api.AppConfig
import app.base.BaseApplication
import me.jessyan.autosize.utils.AutoSizeUtils

object SizeHelper {
    /**
     * Taken from the system resources, not the application's, and read once, on first use.
     */
    val density = Resources.getSystem().displayMetrics.density
    val screenWidth: Int
        get() = (AppConfig.screenWidth / density).toInt()
    val screenHeight: Int
        get() = (AppConfig.screenHeight / density).toInt()

     @JvmName("screenWidthOf")
    fun screenWidth(): Int = screenWidth

    @JvmName("screenHeightOf")
    fun screenHeight(): Int = screenHeight

    const val DESIGN_WIDTH = 375
     const val DESIGN_HEIGHT = 812

    private val dpCache = mutableMapOf<Int, Int>()
    private val dpFloatCache = mutableMapOf<Float, Int>()
    fun dpToPxFloat(dp:Float): Int {
        // Keyed on the exact dp value, so fractional sizes keep their own entries.
        return dpFloatCache.getOrPut(dp) {
            AutoSizeUtils.dp2px(BaseApplication.instance, dp)
        }
    }

    fun dpToPx(dp: Int): Int {
        return dpCache.getOrPut(dp) {
            AutoSizeUtils.dp2px(BaseApplication.instance, dp.toFloat())
        }
    }

    // Other names under which callers convert.
    fun dp2px(dp: Int): Int = dpToPx(dp)
    fun dp2px(dp: Float): Int = dpToPxFloat(dp)
    fun dpToPx(dp: Float): Int = dpToPxFloat(dp)

    fun Int.dpToPxExt(): Int {
        return dpToPx(this)
    }

    // The same conversions as extensions, under the names callers import.
    @JvmName("intDpToPx")
    fun Int.dpToPx(): Int = dpToPx(this)

    /**
     * On the JVM, a member extension on Float compiles to dpToPxFloat(float), the same signature
     * as the member function, so it needs its own JVM name.
     */
    @JvmName("floatDpToPxFloat")
    fun Float.dpToPxFloat(): Int = dpToPxFloat(this)

    /**
     * Int.dp and Int.dpInt both return the same cached value as dpToPx.
     */
    val Int.dp: Int @JvmName("intDp") get() = dpToPx(this)

    val Int.dpInt: Int @JvmName("intDpInt") get() = dpToPx(this)

    /** This many sp in pixels. */
    val Int.sp: Int @JvmName("intSp") get() = AutoSizeUtils.sp2px(BaseApplication.instance, this.toFloat())

    private val pxCache = mutableMapOf<Int, Int>()
    /**
     * Divides by the app's display density and truncates, so 100 pixels at 2.75 gives 36; unlike
     * the dp conversions, it does not use AutoSizeUtils.
     */
    fun pxToDp( px: Int): Int {
        return pxCache.getOrPut(px) {

            (px / BaseApplication.instance.resources.displayMetrics.density).toInt()
        }
    }

    private val spCache = mutableMapOf<Int, Int>()
    /**
     * Takes an sp value despite the parameter name and caches it, unlike the Int.sp getter, which
     * computes afresh each time.
     */
    fun spToPx(dp: Int): Int {
        return spCache.getOrPut(dp) {
            AutoSizeUtils.sp2px(BaseApplication.instance, dp.toFloat())
        }
    }

    fun dpFloatToPx(dp: Float): Int = dpToPxFloat(dp)
}
