/*
 * Shows a relationship level badge. It is a text view that picks one of ten background drawables
 * by the level band and shows the title looked up from the title id. The background, the bold
 * centered style and the text are applied only when bindLevel is called after construction.
 */
package com.solvotec.relation_export

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import app.relation.RelationTitleHelper
import com.solvotec.commonbase.weight.CommonTextView

/**
 * Description: 亲密关系等级图标
 */
class RelationLevelView : CommonTextView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    fun bindLevel(relationTitleId: Int, level: Int) {
        setBackgroundResource(
            when {
                level < 10 -> R.drawable.bg_relation_level_10
                level < 20 -> R.drawable.bg_relation_level_20
                level < 30 -> R.drawable.bg_relation_level_30
                level < 40 -> R.drawable.bg_relation_level_40
                level < 50 -> R.drawable.bg_relation_level_50
                level < 60 -> R.drawable.bg_relation_level_60
                level < 70 -> R.drawable.bg_relation_level_70
                level < 80 -> R.drawable.bg_relation_level_80
                level < 90 -> R.drawable.bg_relation_level_90
                else -> R.drawable.bg_relation_level_remaining_max
            }
        )
        setFonStyle(android.graphics.Typeface.BOLD)
        setIncludeFontPadding(false)
        gravity = Gravity.CENTER

        text = RelationTitleHelper.getRelationTitle(relationTitleId)
    }

}
