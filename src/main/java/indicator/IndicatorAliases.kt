package indicator

import androidx.viewpager2.widget.ViewPager2
import app.indicator.bindViewPager2
import net.lucode.hackware.magicindicator.MagicIndicator

/** app.indicator's bindViewPager2 under the name this package's callers import. */
fun MagicIndicator.bind2ViewPager2(viewPager: ViewPager2) = bindViewPager2(viewPager)
