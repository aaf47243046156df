/*
 * Wraps LinearLayoutManager so that any Exception thrown while RecyclerView lays out its children
 * is caught and logged instead of propagating; the constructors only forward their arguments to
 * the parent.
 */
package com.solvotec.commonbase.weight

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.log.LogHelper

/**
 * @Description: 修复RecyclerView布局时抛出的异常
 */
class FixLinearLayoutManger : LinearLayoutManager {
    constructor(context: Context?) : super(context) {}
    constructor(context: Context?, orientation: Int, reverseLayout: Boolean) : super(
        context,
        orientation,
        reverseLayout
    ) {
    }

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        // The exception is not rethrown, so this layout pass ends at whatever point the parent
        // reached; the stack trace is printed and the message is logged under the class name tag.
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: Exception) {
            e.printStackTrace()
            LogHelper.logError(
                "FixLinearLayoutManger",
                "onLayoutChildren failure："
                        + e.message
            )
        }
    }
}
