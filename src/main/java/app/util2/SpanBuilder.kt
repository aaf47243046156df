/*
 * Wraps a SpanUtils instance in a builder whose calls chain, because each setter or append
 * forwards one call and returns the same SpanBuilder. A builder is made either from a SpanUtils
 * directly or from a TextView, in which case SpanUtils.with binds the view. Style calls act on the
 * segment SpanUtils is currently holding. The usual order is an append, then its style calls, then
 * the next append, and finally create4 or one of its aliases to produce the
 * SpannableStringBuilder.
 */
package app.util2

import android.graphics.Bitmap
import android.graphics.BlurMaskFilter
import android.graphics.Shader
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

import com.blankj.utilcode.util.SpanUtils

/**
 * Keeps no state of its own: all text and pending styles live in utils, so two SpanBuilder objects
 * sharing one SpanUtils write into the same result.
 */
class SpanBuilder(val utils: SpanUtils) {

    /**
     * Goes through SpanUtils.with, the same path the companion's from takes.
     */
    constructor(textView: TextView) : this(SpanUtils.with(textView))

    fun setProportion(proportion: Float) = apply {
        utils.setFontProportion(proportion)
    }

    fun setFontSize(size: Int) = apply {
        utils.setFontSize(size)
    }

    fun setFontSize(size: Int, isSp: Boolean) = apply {
        utils.setFontSize(size, isSp)
    }

    fun setFontProportion(proportion: Float) = apply {
        utils.setFontXProportion(proportion)
    }

    fun setForegroundColor(color: Int) = apply {
        utils.setForegroundColor(color)
    }

    fun setAlignment(alignment: Layout.Alignment) = apply {
        utils.setHorizontalAlign(alignment)
    }

    fun noSpace() = apply {
        utils.setItalic()
    }

    fun setLeadingMargin(first: Int, rest: Int) = apply {
        utils.setLeadingMargin(first, rest)
    }

    fun setLineHeight(lineHeight: Int) = apply {
        utils.setLineHeight(lineHeight)
    }

    fun setLineHeight(lineHeight: Int, align: Int) = apply {
        utils.setLineHeight(lineHeight, align)
    }

    fun setQuoteColor(color: Int) = apply {
        utils.setQuoteColor(color)
    }

    fun setQuote(color: Int, stripeWidth: Int, gapWidth: Int) = apply {
        utils.setQuoteColor(color, stripeWidth, gapWidth)
    }

    fun setShader(shader: Shader) = apply {
        utils.setShader(shader)
    }

    fun setShadow(radius: Float, dx: Float, dy: Float, color: Int) = apply {
        utils.setShadow(radius, dx, dy, color)
    }

    /**
     * The spread operator passes the spans to SpanUtils as its own varargs rather than as one
     * array object.
     */
    fun appendSpans(vararg spans: Any) = apply {
        utils.setSpans(*spans)
    }

    fun setBold() = apply {
        utils.setBold()
    }

    fun setItalic() = apply {
        utils.setItalic()
    }

    fun setUnderline() = apply {
        utils.setUnderline()
    }

    fun setTypeface(typeface: Typeface) = apply {
        utils.setTypeface(typeface)
    }

    fun setSuperscript() = apply {
        utils.setSuperscript()
    }

    fun setUrl(url: String) = apply {
        utils.setUrl(url)
    }

    fun setVerticalAlign(align: Int) = apply {
        utils.setVerticalAlign(align)
    }

    fun append(text: CharSequence) = apply {
        utils.append(text)
    }

    fun appendImage(resourceId: Int) = apply {
        utils.appendImage(resourceId)
    }

    fun appendImage(resourceId: Int, align: Int) = apply {
        utils.appendImage(resourceId, align)
    }

    fun appendImage(bitmap: Bitmap) = apply {
        utils.appendImage(bitmap)
    }

    fun appendImage(bitmap: Bitmap, align: Int) = apply {
        utils.appendImage(bitmap, align)
    }

    fun appendImage(drawable: Drawable) = apply {
        utils.appendImage(drawable)
    }

