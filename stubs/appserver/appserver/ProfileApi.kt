// Stand-in for the app's server: homepages, profiles, follows, blacklist, aliases, moments and relations.
package appserver

import appserver.AppServer.Companion.OK
import appserver.AppServer.Reply
import java.util.concurrent.ConcurrentHashMap

/**
 * Users are answered in the app's UserInfo shape ([user]), relations in its RelationDetail shape
 * ([relation]). Server data from data.json: "relations" (kinds, slots, levels, refusals, end wait),
 * "profile_change_limits", "report_options", "celebrity" (the fans a medal takes); gift walls read
 * roomplay's received gifts.
 */
class ProfileApi(private val server: AppServer) {
    private val state = server.state

    // Who visited whom: visited identity -> visitor identity -> [count, last time in milliseconds, as the visitors page reads it].
    val visits = ConcurrentHashMap<String, MutableMap<String, LongArray>>()
    // Each user's avatars as seen: identity -> [id, url].
    private val heads = ConcurrentHashMap<String, java.util.concurrent.CopyOnWriteArrayList<Pair<Int, String>>>()
    // Changes of each user's nickname and avatar: identity -> field -> [last value seen, change times...].
    private val changes = ConcurrentHashMap<String, MutableMap<String, MutableList<Any?>>>()
    // Reports sent: reporter, target, type, reason.
    val reports = java.util.concurrent.CopyOnWriteArrayList<Map<String, String>>()

    // Relationships, as built through the invite pages (web pages outside the app): two users, their titles, level and value.
    class Relation(val id: Int, val type: Int, val user: String, val titleId: Int, val related: String, val relatedTitleId: Int) {
        val time = System.currentTimeMillis() / 1000
        var ranking = 1
        var value = 0
        // A pending request to end it: id, applyer, time, expired (seconds); the partner confirms it, or it ends when it expires.
        var apply: Map<String, Any>? = null
    }
    val relations = java.util.concurrent.CopyOnWriteArrayList<Relation>()
    // Love manor invites: id, relation, invitor, invitee, expiry in seconds.
    val manorInvites = java.util.concurrent.CopyOnWriteArrayList<Map<String, Any>>()
    // The order each user chose for the collected gifts on his wall (PrinoLia.SaveShow).
    val wallOrder = ConcurrentHashMap<String, List<Int>>()
    // Invite slots each user unlocked beyond the free ones (data.json "relations": slots).
    val unlockedSlots = ConcurrentHashMap<String, Int>()
    private val rel get() = state.data.getAsJsonObject("relations") ?: com.google.gson.JsonObject()

