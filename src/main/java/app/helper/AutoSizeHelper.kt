/*
 * Wraps the AutoSize library's global config: it can exclude an Activity class from adaptation,
 * toggle re-adaptation on resume, read the target dpi, and reapply the global density to a
 * Resources whose dpi has drifted from that target.
 */
package app.helper

import android.content.res.Resources
import app.log.LogHelper
import me.jessyan.autosize.AutoSize
import me.jessyan.autosize.AutoSizeCompat
import me.jessyan.autosize.AutoSizeConfig

object AutoSizeHelper {

    @JvmStatic
    val instance: AutoSizeHelper get() = this

    /**
     * 不让某个 [Activity] 适配 [AutoSize]
     */
    fun cancelAdaptForActivity(clazz: Class<*>) {
        AutoSizeConfig.getInstance().externalAdaptManager.addCancelAdaptOfActivity(clazz)
    }

    /**
     * 适配自定义 Density
     */
    fun adaptExternalDensity(resources: Resources?) {
        resources ?: return
        val currentDpi = resources.displayMetrics.densityDpi
        val targetDpi = AutoSize.getTargetDpi()
        // Converts only when the dpi differs and the target is non-zero; for example, current 440
        // against target 360 converts, while 360 against 360, or any value against a target of 0,
        // does nothing.
        if (currentDpi != targetDpi && targetDpi != 0) {
            LogHelper.logInfo(
                TAG, "checkAndAdaptAutoSizeExternal: currentDpi = $currentDpi " +
                        "will adapt to targetDpi = $targetDpi"
            )
            AutoSizeCompat.autoConvertDensityOfGlobal(resources)
        }
    }

    /**
     * 获取自动适配的目标 dpi
     */
    fun getTargetDpi(): Int {
        return AutoSize.getTargetDpi()
    }

    /**
     * 设置是否需要在 Activity onResume 时重新适配
     */
    fun setAdaptOnResumed(adapt: Boolean) {
        AutoSizeConfig.getInstance().setNeedAdaptOnActivityResumed(adapt)
    }

    private const val TAG = "AutoSizeHelper"
}
