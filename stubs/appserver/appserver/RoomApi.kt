// Stand-in for the app's server: voice rooms (list, create, enter, members, managers, mic seats, messages).
package appserver

import appserver.AppServer.Companion.OK
import appserver.AppServer.Reply
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.tencent.imsdk.v2.LocalImServer
import java.util.concurrent.ConcurrentHashMap

/**
 * Shape for other parts (read through server.rooms):
 *  rooms: room id -> the room's own fields, as the app's RoomInfo reads them: "room_id",
 *         "owner_identity", "room_topic", "room_type_id", "room_type", "interest_tag_id",
 *         "interest_tag", "permission", "announcement", "room_status" (1 open, 0 closed),
 *         "version" (moves on every change), "group" (bound group id or null), "create_time",
 *         "close_time" (seconds), "share_identity" (who shares the screen, or null), "play" (the play on: 3 karaoke, 4 love
 *         seats, a game's type; none, null, when no play is on: the app reads 0 as PK), "pause_status" (1 while applies are paused).
 *  members: room id -> identities now in the room, in order of entering.
 *  managers: room id -> identities the owner made managers (hosts).
 *  forbidden: room id -> identities kept from speaking (shown as chat_banned; for the admin actions to fill);
 *  kicked: room id -> identities kicked out (they cannot enter again).
 *  seats: room id -> the mic seats in order (seat 1 first), each "identity" (or null), "lock", "mute", "camera_off" (booleans);
 *         in a room whose "play" is 4, a love room, the two lowest seated are the lover seats (love_room_info);
 *         applies: room id -> identities asking for a seat; invites: room id -> invited identities.
 *  visits: room id -> every identity that ever entered (the finished page's stats).
 *  queues: room id -> the karaoke queue (identities; in a room whose "play" is 3, karaoke, the first one sings).
 *  hidden: identity -> rooms that user took out of their room lists.
 * A room's messages live in the IM stand-in's group of the room's id ({type, data} custom messages, type 105 a text);
 * the server posts its own notices there too (37 an invitation to a seat), and answers a room's history from it.
 * Data from data.json: rooms_tags (the rooms tab's tags), rooms_types (types with their tags), rooms_topics,
 * rooms_config (the server's room settings, see config()).
 */
class RoomApi(private val server: AppServer) {
    private val state = server.state
    val rooms = ConcurrentHashMap<String, MutableMap<String, Any?>>()
    val members = ConcurrentHashMap<String, MutableList<String>>()
    val managers = ConcurrentHashMap<String, MutableSet<String>>()
    val forbidden = ConcurrentHashMap<String, MutableSet<String>>()
    val kicked = ConcurrentHashMap<String, MutableSet<String>>()
    val seats = ConcurrentHashMap<String, MutableList<MutableMap<String, Any?>>>()
    val applies = ConcurrentHashMap<String, MutableSet<String>>()
    val invites = ConcurrentHashMap<String, MutableSet<String>>()
    val visits = ConcurrentHashMap<String, MutableSet<String>>()
    val queues = ConcurrentHashMap<String, MutableList<String>>()
    val hidden = ConcurrentHashMap<String, MutableSet<String>>()

