/*
 * Bridges ViewPager2 page events into a MagicIndicator's own paging methods.
 */
package app.indicator

import androidx.viewpager2.widget.ViewPager2
import net.lucode.hackware.magicindicator.MagicIndicator

/** Keeps this indicator in step with [viewPager]: its scroll, selection and scroll state. */
fun MagicIndicator.bindViewPager2(viewPager: ViewPager2) {
    // Each call registers one more callback and this function removes none, so binding one pager
    // twice passes every event twice.
    viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        // The this@bindViewPager2 label points at the indicator; an unqualified call here would
        // resolve to the callback's own method and recurse.
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) =
            this@bindViewPager2.onPageScrolled(position, positionOffset, positionOffsetPixels)

        override fun onPageSelected(position: Int) = this@bindViewPager2.onPageSelected(position)

        override fun onPageScrollStateChanged(state: Int) = this@bindViewPager2.onPageScrollStateChanged(state)
    })
}
