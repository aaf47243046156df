// Stand-in for the app's server: in-room play (gifts and backpack, ranking, PK, red packets, mini games, karaoke, admin room actions).
package appserver

import appserver.AppServer.Companion.OK
import appserver.AppServer.Reply
import com.google.gson.JsonObject
import java.util.concurrent.ConcurrentHashMap

/**
 * Gifts come from data.json ("roomplay_gifts"), games from "roomplay_games", voice changers from
 * "roomplay_voice_changers". Sending a gift moves the sender's coins (or backpack props) to the
 * receivers' beans and counts [roomScores] and [giftWall]. Nothing is paid here. Props ("roomplay_props") are the
 * prizes of prop rains ("roomplay_prop_rains"); relation props go on ProfileApi's relations, a love prop's ring on [rings].
 * Mini games: a room's owner or host opens one of "roomplay_games" (GameSwitch), which sets the room's
 * "play" and "game_info"; [games] keeps its seats, leader and status (0 waiting, 1 played); the first to
 * join leads and starts it once "quantity_min" sit. Convenes: "roomplay_summon" global ones a day and
 * private invites ([summonsUsed], [summonInvites]). Mic emojis come from "roomplay_mic_emojis".
 */
class RoomPlayApi(private val server: AppServer) {
    private val state = server.state

    // Receiver -> gift id -> count of gifts received (the profile's gift wall reads it).
    val giftWall = ConcurrentHashMap<String, MutableMap<String, Int>>()
    // Room id -> sender -> coins spent on gifts in that room (the room ranking's score).
    val roomScores = ConcurrentHashMap<String, MutableMap<String, Long>>()
    // Identity -> prop id -> count: the backpack; filled only by the app's own calls (a red packet rain's grabs, a prop given).
    val backpacks = ConcurrentHashMap<String, MutableMap<Int, Int>>()
    // Relation id -> the ring a love prop (func_type 4) put on the couple (RingInfo's fields); the love room shows it.
    val rings = ConcurrentHashMap<Int, Map<String, Any?>>()
    // Identity -> chosen voice changer code.
    val voiceChangers = ConcurrentHashMap<String, String>()

