// Stand-in for the MagicIndicator library: gives a CommonNavigator its titles and indicator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs

import android.content.Context

abstract class CommonNavigatorAdapter {
    internal var onChanged: (() -> Unit)? = null

    abstract fun getCount(): Int
    abstract fun getTitleView(context: Context, index: Int): IPagerTitleView
    abstract fun getIndicator(context: Context): IPagerIndicator?

    fun notifyDataSetChanged() {
        onChanged?.invoke()
    }
}
