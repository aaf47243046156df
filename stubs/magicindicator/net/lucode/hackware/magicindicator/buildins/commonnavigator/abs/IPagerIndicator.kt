// Stand-in for the MagicIndicator library: the indicator a CommonNavigator draws under its titles.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs

interface IPagerIndicator {
    fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
    fun onPageSelected(position: Int) {}
    fun onPageScrollStateChanged(state: Int) {}
}
