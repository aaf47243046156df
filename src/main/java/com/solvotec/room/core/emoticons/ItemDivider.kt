/*
 * Builds transparent spacing around items in a five-column grid. The first five items get extra
 * top space, and every item gets bottom space. Items in the first and last columns get wider outer
 * side margins.
 */
package com.solvotec.room.core.emoticons

import android.content.Context
import app.log.getColor
import ui.decoration.Divider
import ui.decoration.DividerBuilder
import ui.decoration.DividerItemDecoration

class ItemDivider(context: Context?) : DividerItemDecoration(context) {

    override fun getDivider(itemPosition: Int): Divider? {
        return DividerBuilder().run {
            setTopLine(itemPosition < 5, getColor(R.color.transparent), 24f, 0f, 0f)  // 顶部
            setBottomLine(true, getColor(R.color.transparent), 12f, 0f, 0f) // 底部
            // Example: position 10 is in column 0 (10 % 5 = 0), so its left gap is 12; position 14
            // is in column 4, so its right gap is 12.
            setLeftLine(true, getColor(R.color.transparent), if (itemPosition % 5 == 0) 12f else 2f, 0f, 0f) // 左边
            setRightLine(true, getColor(R.color.transparent), if (itemPosition % 5 == 4) 12f else 2f, 0f, 0f) // 右边
            build()
        }
    }

}
