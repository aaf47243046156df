/*
 * In a right-to-left context, sets first-strong-RTL text direction. It then scrolls the TextView
 * so the right end of its first line is visible when that paragraph is right-to-left, and resets
 * the scroll to 0 otherwise. If a layout is still pending, a one-shot listener waits for it;
 * otherwise the scroll runs at once. Left-to-right contexts are left unchanged.
 */
package app.room.broadcast

import android.text.Layout
import android.view.View
import android.widget.TextView
import app.ext.isContextRtl
import kotlin.math.ceil

fun TextView.applyRtlScrollPosition() {
  if (context.isContextRtl()) {
    textDirection = View.TEXT_DIRECTION_FIRST_STRONG_RTL
    if (!isLaidOut || isLayoutRequested) {
      addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
        override fun onLayoutChange(
          view: View,
          left: Int,
          top: Int,
          right: Int,
          bottom: Int,
          oldLeft: Int,
          oldTop: Int,
          oldRight: Int,
          oldBottom: Int
        ) {
          // Removed first, so the scroll runs only on the first layout after the call.
          view.removeOnLayoutChangeListener(this)
          (view as? TextView)?.also {
            it.layout?.also { textLayout ->
              if (textLayout.getParagraphDirection(0) != Layout.DIR_RIGHT_TO_LEFT) {
                it.scrollTo(0, 0)
              } else {
                val width = it.width - it.compoundPaddingLeft - it.compoundPaddingRight
                // Example: a line right of 850.2 and a content width of 600 scroll to x = 251,
                // lining the text's right edge up with the visible right edge.
                it.scrollTo(ceil(textLayout.getLineRight(0)).toInt() - width, 0)
              }
            }
          }
        }
      })
    } else {
      layout?.also { textLayout ->
        if (textLayout.getParagraphDirection(0) != Layout.DIR_RIGHT_TO_LEFT) {
          scrollTo(0, 0)
        } else {
          val width = this.width - compoundPaddingLeft - compoundPaddingRight
          scrollTo(ceil(textLayout.getLineRight(0)).toInt() - width, 0)
        }
      }
    }
  }
}
