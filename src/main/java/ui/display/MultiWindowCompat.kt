/*
 * Multi-window check written as an expression body; needs API 24.
 */
package ui.display

import android.app.Activity
import androidx.annotation.RequiresApi

@RequiresApi(24)
object MultiWindowCompat {

    fun isInMultiWindow(activity: Activity): Boolean = activity.isInMultiWindowMode
}
