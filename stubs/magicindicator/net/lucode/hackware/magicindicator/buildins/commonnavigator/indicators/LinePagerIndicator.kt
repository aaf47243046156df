// Stand-in for the MagicIndicator library: a line drawn under the selected title's slot.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator

class LinePagerIndicator(context: Context) : View(context), IPagerIndicator {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var colors: List<Int> = listOf(0xFF000000.toInt())
    private var position = 0
    private var offset = 0f
    var mode = MODE_MATCH_EDGE
    var lineHeight = 6f
    var lineWidth = 0f
    var roundRadius = 0f
    var xOffset = 0f
    var yOffset = 0f
    var startInterpolator: Interpolator = LinearInterpolator()
    var endInterpolator: Interpolator = LinearInterpolator()

    fun setColors(vararg colors: Int) {
        this.colors = colors.toList(); invalidate()
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        this.position = position; offset = positionOffset; invalidate()
    }

    override fun onPageSelected(position: Int) {
        this.position = position; offset = 0f; invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val row = (parent as? android.view.ViewGroup)?.getChildAt(0)
        val titles = ((row as? android.view.ViewGroup)?.getChildAt(0) as? android.view.ViewGroup)?.takeIf { row !is android.widget.LinearLayout }
            ?: row as? android.view.ViewGroup ?: return
        val t = titles.getChildAt(position) ?: return
        paint.color = colors[position % colors.size]
        val w = if (mode == MODE_EXACTLY && lineWidth > 0) lineWidth else t.width - 2 * xOffset
        val cx = t.left + t.width / 2f + offset * t.width
        val bottom = height - yOffset
        canvas.drawRoundRect(cx - w / 2, bottom - lineHeight, cx + w / 2, bottom, roundRadius, roundRadius, paint)
    }

    companion object {
        const val MODE_MATCH_EDGE = 0
        const val MODE_WRAP_CONTENT = 1
        const val MODE_EXACTLY = 2
    }
}
