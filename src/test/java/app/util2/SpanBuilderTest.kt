/*
 * Builds a span over the text "Ann" on a TextView, applies one style per builder, and reads back
 * the spans over the whole built text. Bold and italic are checked by the style value of the only
 * StyleSpan present. Underline and superscript are checked by count, exactly one span each.
 */
package app.util2

import android.graphics.Typeface
import android.text.style.StyleSpan
import android.text.style.SuperscriptSpan
import android.text.style.UnderlineSpan
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The styles chained on a span reach the built text. */
@RunWith(RobolectricTestRunner::class)
class SpanBuilderTest {

    @Test
    fun boldMakesTheTextBold() {
        val text = SpanBuilder(TextView(RuntimeEnvironment.getApplication())).append("Ann").setBold().create()
        assertEquals(listOf(Typeface.BOLD), text.getSpans(0, text.length, StyleSpan::class.java).map { it.style })
    }

    @Test
    fun italicUnderlineAndSuperscriptEachGiveTheirOwnStyle() {
        // One view serves three new builders, so each result holds only the style chained on it.
        val view = TextView(RuntimeEnvironment.getApplication())
        val italic = SpanBuilder(view).append("Ann").setItalic().create()
        assertEquals(listOf(Typeface.ITALIC), italic.getSpans(0, italic.length, StyleSpan::class.java).map { it.style })
        val underline = SpanBuilder(view).append("Ann").setUnderline().create()
        assertEquals(1, underline.getSpans(0, underline.length, UnderlineSpan::class.java).size)
        val superscript = SpanBuilder(view).append("Ann").setSuperscript().create()
        assertEquals(1, superscript.getSpans(0, superscript.length, SuperscriptSpan::class.java).size)
    }
}
