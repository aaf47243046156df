// Stand-in for the app's server: moments, their likes, comments and notices, the moment blacklist, love moment templates and the admins' moment actions.
package appserver

import appserver.AppServer.Companion.OK
import appserver.AppServer.Reply
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A moment as the app's MomentInfo reads it: id, type (1 text, 2 pictures, 3 video), text, medias (as the publish
 * page sent them: the upload's id and url, size, length), user, likes, comments; from the publish request's
 * "extra": location, tag_name (the video statement picked, by its id in the app config "moment-tag") and
 * attach_type 4 (a love moment, published for one's relationship). Comments: id, moment_id, root_comment_id,
 * reply_comment_id, text, user, reply_to_user; deleting one answers the moment's comments left (count). Notices by
 * receiver (type 1 comment, 2 like; the title the notice page shows). An admin (a user whose record says "permission": 1)
 * deletes a moment or comment, or makes it seen by its owner alone; anyone else is refused.
 * Love moment templates (data.json "moment_templates", by relation type) go to the two users of a relationship.
 */
class MomentApi(private val server: AppServer) {
    private val state = server.state
    private val gson = Gson()

    class Moment(val id: Int, val owner: String, val type: Int, val text: String, val medias: Any?, val privacy: Int, val commentControl: Int,
                 val location: String?, val tagName: String?, val relation: Int) {
        val time = System.currentTimeMillis() / 1000
        val likes: MutableSet<String> = ConcurrentHashMap.newKeySet()
        // Seen by its owner alone (an admin's "only visible to self").
        @Volatile var hidden = false
    }

    class Comment(val id: Int, val momentId: Int, val owner: String, val text: String, val root: Int, val replyTo: Int) {
        val time = System.currentTimeMillis() / 1000
        @Volatile var hidden = false
    }

    val moments = ConcurrentHashMap<Int, Moment>()
    val comments = ConcurrentHashMap<Int, Comment>()
    // Notices by receiver: type (1 comment, 2 like), moment, from whom, when; read = shown once fetched.
    val notices = ConcurrentHashMap<String, CopyOnWriteArrayList<Map<String, Any?>>>()
    private val unread = ConcurrentHashMap<String, Int>()
    // Whose moments each user keeps out of their flow.
    val blacklist = ConcurrentHashMap<String, MutableSet<String>>()
    // The admins' actions taken: interface, target id, deleted or hidden, reason.
    val adminActions = CopyOnWriteArrayList<List<Any?>>()
    private var lastId = 0

    init {
        server.handle("v1.momentService.PublishMoment") { id, d ->
            val m = d.getAsJsonObject("moment") ?: JsonObject()
            val text = d.str("text")
            if (state.user(id) != null && text.isBlank() && (m.getAsJsonArray("medias")?.size() ?: 0) == 0) Reply(10001, "nothing to publish", null)
            else server.signed(id) { me ->
                val extra = d.str("extra").takeIf { it.startsWith("{") }?.let { JsonParser.parseString(it).asJsonObject } ?: JsonObject()
                val statement = extra.get("video_statement_option_id")?.takeIf { !it.isJsonNull }?.asInt
                val moment = Moment(next(), me, d.get("type")?.asInt ?: m.get("type")?.asInt ?: 1, text,
                    m.get("medias")?.let { gson.fromJson(it, List::class.java) }, m.get("privacy_control")?.asInt ?: 0,
                    m.get("comment_control")?.asInt ?: 0, extra.str("location").ifEmpty { null },
                    statements().firstOrNull { it.get("id")?.asInt == statement }?.str("en"),
                    extra.get("relationship_id")?.takeIf { !it.isJsonNull }?.asInt?.takeIf { rel -> relationOf(me, rel) != null } ?: 0)
                moments[moment.id] = moment
                null
            }
        }
        server.handle("v1.momentService.DeleteMoment") { id, d -> delete(id, d.get("moment_id")?.asInt ?: 0) { me, m -> m.owner == me } }
        // A love moment is deleted by either user of its relationship.
        server.handle("/loveMoment/delete") { id, d ->
            delete(id, d.get("moment_id")?.asInt ?: 0) { me, m -> m.owner == me || relationOf(m.owner, m.relation)?.let { me == it.user || me == it.related } == true }
        }
        server.handle("v2.momentService.MomentFlow") { id, d ->
            server.signed(id) { me ->
                val all = moments.values.filter { visible(me, it) }.sortedByDescending { it.id }
                val page = page(all, d.get("page")?.asInt ?: 1)
                mapOf("moments" to page.first.map { view(me, it) }, "is_last" to page.second)
            }
        }
        server.handle("v2.momentService.MixedMomentFlow") { id, d ->
            server.signed(id) { me ->
                val all = moments.values.filter { it.owner == d.str("identity") && visible(me, it) }.sortedByDescending { it.id }
                val page = page(all, d.get("page")?.asInt ?: 1)
                mapOf("moment_list" to page.first.map { view(me, it) }, "is_last" to page.second)
            }
        }
        // The same flow as v2, as items (type 1: a moment) and a map of the moments by id, a page of the size asked.
        server.handle("v3.momentService.MixedMomentFlow") { id, d ->
            server.signed(id) { me ->
                val all = moments.values.filter { it.owner == d.str("identity") && visible(me, it) }.sortedByDescending { it.id }
                val page = page(all, d.get("page")?.asInt ?: 1, d.get("size")?.asInt ?: 20)
                mapOf("items" to page.first.map { mapOf("type" to 1, "id" to it.id.toString()) },
                    "moment_map" to page.first.associate { it.id.toString() to view(me, it) }, "is_last" to page.second)
            }
        }
        server.handle("v1.momentService.GetMomentDetail") { id, d ->
            server.signed(id) { me -> mapOf("moment" to moments[d.get("moment_id")?.asInt ?: 0]?.takeIf { visible(me, it) }?.let { view(me, it) }) }
                .let { if (it.code == OK && (it.data as Map<*, *>)["moment"] == null) Reply(10001, "moment deleted", null) else it }
        }
        // A chat's card of the other user's latest moment (none when they have none the caller may see).
        server.handle("v1.momentService.GetMomentCard") { id, d ->
            server.signed(id) { me ->
                val other = d.str("conv_id").removePrefix("c2c_")
                mapOf("moment" to moments.values.filter { it.owner == other && other != me && visible(me, it) }.maxByOrNull { it.id }?.let { view(me, it) })
            }
        }
        server.handle("v1.momentService.ContentLike") { id, d ->
            server.signed(id) { me ->
                moments[d.get("id")?.asInt ?: 0]?.takeIf { visible(me, it) }?.let { m ->
                    if (d.get("like")?.asBoolean != false) {
                        if (m.likes.add(me)) notify(m.owner, me, 2, m.id, "")
                    } else m.likes.remove(me)
                }
                null
            }
        }
        server.handle("v2.momentService.GetContentLikes") { id, d ->
            server.signed(id) { me ->
                val page = page(moments[d.get("id")?.asInt ?: 0]?.likes.orEmpty().toList(), d.get("page")?.asInt ?: 1)
                mapOf("users" to page.first.map { server.profiles.user(me, it) })
            }
        }
        server.handle("v1.momentService.PublishComment") { id, d ->
            server.signed(id) { me ->
                val c = d.getAsJsonObject("comment") ?: JsonObject()
                val moment = moments[c.get("moment_id")?.asInt ?: 0]?.takeIf { visible(me, it) } ?: return@signed null
                val comment = Comment(next(), moment.id, me, c.str("text"), c.get("root_comment_id")?.asInt ?: 0, c.get("reply_comment_id")?.asInt ?: 0)
                comments[comment.id] = comment
                notify(comments[comment.replyTo]?.owner ?: moment.owner, me, 1, moment.id, comment.text)
                mapOf("id" to comment.id)
            }.let { if (it.code == OK && it.data == null) Reply(10001, "moment deleted", null) else it }
        }
        server.handle("v2.momentService.GetCommentList") { id, d ->
            server.signed(id) { me ->
                val momentId = d.get("moment_id")?.asInt ?: 0
                val root = d.get("root_id")?.takeIf { !it.isJsonNull }?.asInt ?: 0
                fun shown(c: Comment) = !c.hidden || c.owner == me
                val list = comments.values.filter { it.momentId == momentId && it.root == root && shown(it) }.sortedBy { it.id }
                mapOf("is_last" to 1, "comments" to list.map { c ->
                    mapOf("comment" to comment(me, c), "list" to comments.values.filter { it.root == c.id && shown(it) }.sortedBy { it.id }.map { comment(me, it) })
                })
            }
        }
        // The comment's author or the moment's owner deletes it (with its replies); the answer is the moment's comments left.
        server.handle("v2.momentService.DeleteComment") { id, d ->
            val c = comments[d.get("comment_id")?.asInt ?: 0]
            if (id != null && c != null && c.owner != id && moments[c.momentId]?.owner != id) Reply(10403, "not your comment", null)
            else server.signed(id) { _ ->
                if (c != null) comments.values.removeIf { it.id == c.id || it.root == c.id }
                mapOf("count" to comments.values.count { it.momentId == c?.momentId })
            }
        }
        server.handle("v1.momentService.GetUnreadNotify") { id, _ -> server.signed(id) { me -> mapOf("count" to (unread[me] ?: 0)) } }
        server.handle("v1.momentService.GetInteract") { id, d ->
            server.signed(id) { me ->
                unread.remove(me)
                val all = notices[me].orEmpty().reversed().mapIndexed { i, n -> i to n }
                mapOf("interacts" to page(all, d.get("page")?.asInt ?: 1).first.map { (i, n) ->
                    mapOf("id" to all.size - i, "type" to n["type"], "status" to 1, "create_time" to n["time"], "content" to n["content"],
                        "title" to if (n["type"] == 1) "commented: ${n["content"]}" else "liked your moment",
                        "moment" to moments[n["moment"]]?.let { view(me, it) }, "related_users" to listOf(server.profiles.user(me, n["from"] as String)))
                })
            }
        }
        server.handle("v1.momentService.GetBlacklist") { id, d ->
            server.signed(id) { me -> mapOf("users" to page(blacklist[me].orEmpty().toList(), d.get("page")?.asInt ?: 1).first.map { server.profiles.user(me, it) }) }
        }
        server.handle("v1.momentService.AddBlacklist") { id, d ->
            server.signed(id) { me ->
                val set = blacklist.getOrPut(me) { ConcurrentHashMap.newKeySet() }
                if (d.get("is_black")?.asBoolean != false) set.add(d.str("identity")) else set.remove(d.str("identity"))
                null
            }
        }
        // The templates of a love moment, for a relationship the caller is in: those of its type.
        server.handle("/loveMoment/template") { id, d ->
            val relation = id?.let { relationOf(it, d.get("template_id")?.asInt ?: 0) }
            if (id != null && state.user(id) != null && relation == null) Reply(10001, "no such relationship", null)
            else server.signed(id) { mapOf("list" to state.list("moment_templates").filter { it.get("relation_type")?.asInt == relation!!.type }) }
        }
        // An admin's actions on a moment or a comment: deleted (is_delete) or seen by its owner alone.
        server.handle("v1.UserService.AdminDeleteMoment") { id, d ->
            admin(id, "AdminDeleteMoment", d) { target, delete ->
                val m = moments[target] ?: return@admin false
                if (delete) { moments.remove(m.id); comments.values.removeIf { it.momentId == m.id } } else m.hidden = true
                true
            }
        }
        server.handle("v1.UserService.AdminDeleteComment") { id, d ->
            admin(id, "AdminDeleteComment", d) { target, delete ->
                val c = comments[target] ?: return@admin false
                if (delete) comments.values.removeIf { it.id == c.id || it.root == c.id } else c.hidden = true
                true
            }
        }
    }

    /** How many moments a user has, for the profile's count. */
    fun countOf(identity: String) = moments.values.count { it.owner == identity }

    @Synchronized
    private fun next() = ++lastId

    private fun visible(me: String, m: Moment) = m.owner == me || (!m.hidden &&
        m.owner !in blacklist[me].orEmpty() && m.owner !in state.blackLists[me].orEmpty() && me !in state.blackLists[m.owner].orEmpty())

    /** Deletes a moment (and its comments) when [may]; a moment that is gone already counts as deleted. */
    private fun delete(identity: String?, momentId: Int, may: (String, Moment) -> Boolean): Reply {
        val m = moments[momentId]
        if (identity != null && state.user(identity) != null && m != null && !may(identity, m)) return Reply(10403, "not your moment", null)
        return server.signed(identity) { moments.remove(momentId); comments.values.removeIf { it.momentId == momentId }; null }
    }

    private fun admin(identity: String?, name: String, d: JsonObject, act: (Int, Boolean) -> Boolean): Reply {
        if (identity == null || state.user(identity) == null) return Reply(15001, "login expired", null)
        if (state.user(identity)?.get("permission") != 1) return Reply(10403, "not an admin", null)
        val delete = d.get("is_delete")?.asBoolean == true
        if (!act(d.get("id")?.asInt ?: 0, delete)) return Reply(10001, "already deleted", null)
        adminActions.add(listOf(name, d.get("id")?.asInt, delete, d.str("reason")))
        return Reply(OK, "ok", null)
    }

    /** The relationship [id] when [identity] is one of its two users. */
    private fun relationOf(identity: String, id: Int) = server.profiles.relations.firstOrNull { it.id == id && (it.user == identity || it.related == identity) }

    /** The video statements the app offers (app config "moment-tag": enable, tags of id, zh, en). */
    private fun statements(): List<JsonObject> = state.data.getAsJsonObject("start")?.getAsJsonArray("app_config")
        ?.map { it.asJsonObject }?.firstOrNull { it.str("key") == "moment-tag" }?.getAsJsonObject("value")?.getAsJsonArray("tags")
        ?.map { it.asJsonObject }.orEmpty()

    private fun <T> page(all: List<T>, page: Int, size: Int = 20): Pair<List<T>, Int> {
        val from = (page.coerceAtLeast(1) - 1) * size
        return all.drop(from).take(size) to (if (from + size >= all.size) 1 else 0)
    }

    private fun notify(to: String, from: String, type: Int, moment: Int, content: String) {
        if (to == from) return
        notices.getOrPut(to) { CopyOnWriteArrayList() }
            .add(mapOf("type" to type, "from" to from, "moment" to moment, "content" to content, "time" to System.currentTimeMillis() / 1000))
        unread.merge(to, 1, Int::plus)
    }

    private fun view(me: String, m: Moment): Map<String, Any?> = mapOf(
        "id" to m.id, "type" to m.type, "text" to m.text, "medias" to m.medias, "create_time" to m.time, "update_time" to m.time,
        "privacy_control" to m.privacy, "comment_control" to m.commentControl, "status" to 1, "location" to m.location, "tag_name" to m.tagName,
        "attach_type" to if (m.relation > 0) 4 else 0,
        "user" to server.profiles.user(me, m.owner), "is_like" to (me in m.likes), "total_praise" to m.likes.size,
        "like_users" to m.likes.take(5).map { server.profiles.user(me, it) },
        "total_comment" to comments.values.count { it.momentId == m.id && (!it.hidden || it.owner == me) },
    )

    private fun comment(me: String, c: Comment): Map<String, Any?> = mapOf(
        "id" to c.id, "moment_id" to c.momentId, "root_comment_id" to c.root, "reply_comment_id" to c.replyTo, "text" to c.text,
        "create_time" to c.time, "status" to 1, "user" to server.profiles.user(me, c.owner),
        "reply_to_user" to comments[c.replyTo]?.let { server.profiles.user(me, it.owner) },
        "total_reply" to comments.values.count { it.root == c.id && (!it.hidden || it.owner == me) },
    )
}
