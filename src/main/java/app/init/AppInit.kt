package app.init

/** The room module's start-up steps, run by the app's start (router service). */
interface AppInit {
    /** Loads the gift and prop resource index. */
    fun initPropRes()

    /** Resets the room engine's state left from an earlier run. */
    fun initCoreEngine()
}