    init {
        server.handle("Wallet.Prop.V2") { id, _ -> server.signed(id) { mapOf("props" to state.list("roomplay_gifts")) } }
        server.handle("User.Backpack") { id, _ ->
            server.signed(id) { me ->
                mapOf("props" to backpacks[me].orEmpty().filterValues { it > 0 }.mapNotNull { (gift, n) ->
                    (gift(gift) ?: propDef(gift))?.deepCopy()?.apply { addProperty("count", n) }
                })
            }
        }
        server.handle("Wallet.SendGift") { id, d ->
            if (state.user(id) == null) Reply(15001, "login expired", null) else sendGift(id!!, d).also { if (it.code == OK) { server.chat.giftSent(id, d); roomGiftSent(id, d) } }
        }
        server.handle("propGift.give") { id, d -> if (state.user(id) == null) Reply(15001, "login expired", null) else giveProp(id!!, d) }
        // A prop used on its own, or (func_type 3 and 4) "count" of them on one of the user's relations with its partner.
        server.handle("propGift.use") { id, d ->
            val prop = d.get("prop_id")?.asInt ?: 0
            val has = id?.let { backpacks[it]?.get(prop) } ?: 0
            val count = (d.get("count")?.asInt ?: 1).coerceAtLeast(1)
            val type = funcType(propDef(prop))
            val ship = id?.let { me -> shipsOf(me, type).firstOrNull { it.id == d.get("relationship_id")?.asInt && d.str("related_identity") in setOf(it.user, it.related) - me } }
            if (state.user(id) == null) Reply(15001, "login expired", null)
            else if (has < count) Reply(17000, "not enough props", null)
            else if ((type == 3 || type == 4) && ship == null) Reply(10001, "no such relationship", null)
            else {
                backpacks[id!!]!![prop] = has - count
                if (type == 4) rings[ship!!.id] = mapOf("id" to prop, "resource_pic" to propDef(prop)!!.str("panel_pic"), "resource" to propDef(prop)!!.str("resource"))
                Reply(OK, "ok", mapOf("func_type" to type, "count" to has - count, "message" to "ok", "prop_id" to prop, "expire_time" to 0))
            }
        }
        // A relation prop's detail: the prop ("style", "days" each), how many the user has, and the relations it may go on.
        server.handle("gift.getRelationPropInfo") { id, d ->
            val p = propDef(d.get("prop_id")?.asInt ?: 0)
            val type = funcType(p)
            val ships = id?.let { shipsOf(it, type) }.orEmpty()
            when {
                state.user(id) == null -> Reply(15001, "login expired", null)
                p == null || type != 3 && type != 4 -> Reply(10001, "not a relation prop", null)
                ships.isEmpty() -> Reply(10001, if (type == 4) "no love manor couple" else "no relationship", null)
                else -> Reply(OK, "ok", mapOf("count" to (backpacks[id!!]?.get(p.get("id").asInt) ?: 0),
                    "style" to mapOf("resource_pic" to p.str("panel_pic"), "price" to p.str("price"), "count" to (p.get("days")?.asInt ?: 1), "name" to p.str("name")),
                    "relationships" to if (type == 3) ships.map { ship(it) } else null, "user_love_manor_ship" to if (type == 4) ship(ships.first()) else null))
            }
        }
        // A backpack prop's count and its next expiry (props here do not expire: 0), as a web page asks the backpack to refresh it.
        server.handle("propGift.nextExpire") { id, d ->
            val prop = d.get("prop_id")?.asInt ?: 0
            val g = (gift(prop) ?: propDef(prop))?.deepCopy()
            if (state.user(id) == null) Reply(15001, "login expired", null)
            else if (g == null) Reply(10001, "no such prop", null)
            else Reply(OK, "ok", g.apply {
                addProperty("count", backpacks[id!!]?.get(prop) ?: 0)
                if (!has("prop_gift")) add("prop_gift", com.google.gson.JsonParser.parseString("""{"expire_time":0,"func_type":0,"enable_give":1}"""))
            })
        }
        // The animation files of the gifts that have one (an "animate_resource_url" in the data file).
        server.handle("Wallet.PropResourceV2") { _, _ ->
            Reply(OK, "ok", mapOf("prop_resources" to state.list("roomplay_gifts").filter { it.has("animate_resource_url") }.map { resource(it) }))
        }
        server.handle("Room.Rankings") { id, _ ->
            server.signed(id) {
                mapOf("rankings" to roomScores.entries.filter { server.rooms.rooms[it.key] != null }.map { it.key to it.value.values.sum() }.sortedByDescending { it.second }
                    .mapIndexed { i, (room, score) -> ranking(room, score, i + 1) })
            }
        }
        server.handle("v2.RoomServiceV2.VoiceChangerList") { id, _ ->
            server.signed(id) { me ->
                mapOf("room_list" to state.list("roomplay_voice_changers").map {
                    mapOf("code" to it.str("code"), "name" to it.str("name"), "noble_requirement" to it.get("noble_requirement").asInt,
                        "is_meet_requirement" to (it.get("noble_requirement").asInt == 0), "current_voice_changer" to (voiceChangers[me] == it.str("code")))
                })
            }
        }
        server.handle("v2.RoomServiceV2.VoiceChangerSelect") { id, d ->
            server.signed(id) { me -> if (d.get("enable")?.asBoolean != false) voiceChangers[me] = d.str("voice_id") else voiceChangers.remove(me); null }
        }
        server.handle("RoomService.GameList") { id, _ -> server.signed(id) { mapOf("list" to state.list("roomplay_games")) } }
        server.handle("Admin.BriefReason") { id, _ ->
            if (state.user(id)?.get("permission") != 1) Reply(10403, "not an admin", null)
            else Reply(OK, "ok", mapOf("reason" to state.list("roomplay_admin_reasons").map { it.str("text") }))
        }
        server.handle("Admin.Rains") { id, _ ->
            if (state.user(id)?.get("permission") != 1) Reply(10403, "not an admin", null)
            else Reply(OK, "ok", mapOf("rains" to rainDefs().map { mapOf("id" to it.get("id").asInt, "name" to it.str("name")) }))
        }
        server.handle("Admin.RainTrigger") { id, d -> admin(id, "Admin.RainTrigger", d) }
        server.handle("Rain.Info") { id, d -> withRain(id, d) { _, r -> detail(r) } }
        server.handle("Rain.Join") { id, d -> withRain(id, d) { me, r -> r.joined.add(me); null } }
        server.handle("Rain.Open") { id, d -> withRain(id, d) { me, r -> open(r, me, d.str("code")) } }
        server.handle("Rain.Income") { id, d -> withRain(id, d) { me, r -> mapOf("stuffs" to r.got[me].orEmpty()) } }
        server.handle("Rain.Result") { id, d ->
            withRain(id, d) { me, r ->
                val rank = r.got.entries.sortedByDescending { e -> e.value.sumOf { it["price"] as Int } }
                mapOf("rain_id" to r.id, "joined" to (me in r.joined), "mine" to mapOf("user" to basic(me), "stuffs" to r.got[me].orEmpty()),
                    "rank" to rank.mapIndexed { i, e -> mapOf("ranking" to i + 1, "user" to basic(e.key), "stuffs" to e.value) })
            }
        }
        // Barrage: the day's free messages first ("roomplay_barrage" in the data file), then each costs coins (17000 when short).
        server.handle("Barrage.FreeCount") { id, _ -> server.signed(id) { me -> mapOf("count" to freeBarrage(me)) } }
        server.handle("Send.Barrage") { id, d -> if (state.user(id) == null) Reply(15001, "login expired", null) else barrage(id!!, d) }
        // Mystic visitors: who asked to see whom, and who showed themselves in a room.
        server.handle("v1.mysteryMan.curious") { id, d ->
            server.signed(id) { me ->
                val visitor = d.str("identity")
                if (visitor.isNotEmpty() && visitor != me) curious.getOrPut(visitor) { ConcurrentHashMap.newKeySet() }.add(me)
                mapOf("num" to curious[visitor.ifEmpty { me }].orEmpty().size)
            }
        }
        server.handle("v1.mysteryMan.curiousList") { id, _ -> server.signed(id) { me -> mapOf("num" to curious[me].orEmpty().size) } }
        server.handle("v1.mysteryMan.show") { id, d -> server.signed(id) { me -> shown.getOrPut(d.str("room_id")) { ConcurrentHashMap.newKeySet() }.add(me); null } }
        // PK: nothing the app calls starts one, so there is never a PK to show, answer, end or restart.
        listOf("RoomPKService.Info", "RoomPKService.Response", "RoomPKService.EndPk", "RoomPKService.Restart").forEach { name ->
            server.handle(name) { id, _ -> if (state.user(id) == null) Reply(15001, "login expired", null) else Reply(10001, "no pk in progress", null) }
        }
        // An admin's room actions: only a user whose record says "permission": 1 (what the app reads as admin) may take them.
        listOf("Admin.RoomAlarm", "Admin.SetRoomPermission", "Admin.ClearRoomHeat", "Admin.ResetRoomTopic", "Admin.CloseRoom",
            "Admin.KickoutRoom", "Admin.ForbidEnterRoom", "Admin.ForbidCreateRoom", "Admin.BanAccount", "Admin.ForbidSayHi",
            "Admin.ResetRoomAnnouncement").forEach { name ->
            server.handle(name) { id, d -> admin(id, name, d) }
        }
    }

