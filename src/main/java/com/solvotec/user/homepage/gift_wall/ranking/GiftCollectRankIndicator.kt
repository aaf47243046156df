/*
 * A tab label for the gift ranking screen: a vertical, centred LinearLayout that stacks a 16sp
 * text above an 18×4 dp bar. Every constructor calls initViews, which adds both lazily built
 * children and starts in the unselected look. After that, updateSelection switches between the two
 * looks and setText changes only the label.
 */
package com.solvotec.user.homepage.gift_wall.ranking

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.solvotec.commonbase.weight.CommonTextView
import app.helper.SizeHelper
import res.ResUtils

class GiftCollectRankIndicator : LinearLayout {
    /**
     * Both children are built lazily, the first time initViews adds them, so they already exist by
     * the time any constructor returns.
     */
    private val mTextView: CommonTextView by lazy { createTextView() }
    private val mIndicator: View by lazy { createIndicator() }

    constructor(context: Context) : super(context) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initViews()
    }

    /**
     * Adds the text before the bar so that the bar sits under the label in the vertical layout.
     */
    fun initViews() {
        gravity = Gravity.CENTER
        orientation = VERTICAL

        addView(mTextView)
        addView(mIndicator)

        showUnselected()
    }

    /**
     * Callers pass true for exactly one tab of a pair so that only one shows its bar.
     */
    fun updateSelection(isSelected: Boolean) {
        if (isSelected) {
            showSelected()
        } else {
            showUnselected()
        }
    }

    fun setText(text: String) {
        mTextView.text = text
    }

    /**
     * Dims the label to half alpha and uses GONE for the bar, so it takes no height and the text
     * is centred alone.
     */
    fun showUnselected() {
        mTextView.setTextColor(ResUtils.getColor(2131101104))
        mTextView.setPadding(0, 0, 0, 0) // Remove padding
        mTextView.alpha = 0.5f
        mIndicator.visibility = GONE
    }

    /**
     * The 1dp bottom padding keeps the label from touching the bar, which is shown again here.
     */
    fun showSelected() {
        mTextView.alpha = 1f
        mTextView.setTextColor(ResUtils.getColor(2131100075))
        mTextView.setPadding(
            0,
            0,
            0,
            SizeHelper.dpToPx(1)
        )
        mIndicator.visibility = VISIBLE
    }

    private fun createTextView() = CommonTextView(context).apply {
        setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            16F
        )
        layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    private fun createIndicator(): View = View(context).apply {
        setBackgroundResource(2131231204)
        layoutParams = LinearLayout.LayoutParams(
            SizeHelper.dpToPx(18),
            SizeHelper.dpToPx(4)
        )
    }
}
