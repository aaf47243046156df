package app.config3

/** A step of the app's start: App looks it up with RouterHelper.getService as app.startup.Initializable and runs its init(). */
interface AppInitializer : app.startup.Initializable {
    fun initialize()

    override fun init() = initialize()
}
