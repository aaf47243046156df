// Stand-in for the app's server: IM signatures, conversations, contacts, online status, chat gifts, games from a chat, groups and families.
package appserver

import appserver.AppServer.Companion.OK
import appserver.AppServer.Reply
import com.google.gson.JsonObject
import com.tencent.imsdk.v2.LocalImServer
import java.util.concurrent.ConcurrentHashMap

class ChatApi(private val server: AppServer) {
    private val state = server.state

    /**
     * Groups (and families) by group id: "group_id", "name", "introduce", "notice", "owner"
     * (identity), "managers" (MutableSet<String>), "members" (MutableSet<String>, owner included),
     * "type" (1 group, 2 family), "manager_ratify" (0/1), "room_permission" (0 all, 1 managers, 2 owner), "room_id" (a
     * room bound to it, set by the rooms part), "notice_read" (MutableSet<String> of readers),
     * "create_time" (seconds). The IM stand-in holds the same members, so group messages reach them.
     */
    val groups = ConcurrentHashMap<String, MutableMap<String, Any?>>()

    // Applications to join: id -> "group_id", "inviter", "invitee", "status" (0 waiting, 1 refused, 2 agreed), "time", "read" (the managers who listed it).
    private val applies = ConcurrentHashMap<Int, MutableMap<String, Any?>>()

    // Families shared into groups, by share code: "group_id" (the family), "sharer", "expired" (seconds).
    private val shares = ConcurrentHashMap<Int, Map<String, Any?>>()


    /**
     * Games from one-to-one chats (data.json chat.game: "game_id" the roomplay_games entry played, "unlock_rounds"
     * games a user opens before the entrance unlocks, "invites_per_day", "free_gift", "rewards"): each game opened,
     * "from" (who asked), "to", "room_id", "day". im.CreatePrivateRoom opens it in the asker's room and invites the other.
     */
    val chatGames = java.util.concurrent.CopyOnWriteArrayList<Map<String, String>>()

    private val page = 20
    private val counter = java.util.concurrent.atomic.AtomicInteger()
    private val conf: JsonObject get() = state.data.getAsJsonObject("chat") ?: JsonObject()