    // ---- mini games, convenes, mic emojis ----

    /** A room's mini game: the chosen "roomplay_games" entry, its round id, who sits on which seat (0 first), who leads, who loaded it. */
    class Game(val def: JsonObject, val round: String) {
        @Volatile var status = 0 // 0 waiting for players, 1 being played
        @Volatile var leader: String? = null
        val seats = ConcurrentHashMap<Int, String>()
        val loaded: MutableSet<String> = ConcurrentHashMap.newKeySet()
        fun max() = def.get("quantity_max")?.asInt ?: 2
        fun min() = def.get("quantity_min")?.asInt ?: 2
    }

    // Room id -> the mini game open in it.
    val games = ConcurrentHashMap<String, Game>()
    // Identity + day -> global convenes used; room id + identity -> the friends invited to that room's game.
    val summonsUsed = ConcurrentHashMap<String, Int>()
    val summonInvites = ConcurrentHashMap<String, MutableSet<String>>()
    // Room id -> mic emojis launched there, in order: identity and emoji id.
    val micEmojis = ConcurrentHashMap<String, MutableList<Pair<String, Int>>>()
    private var rounds = 0

    init {
        // One interface for both switches: with a mini_game_id it opens or closes that game, without one it sets the room's play type.
        server.handle("RoomService.GameSwitch") { id, d -> inRoom(id, null) { me, room -> switchGame(me, room, d) } }
        server.handle("RoomService.gameInfo") { id, d -> inRoom(id, d) { me, room -> game(room)?.let { info(room, it, me) } ?: Reply(14010, "no game is open in this room", null) } }
        server.handle("RoomService.joinGame") { id, d -> inRoom(id, d) { me, room -> withGame(room) { joinGame(me, it, d.get("seat_no")?.takeIf { s -> !s.isJsonNull }?.asInt) } } }
        server.handle("RoomService.exitGame") { id, d ->
            inRoom(id, d) { me, room -> withGame(room) { g -> if (me !in g.seats.values) Reply(14011, "you are not in the game", null) else { leaveGame(g, me); null } } }
        }
        server.handle("RoomService.removeGameUser") { id, d ->
            inRoom(id, d) { me, room ->
                withGame(room) { g ->
                    val who = d.str("identity")
                    when {
                        me != g.leader && !server.rooms.canManage(room, me) -> Reply(14012, "only the game's leader can remove a player", null)
                        g.status == 1 -> Reply(14010, "the game has started", null)
                        who !in g.seats.values -> Reply(14011, "not in the game", null)
                        else -> { leaveGame(g, who); null }
                    }
                }
            }
        }
        server.handle("RoomService.startGame") { id, d ->
            inRoom(id, d) { me, room ->
                withGame(room) { g ->
                    when {
                        g.status == 1 -> Reply(14010, "the game has started", null)
                        me != g.leader -> Reply(14012, "only the game's leader can start it", null)
                        g.seats.size < g.min() -> Reply(14016, "at least ${g.min()} players are needed", null)
                        else -> { g.status = 1; info(room, g, me) }
                    }
                }
            }
        }
        // The game's page loads: asked for the room's open game only; loadSucceed records who has it loaded.
        server.handle("RoomService.loadGame") { id, d ->
            inRoom(id, d) { me, room ->
                val g = game(room)
                if (g == null || g.def.str("ext_info") != d.str("game_id")) Reply(14010, "this game is not open in the room", null) else null
            }
        }
        server.handle("RoomService.loadSucceed") { id, d -> inRoom(id, d) { me, room -> withGame(room) { it.loaded.add(me); null } } }
        // Convening players for the room's game: a few global convenes a day, and private invites to friends, once each.
        server.handle("GameService.SummonInfo") { id, d ->
            inRoom(id, d) { me, room ->
                mapOf("global_limit" to summonLimit(), "global_remaining" to summonLimit() - (summonsUsed[summonKey(me)] ?: 0),
                    "private_invited_identities" to summonInvites[room.str("room_id") + "|" + me].orEmpty().toList())
            }
        }
        server.handle("GameService.Summon") { id, d ->
            inRoom(id, d) { me, _ ->
                if ((summonsUsed[summonKey(me)] ?: 0) >= summonLimit()) Reply(17001, "no convenes left today", null)
                else { summonsUsed.merge(summonKey(me), 1, Int::plus); null }
            }
        }
        server.handle("GameService.SummonPrivateInvite") { id, d ->
            inRoom(id, d) { me, room ->
                val who = d.str("identity")
                val invited = summonInvites.getOrPut(room.str("room_id") + "|" + me) { ConcurrentHashMap.newKeySet() }
                if (state.users[who] == null || who == me) Reply(10001, "no such user", null)
                else if (!invited.add(who)) Reply(10001, "already invited", null) else null
            }
        }
        // Mic emojis ("roomplay_mic_emojis"): one on a seat shows one to the room; the room's IM group hears it.
        server.handle("v1.RoomService.micEmoji") { id, _ -> server.signed(id) { me -> mapOf("emojis" to state.list("roomplay_mic_emojis").map { emoji(it, me) }) } }
        server.handle("v1.RoomService.launchMicEmoji") { id, d ->
            inRoom(id, d) { me, room ->
                val e = state.list("roomplay_mic_emojis").firstOrNull { it.get("emoji_id").asInt == d.get("id")?.asInt }
                when {
                    server.rooms.seats(room).none { it["identity"] == me } -> Reply(14011, "take a seat first", null)
                    e == null || emoji(e, me)["is_meet_requirement"] != true -> Reply(10001, "this emoji is not yours to use", null)
                    else -> {
                        micEmojis.getOrPut(room.str("room_id")) { java.util.concurrent.CopyOnWriteArrayList() }.add(me to e.get("emoji_id").asInt)
                        val msg = mapOf("type" to 41, "data" to mapOf("emoji_id" to e.get("emoji_id").asInt, "emoji_effect_url" to e.str("effect_url"), "from_account" to me))
                        com.tencent.imsdk.v2.LocalImServer.postToGroup(room.str("room_id"), me, com.google.gson.Gson().toJson(msg).toByteArray())
                        null
                    }
                }
            }
        }
    }

