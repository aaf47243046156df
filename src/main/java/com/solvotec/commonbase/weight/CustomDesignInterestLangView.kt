/*
 * A row of language labels, each paired with a level bar: one native language and up to three
 * interest languages, inflated into this ConstraintLayout. The layout is only inflated the first
 * time a method reaches the binding. The style methods set colours, text size, bar corner and bar
 * height per slot, and setGaps sets the spacing between items. setLangData fills the slots and
 * shows or hides each one from the lists it is given.
 */
package com.solvotec.commonbase.weight

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import binding.CustomDesignInterestLangBinding
import app.log.getColor
import com.solvotec.commonbase.entity.LanguageInfo
import com.solvotec.palpal.R
import app.helper.SizeHelper
import app.common.util.AppServices

class CustomDesignInterestLangView : ConstraintLayout {

    /**
     * Inflation attaches the layout to this view and happens on first use, not in the
     * constructors. NONE means there is no locking, so the binding must only be touched from one
     * thread.
     */
    private val mBinding by lazy(LazyThreadSafetyMode.NONE) {
        CustomDesignInterestLangBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.custom_design_interest_lang, this, true)
        )
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Both gaps are given in dp and converted to pixels, so the defaults of 1 and 4 scale with
     * screen density.
     */
    fun setGaps(gapBetweenArrow: Int = 1, gapBetweenInterestLang: Int = 4) {
        mBinding.flowArrow.setHorizontalGap(SizeHelper.dpToPx(gapBetweenArrow))
        mBinding.flowInterestLang.setHorizontalGap(SizeHelper.dpToPx(gapBetweenInterestLang))
    }

    /**
     * Colour arguments are resource ids, not colour values. Text size uses the TextView setter,
     * which reads the value as sp.
     */
    fun styleNative(
        nativeLangColor: Int = R.color.native_lang_color,
        nativeTextSize: Float = 8f,
        nativeLevelColor: Int = R.color.lang_level_4_fg_color,
        nativeLevelHeight: Float = 1.6f,
        nativeLevelCorner: Float = 2.5f,

        ) {
        mBinding.tvNativeLang.setTextColor(getColor(context, nativeLangColor))
        mBinding.tvNativeLang.textSize = nativeTextSize
        mBinding.lllNative.setLevelFgColor(AppServices.getColor(context, nativeLevelColor))
        mBinding.lllNative.setCornerSize(SizeHelper.dpToPxFloat(nativeLevelCorner).toFloat())
        // Putting the changed params back through the setter is what makes the new bar height take
        // effect; changing the height field alone would not ask for a new layout.
        mBinding.lllNative.layoutParams = mBinding.lllNative.layoutParams.apply {
            this.height = SizeHelper.dpToPxFloat(nativeLevelHeight)
        }
    }

    /**
     * This works the same way as styleNative, but for the first interest slot. styleInterest2 and
     * styleInterest3 repeat it for their own slots, and all three use the lighter level colour by
     * default.
     */
    fun styleInterest1(
        interestLangColor: Int = R.color.native_lang_color,
        interestTextSize: Float = 8f,
        interestLevelColor: Int = R.color.lang_level_2_fg_color,
        interestLevelHeight: Float = 1.6f,
        interestLevelCorner: Float = 2.5f,
    ) {
        mBinding.tvInterestLang1.setTextColor(getColor(context, interestLangColor))
        mBinding.tvInterestLang1.textSize = interestTextSize
        mBinding.lllInterest1.setLevelFgColor(AppServices.getColor(context, interestLevelColor))
        mBinding.lllInterest1.setCornerSize(SizeHelper.dpToPxFloat(interestLevelCorner).toFloat())
        mBinding.lllInterest1.layoutParams = mBinding.lllInterest1.layoutParams.apply {
            this.height = SizeHelper.dpToPxFloat(interestLevelHeight)
        }
    }

    fun styleInterest2(
        interestLangColor: Int = R.color.native_lang_color,
        interestTextSize: Float = 8f,
        interestLevelColor: Int = R.color.lang_level_2_fg_color,
        interestLevelHeight: Float = 1.6f,
        interestLevelCorner: Float = 2.5f,
    ) {
        mBinding.tvInterestLang2.setTextColor(getColor(context, interestLangColor))
        mBinding.tvInterestLang2.textSize = interestTextSize
        mBinding.lllInterest2.setLevelFgColor(AppServices.getColor(context, interestLevelColor))
        mBinding.lllInterest2.setCornerSize(SizeHelper.dpToPxFloat(interestLevelCorner).toFloat())
        mBinding.lllInterest2.layoutParams = mBinding.lllInterest2.layoutParams.apply {
            this.height = SizeHelper.dpToPxFloat(interestLevelHeight)
        }
    }

    fun styleInterest3(
        interestLangColor: Int = R.color.native_lang_color,
        interestTextSize: Float = 8f,
        interestLevelColor: Int = R.color.lang_level_2_fg_color,
        interestLevelHeight: Float = 1.6f,
        interestLevelCorner: Float = 2.5f,
    ) {
        mBinding.tvInterestLang3.setTextColor(getColor(context, interestLangColor))
        mBinding.tvInterestLang3.textSize = interestTextSize
        mBinding.lllInterest3.setLevelFgColor(AppServices.getColor(context, interestLevelColor))
        mBinding.lllInterest3.setCornerSize(SizeHelper.dpToPxFloat(interestLevelCorner).toFloat())
        mBinding.lllInterest3.layoutParams = mBinding.lllInterest3.layoutParams.apply {
            this.height = SizeHelper.dpToPxFloat(interestLevelHeight)
        }
    }

    /**
     * Only the first native entry is used, and its bar is always set to level 5. Interest slots
     * show the practised level of entries 0 to 2, and any further entries are ignored.
     */
    fun setLangData(
        nativeLangData: List<LanguageInfo>?,
        interestLangData: List<LanguageInfo>?,
        showOneInterestLang: Boolean = false,
    ) {
        if (!nativeLangData.isNullOrEmpty()) {
            val nativeLang = nativeLangData[0]
            mBinding.tvNativeLang.text = nativeLang.shortName
            mBinding.lllNative.updateLevel(5)
        }
        // Visibility is set outside the if block, so a null or empty list hides the slot. A hidden
        // slot keeps the text it had before.
        mBinding.tvNativeLang.isVisible = !nativeLangData.isNullOrEmpty()
        mBinding.lllNative.isVisible = !nativeLangData.isNullOrEmpty()

        val interestLangCount = interestLangData?.size ?: 0
        if (interestLangCount > 0) {
            val interestLang1 = interestLangData!![0]
            mBinding.tvInterestLang1.text = interestLang1.shortName
            mBinding.lllInterest1.updateLevel(interestLang1.practised)
        }

        mBinding.tvInterestLang1.isVisible = interestLangCount > 0
        mBinding.lllInterest1.isVisible = interestLangCount > 0

        // If showOneInterestLang is true, slots 2 and 3 stay hidden whatever the list size. For
        // example, three entries with the flag set show only slot 1, and three entries without it
        // show all three.
        if (interestLangCount > 1 && !showOneInterestLang) {
            val interestLang2 = interestLangData!![1]
            mBinding.tvInterestLang2.text = interestLang2.shortName
            mBinding.lllInterest2.updateLevel(interestLang2.practised)
        }

        mBinding.tvInterestLang2.isVisible = interestLangCount > 1 && !showOneInterestLang
        mBinding.lllInterest2.isVisible = interestLangCount > 1 && !showOneInterestLang

        if (interestLangCount > 2 && !showOneInterestLang) {
            val interestLang3 = interestLangData!![2]
            mBinding.tvInterestLang3.text = interestLang3.shortName
            mBinding.lllInterest3.updateLevel(interestLang3.practised)
        }

        mBinding.tvInterestLang3.isVisible = interestLangCount > 2 && !showOneInterestLang
        mBinding.lllInterest3.isVisible = interestLangCount > 2 && !showOneInterestLang
    }
}
