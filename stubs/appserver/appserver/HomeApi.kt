// Stand-in for the app's server: home tabs and the mine page.
package appserver

import appserver.AppServer.Reply
import com.google.gson.JsonObject
import java.time.LocalDate
import java.time.Period

/**
 * The home screen's own calls: its default tab, the signed-in user's info, token refresh, banners
 * (Advertise.List by scene), popups (listSplash), the under-18 check after a register, the room
 * tab's recommended room, the Find tab's user list and the location it saves (latitude/longitude, or
 * the city the user picks as "location"), a room to recommend to a new user, and the rooms tab's
 * ranking entrance (top spenders on gifts, top receivers). What the server decides (default tab, ads,
 * popups, the rankings' links "ranking_links" by category) is data.json's "home".
 */
class HomeApi(private val server: AppServer) {
    private val state = server.state
    private val home: JsonObject get() = state.data.getAsJsonObject("home") ?: JsonObject()

    init {
        server.handle("v1.ConfigService.GetClientDefaultTab") { id, _ ->
            server.signed(id) { mapOf("tab" to (home.get("default_tab")?.asInt ?: 0)) }
        }
        server.handle("v1.UserService.RefreshToken") { id, _ -> server.signed(id) { null } }
        server.handle("v4.User.GetInfo") { id, d ->
            server.signed(id) { me ->
                val other = d.str("identity").ifEmpty { me }
                if (state.users[other] == null) null
                else mapOf("user" to server.profiles.user(me, other), "visit_user_count" to server.profiles.visits[other].orEmpty().size,
                    "is_black" to (other in state.blackLists[me].orEmpty()))
            }.let { if (it.code == AppServer.OK && it.data == null) Reply(10001, "no such user", null) else it }
        }
        server.handle("Advertise.List") { _, d ->
            val scene = d.get("scene")?.asInt
            Reply(AppServer.OK, "ok", mapOf("ads" to list("ads").filter { it.get("scene")?.asInt == scene }.map { ad ->
                mapOf("id" to ad.get("id").asInt, "title" to ad.str("title"), "name" to ad.str("title"), "pic" to server.fileUrl(ad.str("pic")),
                    "redirect_type" to ad.get("redirect_type").asInt, "redirect_url" to ad.str("redirect_url"), "show_order" to ad.get("show_order")?.asInt)
            }))
        }
        server.handle("listSplash") { _, _ ->
            Reply(AppServer.OK, "ok", mapOf("splashes" to list("popups").map { p ->
                mapOf("splash_id" to p.get("id").asInt, "image_url" to server.fileUrl(p.str("pic")), "redirect_type" to p.get("redirect_type").asInt,
                    "redirect_url" to p.str("redirect_url"), "interval_seconds" to p.get("interval_seconds")?.asInt,
                    "show_positions" to p.getAsJsonArray("show_positions").map { it.asInt })
            }))
        }
        // After a register the home screen asks whether the user is under 18 (status 1), by the saved birthday.
        server.handle("User.Underage.Status") { id, _ ->
            server.signed(id) { me -> mapOf("status" to if ((age(state.users[me]) ?: 18) < 18) 1 else 0) }
        }
        // The room tab's entrance: an open room, not the caller's, where someone is on a seat.
        server.handle("v1.RoomService.InteractRoomRecommend") { id, _ ->
            server.signed(id) { me ->
                server.rooms.rooms.values.filter { server.rooms.open(it) && me !in server.rooms.members(it) }
                    .firstNotNullOfOrNull { room -> server.rooms.seated(room).firstOrNull { it.first != me }?.let { room to it.first } }
                    ?.let { (room, who) ->
                        val u = state.users[who].orEmpty()
                        mapOf("room_id" to room["room_id"], "user" to mapOf("identity" to who, "nickname" to u["nick_name"], "head_url" to u["head_url"],
                            "nation_flag" to ((u["in_country"] as? Map<*, *>)?.get("flag") ?: "")))
                    }
            }
        }
        // A room for a new user: the busiest open public room whose owner is on a seat, which the user is not in.
        server.handle("Room.NewUser.Recommend") { id, _ ->
            server.signed(id) { me ->
                server.rooms.rooms.values.filter { r -> server.rooms.open(r) && r["permission"] != 2 && me !in server.rooms.members(r) &&
                    server.rooms.seated(r).any { it.first == r["owner_identity"] } }
                    .maxByOrNull { server.rooms.members(it).size }?.let { server.rooms.info(it, me) }
            }
        }
        // The rooms tab's ranking entrance: category 0 who spent most coins on gifts, 1 who received most (by the gifts' prices); top 3 each.
        server.handle("Ranking.List.Entry") { id, _ ->
            server.signed(id) {
                val spent = server.roomPlay.roomScores.values.flatMap { it.entries }.groupBy({ it.key }, { it.value }).mapValues { it.value.sum() }
                val price = state.list("roomplay_gifts").associate { it.str("id") to (it.get("price")?.asLong ?: 0L) }
                val got = server.roomPlay.giftWall.mapValues { (_, gifts) -> gifts.entries.sumOf { (price[it.key] ?: 0L) * it.value } }
                mapOf("items" to listOf(0 to spent, 1 to got).filter { it.second.values.any { v -> v > 0 } }.map { (cat, scores) ->
                    mapOf("cat" to cat, "android_url" to home.getAsJsonObject("ranking_links")?.str(cat.toString()),
                        "ranking" to scores.filterValues { it > 0 }.entries.sortedByDescending { it.value }.take(3).map { e ->
                            val u = state.users[e.key].orEmpty()
                            mapOf("head_url" to (u["head_url"] ?: ""), "nation_flag" to ((u["in_country"] as? Map<*, *>)?.get("flag") ?: ""))
                        })
                })
            }
        }
        // The Find tab: other users, filtered by the tab's filter, a page of PAGE at a time.
        server.handle("v2.UserService.Search") { id, d ->
            server.signed(id) { me ->
                val f = d.get("factors")?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
                val found = state.users.values.filter { u -> u["identity"] != me && u["identity"] !in state.blackLists[me].orEmpty() && matches(u, f) }
                    .sortedBy { it["identity"].toString() }
                val page = (d.get("page")?.asInt ?: 1).coerceAtLeast(1)
                val users = found.drop((page - 1) * PAGE).take(PAGE).map { u -> matchUser(u) }
                mapOf("users" to users, "is_last" to if (page * PAGE >= found.size) 1 else 0)
            }
        }
        server.handle("v2.UserService.JustSaveLocation") { id, d ->
            server.signed(id) { me ->
                val u = state.user(me)!!
                if (d.has("latitude")) { u["latitude"] = d.get("latitude").asDouble; u["longitude"] = d.get("longitude").asDouble }
                if (d.has("location")) u["location"] = d.get("location")
                null
            }
        }
    }