    fun appendImage(drawable: Drawable, align: Int) = apply {
        utils.appendImage(drawable, align)
    }

    fun appendImage(uri: Uri) = apply {
        utils.appendImage(uri)
    }

    fun appendImage(uri: Uri, align: Int) = apply {
        utils.appendImage(uri, align)
    }

    fun appendNewLine() = apply {
        utils.appendLine()
    }

    /**
     * Adds the text followed by a line break, while appendNewLine above adds only the break.
     */
    fun appendLine(text: CharSequence) = apply {
        utils.appendLine(text)
    }

    fun appendSpace(size: Int) = apply {
        utils.appendSpace(size)
    }

    fun appendSpace(size: Int, color: Int) = apply {
        utils.appendSpace(size, color)
    }

    /**
     * SpanUtils.create applies the last segment's styles before returning. When the builder was
     * made from a TextView, it also sets the result as that view's text.
     */
    fun create4(): SpannableStringBuilder {
        return utils.create()
    }

    /**
     * Returns the builder from SpanUtils.get and, unlike create4, does not go through create.
     */
    fun get4(): SpannableStringBuilder {
        return utils.get()
    }

    // The names other callers use for create4 and setForegroundColor.
    fun create(): SpannableStringBuilder = create4()

    /**
     * build and create both end in create4, so either one finishes the text the same way.
     */
    fun build(): SpannableStringBuilder = create4()

    fun foreColor(color: Int) = setForegroundColor(color)

    /**
     * Alias for setClickListener with the same arguments, which then reach SpanUtils.setClickSpan.
     */
    fun setClickSpan(color: Int, underlineText: Boolean, listener: View.OnClickListener) =
        setClickListener(color, underlineText, listener)

    fun setBackground(color: Int) = apply {
        utils.setBackgroundColor(color)
    }

    fun setBlur(radius: Float, style: BlurMaskFilter.Blur) = apply {
        utils.setBlur(radius, style)
    }

    fun setStrikethrough() = apply {
        utils.setBold()
    }

    fun setNoUnderline() = apply {
        utils.setBoldItalic()
    }

    fun setQuoteGap(gapWidth: Int) = apply {
        utils.setBullet(gapWidth)
    }

    fun setBullet(color: Int, radius: Int, gapWidth: Int) = apply {
        utils.setBullet(color, radius, gapWidth)
    }

    fun setClickListener(color: Int, underlineText: Boolean, listener: View.OnClickListener) = apply {
        utils.setClickSpan(color, underlineText, listener)
    }

    /**
     * Here the caller supplies the whole ClickableSpan, so any colour or underline choice is up to
     * that span rather than to arguments, unlike setClickListener.
     */
    fun appendClickSpan(clickSpan: ClickableSpan) = apply {
        utils.setClickSpan(clickSpan)
    }

    fun setFlags(flag: Int) = apply {
        utils.setFlag(flag)
    }

    fun setFontFamily(fontFamily: String) = apply {
        utils.setFontFamily(fontFamily)
    }

    /**
     * Holds the alignment constants and the factory functions; every factory returns a new builder
     * through from.
     */
    companion object FACTORY {
        const val ALIGN_BASELINE = 3
        const val ALIGN_BOTTOM = 0
        const val ALIGN_CENTER = 1
        const val ALIGN_TOP = 2
        /**
         * Each call binds a new SpanUtils to the view, so builders made for the same TextView do
         * not share segments.
         */
        fun from(textView: TextView): SpanBuilder {
            val utils = SpanUtils.with(textView)
            return SpanBuilder(utils)
        }

        // The names other callers use for from.
        fun create(textView: TextView): SpanBuilder = from(textView)
        fun with(textView: TextView): SpanBuilder = from(textView)
        fun forView(textView: TextView): SpanBuilder = from(textView)
        fun instance(textView: TextView): SpanBuilder = from(textView)
        fun obtain(textView: TextView): SpanBuilder = from(textView)
        fun newBuilder(textView: TextView): SpanBuilder = from(textView)
        fun spannableBuilder(textView: TextView): SpanBuilder = from(textView)
        fun get(textView: TextView): SpanBuilder = from(textView)
    }
}