    /** Runs [block] for a signed-in caller in an open room: the one named by room_id, or (d == null) the one the caller is in. */
    private fun inRoom(id: String?, d: JsonObject?, block: (String, MutableMap<String, Any?>) -> Any?): Reply {
        if (state.user(id) == null) return Reply(15001, "login expired", null)
        val room = (if (d == null) server.rooms.rooms.values.firstOrNull { server.rooms.open(it) && id in server.rooms.members(it) }
            else server.rooms.rooms[d.str("room_id")]?.takeIf { server.rooms.open(it) }) ?: return Reply(14010, "the room does not exist", null)
        if (id !in server.rooms.members(room)) return Reply(14010, "enter the room first", null)
        val out = block(id!!, room)
        return out as? Reply ?: Reply(OK, "ok", out)
    }

    /** The room's game; players who have left the room leave the game, and a game played by too few ends. */
    private fun game(room: Map<String, Any?>): Game? {
        val g = games[room.str("room_id")] ?: return null
        g.seats.values.filter { it !in server.rooms.members(room) }.forEach { leaveGame(g, it) }
        return g
    }

    private fun withGame(room: Map<String, Any?>, block: (Game) -> Any?): Any? {
        val g = game(room) ?: return Reply(14010, "no game is open in this room", null)
        return block(g)
    }

