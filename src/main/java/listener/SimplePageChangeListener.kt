package listener

import com.youth.banner.listener.OnPageChangeListener

/** A banner page listener whose callbacks do nothing, so callers override only what they need. */
open class SimplePageChangeListener : OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {}

    override fun onPageScrollStateChanged(state: Int) {}
}