    init {
        server.handle("User.BlackList") { id, _ -> server.signed(id) { mapOf("list" to state.blackLists[it].orEmpty().toList()) } }
        server.handle("v1.UserService.Black") { id, d ->
            server.signed(id) {
                val set = state.blackLists.getOrPut(it) { mutableSetOf() }
                if (d.get("is_black")?.asBoolean != false) set.add(d.str("identity")) else set.remove(d.str("identity"))
                null
            }
        }
        server.handle("User.Aliases") { id, _ ->
            server.signed(id) { me -> mapOf("aliases" to state.aliases[me].orEmpty().map { mapOf("identity" to it.key, "alias" to it.value) }) }
        }
        server.handle("User.SaveAlias") { id, d ->
            server.signed(id) { state.aliases.getOrPut(it) { mutableMapOf() }[d.str("identity")] = d.str("alias"); null }
        }
        server.handle("User.DeleteAlias") { id, d -> server.signed(id) { state.aliases[it]?.remove(d.str("identity")); null } }

        // Whether an avatar (type 1) or nickname (type 2) may be changed now: a few changes a period; other types
        // (3 the introduction, 5 a room's announcement) have no rule: allowed, with no message.
        server.handle("User.UpdateMsg") { id, d ->
            server.signed(id) { me ->
                when (d.get("type")?.asInt) { 1 -> limit(me, "avatar", "head_url"); 2 -> limit(me, "nickname", "nick_name"); else -> mapOf("enable" to true, "msg" to null) }
            }
        }
        // The homepage cover: whether it may be changed now ("check"), else the upload [id] as cover, or -1 for the default one.
        server.handle("User.UseCover") { id, d ->
            server.signed(id) { me ->
                val cover = d.get("id")?.asInt
                when {
                    d.get("check")?.asBoolean == true -> limit(me, "cover", "cover")
                    cover == -1 -> { state.users[me]?.remove("cover"); changesOf(me, "cover"); null }
                    else -> server.uploaded[cover].let { url -> if (url == null) Reply(10001, "no such file", null)
                        else refusal(me, "cover", "cover", url) ?: run { state.users[me]?.set("cover", url); changesOf(me, "cover"); null } }
                }
            }.let { (it.data as? Reply) ?: it }
        }
        // Earlier avatars: listed, used again, deleted.
        server.handle("User.GetHistoryHeadList.V2") { id, _ ->
            server.signed(id) { me -> mapOf("head_url_list" to headsOf(me).map { mapOf("id" to it.first, "head_url" to it.second) }) }
        }
        server.handle("User.UpdateHeadByHistory") { id, d ->
            server.signed(id) { me ->
                if (headsOf(me).none { it.second == d.str("avatar") }) Reply(10001, "no such avatar", null)
                else refusal(me, "avatar", "head_url", d.str("avatar")) ?: run { state.users[me]?.set("head_url", d.str("avatar")); user(me, me); null }
            }.let { (it.data as? Reply) ?: it }
        }
        server.handle("User.DeleteHeadByHistory") { id, d ->
            server.signed(id) { me -> heads[me]?.removeIf { it.first == d.get("id")?.asInt }; null }
        }

        // Reports: the server's reasons, and a report kept when its reason is one of them.
        // Report reasons by report type (user, moment, room, group, comment, call; 8: deleting one's account).
        server.handle("v1.ReportService.ReportOptions") { _, d -> Reply(OK, "ok", mapOf("options" to reportOptions(d.get("type")?.asInt))) }
        server.handle("v1.ReportService.Report") { id, d ->
            val reason = d.get("reason_id")?.takeIf { it.isJsonPrimitive }?.asInt
            if (reportOptions(d.get("type")?.asInt).none { it.get("id").asInt == reason }) Reply(10001, "choose a reason", null)
            else server.signed(id) { me ->
                reports.add(mapOf("reporter" to me, "target" to d.str("target_id"), "type" to d.str("type"), "reason" to reason.toString(), "remark" to d.str("remark")))
                null
            }
        }

        // Homepages: one's own panel and another's, with the counts kept here.
        server.handle("v4.User.MyPanel") { id, _ -> server.signed(id) { me -> panel(me, me) } }
        server.handle("v5.User.OthersPanel") { id, d ->
            server.signed(id) { me -> if (state.users[d.str("identity")] == null) null else panel(me, d.str("identity")) }
                .let { if (it.code == OK && it.data == null) Reply(10001, "no such user", null) else it }
        }
        server.handle("v1.UserService.Follow") { id, d ->
            server.signed(id) { me ->
                val other = d.str("identity")
                // "follow": true follows, false unfollows.
                if (d.get("follow")?.asBoolean != false) state.followsOf(me).add(other) else state.followsOf(me).remove(other)
                null
            }
        }
        server.handle("v1.UserService.FansInfo") { id, d ->
            server.signed(id) { me -> mapOf("users" to state.fansOf(d.str("identity").ifEmpty { me }).map { user(me, it) }) }
        }
        server.handle("v1.UserService.FollowsInfo") { id, d ->
            server.signed(id) { me -> mapOf("users" to state.followsOf(d.str("identity").ifEmpty { me }).map { user(me, it) }) }
        }
        server.handle("User.Visit") { id, d ->
            server.signed(id) { me ->
                val other = d.str("identity")
                if (other != me && state.users[other] != null) {
                    val v = visits.getOrPut(other) { ConcurrentHashMap() }.getOrPut(me) { LongArray(2) }
                    v[0]++; v[1] = System.currentTimeMillis()
                }
                null
            }
        }
        server.handle("User.VisitStats") { id, _ ->
            server.signed(id) { me ->
                val mine = visits[me].orEmpty().entries.sortedByDescending { it.value[1] }
                mapOf("user_count" to mine.size, "vip" to false, "last" to true,
                    "stats" to mine.map { mapOf("user" to user(me, it.key), "last_time" to it.value[1], "count" to it.value[0]) })
            }
        }

        // Clears one part of one's profile: 1 the introduction, 2 the hobbies, 3 the tourist places.
        server.handle("User.ClearUserInfo") { id, d ->
            server.signed(id) { me ->
                when (d.get("type")?.asInt) { 1 -> "introduce"; 2 -> "hobbes"; 3 -> "local_tourist_place"; else -> null }?.let { state.users[me]?.remove(it) }
                null
            }
        }

        // Relationships: the kinds the server offers, one's relations and invite slots, whether one may invite another.
        server.handle("Relationship") { id, _ -> server.signed(id) { rel.getAsJsonArray("types") ?: emptyList<Any>() } }
        server.handle("Relationship.SimpleList") { id, _ ->
            server.signed(id) { me ->
                mapOf("datas" to relationsOf(me).map { r ->
                    val mine = r.user == me
                    mapOf("related_identity" to if (mine) r.related else r.user, "related_title_id" to if (mine) r.relatedTitleId else r.titleId, "ranking" to r.ranking)
                })
            }
        }
        server.handle("Relationship.List") { id, d ->
            server.signed(id) { me ->
                val who = d.str("identity").ifEmpty { me }
                val u = state.users[who]
                val count = relationsOf(who).size
                mapOf("user" to u?.let { relationUser(who) }, "relationships" to relationsOf(who).map { relation(it) }, "count" to count,
                    "slot" to mapOf("available" to (slots(who) - count).coerceAtLeast(0), "rest" to (rel.get("max_slots")?.asInt ?: 0) - slots(who),
                        "price" to rel.get("slot_price")?.asInt),
                    "open_manor_ship" to rel.get("manor_types")?.asString)
            }
        }
        server.handle("Relationship.UnlockSlot") { id, _ ->
            server.signed(id) { me ->
                val price = rel.get("slot_price")?.asLong ?: 0L
                when {
                    slots(me) >= (rel.get("max_slots")?.asInt ?: 0) -> Reply(10001, rel.getAsJsonObject("refusals")?.str("slots_max").orEmpty(), null)
                    // 17000: not enough coins, as the relation page reads it.
                    (state.coins[me] ?: 0L) < price -> Reply(17000, "not enough coins", null)
                    else -> { state.coins.merge(me, -price, Long::plus); unlockedSlots.merge(me, 1, Int::plus); null }
                }
            }.let { (it.data as? Reply) ?: it }
        }
        server.handle("Relationship.CheckInvite") { id, d ->
            server.signed(id) { me ->
                val other = d.str("identity")
                val refusals = rel.getAsJsonObject("refusals") ?: com.google.gson.JsonObject()
                val reason = when {
                    other == me || state.users[other] == null -> refusals.str("self")
                    relationsOf(me).any { it.user == other || it.related == other } -> refusals.str("related")
                    relationsOf(me).size >= slots(me) -> refusals.str("full")
                    else -> null
                }
                mapOf("enable" to (reason == null), "reason" to reason, "invite_id" to null)
            }
        }
        server.handle("Relationship.Info") { id, d ->
            server.signed(id) { me ->
                val byId = d.get("id")?.takeIf { it.isJsonPrimitive }?.asInt ?: -1
                val other = d.str("identity")
                relationsOf(null).firstOrNull { it.id == byId || (byId <= 0 && setOf(it.user, it.related) == setOf(me, other)) }?.let { mapOf("relationship" to relation(it, me)) }
            }.let { if (it.code == OK && it.data == null) Reply(10001, "no such relationship", null) else it }
        }
        // Ending a relationship: one asks (is_apply true) or takes back his own request (false); the partner confirms (End.Confirm).
        server.handle("Relationship.End") { id, d ->
            server.signed(id) { me ->
                val r = relationsOf(me).firstOrNull { it.id == d.get("id")?.asInt }
                val apply = r?.apply
                when {
                    r == null -> Reply(10001, "no such relationship", null)
                    d.get("is_apply")?.asBoolean != false && apply != null -> Reply(17200, rel.getAsJsonObject("refusals")?.str("end_pending").orEmpty(), null)
                    d.get("is_apply")?.asBoolean != false -> {
                        val now = System.currentTimeMillis() / 1000
                        r.apply = mapOf("id" to r.id, "applyer" to me, "time" to now, "expired" to now + (rel.get("end_wait_days")?.asLong ?: 3) * 86400)
                        null
                    }
                    apply?.get("applyer") == me -> { r.apply = null; null }
                    else -> Reply(10001, "no request of yours to take back", null)
                }
            }.let { (it.data as? Reply) ?: it }
        }
        server.handle("Relationship.End.Confirm") { id, d ->
            server.signed(id) { me ->
                val r = relationsOf(me).firstOrNull { it.id == d.get("id")?.asInt }
                if (r?.apply == null || r.apply?.get("applyer") == me) Reply(10001, "no request to end it", null) else { relations.remove(r); null }
            }.let { (it.data as? Reply) ?: it }
        }
        server.handle("Relationship.SimpleInfo") { id, d ->
            server.signed(id) { me ->
                relationsOf(me).firstOrNull { it.user == d.str("identity") || it.related == d.str("identity") }
                    ?.let { mapOf("id" to it.id, "ranking_value" to it.value, "upgrade_value" to upgrade(it)) }
            }.let { if (it.code == OK && it.data == null) Reply(10001, "no relationship", null) else it }
        }

        // Love manor invites, sent from the love manor pages (outside the app): one's own, and one's expiry.
        server.handle("UserLoveManor.InviteWaitTime") { id, _ ->
            server.signed(id) { me -> mapOf("list" to manorInvites.filter { it["invitor"] == me || it["invitee"] == me }.map { manorInvite(it) }) }
        }
        server.handle("UserLoveManor.CheckInvite") { id, d ->
            server.signed(id) { manorInvites.firstOrNull { i -> i["id"] == d.get("invite_id")?.asInt }?.let { mapOf("expired" to it["expired"]) } }
                .let { if (it.code == OK && it.data == null) Reply(10001, "no such invite", null) else it }
        }

        // A user's noble card: the level the wallet gives them, its privileges and medal.
        server.handle("Noble.IdentityCard") { id, d ->
            server.signed(id) { me ->
                val who = d.str("identity").ifEmpty { me }
                val level = server.wallet.nobleLevel(who)
                val spec = state.list("wallet_nobles").firstOrNull { it.get("ranking").asLong == level }
                mapOf("ranking" to level, "privilege_count" to (spec?.getAsJsonArray("privileges")?.size() ?: 0), "medal_pic" to spec?.str("medal_pic").orEmpty(),
                    "user" to relationUser(who))
            }
        }

        // The gift wall: the gifts (data.json "roomplay_gifts") a user received (roomplay's gift wall), collected, all, or by set.
        server.handle("PrinoLia.CollectList") { id, d ->
            server.signed(id) { me ->
                val who = d.str("identity").ifEmpty { me }
                val all = state.list("roomplay_gifts").map { wallGift(who, it) }
                when {
                    d.get("by_cat")?.asBoolean == true -> mapOf("list" to relList("gift_sets").map { it.asJsonObject }.map { set ->
                        val inSet = all.filter { it["cat"] == set.get("id").asInt }
                        mapOf("id" to set.get("id").asInt, "name" to set.str("name"), "url" to set.str("url"), "total" to inSet.size,
                            "collect_num" to inSet.count { it["enable_collect"] == true }, "gift_set" to inSet)
                    })
                    d.has("by_cat") -> mapOf("list" to all)
                    else -> mapOf("list" to all.filter { it["enable_collect"] == true }.sortedBy { g -> wallOrder[who].orEmpty().indexOf(g["gift_id"]).let { if (it < 0) Int.MAX_VALUE else it } },
                        "background" to rel.str("wall_background"))
                }
            }
        }
        // The wall's detail page: counts, level (data.json "relations": wall_levels, one a collected gift) and rank among all walls.
        server.handle("PrinoLia.AwakenList") { id, d ->
            server.signed(id) { me ->
                val who = d.str("identity").ifEmpty { me }
                val all = state.list("roomplay_gifts").map { wallGift(who, it) }
                val collected = all.count { it["enable_collect"] == true }
                val sets = relList("gift_sets").map { s -> all.filter { it["cat"] == s.asJsonObject.get("id").asInt } }
                val levels = relList("wall_levels").map { it.asString }
                val lv = collected.coerceAtMost(levels.size - 1).coerceAtLeast(0)
                val rank = if (collected == 0) "" else (1 + server.roomPlay.giftWall.values.count { it.values.count { n -> n > 0 } > collected }).toString()
                mapOf("list" to emptyList<Any>(), "user" to relationUser(who), "gift_wall_info" to mapOf(
                    "gift_wall_num" to all.size, "user_gift_wall_num" to collected, "gift_wall_lv" to lv, "title" to levels.getOrNull(lv),
                    "ranking" to rank, "collect_score" to all.sumOf { it["count"] as Int }, "series_num" to sets.size,
                    "user_series_num" to sets.count { s -> s.isNotEmpty() && s.all { it["enable_collect"] == true } }, "awaken_num" to 0))
            }
        }
        // The order of one's collected gifts: only gifts collected, each once.
        server.handle("PrinoLia.SaveShow") { id, d ->
            server.signed(id) { me ->
                val ids = d.getAsJsonArray("gift_ids")?.map { it.asInt }.orEmpty()
                val got = server.roomPlay.giftWall[me].orEmpty().filterValues { it > 0 }.keys
                if (ids.any { it.toString() !in got } || ids.toSet().size != ids.size) Reply(10001, "not a gift of your wall", null) else { wallOrder[me] = ids; null }
            }.let { (it.data as? Reply) ?: it }
        }
        // One gift's collectors: everyone who received it, most first.
        server.handle("PrinoLia.giftRank") { id, d ->
            server.signed(id) { _ ->
                val key = d.get("gift_id")?.asString.orEmpty()
                mapOf("list" to server.roomPlay.giftWall.entries.filter { (it.value[key] ?: 0) > 0 }.sortedByDescending { it.value[key] }.map { (who, got) ->
                    val u = relationUser(who)
                    mapOf("count" to got[key], "identity" to who, "show_identity" to (state.users[who]?.get("show_identity") ?: who),
                        "nick_name" to u["nickname"], "head_url" to u["head_url"], "nation_flag" to u["nation_flag"])
                })
            }
        }
        // A celebrity's card: a user whose fans reach data.json's "celebrity" threshold wears its medal (see user()).
        server.handle("Celebrity.CelebCardInfo") { id, d ->
            server.signed(id) { me ->
                val who = d.str("identity").ifEmpty { me }
                val celeb = state.data.getAsJsonObject("celebrity")
                if (state.users[who] == null) null
                else mapOf("user" to relationUser(who), "endorse" to null, "redirect_url" to celeb?.str("redirect_url").orEmpty(),
                    "threshold_celeb_score" to (celeb?.get("threshold_celeb_score")?.asInt ?: 0))
            }.let { if (it.code == OK && it.data == null) Reply(10001, "no such user", null) else it }
        }
        server.handle("PrinoLia.giftInfo") { id, d ->
            server.signed(id) { me ->
                val gift = state.list("roomplay_gifts").firstOrNull { it.get("id").asInt == d.get("gift_id")?.asInt }
                gift?.let { g -> wallGift(d.str("identity").ifEmpty { me }, g).let { it + mapOf("price" to g.get("price").asInt, "rank" to it["collect_ranking"]) } }
            }.let { if (it.code == OK && it.data == null) Reply(10001, "no such gift", null) else it }
        }
    }

