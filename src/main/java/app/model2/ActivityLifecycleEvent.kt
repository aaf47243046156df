/*
 * Sealed set of six activity lifecycle events, each carrying the Activity it concerns, so a when
 * over them can be exhaustive without an else branch.
 */
package app.model2

import android.app.Activity

sealed class ActivityLifecycleEvent {
    data class OnCreated(val activity: Activity) : ActivityLifecycleEvent()
    data class OnStarted(val activity: Activity) : ActivityLifecycleEvent()
    data class OnResumed(val activity: Activity) : ActivityLifecycleEvent()
    data class OnPaused(val activity: Activity) : ActivityLifecycleEvent()
    data class OnStopped(val activity: Activity) : ActivityLifecycleEvent()
    data class OnDestroyed(val activity: Activity) : ActivityLifecycleEvent()
}