    private fun switchGame(me: String, room: MutableMap<String, Any?>, d: JsonObject): Any? {
        if (!server.rooms.canManage(room, me)) return Reply(14012, "only the room's owner or a host can switch games", null)
        val open = d.get("open")?.asBoolean == true
        val gameId = d.str("mini_game_id")
        val def = state.list("roomplay_games").firstOrNull { it.str("ext_info") == gameId }
        val roomId = room.str("room_id")
        when {
            open && games[roomId]?.status == 1 -> return Reply(14010, "a game is being played in this room", null)
            gameId.isNotEmpty() && def == null -> return Reply(10001, "no such game", null)
            open && def?.get("is_vip")?.asInt == 1 && !server.wallet.isVip(me) -> return Reply(16006, "this game is for VIP members", null)
        }
        games.remove(roomId)
        room["game_info"] = null
        // A play turned off leaves the room with none, as before it (the app reads 0 as a play of its own, PK).
        val play = if (open) d.get("type")?.asInt else null
        if (room["play"] == 3 && play != 3) server.rooms.clearQueue(room)
        room["play"] = play
        if (open && def != null) {
            games[roomId] = Game(def, "game-$roomId-${++rounds}")
            room["game_info"] = mapOf("eager_load" to 1, "current_mini_game_id" to gameId, "game_img" to def.str("game_img"), "background" to def.str("background"),
                "wait_seconds" to 0, "load_required" to 1, "show_time" to 0)
        }
        room["version"] = (room["version"] as Int) + 1
        return null
    }

    private fun joinGame(me: String, g: Game, seat: Int?): Any? {
        val at = seat ?: (0 until g.max()).firstOrNull { it !in g.seats.keys }
        return when {
            g.status == 1 -> Reply(14010, "the game has started", null)
            at == null || at !in 0 until g.max() -> Reply(14015, "the game is full", null)
            g.seats[at] != null && g.seats[at] != me -> Reply(14015, "the seat is taken", null)
            else -> {
                g.seats.entries.removeIf { it.value == me }
                g.seats[at] = me
                if (g.leader == null) g.leader = me
                null
            }
        }
    }

    /** Takes [who] out of the game: the next seated player leads; a game played by too few ends, and a new round waits. */
    private fun leaveGame(g: Game, who: String) {
        g.seats.entries.removeIf { it.value == who }
        g.loaded.remove(who)
        if (g.leader == who) g.leader = g.seats.entries.minByOrNull { it.key }?.value
        if (g.status == 1 && g.seats.size < g.min()) g.status = 0
    }

    /** The game as RoomMiniGameInfo reads it, for [me]: role 1 leads, 2 plays, 0 watches. */
    private fun info(room: Map<String, Any?>, g: Game, me: String) = mapOf(
        "app_id" to 1, "status" to g.status, "token" to gameToken(me), "game_config" to g.def, "game_room_id" to g.round,
        "game_role" to when (me) { g.leader -> 1; in g.seats.values -> 2; else -> 0 },
        "game_user_list" to g.seats.entries.sortedBy { it.key }.map { (seat, who) ->
            mapOf("member" to server.rooms.member(room, who), "seat_no" to seat, "is_leader" to if (who == g.leader) 1 else 0)
        },
        "is_limit" to (g.seats.size >= g.max()),
    )

    /** A game engine token as the engine reads it: a two-letter version, then Base64 of its expiry (seconds, 8 bytes big-endian) and whose it is. */
    private fun gameToken(me: String) = "04" + java.util.Base64.getEncoder().encodeToString(
        java.nio.ByteBuffer.allocate(8).putLong(System.currentTimeMillis() / 1000 + 86400).array() + me.toByteArray())

    private fun summonLimit() = state.data.getAsJsonObject("roomplay_summon")?.get("global_per_day")?.asInt ?: 0
    private fun summonKey(me: String) = me + "|" + java.time.LocalDate.now()

