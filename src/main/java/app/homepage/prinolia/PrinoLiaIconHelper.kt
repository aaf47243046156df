/*
 * Picks drawable resources for gift wall icons: a collection state icon, a rarity icon for dark
 * mode, and a local icon and badge that switch on the current language being zh. getStateIconRes
 * resolves its awakened and high-grade flags once and, with forceDark, hands them to
 * getRarityIconRes.
 */
package app.homepage.prinolia

import app.log.AppLangHelper
import com.solvotec.user.homepage.gift_wall.detail.vp.PrinoLiaNormalGiftState

object PrinoLiaIconHelper {

    fun getLocalizedIconRes(): Int {
        return if (AppLangHelper.getCurrentLang() == "zh") {
            R.drawable.icon_homepage_gift_local_arab
        } else {
            R.drawable.icon_homepage_gift_local_en
        }
    }

    /**
     * 获取收集状态图标
     * 唤醒/SR 在亮色与暗色下使用相同图标；普通状态亮色与暗色图标不同
     * @param state 收集状态（传 null 时使用 isAwaken/isSr 参数）
     * @param isAwaken 是否已唤醒（传 null state 时使用）
     * @param isSr 是否 SR 稀有度（传 null state 时使用）
     * @param forceDark 是否强制使用暗色图标
     */
    fun getStateIconRes(
        state: PrinoLiaNormalGiftState? = null,
        isAwaken: Boolean = false,
        isSr: Boolean = false,
        forceDark: Boolean = false
    ): Int {
        if (forceDark) {
            // A non-null state overrides isAwaken and isSr; those arguments count only when state
            // is null.
            val awaken = state?.isFullyAwakened ?: isAwaken
            val sr = state?.isHighGrade ?: isSr
            return getRarityIconRes(awaken, sr)
        }
        // Full awakening wins over high grade, so a state that is both gets the awakened icon.
        return when {
            state?.isFullyAwakened ?: isAwaken -> R.drawable.icon_gift_ta_grey_all
            state?.isHighGrade ?: isSr -> R.drawable.icon_gift_ta_grey_sr
            else -> R.drawable.icon_gift_ta_grey_normal_1
        }
    }

    /**
     * 根据稀有度获取图标
     */
    fun getRarityIconRes(isAwaken: Boolean, isSr: Boolean): Int {
        return when {
            isAwaken -> R.drawable.icon_gift_ta_grey_all
            isSr -> R.drawable.icon_gift_ta_grey_sr
            else -> R.drawable.svg_rarity_darkmode_normal
        }
    }
    /**
     * 获取本地化角标图标（中文/其他语言）
     */
    fun getLocalizedBadgeRes(): Int {
        return if (AppLangHelper.getCurrentLang() == "zh") {
            R.drawable.icon_homepage_gift_local_arab_1
        } else {
            R.drawable.icon_homepage_gift_local_en_1
        }
    }
}