    init {
        server.handle("v1.RoomService.Config") { _, _ -> Reply(OK, "ok", config()) }
        server.handle("Room.tag") { _, _ -> Reply(OK, "ok", mapOf("list" to state.list("rooms_tags"))) }
        server.handle("v2.RoomServiceV2.RoomTypeList") { _, _ -> Reply(OK, "ok", mapOf("list" to state.list("rooms_types"))) }
        server.handle("v1.Room.Topic") { _, _ -> Reply(OK, "ok", mapOf("list" to state.list("rooms_topics"))) }
        server.handle("Room.Realname.Auth") { id, _ -> server.signed(id) { mapOf("status" to 0) } }
        server.handle("V5.Room.List") { id, d -> server.signed(id) { me -> list(me, d) } }
        server.handle("V5.Room.ListInfo") { id, d ->
            server.signed(id) {
                val ids = d.getAsJsonArray("rooms")?.map { it.asJsonObject.str("room_id") }.orEmpty()
                mapOf("rooms" to ids.mapNotNull { rooms[it] }.filter { open(it) }.map { item(it) },
                    "closed" to ids.filter { rooms[it]?.let(::open) != true })
            }
        }
        server.handle("RoomService.RandomRoom") { id, d -> server.signed(id) { me -> mapOf("room_id" to random(me, d.str("code"))) } }
        server.handle("v2.RoomService.ExistRoom") { id, _ ->
            server.signed(id) { me ->
                val room = ownRoom(me)
                if (room == null) emptyMap<String, Any?>()
                else mapOf("room_id" to room["room_id"], "room_topic" to room["room_topic"], "member_num" to members(room).size)
            }
        }
        server.handle("v2.RoomService.CreateRoom") { id, d -> if (state.user(id) == null) expired() else create(id!!, d) }
        server.handle("v2.RoomService.JoinRoom") { id, d -> if (state.user(id) == null) expired() else join(id!!, d.str("room_id"), d.str("password")) }
        server.handle("v2.RoomService.RoomDetail") { id, d -> withRoom(id, d) { me, room -> roomData(room, me) } }
        server.handle("v2.RoomService.LeaveRoom") { id, d -> withRoom(id, d) { me, room -> leave(room, me); null } }
        server.handle("v2.RoomService.DismissRoom") { id, d ->
            withRoom(id, d) { me, room -> if (room["owner_identity"] != me) notAllowed() else { close(room); null } }
        }
        // A room's stats, also once it is closed (the finished page reads them after the dismiss).
        server.handle("v2.RoomService.RoomSnapShot") { id, d ->
            rooms[d.str("room_id")]?.let { room -> server.signed(id) { snapshot(room) } } ?: Reply(14010, "the room does not exist", null)
        }
        server.handle("v2.RoomServiceV2.BatchGetRoomInfo") { id, d ->
            server.signed(id) { me -> mapOf("room_list" to d.getAsJsonArray("room_ids")?.mapNotNull { rooms[it.asString] }.orEmpty().map { info(it, me) }) }
        }
        server.handle("v2.RoomServiceV2.InteractingRoom") { id, d ->
            server.signed(id) { me ->
                val who = d.str("user_id").ifEmpty { me }
                mapOf("room" to roomOf(who)?.let { info(it, me) })
            }
        }
        server.handle("v2.RoomService.EditRoomTopic") { id, d ->
            withRoom(id, d) { me, room ->
                if (!canManage(room, me)) notAllowed() else { room["room_topic"] = d.str("topic"); bump(room); mapOf("topic" to room["room_topic"]) }
            }
        }
        server.handle("Room.SetInterestTag") { id, d ->
            server.signed(id) { me ->
                val room = ownRoom(me) ?: return@signed null
                val tag = d.get("tag_id")?.asInt
                state.list("rooms_types").firstOrNull { t -> t.getAsJsonArray("tag_list").any { it.asJsonObject.get("id").asInt == tag } }?.let { type ->
                    room["room_type_id"] = type.get("id").asInt; room["room_type"] = type.str("name")
                    room["interest_tag_id"] = tag; room["interest_tag"] = tagName(tag); bump(room)
                }
                null
            }
        }
        server.handle("Room.SetPermission") { id, d ->
            withRoom(id, d) { me, room -> if (!canManage(room, me)) notAllowed() else { room["permission"] = d.get("permission")?.asInt ?: 1; bump(room); null } }
        }
        server.handle("RoomAnnouncement.Get") { id, _ ->
            server.signed(id) { me -> ownRoom(me)?.let { mapOf("announcement" to it["announcement"], "status" to 1) } }
        }
        server.handle("RoomAnnouncement.Submit") { id, d ->
            server.signed(id) { me -> ownRoom(me)?.let { it["announcement"] = d.str("content"); bump(it) }; null }
        }
        // Members and who manages whom.
        server.handle("v2.RoomServiceV2.MemberList") { id, d ->
            withRoom(id, d) { _, room ->
                mapOf("member_num" to members(room).size, "apply_interact_num" to applies(room).size,
                    "audience" to members(room).reversed().map { mapOf("identity" to it, "nation_flag" to "", "head_url" to (state.user(it)?.get("head_url") ?: "")) })
            }
        }
        server.handle("v2.RoomService.MemberList") { id, d ->
            server.signed(id) { me ->
                val room = rooms.values.firstOrNull { open(it) && me in members(it) }
                val all = room?.let { r -> members(r).map { member(r, it) } }.orEmpty()
                val size = d.get("size")?.asInt ?: 20
                val page = d.get("page")?.asInt ?: 1
                mapOf("interact_num" to (room?.let { seated(it).size } ?: 0), "watching_num" to all.size,
                    "apply_interact_num" to (room?.let { applies(it).size } ?: 0),
                    "member_list" to all.drop((page - 1).coerceAtLeast(0) * size).take(size))
            }
        }
        server.handle("v2.RoomServiceV2.MemberDetail") { id, d -> withRoom(id, d) { _, room -> mapOf("member" to member(room, d.str("identity"))) } }
        server.handle("v2.RoomServiceV2.SetHost") { id, d ->
            withRoom(id, d) { me, room ->
                val who = d.str("identity")
                if (room["owner_identity"] != me || who == me) notAllowed()
                else { if (d.get("is_host")?.asBoolean == true) managers(room) += who else managers(room) -= who; bump(room); null }
            }
        }
        server.handle("v2.RoomService.KickOut") { id, d ->
            withRoom(id, d) { me, room ->
                val who = d.str("identity")
                if (!canManage(room, me) || who == room["owner_identity"] || (who in managers(room) && room["owner_identity"] != me)) notAllowed()
                else { leave(room, who); kicked.getOrPut(room.str("room_id")) { ConcurrentHashMap.newKeySet() } += who; null }
            }
        }
        // Mic seats.
        // A seated member moves to seat "num" (1-based; the love room's seat change): a free, unlocked seat of the room.
        server.handle("v2.RoomService.ChangeNum") { id, d ->
            withRoom(id, d) { me, room ->
                val num = d.get("num")?.asInt ?: 0
                if (seats(room).none { it["identity"] == me }) Reply(14011, "not on a seat", null)
                else if (num !in 1..seats(room).size) Reply(14015, "no such seat", null)
                else sit(room, me, num - 1)
            }
        }
        server.handle("v2.RoomService.ApplyInteract") { id, d ->
            withRoom(id, d) { me, room ->
                val index = d.get("apply_index")?.takeIf { !it.isJsonNull }?.asInt?.minus(1)
                when {
                    d.get("is_apply")?.asBoolean == false -> { applies(room) -= me; bump(room); null }
                    room["pause_status"] == 1 && !canManage(room, me) -> Reply(14016, "applications are closed", null)
                    canManage(room, me) || (room["permission"] as? Int ?: 1) != 3 -> sit(room, me, index)
                    else -> { applies(room) += me; bump(room); null }
                }
            }
        }
        server.handle("v2.RoomService.AgreeInteract") { id, d ->
            withRoom(id, d) { me, room ->
                val who = d.str("identity")
                // The application stays until the seat is taken (sit drops it).
                if (!canManage(room, me)) notAllowed() else if (who !in applies(room)) Reply(14011, "no such application", null) else sit(room, who, null)
            }
        }
        server.handle("v2.RoomService.InviteInteract") { id, d ->
            withRoom(id, d) { me, room ->
                val who = d.str("identity")
                if (!canManage(room, me) || who !in members(room)) notAllowed()
                else { invites(room) += who; bump(room); post(room, me, 37, mapOf("identity" to who, "countdown" to 30, "inviter" to member(room, me))); null }
            }
        }
        server.handle("v2.RoomService.ConfirmInteract") { id, d ->
            withRoom(id, d) { me, room ->
                // A refusal drops the invitation; a seat that can't be taken keeps it.
                if (d.get("agree")?.asBoolean != true) { invites(room) -= me; bump(room); null }
                else if (me !in invites(room)) Reply(14011, "no invitation", null)
                else sit(room, me, d.get("apply_index")?.takeIf { !it.isJsonNull }?.asInt?.minus(1)) ?: run { invites(room) -= me; null }
            }
        }
        server.handle("v2.RoomService.EndInteract") { id, d ->
            withRoom(id, d) { me, room ->
                val who = d.str("identity").ifEmpty { me }
                if (who != me && !canManage(room, me)) notAllowed() else { stand(room, who); bump(room); null }
            }
        }
        server.handle("v2.RoomService.BindMikeOrCamera") { id, d ->
            withRoom(id, d) { me, room ->
                val who = d.str("identity").ifEmpty { me }
                val seat = seats(room).firstOrNull { it["identity"] == who }
                if (who != me && !canManage(room, me)) notAllowed()
                else if (seat == null) Reply(14011, "not on a seat", null)
                else { seat[if (d.get("is_camera")?.asBoolean == true) "camera_off" else "mute"] = d.get("bind")?.asBoolean == false; bump(room); null }
            }
        }
        server.handle("Room.PauseInteract") { id, d ->
            withRoom(id, d) { me, room -> if (!canManage(room, me)) notAllowed() else { room["pause_status"] = if (d.get("close")?.asBoolean == true) 1 else 0; bump(room); null } }
        }
        // Room history (the room's IM group), screen share, bound groups.
        server.handle("Room.HistoryMsg") { id, d -> withRoom(id, d) { _, room -> mapOf("msgs" to history(room)) } }
        server.handle("Room.ScreenShareInfo") { id, d ->
            withRoom(id, d) { _, room -> mapOf("status" to if (room["share_identity"] == null) 0 else 1, "identity" to (room["share_identity"] ?: ""), "type" to 0) }
        }
        server.handle("Room.Apply.ScreenShare") { id, d ->
            withRoom(id, d) { me, room ->
                val sharer = room["share_identity"] as String?
                if (sharer != null && sharer != me) mapOf("success" to false, "user" to mapOf("identity" to sharer, "nick_name" to state.user(sharer)?.get("nick_name")))
                else if (seats(room).none { it["identity"] == me }) Reply(14011, "take a seat first", null)
                else { room["share_identity"] = me; bump(room); mapOf("success" to true, "token" to "share-${room["room_id"]}-$me") }
            }
        }
        server.handle("Room.ScreenShare.Status") { id, d ->
            withRoom(id, d) { me, room ->
                if (d.get("close")?.asBoolean == true && room["share_identity"] == me) { room["share_identity"] = null; bump(room) }
                mapOf("stop" to (room["share_identity"] != me))
            }
        }
        server.handle("Room.Stop.ScreenShare") { id, d ->
            withRoom(id, d) { me, room ->
                if (room["share_identity"] != me && !canManage(room, me)) notAllowed() else { room["share_identity"] = null; bump(room); null }
            }
        }
        server.handle("RoomService.groupList") { id, d ->
            withRoom(id, d) { me, _ ->
                val mine = server.chat.groups.values.filter { me == it["owner"] || me in (it["managers"] as? Set<*>).orEmpty() }
                mapOf("groups" to mine.map { g ->
                    mapOf("group_number" to g["group_id"], "number" to (g["members"] as? Set<*>)?.size, "name" to g["name"],
                        "role" to if (g["owner"] == me) 1 else 2)
                }, "is_last" to 1)
            }
        }
        server.handle("Room.AttachGroup") { id, d ->
            withRoom(id, d) { me, room ->
                val group = server.chat.groups[d.str("group_id")]
                if (room["owner_identity"] != me || group == null || (group["owner"] != me && me !in (group["managers"] as? Set<*>).orEmpty())) notAllowed()
                else { room["group"] = group["group_id"]; group["room_id"] = room["room_id"]; bump(room); null }
            }
        }
        server.handle("Room.DetachGroup") { id, d ->
            withRoom(id, d) { me, room ->
                if (room["owner_identity"] != me) notAllowed()
                else { (room["group"] as String?)?.let { server.chat.groups[it] }?.set("room_id", null); room["group"] = null; bump(room); null }
            }
        }
        // The karaoke queue: a plain queue on the room the caller is in, joined only while karaoke is on; the first one sings.
        // Every change tells the room (84 its queue, 107 its singer).
        server.handle("RoomMusicService.ApplySing") { id, _ ->
            val room = rooms.values.firstOrNull { open(it) && id in members(it) }
            when {
                state.user(id) == null -> expired()
                room == null || room["play"] != 3 -> Reply(14010, "karaoke is not on in this room", null)
                else -> { if (id!! !in queue(room)) { queue(room) += id; queueChanged(room) }; Reply(OK, "ok", null) }
            }
        }
        server.handle("RoomMusicService.Queue") { id, _ ->
            server.signed(id) { me ->
                val room = rooms.values.firstOrNull { open(it) && me in members(it) }
                mapOf("user_list" to room?.let { queue(it) }.orEmpty().map { user(it) }, "version" to (room?.get("version") ?: 0))
            }
        }
        server.handle("RoomMusicService.EndSing") { id, _ ->
            server.signed(id) { me -> rooms.values.forEach { r -> queues[r.str("room_id")]?.let { q -> if (q.firstOrNull() == me) { q.removeAt(0); queueChanged(r) } } }; null }
        }
        // A manager takes anyone out; anyone may take themselves out.
        server.handle("RoomMusicService.RemoveSinger") { id, d ->
            server.signed(id) { me ->
                val who = d.str("user_id")
                rooms.values.filter { (canManage(it, me) || who == me) && open(it) }.forEach { r -> if (queue(r).remove(who)) queueChanged(r) }
                null
            }
        }
        server.handle("RoomMusicService.TopSinger") { id, d ->
            server.signed(id) { me ->
                rooms.values.filter { canManage(it, me) }.forEach { r -> val q = queue(r); val who = d.str("user_id"); if (q.remove(who)) { q.add(0, who); queueChanged(r) } }
                null
            }
        }
        // A mystic visitor's message: sent by the server under the visitor's mystic number, so only one holding one may.
        server.handle("v1.imService.MysteriousRoomMsg") { id, d ->
            withRoom(id, d) { me, room ->
                val number = state.user(me)?.get("mysterious_num")?.toString().orEmpty()
                if (number.isEmpty()) Reply(14012, "not a mystic visitor", null)
                else if (me !in members(room)) notAllowed()
                else { post(room, me, 105, mapOf("content" to d.str("text"), "member" to mapOf("identity" to me, "nick_name" to number, "mysterious_num" to number))); null }
            }
        }
        // Sharing a room: a room card (chat message type 9) from the caller to a user, or into a group the caller is in.
        server.handle("v2.RoomServiceV2.InviteJoinRoom") { id, d ->
            withRoom(id, d) { me, room ->
                val target = d.str("target_id")
                val card = gson.toJson(mapOf("type" to 9, "data" to mapOf("room" to info(room, me)))).toByteArray()
                if (d.get("is_group")?.asBoolean == true) {
                    val group = server.chat.groups[target]
                    if (group == null || me !in (group["members"] as? Set<*>).orEmpty()) notAllowed()
                    else { LocalImServer.postToGroup(target, me, card); null }
                } else if (state.user(target) == null) Reply(10001, "no such user", null)
                else if (me in state.blackLists[target].orEmpty()) Reply(20007, "you are blocked by this user", null)
                else { LocalImServer.postToUser(me, target, card); null }
            }
        }
        // A room taken out of the caller's room lists.
        server.handle("v2.RoomServiceV2.DeleteRoomFromFlow") { id, d ->
            server.signed(id) { me -> hidden.getOrPut(me) { ConcurrentHashMap.newKeySet() } += d.str("room_id"); null }
        }
        // A room created from a group: as a plain create, by a member the group's room permission allows
        // (0 every member, 1 managers and the owner, 2 the owner), as GroupInfo.hasManagePermission reads it, and bound to the group.
        server.handle("GroupService.CreateRoom") { id, d ->
            val group = server.chat.groups[d.getAsJsonObject("req")?.str("group_number").orEmpty()]
            val role = when { group == null -> -1; group["owner"] == id -> 2; id in (group["managers"] as? Set<*>).orEmpty() -> 1
                id in (group["members"] as? Set<*>).orEmpty() -> 0; else -> -1 }
            val allowed = when ((group?.get("room_permission") as? Number)?.toInt() ?: 0) { 1 -> role >= 1; 2 -> role >= 2; else -> role >= 0 }
            val bound = (group?.get("room_id") as String?)?.let { rooms[it] }?.takeIf { open(it) }
            when {
                state.user(id) == null -> expired()
                group == null || !allowed -> notAllowed()
                bound != null && bound["owner_identity"] != id -> Reply(14018, "the group already has a room", null)
                else -> create(id!!, d).let { r ->
                    val room = ownRoom(id)
                    if (r.code != OK || room == null) r
                    else { room["group"] = group["group_id"]; group["room_id"] = room["room_id"]; bump(room); Reply(OK, "ok", roomData(room, id)) }
                }
            }
        }
        // A member's page inside a room: the user, their family, their gift wall, their latest moments and their love manor couple.
        server.handle("v1.Room.OthersPanel") { id, d ->
            val other = d.str("identity")
            if (state.user(id) == null) expired()
            else if (state.user(other) == null) Reply(10001, "no such user", null)
            else Reply(OK, "ok", panel(id!!, other))
        }
    }

