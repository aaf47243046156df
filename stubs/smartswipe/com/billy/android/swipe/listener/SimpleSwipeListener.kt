// Stand-in for SmartSwipe's simple listener: onSwipeOpened is told when a swipe opened fully.
package com.billy.android.swipe.listener

abstract class SimpleSwipeListener {
    open fun onSwipeOpened(wrapper: com.billy.android.swipe.SmartSwipeWrapper, consumer: com.billy.android.swipe.SwipeConsumer, direction: Int) {}
}
