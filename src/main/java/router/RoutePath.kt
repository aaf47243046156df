package router

import app.api.Routes

/** Route paths that callers build by name. */
object RoutePath {
    @JvmStatic
    fun createRoomPath(): String = Routes.RoomRoutes.CREATE
}
