package util

import android.text.Layout
import android.text.StaticLayout
import android.widget.TextView

/** Text measuring helpers. */
object TextLayoutHelper {
    /** The text of [textView] laid out at [width] with its paint, spacing and padding-free width. */
    @JvmStatic
    fun buildStaticLayout(textView: TextView, width: Int): StaticLayout {
        val text = textView.text ?: ""
        return StaticLayout.Builder.obtain(text, 0, text.length, textView.paint, width.coerceAtLeast(0))
            .setAlignment(Layout.Alignment.ALIGN_NORMAL)
            .setLineSpacing(textView.lineSpacingExtra, textView.lineSpacingMultiplier)
            .setIncludePad(textView.includeFontPadding)
            .build()
    }
}
