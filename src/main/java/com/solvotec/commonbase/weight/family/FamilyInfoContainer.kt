/*
 * A constraint layout whose background image reflects a family level: setLevel maps the level, in
 * bands of ten, to one of seven mipmap images.
 */
package com.solvotec.commonbase.weight.family

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.solvotec.commonbase.R

class FamilyInfoContainer : ConstraintLayout {

    constructor(context: Context) : super(context)

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs,defStyleAttr)

    fun setLevel(level: Int) {
        // Levels 0–10 use the first image, 11–20 the second, and so on up to 51–60 for the sixth.
        // Negative levels and levels of 61 and above get the seventh; for example, level 25 gets
        // the third.
        val bgRes = when (level) {
            in 0 until 11 -> {
                // 1级
                R.mipmap.family_lv_1
            }
            in 11 until 21 -> {
                // 2级
                R.mipmap.family_lv_2
            }
            in 21 until 31 -> {
                // 3级
                R.mipmap.family_lv_3
            }
            in 31 until 41 -> {
                // 4级
                R.mipmap.family_lv_4
            }
            in 41 until 51 -> {
                // 5级
                R.mipmap.family_lv_5
            }
            in 51 until 61 -> {
                // 6级
                R.mipmap.family_lv_6
            }
            else -> {
                // 其他
                R.mipmap.family_lv_7
            }
        }
        // Each call replaces the previous background.
        setBackgroundResource(bgRes)
    }
}
