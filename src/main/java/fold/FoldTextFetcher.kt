package fold

import android.content.Context
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.TypedValue
import app.helper.SizeHelper
import com.solvotec.commonbase.type.MixMomentType

/**
 * Works out the folded preview of a moment's text: the text is laid out as the moment list shows
 * it (15sp across the screen width less 32dp of margins), and when it needs more lines than the
 * type allows (8 for a text moment, 4 for one with pictures or a video) the preview is the text
 * up to the end of the last allowed line. Text that fits gives null, meaning "show in full".
 */
open class FoldTextFetcher(context: Context) {

    private val paint = TextPaint(TextPaint.ANTI_ALIAS_FLAG).apply {
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15f, context.resources.displayMetrics)
    }

    private val width: Int =
        (context.resources.displayMetrics.widthPixels - SizeHelper.dpToPx(32)).coerceAtLeast(1)

    /** The folded preview of [text] for a moment of [type], or null when it fits. */
    fun getFoldText(type: MixMomentType?, text: String?): String? {
        if (text.isNullOrEmpty()) return null
        val maxLines = if (type == MixMomentType.Text) 8 else 4
        val layout = StaticLayout.Builder.obtain(text, 0, text.length, paint, width)
            .setAlignment(Layout.Alignment.ALIGN_NORMAL)
            .setIncludePad(false)
            .build()
        if (layout.lineCount <= maxLines) return null
        return text.substring(0, layout.getLineEnd(maxLines - 1)).trimEnd('\n')
    }

    /** The same as [getFoldText]. */
    fun fetchFoldText(type: MixMomentType?, text: String?): String? = getFoldText(type, text)
}
