package room

import app.base.AppModule

class RoomStartupStep : AppModule() {

    /**
     * Runs the room part's startup work: the prop resources and the core engine flags.
     */
    override fun onCreate() {
        RoomAppInitializer().run {
            initPropRes()
            initCoreEngine()
        }
    }
}