    private fun manorInvite(i: Map<String, Any>) = mapOf("invite_id" to i["id"], "ship_id" to i["relation"], "identity" to i["invitor"], "expired" to i["expired"])

    private fun relList(key: String) = rel.getAsJsonArray(key)?.toList().orEmpty()

    // One's relations (all with null); one whose end request expired unconfirmed has ended.
    fun relationsOf(identity: String?): List<Relation> {
        val now = System.currentTimeMillis() / 1000
        relations.removeIf { (it.apply?.get("expired") as? Long ?: Long.MAX_VALUE) < now }
        return relations.filter { identity == null || it.user == identity || it.related == identity }
    }

    // Free slots plus those unlocked.
    private fun slots(identity: String) = (rel.get("slots")?.asInt ?: 0) + (unlockedSlots[identity] ?: 0)

    private fun upgrade(r: Relation) = rel.getAsJsonArray("level_values")?.map { it.asInt }?.getOrNull(r.ranking) ?: -1

    fun relationUser(identity: String): Map<String, Any?> {
        val u = user(identity, identity)
        return mapOf("identity" to identity, "nickname" to u["nick_name"], "head_url" to u["head_url"].toString().takeIf { u["head_url"] != null }.orEmpty(),
            "nation_flag" to ((u["in_country"] as? Map<*, *>)?.get("flag") ?: (u["in_country"] as? com.google.gson.JsonObject)?.str("flag")).toString().takeIf { it != "null" }.orEmpty())
    }

