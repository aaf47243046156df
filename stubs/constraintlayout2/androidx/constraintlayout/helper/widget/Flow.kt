// Stand-in for ConstraintLayout 2's Flow (this build has ConstraintLayout 1.1.3): a helper that keeps its referenced views and gaps; it does not place them.
package androidx.constraintlayout.helper.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintHelper

class Flow @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintHelper(context, attrs) {
    var horizontalGap = 0
        private set
    var verticalGap = 0
        private set
    var maxElementsWrap = 0
        private set
    var lastHorizontalStyle = 0
        private set

    fun setHorizontalGap(gap: Int) { horizontalGap = gap; requestLayout() }
    fun setVerticalGap(gap: Int) { verticalGap = gap; requestLayout() }
    fun setMaxElementsWrap(max: Int) { maxElementsWrap = max; requestLayout() }
    fun setLastHorizontalStyle(style: Int) { lastHorizontalStyle = style; requestLayout() }

    /** Adds [view] to the referenced views. */
    fun addView(view: View) {
        if (view.id == View.NO_ID) view.id = View.generateViewId()
        referencedIds = referencedIds + view.id
    }

    /** Takes [view] out of the referenced views. */
    fun removeView(view: View) {
        referencedIds = referencedIds.filter { it != view.id }.toIntArray()
    }
}
