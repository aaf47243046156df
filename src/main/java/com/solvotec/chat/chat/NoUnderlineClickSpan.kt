/*
 * Clickable span base whose click does nothing and whose text is drawn without underline in
 * app_darkGray; TextExpand uses it for its expand label.
 */
package com.solvotec.chat.chat

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.log.CommonUtilsKt

open class NoUnderlineClickSpan(val context: Context) : ClickableSpan() {
    override fun onClick(widget: View) {
    }

    override fun updateDrawState(textPaint: TextPaint) {
        textPaint.isUnderlineText = false
        textPaint.color = CommonUtilsKt.getColor(R.color.app_darkGray)
    }
}
