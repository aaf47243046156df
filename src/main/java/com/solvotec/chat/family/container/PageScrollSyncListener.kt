/*
 * Keeps a ShadowLayout's horizontal bias in step with ViewPager2 scrolling, so the layout slides
 * across as the pages move.
 */
package com.solvotec.chat.family.container

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.lihang.ShadowLayout

// 页面滚动的监听 同步功能滚动
class PageScrollSyncListener(
    private val layoutParams: ConstraintLayout.LayoutParams,
    private val layout: ShadowLayout,
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
        // 根据滚动偏移设置 0 - 1 之间的值
        layoutParams.horizontalBias = if (position == 1 && positionOffset == 0f) {
            1f
        } else {
            positionOffset
        }
        layout.layoutParams = layoutParams
    }

    override fun onPageSelected(position: Int) {
    }
}
