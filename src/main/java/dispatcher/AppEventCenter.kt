package dispatcher

import app.log.EventBusUtils

/** Hands an app-wide event to its subscribers on the event bus. */
object AppEventCenter {
    @JvmStatic
    fun dispatch(event: Any) = EventBusUtils.post(event)
}