    /** A relation as the app reads it; seen by one of its two ([viewer]), "user" is left out (the viewer) and "related_user" is the partner. */
    private fun relation(r: Relation, viewer: String? = null): Map<String, Any?> {
        val type = rel.getAsJsonArray("types")?.map { it.asJsonObject }?.firstOrNull { it.get("id").asInt == r.type }
        val turned = viewer == r.related
        val mine = viewer == r.user || turned
        return mapOf("id" to r.id, "relationship_id" to r.type, "title_id" to if (turned) r.relatedTitleId else r.titleId,
            "user" to if (mine) null else relationUser(r.user), "related_user" to relationUser(if (turned) r.user else r.related),
            "related_title_id" to if (turned) r.titleId else r.relatedTitleId, "build_time" to r.time, "ranking_value" to r.value,
            "upgrade_value" to upgrade(r), "ranking" to r.ranking, "gift" to type?.getAsJsonArray("gifts")?.firstOrNull(), "gift_count" to 0,
            "status" to if (r.apply != null) 2 else 1, "apply" to r.apply,
            "able_open_manor" to (rel.get("manor_types")?.asString.orEmpty().split(",").contains(r.type.toString())))
    }

    /** One gift on a user's wall: collected once received, ranked among all who received it. */
    private fun wallGift(identity: String, gift: com.google.gson.JsonObject): Map<String, Any?> {
        val key = gift.get("id").asString
        val count = server.roomPlay.giftWall[identity]?.get(key) ?: 0
        val ranking = if (count == 0) 0 else 1 + server.roomPlay.giftWall.values.count { (it[key] ?: 0) > count }
        return mapOf("gift_id" to gift.get("id").asInt, "name" to gift.str("name"), "icon" to gift.str("panel_pic"), "cat" to gift.get("cat")?.asInt,
            "enable_collect" to (count > 0), "count" to count, "collect_ranking" to ranking)
    }

