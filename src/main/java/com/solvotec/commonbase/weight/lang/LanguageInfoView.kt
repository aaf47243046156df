/*
 * Builds in code a compact language strip: a native-language label with a full level bar under it,
 * an arrow, then up to three interest-language labels, each with its own level bar under it. Every
 * child is a lazy property whose creator places it with ConstraintLayout constraints against ids
 * of children created before it, and the init block adds them all in that order. bindLanguages
 * fills in names and levels, then hides each slot that has no data or that showOneInterestLang
 * turns off.
 */
package com.solvotec.commonbase.weight.lang

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.solvotec.commonbase.entity.LanguageInfo
import com.solvotec.palpal.R
import common.getColor
import app.helper.SizeHelper

class LanguageInfoView : ConstraintLayout {

    /**
     * Kotlin runs property initialisers and init blocks in declaration order, so these delegates
     * must stay above the init block that reads them.
     */
    private val tvNationalLang: AppCompatTextView by lazy { createTvNationalLang() }
    private val nationalLangLevel: LangLevelView by lazy { createNationalLangLevel() }
    private val ivArrow: AppCompatImageView by lazy { createIvArrow() }
    private val tvInterestLang1: AppCompatTextView by lazy { createTvInterestLang1() }
    private val interestLangLevel1: LangLevelView by lazy { createInterestLangLevel1() }
    private val tvInterestLang2: AppCompatTextView by lazy { createTvInterestLang2() }
    private val interestLangLevel2: LangLevelView by lazy { createInterestLangLevel2() }
    private val tvInterestLang3: AppCompatTextView by lazy { createTvInterestLang3() }
    private val interestLangLevel3: LangLevelView by lazy { createInterestLangLevel3() }

    /**
     * Runs after the superclass constructor, so context is ready for building the children.
     */
    init {
        addChildViews()
    }

