package app.ui.text

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Section titles of a letter-indexed list: [titles] maps the adapter position where a section
 * starts to its title. Each such item gets a title bar above it, and the title of the section at
 * the top of the list stays pinned there. [isDark] draws light text on a dark bar; [isRtl] puts
 * the title at the right edge.
 */
class RegionCodeItemDecoration(
    context: Context,
    private val titles: Map<Int, String?>,
    private val isDark: Boolean,
    private val isRtl: Boolean,
) : RecyclerView.ItemDecoration() {

    private val density = context.resources.displayMetrics.density
    private val titleHeight = (28 * density).toInt()
    private val padding = 15 * density
    private val barPaint = Paint().apply { color = if (isDark) Color.parseColor("#FF1F1A2E") else Color.parseColor("#FFF5F5F5") }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = if (isDark) Color.WHITE else Color.parseColor("#FF333333")
        textSize = 13 * context.resources.displayMetrics.scaledDensity
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        outRect.set(0, if (titles.containsKey(position)) titleHeight else 0, 0, 0)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (!titles.containsKey(position)) continue
            val lp = child.layoutParams as RecyclerView.LayoutParams
            val bottom = child.top - lp.topMargin
            drawTitle(c, parent, bottom - titleHeight, titles[position])
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val first = parent.getChildAt(0) ?: return
        val position = parent.getChildAdapterPosition(first)
        if (position == RecyclerView.NO_POSITION) return
        // The title of the section the first visible item belongs to.
        val start = titles.keys.filter { it <= position }.maxOrNull() ?: return
        var top = 0
        // The next section's title pushes the pinned one up.
        if (titles.containsKey(position + 1) && first.bottom < titleHeight) top = first.bottom - titleHeight
        drawTitle(c, parent, top, titles[start])
    }

    private fun drawTitle(c: Canvas, parent: RecyclerView, top: Int, title: String?) {
        val left = parent.paddingLeft.toFloat()
        val right = (parent.width - parent.paddingRight).toFloat()
        c.drawRect(left, top.toFloat(), right, (top + titleHeight).toFloat(), barPaint)
        val text = title ?: return
        val fm = textPaint.fontMetrics
        val baseline = top + (titleHeight - fm.bottom - fm.top) / 2
        val x = if (isRtl) right - padding - textPaint.measureText(text) else left + padding
        c.drawText(text, x, baseline, textPaint)
    }
}
