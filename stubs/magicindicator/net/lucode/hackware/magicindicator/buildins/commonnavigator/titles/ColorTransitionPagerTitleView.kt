// Stand-in for the MagicIndicator library: a SimplePagerTitleView (the colour changes at once, without a blend).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles

import android.content.Context

open class ColorTransitionPagerTitleView(context: Context) : SimplePagerTitleView(context)