    /** Whether [field] may be changed now: a few changes a period (data.json "profile_change_limits"). */
    private fun limit(me: String, rule: String, field: String): Map<String, Any?> {
        val r = state.data.getAsJsonObject("profile_change_limits")?.getAsJsonObject(rule)
        val days = r?.get("days")?.asLong ?: 30
        val since = System.currentTimeMillis() / 1000 - days * 86400
        val left = (r?.get("times")?.asInt ?: 1) - changesOf(me, field).count { it >= since }
        return mapOf("enable" to (left > 0), "msg" to r?.get(if (left > 0) "allowed" else "refused")?.asString?.format(days, left.coerceAtLeast(0)))
    }

    /** A profile update ([d]: a nickname or an upload's id as avatar) refused before the change where it passes its limit; else null. */
    fun refusal(me: String, d: com.google.gson.JsonObject): Reply? =
        refusal(me, "nickname", "nick_name", d.get("nickname")?.asString) ?: refusal(me, "avatar", "head_url", d.get("head_id")?.asInt?.let { server.uploaded[it] })

    private fun refusal(me: String, rule: String, field: String, value: String?): Reply? {
        val l = limit(me, rule, field)
        val now = state.users[me]?.get(field)?.toString().orEmpty()
        return if (value == null || now.isEmpty() || value == now || l["enable"] == true) null else Reply(10001, l["msg"]?.toString().orEmpty(), null)
    }

