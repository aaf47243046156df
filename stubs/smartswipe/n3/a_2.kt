// Stand-in for SmartSwipe's simple listener: e is told when a swipe opened fully.
package n3

abstract class a_2 {
    open fun e(wrapper: com.billy.android.swipe.SmartSwipeWrapper, consumer: com.billy.android.swipe.e_2, direction: Int) {}
}
