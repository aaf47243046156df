package indicator

import app.indicator.bindViewPager2
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/**
 * A MagicIndicator tab title (IPagerTitleView) with the callbacks under the names the tab views
 * use: selected/unselected with the tab count, entering/leaving with the scroll offset and
 * direction.
 */
interface TabStateListener : IPagerTitleView {
    fun onTabSelected(position: Int, totalTabs: Int)

    fun onTabUnselected(position: Int, totalTabs: Int)

    fun onTabEntering(index: Int, max: Int, offset: Float, isNext: Boolean)

    fun onTabLeaving(index: Int, max: Int, offset: Float, isNext: Boolean)

    override fun onSelected(index: Int, totalCount: Int) = onTabSelected(index, totalCount)

    override fun onDeselected(index: Int, totalCount: Int) = onTabUnselected(index, totalCount)

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) =
        onTabEntering(index, totalCount, enterPercent, leftToRight)

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) =
        onTabLeaving(index, totalCount, leavePercent, leftToRight)
}

/** Ties an indicator to a ViewPager2, as the gift dialog calls it. */
object PagerIndicatorHelper {
    @JvmStatic
    fun bind(indicator: net.lucode.hackware.magicindicator.MagicIndicator, pager: androidx.viewpager2.widget.ViewPager2) =
        indicator.bindViewPager2(pager)
}
