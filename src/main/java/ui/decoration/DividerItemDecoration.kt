/*
 * Turns the dp lines of a Divider into pixel offsets and filled rectangles for a RecyclerView.
 * Subclasses return a Divider for each adapter position. getItemOffsets reserves the width of each
 * shown line on its side, and onDraw paints each line into that band, just outside the child's
 * margins. Top and bottom lines stretch over the left and right bands so the corners are covered.
 * Each line's start and end paddings then shorten it from its two ends.
 */
package ui.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Gives each item the room of the lines that [getDivider] returns for its position, and draws
 * them in their colours around the item.
 */
abstract class DividerItemDecoration(context: Context?) : RecyclerView.ItemDecoration() {

    /**
     * The density is read once, falling back to the system display density when there is no
     * context. For example, at density 3, px turns 0.5 dp into (1.5 + 0.5) = 2 px, rounding to the
     * nearest pixel.
     */
    private val density: Float = (context?.resources ?: android.content.res.Resources.getSystem()).displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }

    abstract fun getDivider(itemPosition: Int): Divider?

    private fun px(dp: Float): Int = (dp * density + 0.5f).toInt()

    /**
     * A hidden or absent line takes no room. This keeps the offsets and the corner extensions in
     * onDraw in step.
     */
    private fun width(line: SideLine?): Int = if (line != null && line.isShow) px(line.widthDp) else 0

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // An item with no adapter position, such as one being removed, gets no offsets.
        val divider = if (position == RecyclerView.NO_POSITION) null else getDivider(position)
        if (divider == null) {
            outRect.set(0, 0, 0, 0)
            return
        }
        outRect.set(width(divider.leftLine), width(divider.topLine), width(divider.rightLine), width(divider.bottomLine))
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION) continue
            val divider = getDivider(position) ?: continue
            // The child's bounds are widened by its margins, so the lines land in the band that
            // getItemOffsets reserved.
            val lp = child.layoutParams as RecyclerView.LayoutParams
            val left = child.left - lp.leftMargin
            val top = child.top - lp.topMargin
            val right = child.right + lp.rightMargin
            val bottom = child.bottom + lp.bottomMargin
            divider.leftLine?.takeIf { it.isShow }?.let {
                draw(c, it, left - px(it.widthDp), top - width(divider.topLine) + px(it.startPaddingDp), left, bottom + width(divider.bottomLine) - px(it.endPaddingDp))
            }
            divider.topLine?.takeIf { it.isShow }?.let {
                draw(c, it, left - width(divider.leftLine) + px(it.startPaddingDp), top - px(it.widthDp), right + width(divider.rightLine) - px(it.endPaddingDp), top)
            }
            divider.rightLine?.takeIf { it.isShow }?.let {
                draw(c, it, right, top - width(divider.topLine) + px(it.startPaddingDp), right + px(it.widthDp), bottom + width(divider.bottomLine) - px(it.endPaddingDp))
            }
            divider.bottomLine?.takeIf { it.isShow }?.let {
                draw(c, it, left - width(divider.leftLine) + px(it.startPaddingDp), bottom, right + width(divider.rightLine) - px(it.endPaddingDp), bottom + px(it.widthDp))
            }
        }
    }

    private fun draw(c: Canvas, line: SideLine, left: Int, top: Int, right: Int, bottom: Int) {
        // When the paddings exceed the line's span, the rectangle would be empty or inverted, so
        // nothing is drawn.
        if (right <= left || bottom <= top) return
        paint.color = line.color
        c.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat(), paint)
    }
}
