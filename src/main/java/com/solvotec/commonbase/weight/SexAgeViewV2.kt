/*
 * Shows a gender icon and age in a small styled label. The constructors apply fixed styling and
 * placeholder content, then setSexAndBirthday swaps the icon and text color by gender and shows
 * the age derived from the birthday string.
 */
package com.solvotec.commonbase.weight

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import app.common.util.AppServices
import app.helper.SizeHelper
import app.helper.TimeFormatHelper
import app.log.getColor
import com.solvotec.palpal.R

@SuppressLint("AppCompatCustomView")
class SexAgeViewV2 : IconTextView {
    constructor(context: Context) : super(context) {
        initPaint()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initPaint()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initPaint()
    }

    /**
     * Runs after the parent constructor, so these values replace any matching XML attributes; the
     * text size is in sp, and the text "1" is placeholder content.
     */
    private fun initPaint() {
        setTextColor(AppServices.getColor(context, R.color.white_100))
        textSize = 11f
        gravity = Gravity.CENTER_VERTICAL
        setPadding(SizeHelper.dpToPx(3), 0, SizeHelper.dpToPx(5), 0)
        setFonStyle(Typeface.NORMAL)
        setStartIconAndSize(R.drawable.ic_sex_gender_1, SizeHelper.dpToPx(16))
        background = AppServices.getDrawable(context, R.drawable.shape_sex_age_deep_bg)
        text = "1"
    }

    /**
     * Only gender 1 gets the first icon and white text; any other value, including unknown ones,
     * gets the second icon and the other color.
     */
    fun setSexAndBirthday(gender: Int, birthday: String?) {
        setStartIcon(if (gender == 1) R.drawable.ic_sex_gender_1 else R.drawable.ic_sex_gender_2)
        setTextColor(
            getColor(
                if (gender == 1) R.color.white_100 else R.color.primary_2_100
            )
        )
        text = TimeFormatHelper.birthdayToAge(birthday).toString()

    }
}
