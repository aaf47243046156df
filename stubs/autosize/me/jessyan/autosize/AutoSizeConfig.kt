// Stand-in for AndroidAutoSize's settings (not served): design size and adaptation switches.
package me.jessyan.autosize

import me.jessyan.autosize.external.ExternalAdaptManager

class AutoSizeConfig private constructor() {
    private var widthDp = 360
    private var heightDp = 640
    private var baseOnWidth = true
    private var adaptOnResumed = false
    val designWidthInDp: Int get() = widthDp
    val designHeightInDp: Int get() = heightDp
    val isBaseOnWidth: Boolean get() = baseOnWidth
    val isNeedAdaptOnActivityResumed: Boolean get() = adaptOnResumed
    val externalAdaptManager = ExternalAdaptManager()

    fun setDesignWidthInDp(dp: Int) = apply { widthDp = dp }
    fun setDesignHeightInDp(dp: Int) = apply { heightDp = dp }
    fun setBaseOnWidth(baseOnWidth: Boolean) = apply { this.baseOnWidth = baseOnWidth }
    /**
     * This stub ignores the argument, while AndroidAutoSize switches its logging on or off with
     * it.
     */
    fun setLog(log: Boolean) = apply { }
    fun setNeedAdaptOnActivityResumed(adapt: Boolean) = apply { adaptOnResumed = adapt }

    companion object {
        private val instance = AutoSizeConfig()

        @JvmStatic
        fun getInstance(): AutoSizeConfig = instance
    }
}
