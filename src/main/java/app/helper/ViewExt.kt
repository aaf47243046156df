package app.helper

import androidx.viewpager2.widget.ViewPager2
import app.indicator.bindViewPager2
import net.lucode.hackware.magicindicator.MagicIndicator

/** This many dp in pixels. */
val Int.px: Int get() = SizeHelper.dpToPx(this)

/** Keeps this indicator in step with the pager. */
fun MagicIndicator.bind(viewPager: ViewPager2) = bindViewPager2(viewPager)