    // ---- the rooms' rules ----

    private fun expired() = Reply(15001, "login expired", null)
    private fun notAllowed() = Reply(14012, "not allowed", null)

    /** Runs [block] for a signed-in caller on an open room named by room_id; a Reply it returns is answered as it is. */
    private fun withRoom(id: String?, d: JsonObject, block: (String, MutableMap<String, Any?>) -> Any?): Reply {
        if (state.user(id) == null) return expired()
        val room = rooms[d.str("room_id")]?.takeIf { open(it) } ?: return Reply(14010, "the room does not exist", null)
        val out = block(id!!, room)
        return out as? Reply ?: Reply(OK, "ok", out)
    }

    fun open(room: Map<String, Any?>) = room["room_status"] == 1
    fun members(room: Map<String, Any?>): MutableList<String> = members.getOrPut(room.str("room_id")) { java.util.concurrent.CopyOnWriteArrayList() }
    fun managers(room: Map<String, Any?>): MutableSet<String> = managers.getOrPut(room.str("room_id")) { ConcurrentHashMap.newKeySet() }
    fun seats(room: Map<String, Any?>): MutableList<MutableMap<String, Any?>> =
        seats.getOrPut(room.str("room_id")) { java.util.concurrent.CopyOnWriteArrayList(List(8) { seat() }) }
    private fun applies(room: Map<String, Any?>) = applies.getOrPut(room.str("room_id")) { ConcurrentHashMap.newKeySet() }
    private fun invites(room: Map<String, Any?>) = invites.getOrPut(room.str("room_id")) { ConcurrentHashMap.newKeySet() }
    private fun queue(room: Map<String, Any?>) = queues.getOrPut(room.str("room_id")) { java.util.concurrent.CopyOnWriteArrayList() }
    private fun seat(): MutableMap<String, Any?> = mutableMapOf("identity" to null, "lock" to false, "mute" to false, "camera_off" to false)
    fun seated(room: Map<String, Any?>) = seats(room).mapIndexedNotNull { i, s -> (s["identity"] as String?)?.let { it to i } }
    fun canManage(room: Map<String, Any?>, who: String) = room["owner_identity"] == who || who in managers(room)
    fun ownRoom(identity: String) = rooms.values.firstOrNull { open(it) && it["owner_identity"] == identity }
    /** The open room [identity] is in. */
    fun roomOf(identity: String) = rooms.values.firstOrNull { open(it) && identity in members(it) }
    private fun bump(room: MutableMap<String, Any?>) { room["version"] = (room["version"] as Int) + 1 }
    private fun tagName(id: Int?) = state.list("rooms_types").flatMap { it.getAsJsonArray("tag_list").map { t -> t.asJsonObject } }
        .firstOrNull { it.get("id").asInt == id }?.str("tag")

