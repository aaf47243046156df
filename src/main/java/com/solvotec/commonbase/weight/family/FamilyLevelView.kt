/*
 * A text view that shows a family level as "LV.<n>" on a badge drawable chosen by level, using the
 * same ten-wide bands as FamilyInfoContainer.
 */
package com.solvotec.commonbase.weight.family

import android.content.Context
import android.util.AttributeSet
import com.solvotec.commonbase.R
import com.solvotec.commonbase.weight.CommonTextView

class FamilyLevelView : CommonTextView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    fun setLevel(level: Int) {
        // The number is shown as given, so -3 reads "LV.-3" even though it falls into the last
        // band.
        setText("LV.$level")
        // Level 0–10 uses badge 1, 11–20 badge 2, up to 51–60 badge 6; everything else, such as
        // 75, uses badge 7.
        val bgRes = when (level) {
            in 0 until 11 -> {
                R.drawable.ic_family_level_1
            }
            in 11 until 21 -> {
                R.drawable.ic_family_level_2
            }
            in 21 until 31 -> {
                R.drawable.ic_family_level_3
            }
            in 31 until 41 -> {
                R.drawable.ic_family_level_4
            }
            in 41 until 51 -> {
                R.drawable.ic_family_level_5
            }
            in 51 until 61 -> {
                R.drawable.ic_family_level_6
            }
            else -> {
                R.drawable.ic_family_level_7
            }
        }
        setBackgroundResource(bgRes)
    }

}