    private fun emoji(e: JsonObject, me: String) = mapOf("emoji_id" to e.get("emoji_id").asInt, "emoji_name" to e.str("emoji_name"),
        "thumbnail_url" to e.str("thumbnail_url"), "is_meet_requirement" to (server.wallet.nobleLevel(me) >= e.get("noble_requirement").asInt))

    // Identity -> who asked to see that mystic visitor; room id -> mystic visitors who showed themselves there.
    val curious = ConcurrentHashMap<String, MutableSet<String>>()
    val shown = ConcurrentHashMap<String, MutableSet<String>>()
    // Identity -> day -> barrage messages sent that day.
    val barrages = ConcurrentHashMap<String, MutableMap<String, Int>>()

    private fun barrageRule(key: String) = state.data.getAsJsonObject("roomplay_barrage")?.get(key)?.asInt ?: 0

    private fun freeBarrage(me: String) = (barrageRule("free_per_day") - (barrages[me]?.get(java.time.LocalDate.now().toString()) ?: 0)).coerceAtLeast(0)

    private fun barrage(me: String, d: JsonObject): Reply {
        if (d.str("content").isEmpty()) return Reply(10001, "empty message", null)
        if (freeBarrage(me) <= 0) {
            val price = barrageRule("price").toLong()
            if ((state.coins[me] ?: 0L) < price) return Reply(17000, "not enough coins", null)
            state.coins.merge(me, -price, Long::plus)
        }
        barrages.getOrPut(me) { ConcurrentHashMap() }.merge(java.time.LocalDate.now().toString(), 1, Int::plus)
        // The room's members see it: a barrage (type 9) into the room's IM group.
        server.rooms.rooms[d.str("room_id")]?.let { room ->
            server.rooms.post(room, me, 9, mapOf("type" to if (d.get("is_gift")?.asBoolean == true) 1 else 0, "barrage" to d.str("content"),
                "room_id" to d.str("room_id"), "sender" to server.rooms.member(room, me)))
        }
        return Reply(OK, "ok", null)
    }

    // The admin actions taken, in order: interface, admin, request.
    val adminActions = java.util.concurrent.CopyOnWriteArrayList<Triple<String, String, JsonObject>>()

    private fun admin(id: String?, name: String, d: JsonObject): Reply {
        val me = state.user(id) ?: return Reply(15001, "login expired", null)
        if (me["permission"] != 1) return Reply(10403, "not an admin", null)
        adminActions.add(Triple(name, id!!, d))
        val room = d.str("room_id")
        when (name) {
            "Admin.ClearRoomHeat" -> roomScores.remove(room)
            "Admin.CloseRoom" -> server.rooms.rooms[room]?.set("room_status", 0)
            "Admin.ResetRoomTopic" -> server.rooms.rooms[room]?.set("room_topic", "")
            "Admin.ResetRoomAnnouncement" -> server.rooms.rooms[room]?.set("announcement", "")
            "Admin.RainTrigger" -> {
                val def = rainDefs().firstOrNull { it.get("id").asInt == d.get("rain_id")?.asInt }
                    ?: return Reply(10001, "no such rain", null)
                val pool = def.getAsJsonArray("stuffs").flatMap { st -> List(st.asJsonObject.get("count").asInt) { st.asJsonObject.get("gift_id").asInt } }
                val rain = Rain("rain-${rains.size + 1}", room, def, System.currentTimeMillis() / 1000 + 60, pool.toMutableList(),
                    List(pool.size) { java.util.UUID.randomUUID().toString().take(8) }.toMutableList())
                rains[rain.id] = rain
                // The room names its rain, so those in it open the rain's screen.
                server.rooms.rooms[room]?.let { it["rain_id"] = rain.id; it["version"] = (it["version"] as Int) + 1 }
            }
            "Admin.KickoutRoom" -> {
                server.rooms.members[room]?.remove(d.str("user_id"))
                server.rooms.kicked.getOrPut(room) { ConcurrentHashMap.newKeySet() }.add(d.str("user_id"))
            }
        }
        return Reply(OK, "ok", null)
    }

    /** A red packet rain an admin started in a room: its pool of gift ids, the codes still unopened, and what each user grabbed. */
    class Rain(val id: String, val room: String, val def: JsonObject, val start: Long, val pool: MutableList<Int>, val codes: MutableList<String>) {
        val joined: MutableSet<String> = ConcurrentHashMap.newKeySet()
        val got = ConcurrentHashMap<String, MutableList<Map<String, Any?>>>()
    }

    // Rain id -> the rain.
    val rains = ConcurrentHashMap<String, Rain>()

    private fun withRain(id: String?, d: JsonObject, block: (String, Rain) -> Any?): Reply {
        if (state.user(id) == null) return Reply(15001, "login expired", null)
        val rain = rains[d.str("rain_id")] ?: return Reply(10001, "no such rain", null)
        return Reply(OK, "ok", block(id!!, rain))
    }

