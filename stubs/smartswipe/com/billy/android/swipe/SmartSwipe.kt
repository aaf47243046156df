// Stand-in for SmartSwipe's entry: wraps an activity's content in a SmartSwipeWrapper once.
package com.billy.android.swipe

import android.app.Activity
import android.view.ViewGroup

object SmartSwipe {
    @JvmStatic
    fun wrap(activity: Activity): SmartSwipeWrapper {
        val decor = activity.window.decorView as ViewGroup
        val content = decor.getChildAt(0)
        if (content is SmartSwipeWrapper) return content
        val wrapper = SmartSwipeWrapper(activity)
        if (content != null) {
            val params = content.layoutParams
            decor.removeView(content)
            wrapper.addView(content, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            decor.addView(wrapper, 0, params)
        }
        return wrapper
    }
}
