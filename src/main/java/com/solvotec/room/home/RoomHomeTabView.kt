/*
 * Serves as one tab title in a MagicIndicator navigator by inflating an icon-and-label layout into
 * itself. The binding is built once, on first access from the init block. Selection shows the icon
 * with large italic theme-coloured text, and deselection hides it and restores smaller black text.
 */
package com.solvotec.room.home

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.binding5.IconLabelBinding
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import util.ResourceUtils

class RoomHomeTabView : FrameLayout, IPagerTitleView {
    /**
     * Declared above the init block so the delegate exists when init reads it; NONE skips locking
     * and leaves access to one thread.
     */
    private val mBinding by lazy(LazyThreadSafetyMode.NONE) { inflateBinding(this) }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        addBindingView()
    }

    private fun addBindingView() {
        addView(mBinding.root)
    }

    companion object {
        @JvmStatic
        private fun inflateBinding(view: RoomHomeTabView): IconLabelBinding {
            // Inflated without a parent, so the root gets default layout params when it is added.
            return IconLabelBinding.inflate(LayoutInflater.from(view.context))
        }
    }

    fun setContent(content: String) {
        mBinding.textView.text = content
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        mBinding.apply {
            imageView.visibility = View.GONE
            textView.run {
                // Sizes are in sp, so the selected 24 goes back to 14 here.
                setFonStyle(Typeface.NORMAL)
                setTextSize(14F)
                setTextColor(ResourceUtils.getColor(R.color.common_colorBlack))
            }
        }
    }

    override fun onSelected(index: Int, totalCount: Int) {
        mBinding.apply {
            imageView.visibility = View.VISIBLE
            textView.run {
                setTextSize(24F)
                setFonStyle(Typeface.ITALIC)
                setTextColor(ResourceUtils.getColor(R.color.common_themeColor))
            }
        }
    }

    /**
     * Scroll progress is not used, so styling changes in one step on selection.
     */
    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
    }

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
    }
}