    init {
        // The server's families: community groups that users join; their owners are the server's own.
        state.data.getAsJsonObject("chat")?.getAsJsonArray("families")?.map { it.asJsonObject }?.forEach { f ->
            groups[f.str("group_id")] = newGroup(f.str("group_id"), "", 2).apply { this["name"] = f.str("name"); this["introduce"] = f.str("introduce") }
        }
        // The IM cloud refuses one-to-one messages to a user who has blocked the sender.
        LocalImServer.blocks = { owner, sender -> sender in state.blackLists[owner].orEmpty() }
        // In this stub the signature is just "sig-" followed by the identity, made with no key and
        // no expiry. Tencent Cloud IM instead expects a UserSig signed with the application's
        // secret key and carrying an expiry time, and refuses a login whose UserSig does not
        // verify.
        server.handle("v1.imService.GetUserSig") { id, _ -> server.signed(id) { profile(it); mapOf("sig" to "sig-$it") } }
        // A temporary IM signature for a device that has no account yet (asked before login).
        server.handle("v1.imService.GetTempSig") { _, _ -> Reply(OK, "ok", mapOf("sig" to "temp-" + java.util.UUID.randomUUID())) }

        // Messages tab and contacts.
        server.handle("im.Acquaintance") { id, _ -> server.signed(id) { mapOf("list" to acquaintances(it).toList()) } }
        server.handle("im.BatchUser") { id, d -> server.signed(id) { me -> mapOf("users" to ids(d, "identities").mapNotNull { convUser(it, me) }) } }
        server.handle("im.SayhiStat") { id, _ ->
            server.signed(id) { me -> mapOf("days" to conf.int("greet_days", 7), "count" to (LocalImServer.wroteBy(me) - acquaintances(me)).size) }
        }
        server.handle("User.CTCInfo") { id, d -> server.signed(id) { me -> ctcInfo(me, d.str("user_id")) } }
        server.handle("User.CTCGameRoomInfo") { id, d -> server.signed(id) { me -> gameInfo(me, d.str("user_id")) } }
        server.handle("im.CreatePrivateRoom") { id, d -> if (state.user(id) == null) Reply(15001, "login expired", null) else createGameRoom(id!!, d.str("user_id")) }
        server.handle("v1.translateService.Hello") { id, _ -> server.signed(id) { null } }
        server.handle("v1.imService.RelationGuide.Greet") { id, _ -> server.signed(id) { null } }
        server.handle("v1.imService.ClientSend") { id, _ -> server.signed(id) { null } }
        listOf("v1.translateService.TextTranslate", "v1.translateService.UniversalTextTranslate", "v2.translateService.UniversalTextTranslate").forEach {
            server.handle(it) { _, _ -> Reply(10503, "No translation service is available on this server", null) }
        }
        // The conversation list's status refresh: who is signed in, and the open room each is in.
        server.handle("User.OnlineStatus") { id, d ->
            server.signed(id) {
                val list = ids(d, "identities")
                mapOf("online" to list.filter { it in state.tokens.values }, "user_room" to list.mapNotNull { u ->
                    server.rooms.roomOf(u)?.let { mapOf("identity" to u, "room_id" to it["room_id"]) }
                })
            }
        }
        server.handle("V1.PrivateChatRoom.MutualFollowsInfo") { id, d ->
            server.signed(id) { me ->
                val size = d.int("size", page)
                val list = state.followsOf(me).filter { me in state.followsOf(it) }.sorted()
                mapOf("users" to list.drop((d.int("page", 1) - 1).coerceAtLeast(0) * size).take(size).mapNotNull { u ->
                    state.user(u)?.let { mapOf("identity" to u, "nickname" to it["nick_name"], "head_url" to it["head_url"]) }
                })
            }
        }

        // Groups.
        server.handle("v1.GroupService.GetCreatePower") { id, _ -> server.signed(id) { me -> mapOf("status" to if (mayCreate(me)) 0 else 1) } }
        server.handle("v1.GroupService.Create") { id, d ->
            if (id != null && state.user(id) != null && !mayCreate(id)) Reply(16104, "you have created as many groups as allowed", null)
            else server.signed(id) { me -> create(me, ids(d, "identities")) }
        }
        server.handle("v2.GroupService.Info") { id, d ->
            val g = groups[d.str("group_id")]
            // A family shows itself to those not in it yet, with role 0.
            if (g != null && g["type"] == 2 && state.user(id) != null) Reply(OK, "ok", info(g, id!!)) else group(id, d) { me, it -> info(it, me) }
        }
        server.handle("v1.clan.playInfo") { id, _ ->
            server.signed(id) { me ->
                groups.values.firstOrNull { it["type"] == 2 && me in members(it) }?.let { g ->
                    val online = sortedMembers(g).filter { it in state.tokens.values }
                    mapOf("online_num" to online.size, "member_num" to members(g).size, "room_list" to emptyList<Any>(),
                        "online_user" to online.mapNotNull { u -> state.user(u)?.let { mapOf("identity" to u, "nickname" to it["nick_name"], "head_url" to it["head_url"], "role" to role(g, u), "nation_flag" to "") } })
                }
            }
        }
        server.handle("v1.GroupService.BatchGroupInfo") { id, d ->
            server.signed(id) { mapOf("group_info_list" to ids(d, "group_ids").mapNotNull { groups[it] }.map { convGroup(it) }) }
        }
        server.handle("GroupService.getSimpleGroupList") { id, d ->
            server.signed(id) { me ->
                val wanted = ids(d, "group_ids")
                val list = groups.values.filter { me in members(it) && (wanted.isEmpty() || it["group_id"] in wanted) }
                mapOf("is_last" to 1, "groups" to list.map { g ->
                    mapOf("group_number" to g["group_id"], "number" to members(g).size, "name" to g["name"], "role" to role(g, me),
                        "members" to members(g).take(4).mapNotNull { u -> state.user(u)?.let { mapOf("identity" to u, "nick_name" to it["nick_name"], "head_url" to it["head_url"], "alias" to state.aliases[me]?.get(u)) } })
                })
            }
        }
        server.handle("GroupService.groupListExtendInfo") { id, d ->
            server.signed(id) { me ->
                mapOf("list" to ids(d, "group_ids").mapNotNull { groups[it] }.map { g ->
                    mapOf("group_number" to g["group_id"], "has_room" to (g["room_id"] != null), "notice_read" to noticeRead(g, me),
                        "lasted_effective_time" to lastApply(g)?.get("time"))
                })
            }
        }
        server.handle("v1.GroupService.GetStranger") { id, d ->
            server.signed(id) { me ->
                // 2: already in the group asked about; 1: chatted with (written to, or an acquaintance who wrote); 0: neither.
                val talked = LocalImServer.wroteTo(me) + LocalImServer.wroteBy(me).intersect(acquaintances(me))
                val inGroup = groups[d.str("group_id")]?.let { members(it) }.orEmpty()
                val list = ids(d, "identities")
                mapOf("is_online" to list.associateWith { if (it in state.tokens.values) 1 else 0 },
                    "strangers" to list.associateWith { if (it in inGroup) 2 else if (it in talked) 1 else 0 })
            }
        }
        server.handle("v2.GroupService.MemberList") { id, d ->
            group(id, d) { me, g ->
                val search = d.str("search")
                val list = sortedMembers(g).filter { search.isEmpty() || state.user(it)?.get("nick_name").toString().contains(search, true) }
                mapOf("user_num" to list.size, "member_list" to list.drop((d.int("page", 1) - 1).coerceAtLeast(0) * page).take(page).map { member(g, it, me) })
            }
        }
        // The chat bar's @ panel: the group's members, each with the asker's alias for him.
        server.handle("GroupService.getAtMemberList") { id, d ->
            group(id, d) { me, g ->
                mapOf("members" to sortedMembers(g).mapNotNull { u ->
                    view(u, me)?.plus(mapOf("role" to role(g, u), "is_vip" to if (server.wallet.isVip(u)) 1 else 0, "alias" to state.aliases[me]?.get(u)))
                })
            }
        }
        server.handle("v1.GroupService.Managers") { id, d -> managers(id, d) }
        server.handle("v1.GroupService.SetMemberRole") { id, d -> managers(id, d) }
        server.handle("v1.GroupService.UpdateGroupInfo") { id, d ->
            admin(id, d) { _, g ->
                if (d.has("name")) g["name"] = d.str("name")
                if (d.has("introduction")) g["introduce"] = d.str("introduction")
                LocalImServer.syncGroup(g["group_id"] as String, imType(g), g["name"] as String?, members(g))
                null
            }
        }
        server.handle("GroupService.updateNoticeContent") { id, d ->
            admin(id, d) { me, g -> g["notice"] = d.str("notice"); g["notice_read"] = mutableSetOf(me); null }
        }
        server.handle("GroupService.getNoticeInfo") { id, d ->
            group(id, d) { me, g -> mapOf("content" to g["notice"], "read" to if (noticeRead(g, me)) 1 else 0, "two_week" to 1) }
        }
        server.handle("GroupService.noticeRead") { id, d -> group(id, d) { me, g -> readers(g).add(me); null } }
        server.handle("GroupService.RoomList") { id, d ->
            // The group's open room, with the users on its seats.
            group(id, d) { _, g -> mapOf("room_list" to listOfNotNull((g["room_id"] as String?)?.let { server.rooms.rooms[it] }?.takeIf { server.rooms.open(it) }).map { r ->
                val seated = server.rooms.seated(r).mapNotNull { (u, _) -> state.user(u)?.let { mapOf("identity" to u, "nick_name" to it["nick_name"], "head_url" to it["head_url"],
                    "is_vip" to if (server.wallet.isVip(u)) 1 else 0, "vip_expire" to (it["vip_expire"] ?: 0)) } }
                mapOf("room_id" to r["room_id"], "microphone_list" to seated, "interact_num" to seated.size)
            }) }
        }
        server.handle("GroupService.SetCreateRoomPermission") { id, d -> owner(id, d) { _, g -> g["room_permission"] = d.int("permission", 0); null } }
        server.handle("v1.GroupService.InviteeNewMember") { id, d ->
            group(id, d) { me, g ->
                val invited = ids(d, "identities").filter { state.user(it) != null && it !in members(g) }
                val ratify = g["manager_ratify"] == 1 && role(g, me) < 2
                // The member limit is kept before anyone is added.
                if (!ratify && members(g).size + invited.size > maxMembers(g)) return@group Full
                invited.forEach { u -> if (ratify) apply(g, me, u) else join(g, u) }
                null
            }.full()
        }
        server.handle("v1.GroupService.GetShare") { id, d ->
            group(id, d) { me, g -> val code = "${g["group_id"]}$me"; mapOf("text" to g["name"], "url" to server.url + "group/" + code, "share_code" to code) }
        }
        server.handle("v1.GroupService.ShareInfo") { id, d ->
            val shared = byCode(d.str("invite_code"))
            if (shared == null) Reply(16101, "this invitation is no longer valid", null)
            else server.signed(id) { me ->
                val (g, inviter) = shared
                val status = if (me in members(g)) 2 else applies.values.lastOrNull { it["group_id"] == g["group_id"] && it["invitee"] == me }?.get("status") ?: 0
                mapOf("groupInfo" to detail(g, me), "inviter_user" to view(inviter, me), "owner_info" to view(g["owner"] as String, me),
                    "managers" to managerSet(g).mapNotNull { view(it, me) }, "status" to status, "effective_time" to null)
            }
        }
        // A member shares a group (a family) into another group of his: a family invite card (1149) goes to that group.
        server.handle("v1.GroupService.shareToGroup") { id, d ->
            group(id, d) { me, g ->
                val target = groups[d.str("target_group_id")]
                if (target == null || me !in members(target)) Reply(16102, "not a member of this group", null) else { share(g, me, target); null }
            }.let { (it.data as? Reply) ?: it }
        }
        server.handle("/v1.GroupService.ShareStatus") { id, d ->
            server.signed(id) { me ->
                val s = d.str("share_code").toIntOrNull()?.let { shares[it] }
                val g = s?.let { groups[it["group_id"]] }
                // 0 no longer valid, 1 already a member, 2 may join.
                mapOf("status" to when { g == null || (s["expired"] as Long) < System.currentTimeMillis() / 1000 -> 0; me in members(g) -> 1; else -> 2 })
            }
        }
        server.handle("v1.GroupService.Join") { id, d ->
            val g = groups[d.str("group_id")]
            if (g == null) Reply(16101, "group not found", null)
            else server.signed(id) { me ->
                val inviter = byCode(d.str("invite_code"))?.second ?: g["owner"] as String
                when {
                    me in members(g) -> mapOf("status" to 1)
                    members(g).size >= maxMembers(g) -> Full
                    g["manager_ratify"] == 1 && role(g, inviter) < 2 -> { apply(g, inviter, me); mapOf("status" to 0) }
                    else -> { join(g, me); mapOf("status" to 1) }
                }
            }.full()
        }
        server.handle("v1.GroupService.Quit") { id, d -> group(id, d) { me, g -> if (g["owner"] == me) dismiss(g) else leave(g, me); null } }
        server.handle("v1.GroupService.RemoveMember") { id, d ->
            admin(id, d) { me, g -> ids(d, "identities").filter { it != g["owner"] && (role(g, me) == 3 || role(g, it) < 2) }.forEach { leave(g, it) }; null }
        }
        server.handle("v1.GroupService.SetManagerRatify") { id, d ->
            admin(id, d) { _, g -> g["manager_ratify"] = if (d.get("enabled")?.let { it.isJsonPrimitive && (it.asString == "true" || it.asString == "1") } == true) 1 else 0; null }
        }
        server.handle("v1.GroupService.ApplyList") { id, d ->
            admin(id, d) { me, g ->
                val list = applies.entries.filter { it.value["group_id"] == g["group_id"] }.sortedByDescending { it.key }
                mapOf("apply_list" to list.drop((d.int("page", 1) - 1).coerceAtLeast(0) * page).take(page).map { (aid, a) ->
                    // A manager who lists an application has read it.
                    mapOf("id" to aid, "type" to 1, "status" to a["status"], "effective_status" to a["status"], "is_read" to if (applyReaders(a).add(me)) 0 else 1,
                        "inviter_user" to view(a["inviter"] as String, me), "invitee_user" to view(a["invitee"] as String, me),
                        "operator_user" to (a["operator"] as String?)?.let { view(it, me) }, "operator_time" to a["time"])
                })
            }
        }
        server.handle("v1.GroupService.Agree") { id, d ->
            val a = applies[d.int("apply_id", 0)]
            val g = a?.let { groups[it["group_id"]] }
            if (a == null || g == null) Reply(16101, "application not found", null)
            else admin(id, JsonObject().apply { addProperty("group_id", g["group_id"] as String) }) { me, _ ->
                if (a["status"] == 0 && members(g).size >= maxMembers(g)) return@admin Full
                if (a["status"] == 0) { a["status"] = 2; a["operator"] = me; join(g, a["invitee"] as String) }
                null
            }.full()
        }
        server.handle("v1.GroupService.DeleteApply") { id, d ->
            server.signed(id) { me ->
                (ids(d, "apply_ids") + d.str("apply_id")).mapNotNull { it.toIntOrNull() }.forEach { aid ->
                    val g = applies[aid]?.let { groups[it["group_id"]] }
                    if (g != null && role(g, me) >= 2) applies.remove(aid)
                }
                null
            }
        }
    }

