/*
 * Shows a noble medal image for a level and, when medal dimensions are known, resizes the view to
 * fit. The dimensions come from the medalWidth and medalHeight styled attributes or from
 * setMedalSize. setNobleLevel reads them each time it runs, so the size has to be set before the
 * level.
 */
package com.solvotec.commonbase.weight.noble

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.solvotec.palpal.R

class NobleMedalImageView : AppCompatImageView {
    /**
     * Base medal size in pixels. It stays 0 until set, and while either value is 0 setNobleLevel
     * leaves the layout size alone.
     */
    private var medalWidth = 0f
    private var medalHeight = 0f

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.NobleMedalImageView)
        medalWidth = a.getDimension(R.styleable.NobleMedalImageView_medalWidth, 0f)
        medalHeight = a.getDimension(R.styleable.NobleMedalImageView_medalHeight, 0f)
        a.recycle()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.NobleMedalImageView)
        medalWidth = a.getDimension(R.styleable.NobleMedalImageView_medalWidth, 0f)
        medalHeight = a.getDimension(R.styleable.NobleMedalImageView_medalHeight, 0f)
        a.recycle()
    }

    /**
     * Only stores the size; nothing is laid out again until setNobleLevel is next called.
     */
    fun setMedalSize(medalWidth: Float, medalHeight: Float) {
        this.medalWidth = medalWidth
        this.medalHeight = medalHeight
    }

    fun setNobleLevel(nobleLevel: Int) {
        if (medalHeight != 0f && medalWidth != 0f) {
            val layoutParams = layoutParams
            // Higher levels use a wider medal
            val scale = when {
                // Levels below 6 keep the base width, 6 and 7 widen it, and 8 or above use 1.6.
                // For example, a 30 px base at level 7 gives 54 px. Height is never scaled.
                nobleLevel < 6 -> 1f
                nobleLevel == 6 -> 1.5f
                nobleLevel == 7 -> 1.8f
                else -> 1.6f
            }
            // The params are edited in place and then passed back through setLayoutParams, so the
            // view requests a new layout.
            layoutParams.apply {
                width = (medalWidth * scale).toInt()
                height = (medalHeight * 1f).toInt()
            }
            setLayoutParams(layoutParams)
        }
        // Levels 1 to 8 each map to one medal, and every level from 9 up shares the top medal. 0
        // or negative levels fall back to the default avatar drawable.
        val resId = when {
            nobleLevel == 1 -> R.mipmap.icon_noble_medal_knight
            nobleLevel == 2 -> R.mipmap.icon_noble_medal_baron
            nobleLevel == 3 -> R.mipmap.icon_noble_medal_viscount
            nobleLevel == 4 -> R.mipmap.icon_noble_medal_count
            nobleLevel == 5 -> R.mipmap.icon_noble_medal_marquis
            nobleLevel == 6 -> R.mipmap.icon_noble_medal_duke
            nobleLevel == 7 -> R.mipmap.icon_noble_medal_emperor
            nobleLevel == 8 -> R.mipmap.icon_noble_medal_monarch
            nobleLevel >= 9 -> R.mipmap.icon_noble_medal_god_king
            else -> R.drawable.common_ic_default_avatar
        }
        setImageResource(resId)
    }
}