    private fun create(me: String, d: JsonObject): Reply {
        val req = d.getAsJsonObject("req") ?: JsonObject()
        ownRoom(me)?.let { return join(me, it.str("room_id"), "") }
        val typeId = req.get("type_id")?.asInt
        val type = state.list("rooms_types").firstOrNull { it.get("id").asInt == typeId } ?: state.list("rooms_types").firstOrNull()
        val tagId = req.get("interest_tag_id")?.asInt?.takeIf { it != 0 }
            ?: type?.getAsJsonArray("tag_list")?.firstOrNull()?.asJsonObject?.get("id")?.asInt
        val id = (800000 + rooms.size + 1).toString()
        rooms[id] = mutableMapOf(
            "room_id" to id, "owner_identity" to me, "room_topic" to req.str("room_topic").ifEmpty { state.user(me)?.get("nick_name")?.toString().orEmpty() },
            "room_type_id" to type?.get("id")?.asInt, "room_type" to type?.str("name"), "interest_tag_id" to tagId, "interest_tag" to tagName(tagId),
            "permission" to (req.get("permission")?.asInt ?: 1), "password" to req.str("password"), "announcement" to "", "room_status" to 1,
            "version" to 1, "group" to null, "share_identity" to null, "create_time" to now(), "close_time" to 0,
        )
        return join(me, id, "")
    }

