/*
 * Limits text input by its rendered pixel width, measured with the supplied Paint. filter measures
 * the part of dest that is kept, then lengthens a prefix of source one char at a time until the
 * combined width would reach maxWidth. truncateToWidth runs the same prefix search on a standalone
 * string.
 */
package app.ui.text

import android.graphics.Paint
import android.text.InputFilter
import android.text.Spanned
import app.log.LogHelper

/**防止内容超过 [maxWidth] 像素宽度的 [InputFilter]。
 *
 * - maxWidth: 允许输入的最大显示宽度（px）
 * - paint: 用来测量文本宽度的 Paint（字体大小/样式）
 */
class InputWidthFilter(val maxWidth: Float, val paint: Paint) : InputFilter {
    /**
     * 文本宽度超过 maxWidth 时截取前缀，否则原样返回。
     */
    fun truncateToWidth(text: String): String {
        if (paint.measureText(text) <= maxWidth) return text
        var end = 0
        // This measures prefixes of length 0 through text.length and returns the prefix just
        // before the first one that reaches maxWidth.
        for (i in 0..text.length) {
            if (paint.measureText(text, 0, i) >= maxWidth) return text.substring(0, end)
            end = i
        }
        return text
    }

    override fun filter(
        source: CharSequence?, start: Int, end: Int,
        dest: Spanned?, dstart: Int, dend: Int
    ): CharSequence {
        // 删除操作（source 为空）直接放行
        if (source == null || source.isEmpty()) return ""

        // 1. 计算已有文本的宽度
        val currentLen = dest?.length ?: 0
        // Dest is measured without the range dstart..dend that this input replaces.
        val currentWidth = if (dest != null && currentLen > 0) {
            paint.measureText(dest.toString().removeRange(dstart, dend))
        } else 0f

        // When the existing text already fills the width, the whole insertion is rejected.
        if (currentWidth >= maxWidth) {
            return ""
        }


        var endIndex = 0
        for (index in 0..source.length) {
            // 2. 计算新增文本前 index 个字符的宽度
            val measureTextWidth = paint.measureText(source, 0, index)
            // This logs once for each measured prefix, up to source.length + 1 lines per edit.
            LogHelper.instance.logInfo("InputWidthFilter","currentWidth: $currentWidth" +
                    ", measureTextWidth: $measureTextWidth index $index")

                // 超出 → 截取到上一个位置
            if (measureTextWidth + currentWidth >= maxWidth) {
                // For example, with maxWidth 100, currentWidth 80 and "abc" at 8px per char, index
                // 3 gives 24 + 80 ≥ 100, so "ab" (96px) is kept. A width exactly equal to maxWidth
                // is also cut.
                return source.subSequence(0, endIndex).toString()
            }
            endIndex = index
        }
        return source
    }
}
