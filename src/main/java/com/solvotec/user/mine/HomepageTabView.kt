/*
 * Provides a FrameLayout tab title for MagicIndicator's CommonNavigator by implementing
 * IPagerTitleView. Construction inflates IconTextBinding and attaches it. The navigator then calls
 * onSelected and onDeselected to switch the tag visibility, text size, font style and selected
 * flag.
 */
package com.solvotec.user.mine

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.binding4.IconTextBinding
import kotlin.LazyThreadSafetyMode
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class HomepageTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) , IPagerTitleView {
    /**
     * The init block forces this lazy value, so the view is inflated during construction. It is
     * inflated without a parent, so the root's XML layout params are not applied; addView gives it
     * the FrameLayout defaults.
     */
    private val mBinding by lazy(LazyThreadSafetyMode.NONE) {
        IconTextBinding.inflate(LayoutInflater.from(context))
    }
    init {
        addView(mBinding.root)
    }

    fun setTabText(content:String){
        with(mBinding.labelText){
            setText(content)
        }
    }

    // Selected state: show the tag and use the larger bold label
    override fun onSelected(index: Int, totalCount: Int) {
        mBinding.ivSelectedTag.visibility = View.VISIBLE
        with(mBinding.labelText){
            setTextSize(16f)
            setFonStyle(2)
            isSelected = true
        }

    }
    // Deselected state: hide the tag and use the smaller regular label
    override fun onDeselected(index: Int, totalCount: Int) {
        // INVISIBLE rather than GONE keeps the tag's space, so the label does not shift when tabs
        // change state.
        mBinding.ivSelectedTag.visibility = View.INVISIBLE
        with(mBinding.labelText){
            setFonStyle(0)
            setTextSize(14f)
            isSelected = false
        }

    }

    /**
     * Both scroll callbacks are empty, so the tab's look changes only when onSelected or
     * onDeselected fires, with no in-between state during swipes.
     */
    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {}

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {}
}
