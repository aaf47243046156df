/*
 * When the span is tapped, it opens url through RouterHelper using the clicked view's context.
 */
package app.ui.text

import android.text.style.ClickableSpan
import android.view.View
import app.helper.RouterHelper

class UrlClickableSpan(val url: String) : ClickableSpan() {
    override fun onClick(widget: View) {
        RouterHelper.openWebUrl(widget.context, url)
    }
}
