package serverconfig

import app.api.AppMemoryCache
import app.model.GameRoomRandomJoinInfo

/** Server config values kept in memory after start-up (AppMemoryCache). */
object GlobalServerConfig {
    /** The games offered for random joining, as the config sent them. */
    @JvmStatic
    fun getGameList(): List<GameRoomRandomJoinInfo?>? = AppMemoryCache.gameList
}