    /**
     * A gift sent in a one-to-one chat (Wallet.SendGift without a room, [d] its request): the IM cloud carries the server's
     * gift message (type 23: pic, name, num) from [me] into each receiver's conversation. Called by the gift's sender part.
     */
    fun giftSent(me: String, d: JsonObject) {
        if (d.str("room_id").isNotEmpty()) return
        val gift = state.list("roomplay_gifts").firstOrNull { it.get("id")?.asInt == d.int("gift_id", 0) } ?: return
        val data = mapOf("pic" to gift.str("panel_pic"), "name" to gift.str("name"), "num" to d.int("count", 1), "type" to 1)
        ids(d, "receivers").filter { state.user(it) != null }.forEach {
            LocalImServer.postToUser(me, it, com.google.gson.Gson().toJson(mapOf("type" to 23, "data" to data)).toByteArray())
        }
    }

    private val game: JsonObject? get() = conf.getAsJsonObject("game")
    private fun gameDef() = state.list("roomplay_games").firstOrNull { it.str("ext_info") == game?.str("game_id") }
    private fun gamesToday(me: String) = chatGames.count { it["from"] == me && it["day"] == java.time.LocalDate.now().toString() }

    /** The chat's game entrance for [me] with [target]: offered while the game exists and neither blocks the other. */
    private fun gameInfo(me: String, target: String): Map<String, Any?> {
        val g = game ?: JsonObject()
        val opened = chatGames.count { it["from"] == me }
        val unlock = g.int("unlock_rounds", 0)
        return mapOf(
            "supported" to (gameDef() != null && state.user(target) != null && target != me && me !in state.blackLists[target].orEmpty() && target !in state.blackLists[me].orEmpty()),
            "has_relationship" to server.profiles.relations.any { setOf(it.user, it.related) == setOf(me, target) },
            "unlocked" to (opened >= unlock), "unlock_round_count" to unlock, "current_round_count" to opened,
            "interaction" to mapOf("free_gift_content" to g.get("free_gift"), "rewards" to g.get("rewards"),
                "game_count" to chatGames.count { setOf(it["from"], it["to"]) == setOf(me, target) },
                "invite_count_remain" to (g.int("invites_per_day", 0) - gamesToday(me)).coerceAtLeast(0)),
        )
    }

