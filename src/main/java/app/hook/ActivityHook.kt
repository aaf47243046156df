/*
 * Contract for a component that attaches to an Activity, can reset, and reports readiness.
 */
package app.hook

import android.app.Activity

interface ActivityHook {
    fun attachActivity(activity: Activity)
    fun reset()
    fun isReady(): Boolean
}