    private fun join(me: String, roomId: String, password: String): Reply {
        val room = rooms[roomId]?.takeIf { open(it) } ?: return Reply(14010, "the room does not exist", null)
        if (me in kicked[roomId].orEmpty()) return Reply(14013, "you were removed from this room", null)
        if (room["owner_identity"] != me && room.str("password").isNotEmpty() && room["password"] != password) return Reply(14014, "wrong password", null)
        rooms.values.filter { it !== room && me in members(it) }.forEach { leave(it, me) }
        if (me !in members(room)) { members(room) += me; bump(room) }
        visits.getOrPut(roomId) { ConcurrentHashMap.newKeySet() } += me
        if (room["owner_identity"] == me && seats(room).none { it["identity"] == me }) sit(room, me, 0)
        return Reply(OK, "ok", roomData(room, me))
    }

    private fun leave(room: MutableMap<String, Any?>, who: String) {
        stand(room, who); applies(room) -= who; invites(room) -= who; queue(room) -= who
        if (room["share_identity"] == who) room["share_identity"] = null
        if (members(room).remove(who)) bump(room)
    }

    /** Karaoke turned off: its queue goes, and the room is told. */
    fun clearQueue(room: MutableMap<String, Any?>) { if (!queues.remove(room.str("room_id")).isNullOrEmpty()) queueChanged(room) }

