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
 * Thin wrapper over SpanUtils. Every method returns this same builder through apply, so calls
 * chain, and each forwards its arguments unchanged.
 */
class SpanBuilder(val utils: SpanUtils) {

    fun setProportion(proportion: Float) = apply {
        utils.C(proportion)
    }

    fun setFontSize(size: Int) = apply {
        utils.D(size)
    }

    fun setFontSize(size: Int, isSp: Boolean) = apply {
        utils.setFontSize(size, isSp)
    }

    fun setFontProportion(proportion: Float) = apply {
        utils.F(proportion)
    }

    fun setForegroundColor(color: Int) = apply {
        utils.G(color)
    }

    fun setAlignment(alignment: Layout.Alignment) = apply {
        utils.setHorizontalAlign(alignment)
    }

    fun noSpace() = apply {
        utils.I()
    }

    fun setLeadingMargin(first: Int, rest: Int) = apply {
        utils.J(first, rest)
    }

    fun setLineHeight(lineHeight: Int) = apply {
        utils.K(lineHeight)
    }

    fun setLineHeight(lineHeight: Int, align: Int) = apply {
        utils.L(lineHeight, align)
    }

    fun setQuoteColor(color: Int) = apply {
        utils.N(color)
    }

    fun setQuote(color: Int, stripeWidth: Int, gapWidth: Int) = apply {
        utils.O(color, stripeWidth, gapWidth)
    }

    fun setShader(shader: Shader) = apply {
        utils.setShader(shader)
    }

    fun setShadow(radius: Float, dx: Float, dy: Float, color: Int) = apply {
        utils.setShadow(radius, dx, dy, color)
    }

    /**
     * The spread operator passes each span as a separate vararg element rather than one nested
     * array.
     */
    fun appendSpans(vararg spans: Any) = apply {
        utils.setSpans(*spans)
    }

    fun setBold() = apply {
        utils.S()
    }

    fun setItalic() = apply {
        utils.T()
    }

    fun setUnderline() = apply {
        utils.U()
    }

    fun setTypeface(typeface: Typeface) = apply {
        utils.setTypeface(typeface)
    }

    fun setSuperscript() = apply {
        utils.W()
    }

    fun setUrl(url: String) = apply {
        utils.X(url)
    }

    fun setVerticalAlign(align: Int) = apply {
        utils.Y(align)
    }

    fun append(text: CharSequence) = apply {
        utils.a(text)
    }

    fun appendImage(resourceId: Int) = apply {
        utils.b(resourceId)
    }

    fun appendImage(resourceId: Int, align: Int) = apply {
        utils.c(resourceId, align)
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
        utils.j()
    }

    fun appendLine(text: CharSequence) = apply {
        utils.k(text)
    }

    fun appendSpace(size: Int) = apply {
        utils.l(size)
    }

    fun appendSpace(size: Int, color: Int) = apply {
        utils.m(size, color)
    }

    /**
     * Ends a chain and returns the built text. Every append or style call above must come before
     * this.
     */
    fun create4(): SpannableStringBuilder {
        return utils.create()
    }

    fun get4(): SpannableStringBuilder {
        return utils.get()
    }

    fun setBackground(color: Int) = apply {
        utils.r(color)
    }

    fun setBlur(radius: Float, style: BlurMaskFilter.Blur) = apply {
        utils.setBlur(radius, style)
    }

    fun setStrikethrough() = apply {
        utils.t()
    }

    fun setNoUnderline() = apply {
        utils.u()
    }

    fun setQuoteGap(gapWidth: Int) = apply {
        utils.v(gapWidth)
    }

    fun setBullet(color: Int, radius: Int, gapWidth: Int) = apply {
        utils.w(color, radius, gapWidth)
    }

    fun setClickListener(color: Int, underlineText: Boolean, listener: View.OnClickListener) = apply {
        utils.setClickSpan(color, underlineText, listener)
    }

    fun appendClickSpan(clickSpan: ClickableSpan) = apply {
        utils.setClickSpan(clickSpan)
    }

    fun setFlags(flag: Int) = apply {
        utils.A(flag)
    }

    fun setFontFamily(fontFamily: String) = apply {
        utils.B(fontFamily)
    }

    /**
     * These values can be passed as the Int align argument of appendImage and of
     * setLineHeight(lineHeight, align).
     */
    companion object Factory {
        const val ALIGN_BASELINE = 3
        const val ALIGN_BOTTOM = 0
        const val ALIGN_CENTER = 1
        const val ALIGN_TOP = 2
        /**
         * The builder is bound to this TextView through SpanUtils.with, so the same utils instance
         * backs every chained call.
         */
        fun from(textView: TextView): SpanBuilder {
            val utils = SpanUtils.with(textView)
            return SpanBuilder(utils)
        }
    }
}
