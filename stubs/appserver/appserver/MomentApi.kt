// Stand-in for the app's server: moments, their likes, comments and notices, and the moment blacklist.
package appserver

import appserver.AppServer.Companion.OK
import appserver.AppServer.Reply
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class MomentApi(private val server: AppServer) {
    private val state = server.state
    private val gson = Gson()

    class Moment(val id: Int, val owner: String, val type: Int, val text: String, val medias: Any?, val privacy: Int, val commentControl: Int) {
        val time = System.currentTimeMillis() / 1000
        val likes: MutableSet<String> = ConcurrentHashMap.newKeySet()
    }

    class Comment(val id: Int, val momentId: Int, val owner: String, val text: String, val root: Int, val replyTo: Int) {
        val time = System.currentTimeMillis() / 1000
    }

    val moments = ConcurrentHashMap<Int, Moment>()
    val comments = ConcurrentHashMap<Int, Comment>()
    // Notices by receiver: type (1 comment, 2 like), moment, from whom, when; read = shown once fetched.
    val notices = ConcurrentHashMap<String, CopyOnWriteArrayList<Map<String, Any?>>>()
    private val unread = ConcurrentHashMap<String, Int>()
    // Whose moments each user keeps out of their flow.
    val blacklist = ConcurrentHashMap<String, MutableSet<String>>()
    private var lastId = 0

    init {
        server.handle("v1.momentService.PublishMoment") { id, d ->
            server.signed(id) { me ->
                val m = d.getAsJsonObject("moment") ?: JsonObject()
                val text = d.str("text")
                if (text.isBlank() && m.getAsJsonArray("medias")?.size() ?: 0 == 0) return@signed null
                val moment = Moment(next(), me, d.get("type")?.asInt ?: m.get("type")?.asInt ?: 1, text,
                    m.get("medias")?.let { gson.fromJson(it, List::class.java) }, m.get("privacy_control")?.asInt ?: 0,
                    m.get("comment_control")?.asInt ?: 0)
                moments[moment.id] = moment
                null
            }
        }
        server.handle("v1.momentService.DeleteMoment") { id, d ->
            server.signed(id) { me -> moments[d.get("moment_id")?.asInt ?: 0]?.takeIf { it.owner == me }?.let { moments.remove(it.id) }; null }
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
            server.signed(id) { me -> mapOf("moment" to moments[d.get("moment_id")?.asInt ?: 0]?.let { view(me, it) }) }
                .let { if (it.code == OK && (it.data as Map<*, *>)["moment"] == null) Reply(10001, "moment deleted", null) else it }
        }
        server.handle("v1.momentService.ContentLike") { id, d ->
            server.signed(id) { me ->
                moments[d.get("id")?.asInt ?: 0]?.let { m ->
                    if (d.get("like")?.asBoolean != false) {
                        if (m.likes.add(me)) notify(m.owner, me, 2, m.id, "")
                    } else m.likes.remove(me)
                }
                null
            }
        }
        server.handle("v2.momentService.GetContentLikes") { id, d ->
            server.signed(id) { me -> mapOf("users" to moments[d.get("id")?.asInt ?: 0]?.likes.orEmpty().map { server.profiles.user(me, it) }) }
        }
        server.handle("v1.momentService.PublishComment") { id, d ->
            server.signed(id) { me ->
                val c = d.getAsJsonObject("comment") ?: JsonObject()
                val moment = moments[c.get("moment_id")?.asInt ?: 0] ?: return@signed null
                val comment = Comment(next(), moment.id, me, c.str("text"), c.get("root_comment_id")?.asInt ?: 0, c.get("reply_comment_id")?.asInt ?: 0)
                comments[comment.id] = comment
                notify(comments[comment.replyTo]?.owner ?: moment.owner, me, 1, moment.id, comment.text)
                mapOf("id" to comment.id)
            }.let { if (it.code == OK && it.data == null) Reply(10001, "moment deleted", null) else it }
        }
        server.handle("v2.momentService.GetCommentList") { id, d ->
            server.signed(id) { me ->
                val momentId = d.get("moment_id")?.asInt ?: 0
                val root = d.get("root_id")?.asInt ?: 0
                val list = comments.values.filter { it.momentId == momentId && it.root == root }.sortedBy { it.id }
                mapOf("is_last" to 1, "comments" to list.map { c ->
                    mapOf("comment" to comment(me, c), "list" to comments.values.filter { it.root == c.id }.sortedBy { it.id }.map { comment(me, it) })
                })
            }
        }
        server.handle("v2.momentService.DeleteComment") { id, d ->
            server.signed(id) { me ->
                val c = comments[d.get("comment_id")?.asInt ?: 0]
                if (c != null && (c.owner == me || moments[c.momentId]?.owner == me)) comments.values.removeIf { it.id == c.id || it.root == c.id }
                null
            }
        }
        server.handle("v1.momentService.GetUnreadNotify") { id, _ -> server.signed(id) { me -> mapOf("count" to (unread[me] ?: 0)) } }
        server.handle("v1.momentService.GetInteract") { id, _ ->
            server.signed(id) { me ->
                unread.remove(me)
                mapOf("interacts" to notices[me].orEmpty().reversed().mapIndexed { i, n ->
                    mapOf("id" to i + 1, "type" to n["type"], "status" to 1, "create_time" to n["time"], "content" to n["content"],
                        "moment" to moments[n["moment"]]?.let { view(me, it) }, "related_users" to listOf(server.profiles.user(me, n["from"] as String)))
                })
            }
        }
        server.handle("v1.momentService.GetBlacklist") { id, _ ->
            server.signed(id) { me -> mapOf("users" to blacklist[me].orEmpty().map { server.profiles.user(me, it) }) }
        }
        server.handle("v1.momentService.AddBlacklist") { id, d ->
            server.signed(id) { me ->
                val set = blacklist.getOrPut(me) { ConcurrentHashMap.newKeySet() }
                if (d.get("is_black")?.asBoolean != false) set.add(d.str("identity")) else set.remove(d.str("identity"))
                null
            }
        }
    }

    /** How many moments a user has, for the profile's count. */
    fun countOf(identity: String) = moments.values.count { it.owner == identity }

    @Synchronized
    private fun next() = ++lastId

    private fun visible(me: String, m: Moment) = m.owner == me ||
        (m.owner !in blacklist[me].orEmpty() && m.owner !in state.blackLists[me].orEmpty() && me !in state.blackLists[m.owner].orEmpty())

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
        "privacy_control" to m.privacy, "comment_control" to m.commentControl, "status" to 1,
        "user" to server.profiles.user(me, m.owner), "is_like" to (me in m.likes), "total_praise" to m.likes.size,
        "like_users" to m.likes.take(5).map { server.profiles.user(me, it) },
        "total_comment" to comments.values.count { it.momentId == m.id },
    )

    private fun comment(me: String, c: Comment): Map<String, Any?> = mapOf(
        "id" to c.id, "moment_id" to c.momentId, "root_comment_id" to c.root, "reply_comment_id" to c.replyTo, "text" to c.text,
        "create_time" to c.time, "status" to 1, "user" to server.profiles.user(me, c.owner),
        "reply_to_user" to comments[c.replyTo]?.let { server.profiles.user(me, it.owner) },
        "total_reply" to comments.values.count { it.root == c.id },
    )
}