    /** A user's earlier avatars (the current one left out), each with an id; kept as avatars are seen. */
    private fun headsOf(identity: String): List<Pair<Int, String>> {
        val now = state.users[identity]?.get("head_url")?.toString().orEmpty()
        val list = heads.getOrPut(identity) { java.util.concurrent.CopyOnWriteArrayList() }
        synchronized(list) { if (now.isNotEmpty() && list.none { it.second == now }) list.add((list.maxOfOrNull { it.first } ?: 0) + 1 to now) }
        return list.filter { it.second != now }
    }

    /** When [field] of a user changed (a first value set is no change), as seen at each look. */
    private fun changesOf(identity: String, field: String): List<Long> {
        val seen = changes.getOrPut(identity) { ConcurrentHashMap() }.getOrPut(field) { mutableListOf(null) }
        val now = state.users[identity]?.get(field)?.toString().orEmpty()
        synchronized(seen) {
            if (seen[0] != now) {
                if (!(seen[0] as String?).isNullOrEmpty()) seen.add(System.currentTimeMillis() / 1000)
                seen[0] = now
            }
            return seen.drop(1).map { it as Long }
        }
    }

    /** A user as the app's UserInfo reads it, seen by [me]: saved fields plus counts and relations. */
    private fun reportOptions(type: Int?) = state.list("report_options").filter { o -> o.getAsJsonArray("types").any { it.asInt == type } }

