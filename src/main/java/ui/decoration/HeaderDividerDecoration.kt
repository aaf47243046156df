/*
 * Draws one divider drawable per grid row, placed at the first cell of that row, and can skip a
 * leading header. getItemOffsets reserves 2dp under every item. onDraw walks the attached children
 * and uses the grid's span count, together with whether adapter position 0 is visible, to decide
 * which child starts a row.
 */
package ui.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ext.isViewRtl
import app.helper.SizeHelper
import R.ResourceUtils

/**
 * grid 分割线：每行绘制一条横线，header 不绘制
 */
class HeaderDividerDecoration(context: Context?, private var hasHeader: Boolean = false) : RecyclerView.ItemDecoration() {

    private var divider: Drawable? = null

    /**
     * Without a context no drawable is loaded, so the null-safe calls in onDraw draw nothing.
     */
    init {
        if (context != null) {
            divider = ResourceUtils.getDrawable(context.resources, R.drawable.ic_trending_divider_72, null)
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(0, 0, 0, SizeHelper.dpToPxFloat(2f))
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val childCount = parent.childCount
        val spanCount = (parent.layoutManager as GridLayoutManager?)?.spanCount ?: 0
        val firstIndex = (parent.layoutManager as? GridLayoutManager)?.findFirstVisibleItemPosition() ?: 0
        // The header shifts indexes only while position 0 is the first visible item. With
        // spanCount 3 and the header showing, children 1, 4 and 7 get lines (beginIndex 0, 3 and
        // 6). Once the header has scrolled off, children 0, 3 and 6 get them.
        val isHeaderOnTop = firstIndex == 0
        for (i in 0 until childCount) {
            if (hasHeader && isHeaderOnTop && i == 0) {
                continue
            }
            val beginIndex = if (hasHeader && isHeaderOnTop) i - 1 else i
            if (beginIndex % spanCount == 0) {
                val child = parent.getChildAt(i)
                val isRTL = parent.isViewRtl()
                // In RTL the line runs from x 0 to the child's right edge. Otherwise it runs from
                // the child's left edge to the parent's right, so it covers the row from its first
                // cell onward.
                val lineLeft = if (isRTL) 0 else child.left
                val lineRight = if (isRTL) child.right else parent.right
                // The drawable starts 36dp above the child's bottom and is 80dp tall, so it
                // extends 44dp below the child.
                val lineTop = child.bottom - SizeHelper.dpToPxFloat(36f)
                val lineBottom = lineTop + SizeHelper.dpToPxFloat(80f)
                divider?.setBounds(lineLeft, lineTop, lineRight, lineBottom)
                divider?.draw(c)
            }
        }
    }
}
