package ext

import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import app.image.fixTouchSlop

/** Moves to [index] only when the adapter has that page; otherwise nothing changes. */
fun ViewPager.setCurrentItemSafe(index: Int, smoothScroll: Boolean) {
    val count = adapter?.count ?: return
    if (index in 0 until count) setCurrentItem(index, smoothScroll)
}

/** Multiplies the pager's touch slop by [factor], so a drag must travel further to turn the page. */
fun ViewPager2.disableSlidingConflicts(factor: Int) = fixTouchSlop(factor)

/** The same as [disableSlidingConflicts], called with the pager as argument. */
fun reduceDragSensitivity(pager: ViewPager2, factor: Int) = pager.fixTouchSlop(factor)
