/*
 * Gives the app one shared flow of activity lifecycle events that collectors joining later do not
 * replay.
 */
package app.base

import app.model2.ActivityLifecycleEvent
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

object EventHub {
    /**
     * Past ten buffered events the oldest is dropped, so emitters never suspend.
     */
    val events: MutableSharedFlow<ActivityLifecycleEvent> = MutableSharedFlow(
        replay = 0,
        extraBufferCapacity = 10,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
}
