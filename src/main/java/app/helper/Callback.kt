package app.helper

/**
 * Parameterless hook that PushAction and PopAction invoke on navigation.
 */
interface Callback {
    fun call()
}
