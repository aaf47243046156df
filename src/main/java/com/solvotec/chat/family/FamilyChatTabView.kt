/*
 * A tab cell for a family chat tab strip that inflates an ItemSpaceBinding layout into itself and
 * restyles it from tab indicator callbacks. bindTab sets the title text and the edge background.
 * onTabSelected and onTabUnselected then toggle font, color, size, icons and spacer on the same
 * views. Each constructor calls addBindingRoot, which forces the lazy inflation.
 */
package com.solvotec.chat.family

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding.ItemSpaceBinding
import app.log.AppLangHelper
import app.log.getColor
import app.log.getString
import app.model3.FamilyTabInfo
import com.solvotec.chat.R
import indicator.TabStateListener

class FamilyChatTabView : FrameLayout, TabStateListener {
    /**
     * Inflated on first access, which happens in addBindingRoot during construction; NONE skips
     * locking, so it must only be touched from the UI thread.
     */
    private val mBinding by lazy(LazyThreadSafetyMode.NONE) { inflateBinding() }
    private var tabCount = 0

    constructor(context: Context) : super(context) {
        addBindingRoot()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        addBindingRoot()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        addBindingRoot()
    }

    private fun inflateBinding(): ItemSpaceBinding {
        val layoutInflater = LayoutInflater.from(context)
        return ItemSpaceBinding.inflate(layoutInflater)
    }

    override fun onTabEntering(index: Int, max: Int, offset: Float, isNext: Boolean) {
    }

    override fun onTabLeaving(index: Int, max: Int, offset: Float, isNext: Boolean) {
    }

    /**
     * Clearing iconRight's background removes the first, middle or last drawable set by
     * updateTabBackground; onTabUnselected puts it back from position and totalTabs.
     */
    override fun onTabSelected(position: Int, totalTabs: Int) {
        mBinding.apply {
            titleText.setFonStyle(1)
            titleText.setTextColor(getColor(context, R.color.white))
            titleText.setTextSize(16f)
            iconLeft.visibility = VISIBLE
            // Only the first tab shows the spacer and the approved-status icon; every other
            // position gets icon_tv_ai.
            spacer.visibility = if (position == 0) VISIBLE else GONE
            iconLeft.setBackgroundResource(if (position == 0) R.drawable.deposit_status_approved else R.drawable.icon_tv_ai)
            iconRight.setBackgroundResource(0)
            iconCenter.visibility = VISIBLE
        }
    }

    override fun onTabUnselected(position: Int, totalTabs: Int) {
        mBinding.apply {
            titleText.setFonStyle(0)
            titleText.setTextColor(getColor(context, R.color.white60))
            iconLeft.visibility = GONE
            titleText.setTextSize(14f)
            spacer.visibility = GONE
            updateTabBackground(position, totalTabs)
            iconCenter.visibility = GONE
        }
    }

    private fun addBindingRoot() {
        addView(mBinding.root)
    }

    /**
     * size and index decide the edge background, so they must match the tab's real place in the
     * strip.
     */
    fun bindTab(familyTabInfo: FamilyTabInfo, size: Int, index: Int) {
        tabCount = size

        updateTabBackground(index, size)

        // isChatContainerState is checked before isHallFlag, so a tab with both flags shows the
        // chat title.
        val titleText = when (familyTabInfo.isChatContainerState) {
            true -> {
                getString(R.string.family_tab_chat)
            }
            else -> {
                when (familyTabInfo.isHallFlag) {
                    true -> {
                        getString(R.string.tab_sc)
                    }
                    else -> {
                        getLocalizedTitle(familyTabInfo)
                    }
                }
            }
        }
        mBinding.titleText.text = titleText
    }

    private fun updateTabBackground(position: Int, count: Int) {
        // Position 0 is matched first, so a single tab (count 1) gets bg_tab_first. With count 3,
        // positions 0, 1 and 2 map to first, middle and last.
        val resId = when (position) {
            0 -> R.drawable.bg_tab_first
            count - 1 -> R.drawable.bg_tab_last
            else -> R.drawable.bg_tab_middle
        }

        mBinding.iconRight.setBackgroundResource(resId)
    }

    private fun getLocalizedTitle(tab: FamilyTabInfo): String {
        val result = when (AppLangHelper.currentLang) {
            "en" -> {
                tab.englishName
            }
            "zh" -> {
                tab.chineseName
            }
            "ja" -> {
                tab.japaneseName
            }
            "es" -> {
                tab.spanishName
            }
            "th" -> {
                tab.thaiName
            }
            "vi" -> {
                tab.vietnameseName
            }
            "id" -> {
                tab.indonesianName
            }
            "ar" -> {
                tab.arabicName
            }
            "ko" -> {
                tab.koreanName
            }
            else -> {
                tab.englishName
            }
        }
        // An empty localized name falls back to englishName, so "ja" with an empty japaneseName
        // shows the English title.
        return result.takeIf { it.isNotEmpty() } ?: tab.englishName
    }
}
