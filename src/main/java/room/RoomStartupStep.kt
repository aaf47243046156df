package room

import app.base.AppModule

class RoomStartupStep : AppModule() {

    /**
     * Empty: creating this module performs no work.
     */
    override fun onCreate() {
    }
}