    private fun detail(r: Rain) = mapOf("local_rain_id" to r.id, "start_time" to r.start, "duration" to r.def.get("duration").asInt,
        "codes" to r.codes.toList(), "material" to r.def.get("material"), "stuffs" to r.pool.distinct().map { stuff(it, r.pool.count { p -> p == it }) })

    private fun stuff(giftId: Int, count: Int): Map<String, Any?> {
        val g = gift(giftId) ?: propDef(giftId)
        return mapOf("cat" to 1, "gift_id" to giftId, "name" to g?.str("name"), "pic" to g?.str("panel_pic"), "price" to (g?.get("price")?.asInt ?: 0), "count" to count)
    }

    /** Opening a packet with an unused code takes one gift out of the pool into the user's backpack; an empty pool is a miss. */
    @Synchronized
    private fun open(r: Rain, me: String, code: String): Map<String, Any?> {
        if (!r.codes.remove(code) || r.pool.isEmpty()) return mapOf("hit" to false, "limit" to r.pool.isEmpty(), "stuff" to null)
        val giftId = r.pool.removeAt(0)
        backpacks.getOrPut(me) { ConcurrentHashMap() }.merge(giftId, 1, Int::plus)
        val got = stuff(giftId, 1)
        r.got.getOrPut(me) { java.util.concurrent.CopyOnWriteArrayList() }.add(got)
        return mapOf("hit" to true, "limit" to false, "stuff" to got)
    }

    private fun basic(id: String) = state.user(id).let { mapOf("identity" to id, "head_url" to it?.get("head_url")?.toString().orEmpty(), "nation_flag" to "") }

    private fun gift(id: Int): JsonObject? = state.list("roomplay_gifts").firstOrNull { it.get("id").asInt == id }

    // Props ("roomplay_props": gifts with their "prop_gift" info) come as the prizes of the prop rains ("roomplay_prop_rains").
    private fun propDef(id: Int): JsonObject? = state.list("roomplay_props").firstOrNull { it.get("id").asInt == id }
    private fun funcType(p: JsonObject?) = p?.getAsJsonObject("prop_gift")?.get("func_type")?.asInt ?: 0
    private fun rainDefs() = state.list("roomplay_rains") + state.list("roomplay_prop_rains")

    /** The relations a relation prop goes on: any of [me]'s (func_type 3), or the love manor's couple, a relation of a "manor_types" kind (4). */
    fun shipsOf(me: String, type: Int): List<ProfileApi.Relation> {
        val manor = state.data.getAsJsonObject("relations")?.str("manor_types").orEmpty().split(",")
        return server.profiles.relationsOf(me).filter { type == 3 || type == 4 && it.type.toString() in manor }
    }

    /** A relation as RelationShipInfo and ManorLoveShipInfo read it, with the ring a love prop put on it. */
    private fun ship(r: ProfileApi.Relation) = mapOf("id" to r.id, "relationship_id" to r.id, "user" to server.profiles.relationUser(r.user),
        "related_user" to server.profiles.relationUser(r.related), "title_id" to r.titleId, "related_title_id" to r.relatedTitleId, "ranking" to r.ranking,
        "ct" to r.time, "ringInfo" to (rings[r.id] ?: mapOf("id" to 0, "resource_pic" to "", "resource" to "")),
        "gift" to state.data.getAsJsonObject("relations")?.getAsJsonArray("types")?.map { it.asJsonObject }?.firstOrNull { it.get("id").asInt == r.type }?.getAsJsonArray("gifts")?.firstOrNull())

    private fun sendGift(me: String, d: JsonObject): Reply {
        val gift = gift(d.get("gift_id")?.asInt ?: 0) ?: return Reply(10001, "no such gift", null)
        val giftId = gift.get("id").asInt
        val receivers = d.getAsJsonArray("receivers")?.map { it.asString }.orEmpty().filter { state.users[it] != null }
        if (receivers.isEmpty()) return Reply(10001, "no receiver", null)
        val count = (d.get("count")?.asInt ?: 1).coerceAtLeast(1)
        val price = gift.get("price").asLong
        var left = count
        if (d.get("is_backpack")?.asBoolean == true) {
            val bag = backpacks[me] ?: return Reply(17000, "not enough props", null)
            val has = bag[giftId] ?: 0
            if (has < count * receivers.size) return Reply(17000, "not enough props", null)
            left = has - count * receivers.size
            bag[giftId] = left
        } else {
            val cost = price * count * receivers.size
            // 17000: not enough coins, as the app's coin checks read it.
            if ((state.coins[me] ?: 0L) < cost) return Reply(17000, "not enough coins", null)
            state.coins.merge(me, -cost, Long::plus)
            d.str("room_id").takeIf { it.isNotEmpty() }?.let { roomScores.getOrPut(it) { ConcurrentHashMap() }.merge(me, cost, Long::plus) }
        }
        receivers.forEach { r ->
            state.beans.merge(r, price * count, Long::plus)
            giftWall.getOrPut(r) { ConcurrentHashMap() }.merge(giftId.toString(), count, Int::plus)
        }
        return Reply(OK, "ok", mapOf("id" to giftId, "num" to left, "replace" to null))
    }

