/*
 * The touch handling contract covers the interception decision and its toggle, event handling with
 * a consume flag, and posting work to the main thread.
 */
package chat.call.ui

import android.view.MotionEvent

interface TouchEventHandler {
    fun onInterceptTouch(ev: MotionEvent?): Boolean;

    fun handleTouch(ev: MotionEvent?, consume: Boolean): Boolean

    fun runOnMainThread(runnable: Runnable)

    fun setInterceptEnabled(enable: Boolean)
}
