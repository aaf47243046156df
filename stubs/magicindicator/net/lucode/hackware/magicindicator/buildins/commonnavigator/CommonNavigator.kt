// Stand-in for the MagicIndicator library: a row of titles from its adapter, with the indicator below; marks the selected title.
package net.lucode.hackware.magicindicator.buildins.commonnavigator

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import net.lucode.hackware.magicindicator.abs.IPagerNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class CommonNavigator(context: Context) : FrameLayout(context), IPagerNavigator {
    private val titles = LinearLayout(context)
    private var indicator: IPagerIndicator? = null
    private var selected = 0
    var isAdjustMode = false
    var isSkimOver = false
    var isFollowTouch = true
    var isSmoothScroll = true
    var isEnablePivotScroll = false
    var leftPadding = 0
    var rightPadding = 0
    var scrollPivotX = 0.5f
    var adapter: CommonNavigatorAdapter? = null
        set(value) {
            field = value
            value?.onChanged = { notifyDataSetChanged() }
            notifyDataSetChanged()
        }

    val titleContainer: LinearLayout get() = titles

    fun getPagerTitleView(index: Int): IPagerTitleView? = titles.getChildAt(index) as? IPagerTitleView

    override fun notifyDataSetChanged() {
        removeAllViews(); titles.removeAllViews()
        val a = adapter ?: return
        val row: View = if (isAdjustMode) titles else HorizontalScrollView(context).apply { addView(titles) }
        titles.setPadding(leftPadding, 0, rightPadding, 0)
        for (i in 0 until a.getCount()) {
            val v = a.getTitleView(context, i) as View
            val lp = if (isAdjustMode) LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
            else LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
            titles.addView(v, lp)
        }
        addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        indicator = a.getIndicator(context)
        (indicator as? View)?.let { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) }
        onPageSelected(selected.coerceAtMost((a.getCount() - 1).coerceAtLeast(0)))
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        indicator?.onPageScrolled(position, positionOffset, positionOffsetPixels)
    }

    override fun onPageSelected(position: Int) {
        selected = position
        val n = titles.childCount
        for (i in 0 until n) {
            val t = titles.getChildAt(i) as? IPagerTitleView ?: continue
            if (i == position) t.onSelected(i, n) else t.onDeselected(i, n)
        }
        indicator?.onPageSelected(position)
    }

    override fun onPageScrollStateChanged(state: Int) {
        indicator?.onPageScrollStateChanged(state)
    }

    override fun onAttachToMagicIndicator() = notifyDataSetChanged()
    override fun onDetachFromMagicIndicator() {}
}
