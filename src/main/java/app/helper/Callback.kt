package app.helper

/**
 * Parameterless hook that PushAction and PopAction invoke on navigation. Implementers override
 * either name: call() runs onArrival() unless it is overridden itself.
 */
interface Callback {
    fun call() = onArrival()

    fun onArrival() {}
}