    fun user(me: String, identity: String): Map<String, Any?> {
        changesOf(identity, "nick_name"); changesOf(identity, "head_url"); headsOf(identity)
        val u = state.users[identity].orEmpty()
        return u + mapOf(
            "identity" to identity,
            "fans" to state.fansOf(identity).size,
            "follow" to state.followsOf(identity).size,
            "is_follow" to (identity in state.followsOf(me)),
            "is_fans" to (me in state.followsOf(identity)),
            "is_black" to (identity in state.blackLists[me].orEmpty()),
            "local_alias" to state.aliases[me]?.get(identity),
            "moments" to server.moments.countOf(identity),
            // Where the user is: as saved, else their region, else unknown (id 0).
            "in_country" to (u["in_country"] ?: (u["country"] as? List<*>)?.firstOrNull() ?: mapOf("id" to 0, "name" to "", "code" to "")),
            "show_identity" to (u["show_identity"] ?: identity),
            // What the user has not set, as the server sends it: empty (the city page's "not shown" is an empty city).
            "city" to (u["city"] ?: ""),
            "birthday" to (u["birthday"] ?: ""),
            // The tourist places: the edit page and the places page read them as "country", the homepages as "local_tourist_place".
            "country" to (u["local_tourist_place"] ?: emptyList<Any>()),
            "audited_nick_name" to u["nick_name"],
            "audited_head_url" to u["head_url"],
            // The celebrity medal (data.json "celebrity") once one's fans reach its score.
            "medals" to celebMedal(identity)?.let { listOf(it) },
            // The noble level the wallet's honour gives (homepages show its medal and open its card).
            "noble_ranking" to server.wallet.nobleLevel(identity),
        )
    }

    private fun celebMedal(identity: String): Map<String, Any?>? {
        val celeb = state.data.getAsJsonObject("celebrity") ?: return null
        if (state.fansOf(identity).size < (celeb.get("threshold_celeb_score")?.asInt ?: Int.MAX_VALUE)) return null
        return mapOf("image_url" to server.fileUrl(celeb.str("medal_pic")), "redirect_url" to celeb.str("redirect_url"), "type" to celeb.str("medal_type"))
    }

    private fun panel(me: String, identity: String): Map<String, Any?> {
        val seen = visits[identity].orEmpty()
        return mapOf(
            "balance" to if (me == identity) mapOf("yeecoin" to (state.coins[me] ?: 0L), "yeebean" to (state.beans[me] ?: 0L)) else null,
            "user_info" to mapOf(
                "user" to user(me, identity),
                "visit_user_count" to seen.size,
                "visit_new_user_count" to 0,
                "visit_new_user_head_url" to emptyList<String>(),
                "is_black" to (identity in state.blackLists[me].orEmpty()),
            ),
            "noble_info" to mapOf("ranking" to server.wallet.nobleLevel(identity)),
            "show_tab" to 0,
            "clan" to server.chat.clan(identity, me),
        )
    }
}