    /** Opens the chat's game in [me]'s room (his open one, or a new one) and invites [target] to it (IM notice 1224); the room as RoomData reads it. */
    private fun createGameRoom(me: String, target: String): Reply {
        val def = gameDef()
        val info = gameInfo(me, target)
        if (def == null || info["supported"] != true) return Reply(10001, "games can't be played with this user", null)
        if (info["unlocked"] != true) return Reply(10001, "the game is not unlocked yet", null)
        if (gamesToday(me) >= (game?.int("invites_per_day", 0) ?: 0)) return Reply(14010, "You have no game invites left today", null)
        val rooms = server.rooms
        val room = rooms.ownRoom(me) ?: ((800000 + rooms.rooms.size + 1).toString()).let { id ->
            val type = state.list("rooms_types").firstOrNull()
            mutableMapOf<String, Any?>("room_id" to id, "owner_identity" to me, "room_topic" to state.user(me)?.get("nick_name")?.toString().orEmpty(),
                "room_type_id" to type?.get("id")?.asInt, "room_type" to type?.str("name"), "interest_tag_id" to null, "interest_tag" to null, "permission" to 1,
                "password" to "", "announcement" to "", "room_status" to 1, "version" to 1, "group" to null, "share_identity" to null,
                "create_time" to System.currentTimeMillis() / 1000, "close_time" to 0).also { rooms.rooms[id] = it }
        }
        val roomId = room["room_id"] as String
        // He leaves any other room (and its seat) for this one.
        rooms.rooms.values.filter { it !== room && me in rooms.members(it) }.forEach { r ->
            rooms.seats(r).filter { it["identity"] == me }.forEach { it["identity"] = null }
            rooms.members(r).remove(me)
        }
        if (me !in rooms.members(room)) rooms.members(room) += me
        rooms.visits.getOrPut(roomId) { ConcurrentHashMap.newKeySet() } += me
        if (rooms.seated(room).none { it.first == me }) rooms.seats(room).firstOrNull { it["identity"] == null }?.set("identity", me)
        chatGames += mapOf("from" to me, "to" to target, "room_id" to roomId, "day" to java.time.LocalDate.now().toString())
        server.roomPlay.games[roomId] = RoomPlayApi.Game(def, "game-$roomId-chat${chatGames.size}")
        room["play"] = def.get("room_play_type")?.asInt ?: 0
        room["game_info"] = mapOf("eager_load" to 1, "current_mini_game_id" to def.str("ext_info"), "game_img" to def.str("game_img"),
            "background" to def.str("background"), "wait_seconds" to 0, "load_required" to 1, "show_time" to 0)
        room["version"] = (room["version"] as Int) + 1
        val user = state.user(me).orEmpty()
        val notice = mapOf("user" to mapOf("identity" to me, "nickname" to user["nick_name"], "head_url" to user["head_url"], "nation_flag" to ""),
            "roomId" to roomId, "game_count" to chatGames.count { setOf(it["from"], it["to"]) == setOf(me, target) }, "type" to 0, "display_seconds" to 10,
            "content" to mapOf("en" to "${user["nick_name"]} invites you to play ${def.str("name")}", "zh" to "${user["nick_name"]} 邀请你玩 ${def.str("name")}"))
        // A server's notice, from its notice account (as the call part's), not a message of the two users' chat.
        LocalImServer.notice(target, com.google.gson.Gson().toJson(mapOf("type" to 1224, "data" to notice)).toByteArray())
        return Reply(OK, "ok", mapOf("room" to rooms.info(room, me), "token" to "rtc-$roomId-$me", "uid" to (me.toIntOrNull() ?: 0)))
    }

