package app.config3

/** A step that the app's start looks up with RouterHelper.getService and runs. */
interface AppInitializer {
    fun initialize()
}
