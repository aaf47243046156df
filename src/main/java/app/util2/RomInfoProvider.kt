package app.util2

import com.blankj.utilcode.util.RomUtils

/**
 * ROM information provider
 * Provides information about device ROM
 */
object RomInfoProvider {

    /**
     * Get ROM information
     */
    fun getRomInfo(): RomInfo {
        // Copies name and version into RomInfo, so callers do not depend on RomUtils types.
        val info = RomUtils.getRomInfo()
        return RomInfo(info.name, info.version)
    }

    // ROM type checks delegated to RomUtils.

    fun isRomFeatureN(): Boolean = RomUtils.n()

    /**
     * Each check returns the RomUtils result unchanged.
     */
    fun isRomFeatureR(): Boolean = RomUtils.r()

    fun isRomFeatureU(): Boolean = RomUtils.u()

    fun isRomFeatureV(): Boolean = RomUtils.v()

    fun isRomFeatureX(): Boolean = RomUtils.x()

    fun isRomFeatureA(): Boolean = RomUtils.A()

    fun isRomFeatureB(): Boolean = RomUtils.B()
}
