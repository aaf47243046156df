/*
 * Renders a noble rank badge in which the level picks both a background image and a title string,
 * and setNoble applies the two together.
 */
package com.solvotec.commonbase.weight.noble

import android.content.Context
import android.util.AttributeSet
import com.solvotec.commonbase.weight.CommonTextView
import com.solvotec.palpal.R
import utils.getString

class NobleTitleView : CommonTextView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int
    ) : super(context, attrs, defStyle)

    fun setNoble(nobleLevel: Int) {
        // Levels 1 to 9 each have their own background. 0 and any other value give id 0, which
        // removes the background.
        val bgResId = when (nobleLevel) {
            0 -> 0
            1 -> R.mipmap.icon_bg_noble1 //骑士
            2 -> R.mipmap.icon_bg_noble2 //男爵
            3 -> R.mipmap.icon_bg_noble3 //子爵
            4 -> R.mipmap.icon_bg_noble4 //伯爵
            5 -> R.mipmap.icon_bg_noble5 //侯爵
            6 -> R.mipmap.icon_bg_noble6 //公爵
            7 -> R.mipmap.icon_bg_noble7 //皇帝
            8 -> R.mipmap.icon_bg_noble8 //帝王
            9 -> R.mipmap.icon_bg_noble9 //战神
            else -> 0
        }
        setBackgroundResource(bgResId)

        // The text follows the same mapping. For 0 or an unknown level, the id 0 is passed to
        // getString as is.
        val sourceRes = when (nobleLevel) {
            0 -> 0
            1 -> R.string.common_noble_knight
            2 -> R.string.common_noble_baron
            3 -> R.string.common_noble_viscount
            4 -> R.string.common_noble_count
            5 -> R.string.common_noble_marquis
            6 -> R.string.common_noble_duke
            7 -> R.string.common_noble_emperor
            8 -> R.string.common_noble_monarch
            9 -> R.string.common_noble_god_of_war
            else -> 0
        }
        text = getString(sourceRes)
    }

}