    /** Tells the room its karaoke queue changed, as the server's notices (from 7777, so the one who changed it hears too). */
    private fun queueChanged(room: MutableMap<String, Any?>) {
        bump(room); post(room, "7777", 84, emptyMap<String, Any>()); post(room, "7777", 107, mapOf("subtype" to 0))
    }

    private fun close(room: MutableMap<String, Any?>) {
        room["room_status"] = 0; room["close_time"] = now(); bump(room)
    }

    /** Seats [who] at [index] (or the first free, unlocked seat); answers a Reply on refusal, else null. */
    private fun sit(room: MutableMap<String, Any?>, who: String, index: Int?): Reply? {
        val list = seats(room)
        val at = index?.takeIf { it in list.indices } ?: list.indexOfFirst { it["identity"] == null && it["lock"] != true }
        val seat = list.getOrNull(at) ?: return Reply(14015, "no free seat", null)
        if (seat["identity"] == who) return null
        if (seat["identity"] != null || (seat["lock"] == true && !canManage(room, who))) return Reply(14015, "the seat is taken", null)
        stand(room, who)
        seat["identity"] = who; seat["mute"] = false; seat["camera_off"] = false
        applies(room) -= who; bump(room)
        return null
    }

    private fun stand(room: MutableMap<String, Any?>, who: String) {
        seats(room).filter { it["identity"] == who }.forEach { it["identity"] = null; it["mute"] = false; it["camera_off"] = false }
    }

    private fun user(id: String): Map<String, Any?> {
        val u = state.user(id).orEmpty()
        return mapOf("identity" to id, "nick_name" to (u["nick_name"] ?: ""), "head_url" to (u["head_url"] ?: u["avatar"] ?: ""),
            "gender" to (u["gender"] ?: 0), "nation_flag" to "", "in_country" to mapOf<String, Any>())
    }

    fun member(room: Map<String, Any?>, who: String): Map<String, Any?> {
        val seat = seats(room).indexOfFirst { it["identity"] == who }
        return user(who) + mapOf(
            "uid" to (who.toIntOrNull() ?: 0), "is_owner" to if (room["owner_identity"] == who) 1 else 0,
            "is_host" to if (who in managers(room)) 1 else 0,
            "interaction_status" to when { seat >= 0 -> 3; who in applies(room) -> 1; who in invites(room) -> 2; else -> 0 },
            "interact_number" to if (seat >= 0) seat + 1 else 0,
            "mike_banned" to if (seat >= 0 && seats(room)[seat]["mute"] == true) 1 else 0,
            "camera_banned" to if (seat >= 0 && seats(room)[seat]["camera_off"] == true) 1 else 0,
            "chat_banned" to if (who in forbidden[room.str("room_id")].orEmpty()) 1 else 0,
        )
    }

