/*
 * Builds a compact row of language badges entirely in code: one native-language name with a level
 * bar beneath it, a 10dp icon, then up to three interest-language names, each with its own bar.
 * Every child is a lazy property created by a companion factory that assigns a generated id and
 * ConstraintLayout params. Several factories read sibling ids, so touching one property can first
 * create the views it is anchored to. The init block adds all nine children once. Callers then
 * fill, show or hide them through bindLanguages, and can recolour the names with setLangNameColor.
 */
package com.solvotec.commonbase.weight.lang

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.log.getColor
import com.solvotec.commonbase.entity.LanguageInfo
import app.helper.SizeHelper
import com.solvotec.palpal.R
import kotlin.LazyThreadSafetyMode

class LanguageInfoViewV2 : ConstraintLayout {

    /**
     * A null context fails at once on the non-null assertion, in each of the three constructors.
     */
    constructor(context: Context?) : super(context!!)

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context!!, attrs, defStyleAttr)

    /**
     * These delegates are declared above init because Kotlin runs property initializers and init
     * blocks top to bottom. initViews reads the delegates, so they must already exist when init
     * runs, or the delegate fields would still be null.
     */
    private val tvNationalLang by lazy(LazyThreadSafetyMode.NONE) {
        createTvNationalLang(this)
    }

    private val nationalLangLevel by lazy(LazyThreadSafetyMode.NONE) {
        createNationalLangLevel(this)
    }

    /**
     * Building the icon reads tvNationalLang.id and nationalLangLevel.id, so the first access also
     * creates those two views if they are not yet built.
     */
    private val ivArrow by lazy {
        createArrowIcon(this)
    }

    private val tvInterestLang1 by lazy(LazyThreadSafetyMode.NONE) {
        createTvInterestLang1(this)
    }

    private val interestLangLevel1 by lazy(LazyThreadSafetyMode.NONE) {
        createInterestLangLevel1(this)
    }

    private val tvInterestLang2 by lazy(LazyThreadSafetyMode.NONE) {
        createTvInterestLang2(this)
    }

    private val interestLangLevel2 by lazy(LazyThreadSafetyMode.NONE) {
        createInterestLangLevel2(this)
    }

    private val tvInterestLang3 by lazy(LazyThreadSafetyMode.NONE) {
        createTvInterestLang3(this)
    }

    private val interestLangLevel3 by lazy(LazyThreadSafetyMode.NONE) {
        createInterestLangLevel3(this)
    }

    init {
        initViews()
    }

    /**
     * Runs once from init and adds the children in reading order. The lazy chain ensures that
     * every view a constraint refers to already has its id before the dependent view's params are
     * built. Every later bind reuses these same instances.
     */
    private fun initViews() {
        addView(tvNationalLang)
        addView(nationalLangLevel)
        addView(ivArrow)
        addView(tvInterestLang1)
        addView(interestLangLevel1)
        addView(tvInterestLang2)
        addView(interestLangLevel2)
        addView(tvInterestLang3)
        addView(interestLangLevel3)
    }

    /**
     * Same as bindLanguages, with the same defaults.
     */
    fun setLanguages(nativeLangData: List<LanguageInfo>?, interestLangData: List<LanguageInfo>?, showOneInterestLang: Boolean = false) =
        bindLanguages(nativeLangData, interestLangData, showOneInterestLang)

    /**
     * Shows at most one native and three interest languages and ignores any further entries.
     * Hidden slots are set GONE but keep their old text and level until a later bind shows them
     * again. Example: two interest entries with showOneInterestLang false show slots 1 and 2 and
     * hide slot 3; the same call with true shows only slot 1.
     */
    fun bindLanguages(nativeLangData: List<LanguageInfo>?, interestLangData: List<LanguageInfo>?, showOneInterestLang: Boolean = false) {
        val isNativeLangDataVisible = !nativeLangData.isNullOrEmpty()
        if (!nativeLangData.isNullOrEmpty()) {
            val langInfo = nativeLangData[0]
            tvNationalLang.text = langInfo.shortName
            // The native bar always gets level 5; only shortName is read from the entry.
            nationalLangLevel.updateLevel(5)
        }
        tvNationalLang.visibility = if (isNativeLangDataVisible) VISIBLE else GONE
        nationalLangLevel.visibility = if (isNativeLangDataVisible) VISIBLE else GONE

        // A null list counts as size 0, so the !! below is reached only when the list is non-null
        // and long enough for the index it reads.
        val iterSize = interestLangData?.size ?: 0
        if (iterSize > 0) {
            val langInfo = interestLangData!![0]
            tvInterestLang1.text = langInfo.shortName
            // Interest bars take their level from the entry's practised value.
            interestLangLevel1.updateLevel(langInfo.practised)
        }
        tvInterestLang1.visibility = if (iterSize > 0) VISIBLE else GONE
        interestLangLevel1.visibility = if (iterSize > 0) VISIBLE else GONE

        // showOneInterestLang limits the row to the first interest language even when more are
        // supplied.
        val isInterestLangData2Visible = iterSize > 1 && !showOneInterestLang
        if (isInterestLangData2Visible) {
            val langInfo = interestLangData!![1]
            tvInterestLang2.text = langInfo.shortName
            interestLangLevel2.updateLevel(langInfo.practised)
        }
        tvInterestLang2.visibility = if (isInterestLangData2Visible) VISIBLE else GONE
        interestLangLevel2.visibility = if (isInterestLangData2Visible) VISIBLE else GONE

        val isInterestLangData3Visible = iterSize > 2 && !showOneInterestLang
        if (isInterestLangData3Visible) {
            val langInfo = interestLangData!![2]
            tvInterestLang3.text = langInfo.shortName
            interestLangLevel3.updateLevel(langInfo.practised)
        }
        tvInterestLang3.visibility = if (isInterestLangData3Visible) VISIBLE else GONE
        interestLangLevel3.visibility = if (isInterestLangData3Visible) VISIBLE else GONE
    }

    /**
     * colorId is a resource id. It is resolved once and applied to all four name views, hidden
     * ones included, so a slot shown later already has the colour. The level bars keep their own
     * colours.
     */
    fun setLangNameColor(colorId: Int) {
        val color = getColor(context, colorId)
        tvNationalLang.setTextColor(color)
        tvInterestLang1.setTextColor(color)
        tvInterestLang2.setTextColor(color)
        tvInterestLang3.setTextColor(color)
    }

    companion object {
        /**
         * All four text factories share 8sp text and the common_5 colour. This one pins the native
         * name to the parent's top-start corner.
         */
        private fun createTvNationalLang(conInfoV2: LanguageInfoViewV2): AppCompatTextView {
            val tvLang = AppCompatTextView(conInfoV2.context)
            tvLang.id = View.generateViewId()
            tvLang.textSize = 8f
            val tvLangColor = getColor(tvLang.context, R.color.common_5)
            tvLang.setTextColor(tvLangColor)
            val layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
            layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            tvLang.layoutParams = layoutParams
            return tvLang
        }

        /**
         * Builds a 10dp-wide bar under the native name with a 1dp top margin. It passes common_41
         * as its second colour resource, where the interest bars pass common_93. Reading
         * tvNationalLang.id here forces that text view to exist first.
         */
        private fun createNationalLangLevel(conInfoV2: LanguageInfoViewV2): LangLevelView {
            val langIconStrokeWidth = SizeHelper.dpToPxFloat(2.5f).toFloat()
            val nativeColor = LangLevelView(conInfoV2.context, R.color.common_191, R.color.common_41, langIconStrokeWidth)
            nativeColor.id = View.generateViewId()
            val nativeLangLevelWidth = SizeHelper.dpToPx(10)
            val nativeLangLevelHeight = SizeHelper.dpToPxFloat(1.6f)
            val layoutParams = ConstraintLayout.LayoutParams(nativeLangLevelWidth, nativeLangLevelHeight)
            layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            layoutParams.topToBottom = conInfoV2.tvNationalLang.id
            layoutParams.setMargins(0, SizeHelper.dpToPx(1), 0, 0)
            nativeColor.layoutParams = layoutParams
            return nativeColor
        }

        /**
         * The 10dp square icon is centred vertically on the native name by constraining both its
         * top and bottom to it. It sits 1dp after the end of the native bar.
         */
        private fun createArrowIcon(conInfoV2: LanguageInfoViewV2): AppCompatImageView {
            val imageView = AppCompatImageView(conInfoV2.context)
            imageView.id = View.generateViewId()
            imageView.setImageResource(R.drawable.com_ic_wave_icon_tran)
            val layoutParams = ConstraintLayout.LayoutParams(SizeHelper.dpToPx(10), SizeHelper.dpToPx(10))
            layoutParams.topToTop = conInfoV2.tvNationalLang.id
            layoutParams.startToEnd = conInfoV2.nationalLangLevel.id
            layoutParams.bottomToBottom = conInfoV2.tvNationalLang.id
            layoutParams.marginStart = SizeHelper.dpToPx(1)
            imageView.layoutParams = layoutParams
            return imageView
        }

        /**
         * The first interest name is top-aligned to the parent and starts 1dp after the icon, so
         * its position follows the width of the native block.
         */
        private fun createTvInterestLang1(conInfoV2: LanguageInfoViewV2): AppCompatTextView {
            val tvLang = AppCompatTextView(conInfoV2.context)
            tvLang.id = View.generateViewId()
            tvLang.textSize = 8f
            val tvLangColor = getColor(tvLang.context, R.color.common_5)
            tvLang.setTextColor(tvLangColor)
            val layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
            layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            layoutParams.startToEnd = conInfoV2.ivArrow.id
            layoutParams.marginStart = SizeHelper.dpToPx(1)
            tvLang.layoutParams = layoutParams
            return tvLang
        }

        /**
         * Same size and margin as the native bar, but hung under the first interest name and
         * start-aligned with it.
         */
        private fun createInterestLangLevel1(conInfoV2: LanguageInfoViewV2): LangLevelView {
            val langIconStrokeWidth = SizeHelper.dpToPxFloat(2.5f).toFloat()
            val interestLangLevel = LangLevelView(conInfoV2.context, R.color.common_191, R.color.common_93, langIconStrokeWidth)
            interestLangLevel.id = View.generateViewId()
            val interestLangLevelWidth = SizeHelper.dpToPx(10)
            val interestLangLevelHeight = SizeHelper.dpToPxFloat(1.6f)
            val layoutParams = ConstraintLayout.LayoutParams(interestLangLevelWidth, interestLangLevelHeight)
            layoutParams.topToBottom = conInfoV2.tvInterestLang1.id
            layoutParams.startToStart = conInfoV2.tvInterestLang1.id
            layoutParams.setMargins(0, SizeHelper.dpToPx(1), 0, 0)
            interestLangLevel.layoutParams = layoutParams
            return interestLangLevel
        }


        /**
         * Later interest names start 4dp after the end of the previous slot's 10dp bar, not after
         * its text.
         */
        private fun createTvInterestLang2(conInfoV2: LanguageInfoViewV2): AppCompatTextView {
            val tvLang = AppCompatTextView(conInfoV2.context)
            tvLang.id = View.generateViewId()
            tvLang.textSize = 8f
            val tvLangColor = getColor(tvLang.context, R.color.common_5)
            tvLang.setTextColor(tvLangColor)
            val layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
            layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            layoutParams.startToEnd = conInfoV2.interestLangLevel1.id
            layoutParams.marginStart = SizeHelper.dpToPx(4)
            tvLang.layoutParams = layoutParams
            return tvLang
        }

        /**
         * Differs from bar 1 only in the text view it hangs under.
         */
        private fun createInterestLangLevel2(conInfoV2: LanguageInfoViewV2): LangLevelView {
            val langIconStrokeWidth = SizeHelper.dpToPxFloat(2.5f).toFloat()
            val interestLangLevel = LangLevelView(conInfoV2.context, R.color.common_191, R.color.common_93, langIconStrokeWidth)
            interestLangLevel.id = View.generateViewId()
            val layoutParams = ConstraintLayout.LayoutParams(SizeHelper.dpToPx(10), SizeHelper.dpToPxFloat(1.6f))
            layoutParams.topToBottom = conInfoV2.tvInterestLang2.id
            layoutParams.startToStart = conInfoV2.tvInterestLang2.id
            layoutParams.setMargins(0, SizeHelper.dpToPx(1), 0, 0)
            interestLangLevel.layoutParams = layoutParams
            return interestLangLevel
        }

        /**
         * Same pattern as name 2, chained after the second bar.
         */
        private fun createTvInterestLang3(conInfoV2: LanguageInfoViewV2): AppCompatTextView {
            val tvLang = AppCompatTextView(conInfoV2.context)
            tvLang.id = View.generateViewId()
            tvLang.textSize = 8f
            val tvLangColor = getColor(tvLang.context, R.color.common_5)
            tvLang.setTextColor(tvLangColor)
            val layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
            layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            layoutParams.startToEnd = conInfoV2.interestLangLevel2.id
            layoutParams.marginStart = SizeHelper.dpToPx(4)
            tvLang.layoutParams = layoutParams
            return tvLang
        }
        /**
         * Same pattern as bar 2, hung under the third name.
         */
        private fun createInterestLangLevel3(conInfoV2: LanguageInfoViewV2): LangLevelView {
            val langIconStrokeWidth = SizeHelper.dpToPxFloat(2.5f).toFloat()
            val interestLangLevel = LangLevelView(conInfoV2.context, R.color.common_191, R.color.common_93, langIconStrokeWidth)
            interestLangLevel.id = View.generateViewId()
            val layoutParams = ConstraintLayout.LayoutParams(SizeHelper.dpToPx(10), SizeHelper.dpToPxFloat(1.6f))
            layoutParams.topToBottom = conInfoV2.tvInterestLang3.id
            layoutParams.startToStart = conInfoV2.tvInterestLang3.id
            layoutParams.setMargins(0, SizeHelper.dpToPx(1), 0, 0)
            interestLangLevel.layoutParams = layoutParams
            return interestLangLevel
        }
    }
}
