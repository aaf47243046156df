/*
 * Reports whether the activity is in multi-window mode; needs API 24.
 */
package ui.display

import android.app.Activity
import androidx.annotation.RequiresApi

@RequiresApi(24)
object MultiWindowChecker {

    fun isInMultiWindow(activity: Activity): Boolean {
        return activity.isInMultiWindowMode
    }
}