    /** The room as RoomInfo reads it, for [me]. */
    fun info(room: Map<String, Any?>, me: String): Map<String, Any?> =
        room.filterKeys { it != "password" && it != "group" && it != "create_time" } + mapOf(
            "member_num" to members(room).size, "watching_num" to members(room).size, "interact_num" to seated(room).size,
            "apply_interact_num" to applies(room).size,
            "user" to member(room, me), "singer" to queue(room).firstOrNull()?.takeIf { room["play"] == 3 }?.let { member(room, it) },
            "love_room_info" to if (room["play"] == 4) loveInfo(room) else null,
            "banned_camera_list" to seated(room).map { member(room, it.first) },
            "open_camera_list" to emptyList<Any>(),
            "group" to (room["group"] as String?)?.let { server.chat.groups[it] }?.let { mapOf("group_number" to it["group_id"], "name" to it["name"], "number" to (it["members"] as? Set<*>)?.size, "role" to 1) },
        )

    /**
     * A love room (play 4) as RoomLoveInfo reads it: as many voice seats as the room has; the lover seats are the two
     * lowest seated, and when the owner sits there with someone they have a relation with, that relation's titles and ranking.
     */
    private fun loveInfo(room: Map<String, Any?>): Map<String, Any?> {
        val owner = room.str("owner_identity")
        val lovers = seated(room).take(2).map { it.first }
        val other = lovers.firstOrNull { it != owner }
        val rel = server.profiles.relations.firstOrNull { owner in lovers && other != null && setOf(it.user, it.related) == setOf(owner, other) }
        // The ring a love prop put on the couple on the lover seats.
        val ring = rel?.let { r -> server.roomPlay.rings[r.id]?.plus("identity_list" to listOf(r.user, r.related)) }
        return mapOf("max_member" to seats(room).size, "ring_info" to listOfNotNull(ring), "card" to null,
            "owner_title" to (rel?.let { if (it.user == owner) it.titleId else it.relatedTitleId } ?: 0),
            "lover_title" to (rel?.let { if (it.user == owner) it.relatedTitleId else it.titleId } ?: 0),
            "ranking" to (rel?.ranking ?: 0))
    }

    private fun roomData(room: Map<String, Any?>, me: String) =
        mapOf("room" to info(room, me), "token" to "rtc-${room["room_id"]}-$me", "uid" to (me.toIntOrNull() ?: 0))

    private fun item(room: Map<String, Any?>) = mapOf(
        "room_id" to room["room_id"], "ver" to room["version"], "member_num" to members(room).size, "ranking" to 0, "advanced_card" to false,
        "room_topic" to room["room_topic"], "interest_tag" to room["interest_tag"],
        "avatar_list" to members(room).map { user(it)["head_url"].toString() }.filter { it.isNotEmpty() }.take(3), "country_list" to emptyList<String>(),
    )

    /** Open public rooms of a tag: tag 0 (the app's first tab) lists every room, newest first; a tag marked "all" every room, busiest first. */
    private fun list(me: String, d: JsonObject): Map<String, Any?> {
        val tag = d.get("room_type")?.asInt ?: 0
        val all = tag == 0 || state.list("rooms_tags").firstOrNull { it.get("id").asInt == tag }?.get("all")?.asBoolean == true
        val have = d.getAsJsonArray("room_ids")?.map { it.asString }.orEmpty()
        val found = rooms.values.filter { open(it) && it["permission"] != 2 && (all || it["interest_tag_id"] == tag) && it["room_id"] !in have && it["room_id"] !in hidden[me].orEmpty() }
            .sortedByDescending { if (tag == 0) (it["create_time"] as Number).toLong() else members(it).size.toLong() }
        return mapOf("rooms" to found.map { item(it) }, "closed" to have.filter { rooms[it]?.let(::open) != true })
    }

    /** A room id by its code (the room's id, or its owner's id), or any open public room with people in it. */
    private fun random(me: String, code: String): String? {
        val open = rooms.values.filter { open(it) && it["permission"] != 2 && me !in kicked[it.str("room_id")].orEmpty() }
        if (code.isNotEmpty()) return open.firstOrNull { it["room_id"] == code || it["owner_identity"] == code }?.str("room_id")
        return open.filter { me !in members(it) }.maxByOrNull { members(it).size }?.str("room_id")
    }

    private fun snapshot(room: Map<String, Any?>): Map<String, Any?> {
        // Seconds; a room opened from a chat game invite keeps them as a Long.
        val end = (room["close_time"] as Number).toInt().takeIf { it > 0 } ?: now()
        return mapOf("room_id" to room["room_id"], "watching_num" to visits[room.str("room_id")].orEmpty().size, "room_topic" to room["room_topic"],
            "duration" to end - (room["create_time"] as Number).toInt(), "close_time" to room["close_time"],
            "host_list" to (listOf(room.str("owner_identity")) + managers(room)).map { user(it) },
            "interact_list" to seated(room).map { user(it.first) })
    }