    /**
     * A null context throws at the !! before the view is built.
     */
    constructor(context: Context?) : super(context!!)

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context!!, attrs, defStyleAttr)

    /**
     * Each creator only reads ids of views added before it, e.g. ivArrow reads tvNationalLang and
     * nationalLangLevel, so this order builds every view exactly once with its anchors already
     * given ids.
     */
    private fun addChildViews() {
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
     * 绑定数据
     * @param nativeLangData 母语数据
     * @param interestLangData 兴趣语言数据(最多显示3个)
     * @param showOneInterestLang 只显示兴趣语言中的其中一个(不管多少个兴趣语言)
     */
    fun bindLanguages(
        nativeLangData: List<LanguageInfo>?,
        interestLangData: List<LanguageInfo>?,
        showOneInterestLang: Boolean = false
    ) {
        // A null interest list is treated as empty, hiding all three interest slots.
        val oneInterestList = interestLangData.orEmpty()
        // Assigned and read only inside the branch below, where the list is known to be non-empty.
        lateinit var nationLangInfo: LanguageInfo
        if (!nativeLangData.isNullOrEmpty()) {
            // Only the first native language is shown; later entries are ignored.
            nationLangInfo = nativeLangData[0]
            tvNationalLang.text = nationLangInfo.shortName
            // The native language always shows a full bar.
            nationalLangLevel.updateLevel(5)
        }

        tvNationalLang.visibility = if (nativeLangData.isNullOrEmpty()) View.GONE else View.VISIBLE
        nationalLangLevel.visibility = if (nativeLangData.isNullOrEmpty()) View.GONE else View.VISIBLE

        if (oneInterestList.isNotEmpty()) {
            oneInterestList[0].run {
                tvInterestLang1.text = shortName
                // practised is shown on LangLevelView's five-step scale.
                interestLangLevel1.updateLevel(practised)
            }
        }

        tvInterestLang1.visibility = if (oneInterestList.isNotEmpty()) View.VISIBLE else View.GONE
        interestLangLevel1.visibility = if (oneInterestList.isNotEmpty()) View.VISIBLE else View.GONE

        // With showOneInterestLang set, slots 2 and 3 stay hidden whatever the list size, e.g.
        // three entries show only the first; entries past the third are never shown.
        if (oneInterestList.size > 1 && !showOneInterestLang) {
            oneInterestList[1].run {
                tvInterestLang2.text = shortName
                interestLangLevel2.updateLevel(practised)
            }
        }
        tvInterestLang2.visibility =
            if (oneInterestList.size > 1 && !showOneInterestLang) View.VISIBLE else View.GONE
        interestLangLevel2.visibility =
            if (oneInterestList.size > 1 && !showOneInterestLang) View.VISIBLE else View.GONE

        if (oneInterestList.size > 2 && !showOneInterestLang) {
            oneInterestList[2].run {
                tvInterestLang3.text = shortName
                interestLangLevel3.updateLevel(practised)
            }
        }
        tvInterestLang3.visibility =
            if (oneInterestList.size > 2 && !showOneInterestLang) View.VISIBLE else View.GONE
        interestLangLevel3.visibility =
            if (oneInterestList.size > 2 && !showOneInterestLang) View.VISIBLE else View.GONE
    }

    fun setLangNameColor(langNameColor: Int) {
        // Takes a colour resource id and resolves it once for all four labels; ivArrow's colour is
        // not changed.
        val color = getColor(langNameColor)
        tvNationalLang.setTextColor(color)
        tvInterestLang1.setTextColor(color)
        tvInterestLang2.setTextColor(color)
        tvInterestLang3.setTextColor(color)
    }

    private fun createIvArrow(): AppCompatImageView {
        return AppCompatImageView(context).apply {
            id = generateViewId()
            val arrowIcon = R.drawable.ic_base_arrow_lang_info
            setImageResource(arrowIcon)
            // Sizes are in pixels converted from dp, giving a 10 dp square icon.
            layoutParams = LayoutParams(SizeHelper.dpToPx(10), SizeHelper.dpToPx(10))
            (layoutParams as LayoutParams).apply {
                topToTop = this@LanguageInfoView.tvNationalLang.id
                // The arrow sits after the native level bar, not after the label text, and is
                // centred vertically on the native label.
                startToEnd = this@LanguageInfoView.nationalLangLevel.id
                bottomToBottom = this@LanguageInfoView.tvNationalLang.id
                marginStart = SizeHelper.dpToPx(1)
            }
        }
    }

    private fun createTvNationalLang(): AppCompatTextView {
        return AppCompatTextView(context).apply {
            id = generateViewId()
            // A plain float text size is taken as sp.
            textSize = 8f
            setTextColor(getColor(R.color.white))
            layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            ).apply {
                // Pinned to the parent's top-start corner as the anchor for the whole strip.
                startToStart = LayoutParams.PARENT_ID
                topToTop = LayoutParams.PARENT_ID
            }
        }
    }

    private fun createNationalLangLevel(): LangLevelView {
        return LangLevelView(
            context,
            R.color.white_0D,
            R.color.white_66,
            SizeHelper.dpToPxFloat(2.5f).toFloat()
        ).apply {

            id = generateViewId()
            layoutParams = LayoutParams(SizeHelper.dpToPx(10), SizeHelper.dpToPxFloat(1.6f)).apply {
                // 0 is the value of LayoutParams.PARENT_ID, so this aligns the bar with the
                // parent's start edge.
                startToStart = 0
                // Hangs 1 dp below the native label.
                topToBottom = this@LanguageInfoView.tvNationalLang.id
                setMargins(0, SizeHelper.dpToPx(1), 0, 0)
            }
        }
    }

    private fun createTvInterestLang1(): AppCompatTextView {
        return AppCompatTextView(context).apply {
            id = generateViewId()
            textSize = 8f
            setTextColor(getColor(R.color.white))
            layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            ).apply {
                // Aligned to the parent's top, with its start right after the arrow.
                topToTop = 0
                startToEnd = this@LanguageInfoView.ivArrow.id
                marginStart = SizeHelper.dpToPx(1)
            }
        }
    }

    private fun createInterestLangLevel1(): LangLevelView {
        return LangLevelView(
            context,
            R.color.white_0D,
            R.color.white_2B,
            SizeHelper.dpToPxFloat(2.5f).toFloat()
        ).apply {
            id = generateViewId()
            layoutParams = LayoutParams(SizeHelper.dpToPx(10), SizeHelper.dpToPxFloat(1.6f)).apply {
                // Each interest bar hangs 1 dp under its label and shares its start edge.
                topToBottom = this@LanguageInfoView.tvInterestLang1.id
                startToStart = this@LanguageInfoView.tvInterestLang1.id
                setMargins(0, SizeHelper.dpToPx(1), 0, 0)
            }
        }
    }

    private fun createTvInterestLang2(): AppCompatTextView {
        return AppCompatTextView(context).apply {
            id = generateViewId()
            textSize = 8f
            setTextColor(getColor(R.color.white))
            layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            ).apply {
                topToTop = 0
                // Anchored to the end of the previous level bar with a 4 dp gap, so the slots form
                // a row in the order 1, 2, 3.
                startToEnd = this@LanguageInfoView.interestLangLevel1.id
                marginStart = SizeHelper.dpToPx(4)
            }
        }
    }

    private fun createInterestLangLevel2(): LangLevelView {
        return LangLevelView(
            context,
            R.color.white_0D,
            R.color.white_2B,
            SizeHelper.dpToPxFloat(2.5f).toFloat()
        ).apply {
            id = generateViewId()
            layoutParams = LayoutParams(SizeHelper.dpToPx(10), SizeHelper.dpToPxFloat(1.6f)).apply {
                topToBottom = this@LanguageInfoView.tvInterestLang2.id
                startToStart = this@LanguageInfoView.tvInterestLang2.id
                setMargins(0, SizeHelper.dpToPx(1), 0, 0)
            }
        }
    }

    private fun createTvInterestLang3(): AppCompatTextView {
        return AppCompatTextView(context).apply {
            id = generateViewId()
            textSize = 8f
            setTextColor(getColor(R.color.white))
            layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            ).apply {
                topToTop = 0
                // Follows slot 2's bar, so slot 3 is only placed right when slot 2 is laid out
                // before it.
                startToEnd = this@LanguageInfoView.interestLangLevel2.id
                marginStart = SizeHelper.dpToPx(4)
            }
        }
    }

    private fun createInterestLangLevel3(): LangLevelView {
        return LangLevelView(
            context,
            R.color.white_0D,
            R.color.white_2B,
            SizeHelper.dpToPxFloat(2.5f).toFloat()
        ).apply {
            id = generateViewId()
            layoutParams = LayoutParams(SizeHelper.dpToPx(10), SizeHelper.dpToPxFloat(1.6f)).apply {
                // Same layout as the first two bars, under the third label.
                topToBottom = this@LanguageInfoView.tvInterestLang3.id
                startToStart = this@LanguageInfoView.tvInterestLang3.id
                setMargins(0, SizeHelper.dpToPx(1), 0, 0)
            }
        }
    }

}
