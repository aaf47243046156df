package app.boot

import com.google.gson.JsonParser
import com.therouter.router.RouteItem
import routing.RouteRegistry

/**
 * Updates the route table from a JSON array of route entries, in the form the generated RouterMap
 * classes carry ([{"path":..,"className":..,"action":..,"description":..}]). An empty string
 * changes nothing.
 */
object BootOption {

    @JvmStatic
    fun update(routeMapJson: String) {
        if (routeMapJson.isBlank()) return
        JsonParser.parseString(routeMapJson).asJsonArray.forEach { element ->
            val entry = element.asJsonObject
            RouteRegistry.register(
                RouteItem(
                    entry.get("path").asString,
                    entry.get("className").asString,
                    entry.get("action")?.asString ?: "",
                    entry.get("description")?.asString ?: ""
                )
            )
        }
    }
}
