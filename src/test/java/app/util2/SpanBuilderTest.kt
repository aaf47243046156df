package app.util2

import android.graphics.Typeface
import android.text.style.StyleSpan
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
}
