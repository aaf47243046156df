/*
 * Reports a tap that lands where no item is drawn. The item touch listener passes each intercepted
 * event to a GestureDetector and returns false, so children and scrolling still receive the
 * events. On single-tap-up, the detector checks whether a child lies under the tap point and
 * invokes the stored callback only when none does.
 */
package com.solvotec.user.homepage.gift_wall

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.LazyThreadSafetyMode

class HomepagePrinoLiaFragmentRV @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    // A single tap that hits no child counts as a click on the empty area
    private val gestureDetector: GestureDetector by lazy(LazyThreadSafetyMode.NONE) {
        GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                val view = findChildViewUnder(e.x, e.y)
                // Returns false, so the tap is left unhandled, when a child is hit or no listener
                // has been set.
                if (view == null && emptyAreaListener != null) {
                    emptyAreaListener?.invoke()
                    return true
                }
                return false
            }
        })
    }

    private var emptyAreaListener: (() -> Unit)? = null

    private val itemTouchListener by lazy(LazyThreadSafetyMode.NONE) {
        object : SimpleOnItemTouchListener() {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                gestureDetector.onTouchEvent(e)
                return false
            }
        }
    }

    /**
     * Registered once at construction. setOnEmptyAreaClickListener can be called at any time and
     * replaces the previous callback.
     */
    init {
        addOnItemTouchListener(itemTouchListener)
    }

    fun setOnEmptyAreaClickListener(listener: () -> Unit) {
        emptyAreaListener = listener
    }
}
