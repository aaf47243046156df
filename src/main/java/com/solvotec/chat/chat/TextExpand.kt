/*
 * Fits notice text into maxLines of a TextView and, when the text overflows, cuts it and appends
 * an ellipsis plus an expand label. Every candidate cut is measured with a StaticLayout built from
 * the view's paint, padding and line spacing, and the final cut is found by stepping one character
 * at a time. Unread notices get a prefix whose bracketed part is coloured red.
 * addClickablePartTextResizable builds the final spans.
 */
package com.solvotec.chat.chat

import android.annotation.SuppressLint
import android.text.Layout
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.StaticLayout
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.core.text.HtmlCompat
import app.helper.EmojiManager
import app.log.CommonUtilsKt
import kotlin.math.roundToInt

/**
 * 设置超出行数时带展开按钮的文本
 */
@SuppressLint("SetTextI18n")
fun TextView.setResizableText(
    fullText: String,
    maxLines: Int,
    isNoticeRead: Boolean,
    applyExtraHighlights: ((Spannable) -> Spannable)? = null,
    retry: Boolean = false
) {
    val viewWidth = width
    // Width is zero before the first layout pass, so the call is posted to run after layout. The
    // retry flag stops a second re-post, which leaves a still-unmeasured view unchanged.
    if (0 >= viewWidth) {
        if (retry) {
            return
        }
        post {
            setResizableText(fullText, maxLines, isNoticeRead, applyExtraHighlights, true)
        }
        return
    }
    val text = fullText.replace("\r\n", "\n")

    // The unread prefix is part of finalText, so every later offset counts it.
    var finalText = if (isNoticeRead) text else "${CommonUtilsKt.getString(R.string.notice_text)}$text"


    val staticLayout =
        StaticLayout(
            finalText,
            paint,
            viewWidth - paddingLeft - paddingRight,
            Layout.Alignment.ALIGN_NORMAL,
            lineSpacingMultiplier,
            lineSpacingExtra,
            includeFontPadding
        )
    if (staticLayout.lineCount > maxLines && finalText.isNotEmpty()) {
        var endIndex = staticLayout.getLineEnd(maxLines - 1)
        val readMoreStr = "...${CommonUtilsKt.getString(R.string.text_expand)}"
        // First guess for the cut is the end of the last allowed line, moved back by half the
        // suffix length. For example, a line ending at 60 with a 7-character suffix gives 57.
        endIndex -= readMoreStr.length / 2
        // A guess at or before the start shows the whole text as HTML, with newlines as <br/> and
        // no expand label.
        if (endIndex <= 0) {
            val html = HtmlCompat.fromHtml(
                finalText.replace("\n", "<br/>"),
                HtmlCompat.FROM_HTML_MODE_COMPACT
            )
            setText(
                addClickablePartTextResizable(
                    html,
                    null,
                    isNoticeRead,
                    applyExtraHighlights
                )
            )
            return
        }

        var lastLineTxt =
            finalText.substring(
                staticLayout.getLineStart(maxLines - 1),
                staticLayout.getLineEnd(maxLines - 1)
            )
        // When the last visible line contains a hard break, breaks in the following line become
        // runs of non-breaking spaces, and the cut moves forward by the run length minus one.
        if (lastLineTxt.contains("\n")) {
            var len = staticLayout.getLineEnd(0)
            var lineCount = len / (staticLayout.getLineWidth(0) / staticLayout.ellipsizedWidth)
            if (lineCount >= Float.POSITIVE_INFINITY) {
                lineCount = 30f
            }
            val moreWidth = "\u00a0".repeat(lineCount.roundToInt())
            endIndex += moreWidth.length - 1
            val head =
                finalText.take(staticLayout.getLineStart(maxLines))
            var tail =
                finalText.substring(
                    staticLayout.getLineStart(maxLines),
                    staticLayout.getLineEnd(maxLines)
                )
            tail = tail.replace("\n", moreWidth)
            tail = head + tail
            tail += finalText.substring(staticLayout.getLineEnd(maxLines))
            finalText = tail
        }

        val longText = finalText.take(endIndex) + readMoreStr

        val newStaticLayout = StaticLayout(
            longText,
            paint,
            viewWidth - paddingLeft - paddingRight,
            Layout.Alignment.ALIGN_NORMAL,
            lineSpacingMultiplier,
            lineSpacingExtra,
            includeFontPadding
        )
        // If the guess plus suffix fits, the search moves forward; the pre-decrement makes the
        // first step re-test the guess. Otherwise the search moves backward.
        var moveOffset = if (newStaticLayout.getLineEnd(maxLines - 1) >= longText.length) {
            //能在maxLines行内显示完，逐个字符向后扩展
            endIndex--
            1
        } else {
            -1
        }

        // The loop stops at the first cut where fitting changes: going backward, the first cut
        // that fits; going forward, the first cut that overflows.
        while (true) {
            endIndex += moveOffset
            val tmpText = finalText.take(endIndex) + readMoreStr
            val layout = StaticLayout(
                tmpText,
                paint,
                viewWidth - paddingLeft - paddingRight,
                Layout.Alignment.ALIGN_NORMAL,
                lineSpacingMultiplier,
                lineSpacingExtra,
                includeFontPadding
            )
            if (moveOffset < 0 && layout.getLineEnd(maxLines - 1) < tmpText.length) {
                //表示还没显示完
            } else if (moveOffset > 0 && layout.getLineEnd(maxLines - 1) >= tmpText.length) {
                //表示仍能显示全部文本
            } else {
                break
            }
        }
        // A forward search stops one character past the last fit, so it steps back one.
        if (moveOffset > 0) {
            endIndex--
        }
        val showText = finalText.take(endIndex)
        setText(
            addClickablePartTextResizable(
                EmojiManager.toEmojiText(showText, 16),
                readMoreStr,
                isNoticeRead,
                applyExtraHighlights
            )
        )
    } else {
        // The text fits, so no suffix is added; for unread notices, the range from the first '['
        // through the first ']' is coloured red.
        val text: CharSequence = if (!isNoticeRead) {
            val builder = SpannableStringBuilder(finalText)

            val startSp = finalText.indexOfFirst {
                '[' == it
            }
            val lastSp = finalText.indexOfFirst {
                ']' == it
            }
            builder.setSpan(
                ForegroundColorSpan(CommonUtilsKt.getColor(R.color.red)),
                startSp,
                lastSp + 1,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
            builder

        } else {
            finalText
        }

        setText(text)
    }
}

/**
 * Copies the text into a builder, colours the unread bracket range red, and appends the styled
 * suffix. The optional callback then transforms the result last.
 */
private fun TextView.addClickablePartTextResizable(
    strSpanned: Spanned,
    clickableText: String?,
    isNoticeRead: Boolean,
    applyExtraHighlights: ((Spannable) -> Spannable)?
): Spannable {
    val builder = SpannableStringBuilder(strSpanned)
    if (!isNoticeRead) {
        val startSp = strSpanned.toString().indexOfFirst {
            '[' == it
        }
        val lastSp = strSpanned.toString().indexOfFirst {
            ']' == it
        }
        builder.setSpan(
            ForegroundColorSpan(CommonUtilsKt.getColor(R.color.red)),
            startSp,
            lastSp + 1,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
    }
    clickableText?.let {
        val noUnderlineClickSpan =
            object : NoUnderlineClickSpan(context) {

            }
        builder.append(clickableText)
        // The span starts three characters into the suffix, past the leading "...", so only the
        // expand label is styled.
        builder.setSpan(
            noUnderlineClickSpan,
            builder.indexOf(clickableText) + 3,
            builder.indexOf(clickableText) + clickableText.length,
            0
        )
    }
    return if (applyExtraHighlights != null) {
        applyExtraHighlights.invoke(builder)
    } else {
        builder
    }
}
