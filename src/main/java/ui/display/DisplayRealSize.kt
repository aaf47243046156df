/*
 * Fills the given Point with the display's real size; needs API 17.
 */
package ui.display

import android.graphics.Point
import android.view.Display
import androidx.annotation.RequiresApi

@RequiresApi(17)
object DisplayRealSize {

    fun readRealSize(display: Display, point: Point) {
        display.getRealSize(point)
    }
}