    private fun mayCreate(me: String) = groups.values.count { it["owner"] == me } < conf.int("group_create_limit", 5)

    /** The IM stand-in learns each signed-in user's name and face, as the cloud gets them from the server. */
    private fun profile(me: String) = state.user(me)?.let { LocalImServer.putUser(me, it["nick_name"]?.toString(), it["head_url"]?.toString()) }

    /** Those a user follows or is followed by, and those the user has written to. */
    fun acquaintances(me: String): Set<String> = state.followsOf(me) + state.fansOf(me) + LocalImServer.wroteTo(me)

    private fun view(identity: String, me: String): Map<String, Any?>? = state.user(identity)?.let { u ->
        // Where the user is, as the profile part gives it (the app reads its id): as saved, else the region, else unknown (id 0).
        u + mapOf("in_country" to (u["in_country"] ?: (u["country"] as? List<*>)?.firstOrNull() ?: mapOf("id" to 0, "name" to "", "code" to "")),
            "is_follow" to (identity in state.followsOf(me)), "is_fans" to (me in state.followsOf(identity)),
            "is_online" to (identity in state.tokens.values), "is_black" to (identity in state.blackLists[me].orEmpty()))
    }

    private fun convUser(identity: String, me: String): Map<String, Any?>? = state.user(identity)?.let { u ->
        mapOf("identity" to identity, "nick_name" to u["nick_name"], "head_url" to u["head_url"], "is_follow" to (identity in state.followsOf(me)),
            "is_fans" to (me in state.followsOf(identity)), "alias" to state.aliases[me]?.get(identity), "status" to 1, "country_id" to u["nationality"])
    }

