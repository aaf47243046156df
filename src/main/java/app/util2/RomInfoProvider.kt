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

    fun isRomFeatureN(): Boolean = RomUtils.isHuawei()

    /**
     * Each check returns the RomUtils result unchanged.
     */
    fun isRomFeatureR(): Boolean = RomUtils.isMeizu()

    fun isRomFeatureU(): Boolean = RomUtils.isOneplus()

    fun isRomFeatureV(): Boolean = RomUtils.isOppo()

    fun isRomFeatureX(): Boolean = RomUtils.isSamsung()

    fun isRomFeatureA(): Boolean = RomUtils.isVivo()

    fun isRomFeatureB(): Boolean = RomUtils.isXiaomi()
}
