/*
 * Fills a language card. The first native language goes into a fixed slot, and up to three
 * interest languages go into three rows, each with a name, a level and a description view. Three
 * index helpers map positions 0 to 2 onto binding views and return null for any other index, so
 * setLanguages can loop over a fixed range and skip missing views. Each constructor inflates the
 * binding into this layout.
 */
package com.solvotec.user.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import app.binding4.LangLevelCardBinding
import com.solvotec.commonbase.entity.LanguageInfo
import com.solvotec.commonbase.weight.lang.LangLevelView

class LangInfoView : FrameLayout {
    /**
     * Public and nullable; setLanguages updates nothing while it is null.
     */
    var binding: LangLevelCardBinding? = null

    private var nationalLangs: List<LanguageInfo>? = null
    private var interestLangs: List<LanguageInfo>? = null



    constructor(context: Context) : super(context) {
        inflateBinding()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflateBinding()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        inflateBinding()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context, attrs, defStyleAttr, defStyleRes
    ) {
        inflateBinding()
    }




    /**
     * Maps indices 0, 1 and 2 to the name view of the first, second and third row; any other
     * index, such as 3, gives null and that view is skipped.
     */
    private fun getLangNameView(binding: LangLevelCardBinding, index: Int): AppCompatTextView? {
        return when (index) {
            0 -> binding.nameText
            1 -> binding.titleText
            2 -> binding.subtitleText
            else -> null
        }
    }

    /**
     * Same index scheme as the name views, for the description of each row.
     */
    private fun getLangDescView(binding: LangLevelCardBinding, index: Int): AppCompatTextView? {
        return when (index) {
            0 -> binding.valueText
            1 -> binding.labelText
            2 -> binding.unitText
            else -> null
        }
    }

    /**
     * Same index scheme again, for each row's level indicator.
     */
    private fun getLangLevelView(binding: LangLevelCardBinding, index: Int): LangLevelView? {
        return when (index) {
            0 -> binding.levelOneView
            1 -> binding.levelTwoView
            2 -> binding.levelThreeView
            else -> null
        }
    }

    private fun inflateBinding() {
        binding = LangLevelCardBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setLanguages(
        nationalLangData: List<LanguageInfo>,
        interestLangData: List<LanguageInfo>
    ) {
        this.nationalLangs = nationalLangData
        this.interestLangs = interestLangData
        binding?.apply {
            // Only the first native language is shown, and its level view is set to 5 rather than
            // to a value from the data. An empty list leaves the earlier texts in place.
            if (nationalLangData.isNotEmpty()) {
                nationalLangData[0].apply {
                    dateText?.text = this.shortName
                    levelFourView.updateLevel(5)
                    footerText.text = mainName

                }
            }
            // All three rows are updated on every call. A missing interest language blanks the
            // texts, sets level 0 and hides the views, so a shorter list hides stale rows. For
            // example, two languages fill rows 0 and 1 and hide row 2.
            for (index in 0 until 3) {
                val data = interestLangData.getOrNull(index)
                getLangNameView(this, index)?.apply {
                    this.text = data?.shortName ?: ""
                }?.visibility = if (data != null) View.VISIBLE else View.GONE
                getLangLevelView(this, index)?.apply {
                    // The level falls back to 0 only when there is no language for this row.
                    this.updateLevel(data?.practised ?: 0)
                }?.visibility = if (data != null) View.VISIBLE else View.GONE
                getLangDescView(this, index)?.apply {
                    this.text = data?.mainName ?: ""
                }?.visibility = if (data != null) View.VISIBLE else View.GONE
            }

        }
    }
}