    private fun ctcInfo(me: String, target: String): Map<String, Any?> = mapOf(
        "user_info" to mapOf("user" to view(target, me), "is_black" to (target in state.blackLists[me].orEmpty())),
        "risk_info" to emptyMap<String, Any>(),
        // The open room the target is in, as HomepageRoomInfo reads it.
        "room" to server.rooms.roomOf(target)?.let { mapOf("room_id" to it["room_id"], "member_num" to server.rooms.members(it).size,
            "show_topic" to it["room_topic"], "countrys" to emptyList<String>()) },
        "able_open_user_love_manor" to false,
        "is_butler" to false,
        "allow_send_media" to (target in acquaintances(me)),
        "game_room_entry_status" to gameInfo(me, target).let { if (it["supported"] != true) 0 else if (it["unlocked"] == true) 1 else 2 },
        "is_stranger_without_quota" to false,
    )

    private fun newGroup(id: String, owner: String, type: Int) = mutableMapOf<String, Any?>(
        "group_id" to id, "name" to "", "introduce" to "", "notice" to "", "owner" to owner, "type" to type,
        "managers" to ConcurrentHashMap.newKeySet<String>(), "members" to ConcurrentHashMap.newKeySet<String>().apply { if (owner.isNotEmpty()) add(owner) },
        "manager_ratify" to 0, "room_permission" to 0, "notice_read" to ConcurrentHashMap.newKeySet<String>(),
        "create_time" to System.currentTimeMillis() / 1000,
    )

    private fun create(me: String, invited: List<String>): Map<String, Any?> {
        val id = (300000 + counter.incrementAndGet()).toString()
        val g = newGroup(id, me, 1)
        groups[id] = g
        members(g).addAll(invited.filter { state.user(it) != null })
        LocalImServer.syncGroup(id, imType(g), null, members(g))
        return mapOf("info" to detail(g, me), "member_role" to role(g, me))
    }

    private fun share(g: Map<String, Any?>, me: String, target: Map<String, Any?>) {
        val code = 1000 + counter.incrementAndGet()
        val expired = System.currentTimeMillis() / 1000 + conf.int("share_valid_days", 7) * 86400L
        shares[code] = mapOf("group_id" to g["group_id"], "sharer" to me, "expired" to expired)
        val card = mapOf(
            "user_num" to members(g).size, "max_user_num" to maxMembers(g),
            "head_url" to "", "web_url" to server.url + "group/" + g["group_id"] + me, "expired" to expired, "group_name" to g["name"],
            "share_code" to code, "group_number" to g["group_id"],
        )
        LocalImServer.postToGroup(target["group_id"] as String, me, com.google.gson.Gson().toJson(mapOf("type" to 1149, "data" to card)).toByteArray())
    }

    private fun join(g: MutableMap<String, Any?>, who: String) {
        members(g).add(who)
        LocalImServer.syncGroup(g["group_id"] as String, imType(g), g["name"] as String?, members(g))
    }

    private fun leave(g: MutableMap<String, Any?>, who: String) {
        members(g).remove(who); managerSet(g).remove(who)
        LocalImServer.removeMember(g["group_id"] as String, who)
    }

