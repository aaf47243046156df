/*
 * MagicIndicator tab title that applies the selected or normal color outright after the parent's
 * color transition, and can bold the selected tab.
 */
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
     * When true, onSelected turns the regular typeface bold; onDeselected always restores
     * Typeface.DEFAULT.
     */
    var selectedIsBold: Boolean = false

    override fun onDeselected(index: Int, totalCount: Int) {
        super.onDeselected(index, totalCount)
        setTextColor(normalColor)
        // Any non-default typeface, including a custom one, is replaced by DEFAULT on deselect. On
        // select, only DEFAULT is bolded, so a custom typeface is left alone.
        if (this@CommonMagicIndicatorTabVew.typeface != Typeface.DEFAULT) {
            this@CommonMagicIndicatorTabVew.typeface = Typeface.DEFAULT
        }
    }

    override fun onSelected(index: Int, totalCount: Int) {
        super.onSelected(index, totalCount)
        setTextColor(selectedColor)
        if (selectedIsBold && this@CommonMagicIndicatorTabVew.typeface == Typeface.DEFAULT) {
            this@CommonMagicIndicatorTabVew.setTypeface(Typeface.DEFAULT_BOLD)
        }
    }

}
