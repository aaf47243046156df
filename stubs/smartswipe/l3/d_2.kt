// Stand-in for SmartSwipe's swipe-back consumer for activities.
package l3

class d_2 : com.billy.android.swipe.SwipeConsumer()