    private fun dismiss(g: MutableMap<String, Any?>) {
        groups.remove(g["group_id"])
        applies.values.removeIf { it["group_id"] == g["group_id"] }
        LocalImServer.dismissGroup(g["group_id"] as String)
    }

    private fun apply(g: Map<String, Any?>, inviter: String, invitee: String) {
        if (applies.values.any { it["group_id"] == g["group_id"] && it["invitee"] == invitee && it["status"] == 0 }) return
        applies[counter.incrementAndGet()] = mutableMapOf("group_id" to g["group_id"], "inviter" to inviter, "invitee" to invitee, "status" to 0,
            "time" to System.currentTimeMillis() / 1000)
    }

    private fun managers(id: String?, d: JsonObject): Reply {
        if (!d.has("identities") && !d.has("identity")) {
            return group(id, d) { me, g -> mapOf("user_num" to managerSet(g).size, "member_list" to managerSet(g).sorted().map { member(g, it, me) }) }
        }
        // With identities the owner makes them managers; with one identity (invite) a manager goes back to a member.
        return owner(id, d) { _, g ->
            if (d.has("identities")) managerSet(g).addAll(ids(d, "identities").filter { it in members(g) && it != g["owner"] })
            else managerSet(g).remove(d.str("identity"))
            null
        }
    }

    private fun info(g: Map<String, Any?>, me: String): Map<String, Any?> {
        val waiting = applies.values.filter { it["group_id"] == g["group_id"] && it["status"] == 0 }
        val last = lastApply(g)
        return mapOf(
            "info" to detail(g, me), "member_role" to role(g, me), "has_read" to if (waiting.any { me !in applyReaders(it) } && role(g, me) >= 2) 0 else 1,
            "unread_num" to if (role(g, me) >= 2) waiting.size else 0, "lasted_effective_time" to last?.get("time"),
            "lasted_apply_nickname" to (last?.get("invitee") as String?)?.let { state.user(it)?.get("nick_name") },
            "join_day" to if (g["type"] == 2 && me in members(g)) 1 else null,
            "config" to if (g["type"] == 2) mapOf("functions" to conf.list("family_functions").map { it.withFileUrl("pic") }) else null,
            "extend_info" to if (g["type"] == 2) benefits(g) else null,
        )
    }

    /** The family [identity] is in, as homepages and room cards read it ("clan"), for [me]: "is_same_clan" when she is in it too. */
    fun clan(identity: String, me: String): Map<String, Any?>? = groups.values.firstOrNull { it["type"] == 2 && identity in members(it) }?.let { g ->
        val b = benefits(g)
        mapOf("id" to g["group_id"], "group_number" to g["group_id"], "user_num" to members(g).size, "max_user_num" to maxMembers(g), "head_url" to "",
            "name" to g["name"], "ranking" to b["ranking"], "ranking_url" to b["ranking_pic_url"], "is_same_clan" to (me in members(g)),
            "badge_text" to b["badge_text"], "medal" to b["badge_pic_url"], "bottom_url" to b["badge_bottom_url"], "text_color" to b["badge_text_color"])
    }

    /** A family's level (from data.json's family_levels, by member count), its badge and a few online members. */
    private fun benefits(g: Map<String, Any?>): Map<String, Any?> {
        val level = conf.list("family_levels").lastOrNull { members(g).size >= it.get("members").asInt }
        val rank = level?.get("rank")?.asInt ?: 1
        val online = sortedMembers(g).filter { it in state.tokens.values }
        return mapOf(
            "ranking" to rank, "ranking_pic_url" to "", "up_lv" to if (rank > 1) 1 else 0, "badge_id" to rank, "badge_pic_url" to "",
            "badge_text" to level?.str("badge_text").orEmpty(), "badge_text_color" to level?.str("badge_text_color").orEmpty(), "badge_bottom_url" to "",
            "online_count" to online.size,
            "online_user" to online.take(5).mapNotNull { u -> state.user(u)?.let { mapOf("identity" to u, "nick_name" to it["nick_name"], "head_url" to it["head_url"], "nation_flag" to "") } },
        )
    }

    private fun JsonObject.list(key: String) = getAsJsonArray(key)?.map { it.asJsonObject }.orEmpty()

    private fun JsonObject.withFileUrl(key: String): Map<String, Any?> = entrySet().associate { (k, v) ->
        k to (if (v.isJsonPrimitive && v.asJsonPrimitive.isNumber) v.asInt else v.asString).let { if (k == key && it is String && it.isNotEmpty() && !it.startsWith("http")) server.fileUrl(it) else it }
    }

