/*
 * Reads a display cutout's safe inset on each side, in pixels; the object needs API 28, so callers
 * must check the SDK level first.
 */
package ui.display

import android.view.DisplayCutout
import androidx.annotation.RequiresApi

@RequiresApi(28)
object DisplayCutoutInsets {

    fun safeBottomInset(displayCutout: DisplayCutout): Int =
        displayCutout.safeInsetBottom

    fun safeLeftInset(displayCutout: DisplayCutout): Int =
        displayCutout.safeInsetLeft

    fun safeRightInset(displayCutout: DisplayCutout): Int =
        displayCutout.safeInsetRight

    fun safeTopInset(displayCutout: DisplayCutout): Int =
        displayCutout.safeInsetTop
}