    /** The room's last text messages (type 105) from its IM group, newest first, each with its seq, as everyone who entered keeps them. */
    private fun history(room: Map<String, Any?>): List<Any?> {
        val id = room.str("room_id")
        return LocalImServer.groupMessages(id, visits[id].orEmpty()).mapNotNull { m ->
            val msg = runCatching { JsonParser.parseString(String(m.customElem.data)).asJsonObject }.getOrNull()
            msg?.takeIf { it.get("type")?.asInt == 105 }?.get("data")?.takeIf { it.isJsonObject }?.asJsonObject?.deepCopy()
                ?.apply { addProperty("seq", m.seq); addProperty("room_id", id) }
        }.takeLast(HISTORY).reversed()
    }

    /** Posts a server notice {type, data} (and its [style] list, where it has one) from [sender] into the room's IM group: every member's box keeps it. */
    fun post(room: Map<String, Any?>, sender: String, type: Int, data: Any?, style: List<Int>? = null) {
        LocalImServer.syncGroup(room.str("room_id"), "AVChatRoom", room.str("room_topic"), members(room))
        val msg = if (style == null) mapOf("type" to type, "data" to data) else mapOf("type" to type, "style" to style, "data" to data)
        LocalImServer.postToGroup(room.str("room_id"), sender, gson.toJson(msg).toByteArray())
    }

    /**
     * The room settings as RoomConfigInfo reads them: data.json's rooms_config (time limits in the readers' units: left_time and
     * energy_holding_time minutes, gift_queue_max_time seconds; gift counts,
     * visibility choices, the tags whose lists offer a random join, the play types a manager may switch on, screen share),
     * and what the server itself keeps: barrage on when a barrage rule is kept (roomplay_barrage), the games a random join offers.
     */
    private fun config(): Map<String, Any?> {
        val conf = state.data.getAsJsonObject("rooms_config") ?: JsonObject()
        return conf.entrySet().associate { it.key to it.value } + mapOf(
            "barrage" to state.data.has("roomplay_barrage"),
            "game_list" to state.list("roomplay_games").map { mapOf("code" to it.str("name"), "image" to it.str("icon")) },
        )
    }

    private fun panel(me: String, other: String): Map<String, Any?> {
        val wall = server.roomPlay.giftWall[other].orEmpty()
        val gifts = state.list("roomplay_gifts")
        val moments = server.moments.moments.values.filter { it.owner == other }.sortedByDescending { it.id }
        return mapOf(
            "user_info" to mapOf("user" to server.profiles.user(me, other), "visit_user_count" to server.profiles.visits[other].orEmpty().size,
                "is_black" to (other in state.blackLists[me].orEmpty())),
            "clan" to server.chat.clan(other, me),
            "gift_wall_info" to mapOf("gift_wall_lv" to 0, "gift_wall_num" to gifts.size, "user_gift_wall_num" to wall.count { it.value > 0 }, "ranking" to "",
                "list" to gifts.filter { (wall[it.str("id")] ?: 0) > 0 }.map { g ->
                    mapOf("gift_id" to g.get("id").asInt, "name" to g.str("name"), "icon" to g.str("panel_pic"), "count" to wall[g.str("id")]) }),
            "moment_list" to mapOf("is_last" to if (moments.size > 3) 0 else 1, "moment_list" to moments.take(3).map { m ->
                mapOf("id" to m.id, "type" to m.type, "text" to m.text, "medias" to m.medias, "create_time" to m.time, "status" to 1,
                    "user" to server.profiles.user(me, m.owner), "is_like" to (me in m.likes), "total_praise" to m.likes.size)
            }),
            "user_love_manor_info" to server.roomPlay.shipsOf(other, 4).firstOrNull()?.let { manor(me, other, it) },
        )
    }

    /** [who]'s love manor couple as HomepageLoveManorInfo reads it: the lover, the relation, and the ring a love prop put on it. */
    private fun manor(me: String, who: String, r: ProfileApi.Relation): Map<String, Any?> {
        val lover = if (r.user == who) r.related else r.user
        val u = server.profiles.user(me, lover)
        val type = state.data.getAsJsonObject("relations")?.getAsJsonArray("types")?.map { it.asJsonObject }?.firstOrNull { it.get("id").asInt == r.type }
        return mapOf("relate_identity" to lover, "name" to u["nick_name"]?.toString().orEmpty(), "head_url" to u["head_url"]?.toString().orEmpty(),
            "in_country" to u["in_country"], "avatar_box" to u["avatar_box"], "ring_info" to server.roomPlay.rings[r.id], "ranking" to r.ranking,
            "user_relationship_id" to r.id, "manor_name" to type?.str("text").orEmpty())
    }

    private fun now() = (System.currentTimeMillis() / 1000).toInt()

    private val gson = com.google.gson.Gson()

    companion object {
        // How many of a room's last messages its history answers.
        const val HISTORY = 50
    }
}

private fun Map<String, Any?>.str(key: String) = this[key]?.toString().orEmpty()
