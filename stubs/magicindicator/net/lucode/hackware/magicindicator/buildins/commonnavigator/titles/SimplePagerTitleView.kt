// Stand-in for the MagicIndicator library: a centred text title coloured by whether it is selected.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles

import android.content.Context
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

open class SimplePagerTitleView(context: Context) : AppCompatTextView(context), IPagerTitleView {
    var normalColor = 0xFF888888.toInt()
    var selectedColor = 0xFF000000.toInt()

    init {
        gravity = Gravity.CENTER
        val p = (10 * resources.displayMetrics.density).toInt()
        setPadding(p, 0, p, 0)
        setSingleLine()
    }

    override fun onSelected(index: Int, totalCount: Int) = setTextColor(selectedColor)
    override fun onDeselected(index: Int, totalCount: Int) = setTextColor(normalColor)
}
