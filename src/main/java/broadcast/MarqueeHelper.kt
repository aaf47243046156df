package broadcast

import android.widget.TextView

/**
 * Restarts a TextView's marquee. A reused broadcast view gets new text while it is already
 * selected, and the marquee only starts over when selection changes.
 */
object MarqueeHelper {
    fun start(view: TextView) {
        view.isSelected = false
        view.isSelected = true
    }
}