    private fun detail(g: Map<String, Any?>, me: String): Map<String, Any?> = mapOf(
        "group_number" to g["group_id"], "name" to g["name"], "status" to 0, "introduction" to g["introduce"],
        "current_member" to members(g).size, "max_member_count" to maxMembers(g), "face_url" to null,
        "join_type" to 0, "manager_ratify" to g["manager_ratify"], "name_changed" to if (g["name"].toString().isEmpty()) 0 else 1,
        "owner_id" to g["owner"], "member_list" to sortedMembers(g).take(9).map { member(g, it, me) },
        "is_name_empty" to if (g["name"].toString().isEmpty()) 1 else 0, "create_room_permission" to g["room_permission"],
        "apply_join_count" to applies.values.count { it["group_id"] == g["group_id"] && it["status"] == 0 },
    )

    private fun convGroup(g: Map<String, Any?>): Map<String, Any?> = mapOf(
        "groupNumber" to g["group_id"], "name" to g["name"].toString().ifEmpty { sortedMembers(g).take(3).joinToString(", ") { state.user(it)?.get("nick_name").toString() } },
        "avatars" to sortedMembers(g).take(4).mapNotNull { state.user(it)?.get("head_url") },
    )

    private fun member(g: Map<String, Any?>, identity: String, me: String) =
        mapOf("role" to role(g, identity), "forbidden" to 0, "group_name" to g["name"], "user_info" to view(identity, me))

    private fun role(g: Map<String, Any?>, identity: String) = when {
        g["owner"] == identity -> 3
        identity in managerSet(g) -> 2
        identity in members(g) -> 1
        else -> 0
    }

    @Suppress("UNCHECKED_CAST")
    private fun members(g: Map<String, Any?>) = g["members"] as MutableSet<String>

    @Suppress("UNCHECKED_CAST")
    private fun managerSet(g: Map<String, Any?>) = g["managers"] as MutableSet<String>

    @Suppress("UNCHECKED_CAST")
    private fun readers(g: Map<String, Any?>) = g["notice_read"] as MutableSet<String>

    @Suppress("UNCHECKED_CAST")
    private fun applyReaders(a: MutableMap<String, Any?>) = a.getOrPut("read") { ConcurrentHashMap.newKeySet<String>() } as MutableSet<String>

    private fun noticeRead(g: Map<String, Any?>, me: String) = g["notice"].toString().isEmpty() || me in readers(g)

    private fun sortedMembers(g: Map<String, Any?>) = members(g).sortedWith(compareByDescending<String> { role(g, it) }.thenBy { it })

    private fun lastApply(g: Map<String, Any?>) = applies.values.filter { it["group_id"] == g["group_id"] }.maxByOrNull { it["time"] as Long }

    private fun imType(g: Map<String, Any?>) = if (g["type"] == 2) "Community" else "Public"

    /** A share code is the group id followed by the sharer's identity. */
    private fun byCode(code: String): Pair<MutableMap<String, Any?>, String>? =
        groups.values.firstOrNull { code.startsWith(it["group_id"] as String) }?.let { g -> code.removePrefix(g["group_id"] as String).takeIf { it in members(g) }?.let { g to it } }

    /** Answers for a member of the group named by "group_id": 16101 for no such group, 16102 for one not in it. */
    private fun group(id: String?, d: JsonObject, block: (String, MutableMap<String, Any?>) -> Any?): Reply {
        val me = id?.takeIf { state.user(it) != null } ?: return Reply(15001, "login expired", null)
        val g = groups[d.str("group_id")] ?: return Reply(16101, "group not found", null)
        if (me !in members(g)) return Reply(16102, "not a member of this group", null)
        return Reply(OK, "ok", block(me, g))
    }

    private fun admin(id: String?, d: JsonObject, block: (String, MutableMap<String, Any?>) -> Any?): Reply =
        group(id, d) { me, g -> if (role(g, me) < 2) NotAllowed else block(me, g) }.notAllowed()

    private fun owner(id: String?, d: JsonObject, block: (String, MutableMap<String, Any?>) -> Any?): Reply =
        group(id, d) { me, g -> if (role(g, me) < 3) NotAllowed else block(me, g) }.notAllowed()

    private object NotAllowed

    // A group at its member limit (data.json group_max_members, family_max_members) takes nobody more.
    private object Full

    private fun maxMembers(g: Map<String, Any?>) = conf.int(if (g["type"] == 2) "family_max_members" else "group_max_members", 200)

    private fun Reply.full() = if (data === Full) Reply(16105, "the group is full", null) else this

    private fun Reply.notAllowed() = if (data === NotAllowed) Reply(16103, "only the group's owner or managers can do this", null) else this

    private fun ids(d: JsonObject, key: String): List<String> =
        d.get(key)?.takeIf { it.isJsonArray }?.asJsonArray?.mapNotNull { e -> e.takeIf { !it.isJsonNull }?.asString } ?: emptyList()

    private fun JsonObject.int(key: String, default: Int): Int = get(key)?.takeIf { !it.isJsonNull }?.asString?.toDoubleOrNull()?.toInt() ?: default
}
