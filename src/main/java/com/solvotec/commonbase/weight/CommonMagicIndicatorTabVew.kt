package com.solvotec.commonbase.weight

import android.content.Context
import android.graphics.Typeface
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

/**
 * 加粗用到的 item
 *
 */
class CommonMagicIndicatorTabVew(context: Context?) : ColorTransitionPagerTitleView(context) {

    /**
     * When true, c turns the regular typeface bold; a always restores Typeface.DEFAULT.
     */
    var selectedIsBold: Boolean = false

    override fun a(index: Int, totalCount: Int) {
        super.a(index, totalCount)
        setTextColor(b)
        if (this@CommonMagicIndicatorTabVew.typeface != Typeface.DEFAULT) {
            this@CommonMagicIndicatorTabVew.typeface = Typeface.DEFAULT
        }
    }

    override fun c(index: Int, totalCount: Int) {
        super.c(index, totalCount)
        setTextColor(a)
        // Only the default typeface is swapped, so a custom typeface set elsewhere stays.
        if (selectedIsBold && this@CommonMagicIndicatorTabVew.typeface == Typeface.DEFAULT) {
            this@CommonMagicIndicatorTabVew.setTypeface(Typeface.DEFAULT_BOLD)
        }
    }

}