    private fun list(key: String): List<JsonObject> = home.getAsJsonArray(key)?.map { it.asJsonObject }.orEmpty()

    private fun matches(u: Map<String, Any?>, f: JsonObject): Boolean {
        val gender = when (f.str("gender_type")) { "Male" -> 1; "Female" -> 2; else -> null }
        if (gender != null && (u["gender"] as? Number)?.toInt() != gender) return false
        val native = f.get("native_lang")?.takeIf { it.isJsonObject }?.asJsonObject?.get("id")?.asInt ?: 0
        if (native != 0 && langIds(u["skilled_language"]).none { it == native }) return false
        // A region: users from it (the nationality the register step saved); the region page's "no limit" is id -1.
        val region = f.get("region")?.takeIf { it.isJsonObject }?.asJsonObject?.get("id")?.asInt ?: 0
        if (region > 0 && (u["nationality"] as? Number)?.toInt() != region) return false
        val learn = f.get("interest_lang")?.takeIf { it.isJsonObject }?.asJsonObject?.get("id")?.asInt ?: 0
        if (learn != 0 && langIds(u["learn_language"]).none { it == learn }) return false
        val age = age(u)
        if (age != null && f.has("age_min") && f.has("age_max") && (age < f.get("age_min").asFloat || age > f.get("age_max").asFloat)) return false
        return true
    }

    /** Whole years since the saved birthday (yyyy-MM-dd, as the register page sends it). */
    private fun age(u: Map<String, Any?>?): Int? =
        runCatching { Period.between(LocalDate.parse(u?.get("birthday").toString().take(10)), LocalDate.now()).years }.getOrNull()

    private fun langIds(langs: Any?): List<Int> = (langs as? List<*>).orEmpty().mapNotNull { l ->
        when (l) {
            is Map<*, *> -> (l["id"] as? Number)?.toInt()
            is JsonObject -> l.get("id")?.asInt
            else -> null
        }
    }

    private fun matchUser(u: Map<String, Any?>): Map<String, Any?> =
        listOf("identity", "nick_name", "head_url", "gender", "in_country", "introduce", "is_vip", "noble_ranking", "city",
            "current_country", "hide", "skilled_language", "learn_language").associateWith { u[it] } +
            mapOf("is_online" to (u["identity"] in state.tokens.values))

    companion object {
        const val PAGE = 10
    }
}
