// Stand-in for the app's server: the app's start and its background work (configs, version check, heartbeat, reports).
package appserver

import appserver.AppServer.Companion.OK
import appserver.AppServer.Reply

/**
 * The configs the app reads at its start (data.json "start": client_config by item, app_config
 * items) and its version check: a newer release is offered only when data.json names one
 * ("start.app_version"); else the check is refused as up to date. The heartbeat is in LoginApi;
 * the reports are answered by AppServer. The home screen reports whether notifications are on
 * (System.PushStatus), kept in the user as push_opened; and, once a day, that the user has been
 * active outside rooms (v1.RoomService.InteractRoomPopup), kept as active_report (seconds).
 */
class StartApi(server: AppServer) {
    private val state = server.state
    private val start = server.state.data.getAsJsonObject("start")

    init {
        server.handle("v1.ConfigService.AppConfig") { _, _ -> Reply(OK, "ok", mapOf("list" to (start?.getAsJsonArray("app_config") ?: emptyList<Any>()))) }
        server.handle("ClientConfig") { _, d ->
            val configs = start?.getAsJsonObject("client_config")
            Reply(OK, "ok", mapOf("configs" to d.str("key").split(",").filter { configs?.has(it) == true }
                .map { mapOf("item" to it, "config" to configs!!.get(it).asString) }))
        }
        server.handle("v2.ConfigService.GetAppVersion") { _, _ ->
            start?.getAsJsonObject("app_version")?.let { Reply(OK, "ok", it) } ?: Reply(10001, "already the latest version", null)
        }
        server.handle("System.PushStatus") { id, d ->
            server.signed(id) { state.user(it)!!["push_opened"] = d.get("opened")?.asBoolean == true; null }
        }
        server.handle("v1.RoomService.InteractRoomPopup") { id, _ ->
            server.signed(id) { state.user(it)!!["active_report"] = System.currentTimeMillis() / 1000; null }
        }
    }
}
