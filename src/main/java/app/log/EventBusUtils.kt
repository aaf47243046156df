package app.log

import org.greenrobot.eventbus.EventBus

/**
 * App-wide event bus: register and unregister are safe to repeat, and a subscriber without
 * handler methods is logged instead of failing.
 */
object EventBusUtils {

    @JvmStatic
    fun post(event: Any) = EventBus.getDefault().post(event)

    @JvmStatic
    fun postSticky(event: Any) = EventBus.getDefault().postSticky(event)

    @JvmStatic
    fun register(subscriber: Any) {
        val bus = EventBus.getDefault()
        if (bus.isRegistered(subscriber)) return
        try {
            bus.register(subscriber)
        } catch (e: Exception) {
            LogHelper.logWarn("EventBusUtils", "register ${subscriber.javaClass.simpleName}: ${e.message}")
        }
    }

    @JvmStatic
    fun unregister(subscriber: Any) {
        val bus = EventBus.getDefault()
        if (bus.isRegistered(subscriber)) bus.unregister(subscriber)
    }
}
