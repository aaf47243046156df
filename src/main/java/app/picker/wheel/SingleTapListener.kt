/*
 * Makes a GestureDetector report true on single-tap-up; other callbacks keep their defaults.
 */
package app.picker.wheel

import android.view.GestureDetector
import android.view.MotionEvent

class SingleTapListener : GestureDetector.SimpleOnGestureListener() {
    override fun onSingleTapUp(e: MotionEvent): Boolean {
        return true
    }
}
