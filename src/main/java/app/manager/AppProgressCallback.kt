/*
 * Listener for foreground/background changes; the activity may be null.
 */
package app.manager

import android.app.Activity

interface AppProgressCallback {
    fun onAppProgressChanged(background: Boolean, activity: Activity?)
}