    private fun resource(g: JsonObject) = mapOf("prop_id" to g.get("id").asInt, "cat" to g.get("cat").asInt, "count" to 1, "url" to g.str("animate_resource_url"), "ver" to 1)

    /**
     * A gift sent in a room ([d] the request of Wallet.SendGift, taken): its gift notice (62) into the room's IM group from the
     * server's notice account, as RoomGiftNotice reads it, with its styles: the drawer (1 from the room config's animation
     * limit, room_gift_send_msg_prize, up; 0 below it) and the chat row (10).
     */
    private fun roomGiftSent(me: String, d: JsonObject) {
        val room = server.rooms.rooms[d.str("room_id")]?.takeIf { server.rooms.open(it) } ?: return
        val gift = gift(d.get("gift_id")?.asInt ?: 0) ?: return
        val count = (d.get("count")?.asInt ?: 1).coerceAtLeast(1)
        val price = gift.get("price").asInt
        val limit = state.data.getAsJsonObject("rooms_config")?.get("room_gift_send_msg_prize")?.asInt ?: 0
        val receivers = d.getAsJsonArray("receivers")?.map { it.asString }.orEmpty().filter { state.users[it] != null }
        val notice = mapOf("room_id" to room.str("room_id"), "sender" to server.rooms.member(room, me), "recipients" to receivers.map { server.rooms.member(room, it) },
            // One combo is one gift sent again by the same batter (the app keeps its batter id across gifts).
            "combo_id" to "${d.str("batter_id").ifEmpty { me }}-${gift.get("id").asInt}", "tag_type" to 0,
            "gift" to mapOf("id" to gift.get("id").asInt, "name" to gift.str("name"), "anim_id" to gift.get("id").asInt, "panel_pic" to gift.str("panel_pic"),
                "count" to count, "serial_number" to (d.get("batter_count")?.asInt ?: 0) + 1, "price" to price, "version" to (gift.get("version")?.asInt ?: 0),
                "resources" to if (gift.has("animate_resource_url")) listOf(resource(gift)) else null))
        server.rooms.post(room, "7777", 62, notice, listOf(if (price * count >= limit) 1 else 0, 10))
    }

    /** Gives backpack props to another user: they leave the giver's backpack and enter the receiver's. */
    private fun giveProp(me: String, d: JsonObject): Reply {
        val to = d.str("identity")
        val prop = d.get("prop_id")?.asInt ?: 0
        val num = (d.get("num")?.asInt ?: 1).coerceAtLeast(1)
        val bag = backpacks[me]
        val has = bag?.get(prop) ?: 0
        if (state.users[to] == null || to == me) return Reply(10001, "no such user", null)
        if (bag == null || has < num) return Reply(17000, "not enough props", null)
        bag[prop] = has - num
        backpacks.getOrPut(to) { ConcurrentHashMap() }.merge(prop, num, Int::plus)
        return Reply(OK, "ok", mapOf("func_type" to 0, "count" to has - num, "message" to "ok", "prop_id" to prop, "expire_time" to 0))
    }

    private fun ranking(room: String, score: Long, place: Int): Map<String, Any?> {
        val owner = roomOwner(room)
        val user = state.user(owner)
        return mapOf("room_id" to room, "room_topic" to roomTopic(room), "owner_identity" to owner.orEmpty(),
            "nick_name" to user?.get("nick_name")?.toString().orEmpty(), "head_url" to user?.get("head_url")?.toString().orEmpty(),
            "score" to score.toDouble(), "level" to 0, "ranking" to place, "interact_num" to 0)
    }

    // The room's owner and topic, as the rooms part keeps them.
    private fun roomOwner(room: String): String? = server.rooms.rooms[room]?.get("owner_identity")?.toString()
    private fun roomTopic(room: String): String = server.rooms.rooms[room]?.get("room_topic")?.toString().orEmpty()
}

private fun Map<String, Any?>.str(key: String) = this[key]?.toString().orEmpty()
