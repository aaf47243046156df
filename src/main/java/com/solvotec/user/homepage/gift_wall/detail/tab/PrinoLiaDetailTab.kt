/*
 * Shows a three-tab header whose views come from an inflated binding, highlights the selected tab
 * by resizing and fading its views, and reports taps through a single callback. A tap or a
 * selectTab call fires the callback at once, then posts a refresh that resets every tab to the
 * default theme and applies a selected theme to the chosen one. Count text and unread dots are set
 * separately by bindTabState and setUnreadVisibility, which do nothing until the binding exists.
 */
package com.solvotec.user.homepage.gift_wall.detail.tab

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding4.ProfileHeaderBinding3
import app.helper.SizeHelper
import app.prinolia.tab.PrinoLiaTabState as GiftWallTabState
import state.GiftWallTabThemeState
import app.util2.ClickHelper

class PrinoLiaDetailTab : FrameLayout {
    private var binding: ProfileHeaderBinding3? = null
    /**
     * Receives position 0, 1 or 2; only one listener is kept, and a later call replaces it.
     */
    private var tabClickedCallback: ((Int) -> Unit)? = null

    /**
     * Theme states are built on first use, so their dp-to-pixel conversions run once per view.
     */
    private val mDefaultUIState by lazy(LazyThreadSafetyMode.NONE) { createDefaultUIState() }
    private val mSelectedTabState by lazy(LazyThreadSafetyMode.NONE) { createSelectedTabState() }
    private val mCenterSelectedState by lazy(LazyThreadSafetyMode.NONE) { createCenterSelectedState() }

    constructor(context: Context) : super(context) {
        setupViews()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setupViews()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        setupViews()
    }

    /**
     * titleCount goes to titleText, count to countText and actionText to actionText, which
     * applyThemeState treats as the count views of tabs 0, 1 and 2.
     */
    fun bindTabState(tabState: GiftWallTabState) {
        val binding = binding ?: return
        binding.titleText.text = tabState.titleCount.toString()
        binding.countText.text = tabState.count.toString()
        binding.actionText.text = tabState.actionText
    }

    /**
     * The callback runs before the highlight changes, because the refresh is posted.
     */
    fun selectTab(position: Int) {
        tabClickedCallback?.invoke(position)
        scheduleSelection(position)
    }

    /**
     * Run by every constructor; the first tab is highlighted by a posted refresh, not immediately.
     */
    fun setupViews() {
        binding = ProfileHeaderBinding3.inflate(LayoutInflater.from(context))
        binding?.apply {
            ClickHelper.applyClickListenerSafe(divider1, ::onCollectedTabClick)
            ClickHelper.applyClickListenerSafe(divider2, ::onNotCollectedTabClick)
            ClickHelper.applyClickListenerSafe(divider3, ::onSuitTabClick)
        }
        addView(binding?.root)
        scheduleSelection(0)
    }

    /**
     * badge marks tab 1 and avatar marks tab 2; each is hidden when its argument is omitted.
     */
    fun setUnreadVisibility(notCollectedUnread: Boolean = false, suitUnread: Boolean = false) {
        val binding = binding ?: return
        binding.badge.visibility = if (notCollectedUnread) View.VISIBLE else View.GONE
        binding.avatar.visibility = if (suitUnread) View.VISIBLE else View.GONE
    }

    fun setOnTabClickListener(tabClickedCallback: (Int) -> Unit) {
        this.tabClickedCallback = tabClickedCallback
    }

    private fun onCollectedTabClick(view: View) {
        selectTab(0)
    }

    private fun onNotCollectedTabClick(view: View) {
        selectTab(1)
    }

    private fun onSuitTabClick(view: View) {
        selectTab(2)
    }

    private fun scheduleSelection(position: Int) {
        post {
            refreshTabStates(position)
        }
    }

    private fun resetTabStates() {
        repeat(3) { index ->
            applyThemeState(index, mDefaultUIState)
        }
    }

    /**
     * Selecting 2 resets all three tabs, then gives tab 2 the 155 dp icon width of the selected
     * state; selecting 1 uses the 195 dp center state instead.
     */
    private fun refreshTabStates(selectedPosition: Int) {
        resetTabStates()
        // The middle tab uses a wider background than the outer ones
        val state = if (selectedPosition == 1) mCenterSelectedState else mSelectedTabState
        applyThemeState(selectedPosition, state)
    }

    private fun applyThemeState(position: Int, state: GiftWallTabThemeState) {
        binding?.apply {
            // Any position outside 0 to 2 falls back to the views of tab 2.
            val (icon, textView, countTextView) = when (position) {
                0 -> Triple(divider1, nameText, titleText)
                1 -> Triple(divider2, subtitleText, countText)
                2 -> Triple(divider3, followText, actionText)
                else -> Triple(divider3, followText, actionText)
            }

            // Only the outer tabs take a margin: tab 0 on its text's right and tab 2 on its text's
            // left; the middle tab's margin is never touched.
            when (position) {
                0 -> {
                    val layoutParams = textView.layoutParams!!
                    // If the params are not ConstraintLayout params, this return leaves
                    // applyThemeState entirely, so alpha, text size, padding and icon width are
                    // not applied either.
                    val _layoutParams = layoutParams as? ConstraintLayout.LayoutParams ?: return
                    _layoutParams.apply {
                        rightMargin = state.marginValue
                    }
                    textView.layoutParams = _layoutParams
                }

                2 -> {
                    val layoutParams = textView.layoutParams!!
                    val _layoutParams = layoutParams as? ConstraintLayout.LayoutParams ?: return
                    _layoutParams.apply {
                        leftMargin = state.marginValue
                    }
                    textView.layoutParams = layoutParams
                }
            }

            textView.alpha = state.textAlpha
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, state.textSize)
            countTextView.alpha = state.textAlpha
            countTextView.setPadding(0, 0, 0, state.paddingBottom)
            
            icon.alpha = state.iconAlpha
            // Reassigning the params requests a new layout with the state's icon width.
            val layoutParams = icon.layoutParams
            layoutParams.width = state.iconWidth
            icon.layoutParams = layoutParams
        }
    }

    private fun createDefaultUIState(): GiftWallTabThemeState {
        return GiftWallTabThemeState()
    }

    private fun createSelectedTabState(): GiftWallTabThemeState {
        return GiftWallTabThemeState(
            textAlpha = 1f,
            iconAlpha = 1f,
            textSize = 16f,
            iconWidth = SizeHelper.dpToPx(155),
            paddingBottom = SizeHelper.dpToPx(21),
            marginValue = SizeHelper.dpToPx(24)
        )
    }

    private fun createCenterSelectedState(): GiftWallTabThemeState {
        return GiftWallTabThemeState(
            textAlpha = 1f,
            iconAlpha = 1f,
            textSize = 16f,
            iconWidth = SizeHelper.dpToPx(195),
            paddingBottom = SizeHelper.dpToPx(21)
        )
    }

}
