// Stand-in for the app's server: voice and video calls and matching.
package appserver

import appserver.AppServer.Companion.OK
import appserver.AppServer.Reply
import com.google.gson.Gson
import com.tencent.imsdk.v2.V2TIMManager
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

/**
 * Calls (VideoRoom.*): a match pairs two users waiting at once (one card each, free cards first),
 * a chat call invites one user who answers or refuses; both sides then join the room, hang up and
 * read the end info. What the other side must hear goes out as an official IM message (sender
 * 7777): 1206 a room to join, 1210 an incoming call, 1211 a call cancelled, 1216 a call refused.
 * The IM relay is in this process, so a message reaches the user logged in to it; every message
 * is also kept in [pushed].
 */
class CallApi(private val server: AppServer) {
    private val state = server.state
    private val gson = Gson()
    private val ids = AtomicInteger(1)

    class Call(val id: String, val type: Int, val caller: String, val called: String) {
        // 1 ringing or talking (the app's invite check takes only a call in this state), 2 ended, 99 refused or missed.
        @Volatile var status = 1
        @Volatile var answered = false
        @Volatile var startTime = 0L
        @Volatile var endTime = 0L
        @Volatile var ver = 1
        @Volatile var endType = 0 // 1 hung up after answering, 2 ended before answering
        val freeCardUsed = ConcurrentHashMap.newKeySet<String>()
        val grades = ConcurrentHashMap<String, Int>()
    }

    // Users waiting for a match: identity -> last matching or heartbeat time (ms).
    val waiting = ConcurrentHashMap<String, Long>()
    val calls = ConcurrentHashMap<String, Call>()
    // Match cards: free ones (granted once a user by freeCard) and others; none are sold here.
    val freeCards = ConcurrentHashMap<String, Int>()
    val cards = ConcurrentHashMap<String, Int>()
    private val freeCardTaken = ConcurrentHashMap.newKeySet<String>()
    // Whether a user takes calls today (callingSwitch); unset means yes.
    val receiving = ConcurrentHashMap<String, Boolean>()
    // Official messages sent: to, type, data.
    val pushed = java.util.concurrent.CopyOnWriteArrayList<Triple<String, Int, Any?>>()

    private val settings get() = state.data.getAsJsonObject("call_match")

    init {
        server.handle("VideoRoom.freeCard") { id, _ ->
            server.signed(id) { me ->
                val num = settings?.get("free_cards")?.asInt ?: 1
                if (freeCardTaken.add(me)) {
                    freeCards.merge(me, num, Int::plus)
                    mapOf("result" to true, "num" to num, "day" to 1)
                } else mapOf("result" to false, "num" to 0, "day" to 0)
            }
        }
        server.handle("VideoRoom.matchIndex") { id, _ ->
            server.signed(id) { me ->
                val others = waitingNow().filter { it != me }
                mapOf(
                    "user_num" to others.size, "card_num" to cardsOf(me), "free_card_num" to (freeCards[me] ?: 0),
                    "msg" to state.list("call_match_banners").map { it.str("text") },
                    "head_url" to others.take(5).map { member(it) - listOf("open_micro", "open_camera", "rtc_uid") },
                )
            }
        }
        server.handle("VideoRoom.matching") { id, _ -> server.signed(id) { me -> matching(me) } }
        server.handle("VideoRoom.matchHeartbeat") { id, _ ->
            server.signed(id) { me -> waiting.computeIfPresent(me) { _, _ -> System.currentTimeMillis() }; null }
        }
        server.handle("VideoRoom.cancelMatch") { id, _ -> server.signed(id) { me -> waiting.remove(me); null } }
        server.handle("VideoRoom.joinRoom") { id, d -> mine(id, d.str("room_id")) { me, call -> info(call) } }
        server.handle("VideoRoom.detail") { id, d -> mine(id, d.str("room_id")) { me, call -> info(call) } }
        server.handle("VideoRoom.end") { id, d ->
            mine(id, d.str("room_id")) { me, call ->
                if (call.status == 1) {
                    call.endType = if (call.answered) 1 else 2
                    call.status = if (call.answered) 2 else 99
                    call.endTime = now()
                    call.ver++
                    if (call.endType == 2 && me == call.caller) push(call.called, 1211, mapOf("room_id" to call.id, "type" to call.type))
                }
                null
            }
        }
        server.handle("VideoRoom.endInfo") { id, d ->
            mine(id, d.str("room_id")) { me, call ->
                val other = if (me == call.caller) call.called else call.caller
                val u = state.user(other).orEmpty()
                mapOf(
                    "card_num" to cardsOf(me), "duration" to duration(call), "end_type" to call.endType, "roomId" to call.id,
                    "is_free" to (me in call.freeCardUsed),
                    "user" to mapOf(
                        "identity" to other, "nickname" to (u["nick_name"] ?: ""), "head_url" to avatar(u), "nation_flag" to (u["nation_flag"] ?: ""),
                        "birthday" to (u["birthday"] ?: ""), "gender" to (u["gender"] ?: 0), "city" to u["city"],
                        "current_country" to (u["current_country"] ?: ""), "in_country" to u["in_country"],
                    ),
                )
            }
        }
        server.handle("VideoRoom.appraise") { id, d ->
            mine(id, d.str("room_id")) { me, call ->
                val grade = d.get("grade")?.asInt ?: 0
                if (call.status != 2) Reply(10001, "the call has not ended", null)
                else { call.grades[me] = grade; null }
            }
        }
        server.handle("VideoRoom.callingSwitch") { id, d ->
            server.signed(id) { me -> receiving[me] = d.get("receive")?.asBoolean != false; null }
        }
        server.handle("VideoRoom.createByChat") { id, d ->
            server.signed(id) { me -> createByChat(me, d.str("target_id")) }.let { (it.data as? Reply) ?: it }
        }
        server.handle("VideoRoom.answer") { id, d ->
            mine(id, d.str("room_id")) { me, call ->
                when {
                    me != call.called -> Reply(10001, "not your call", null)
                    call.status != 1 || call.answered -> Reply(10002, "the call has ended", null)
                    d.get("accept")?.asBoolean == true -> {
                        call.answered = true; call.startTime = now(); call.ver++
                        // Both sides join: the caller's waiting page and the callee's answer.
                        push(call.caller, 1206, rtc(call, call.caller))
                        push(call.called, 1206, rtc(call, call.called) + mapOf("identity" to call.caller, "called" to call.called))
                        null
                    }
                    else -> {
                        call.status = 99; call.endType = 2; call.endTime = now(); call.ver++
                        push(call.caller, 1216, mapOf("room_id" to call.id))
                        null
                    }
                }
            }
        }
    }

    /** Starts waiting, or pairs [me] with a user already waiting; no card: result 0 with the page that sells them. */
    private fun matching(me: String): Any {
        if (cardsOf(me) <= 0) {
            return mapOf("result" to 0, "message" to "no match cards left", "url" to server.url + (settings?.get("cards_page")?.asString ?: ""))
        }
        val other = waitingNow().firstOrNull { it != me && cardsOf(it) > 0 }
        if (other == null) {
            waiting[me] = System.currentTimeMillis()
        } else {
            waiting.remove(other); waiting.remove(me)
            val call = Call(newId(), 1, other, me).apply { answered = true; startTime = now() }
            useCard(other, call); useCard(me, call)
            calls[call.id] = call
            push(other, 1206, rtc(call, other))
            push(me, 1206, rtc(call, me))
        }
        return mapOf("result" to 1, "message" to "", "url" to null)
    }

    /** A call from a chat: needs a card, and a callee who takes calls; the callee hears of it (1210). */
    private fun createByChat(me: String, target: String): Any {
        if (state.user(target) == null || target == me) return Reply(10001, "no such user", null)
        if (cardsOf(me) <= 0) {
            return mapOf("result" to 0, "message" to "no call cards left", "url" to server.url + (settings?.get("cards_page")?.asString ?: ""), "room_id" to "")
        }
        if (receiving[target] == false || state.blackLists[target]?.contains(me) == true) return Reply(10003, "the user does not take calls now", null)
        val call = Call(newId(), 1, me, target)
        useCard(me, call)
        calls[call.id] = call
        val u = state.user(me).orEmpty()
        push(target, 1210, mapOf(
            "room_id" to call.id, "type" to call.type, "display_seconds" to 60,
            "user" to mapOf("identity" to me, "nickname" to (u["nick_name"] ?: ""), "head_url" to avatar(u), "nation_flag" to (u["nation_flag"] ?: ""),
                "birthday" to (u["birthday"] ?: ""), "gender" to (u["gender"] ?: 0), "current_country" to (u["current_country"] ?: "")),
        ))
        return mapOf("result" to 1, "message" to "", "url" to null, "room_id" to call.id)
    }

    /** Answers [block] for a signed-in member of the room; any other caller is refused. */
    private fun mine(identity: String?, roomId: String, block: (String, Call) -> Any?): Reply {
        if (identity == null || state.users[identity] == null) return Reply(15001, "login expired", null)
        val call = calls[roomId]
        if (call == null || (identity != call.caller && identity != call.called)) return Reply(10001, "no such call", null)
        val r = block(identity, call)
        return r as? Reply ?: Reply(OK, "ok", r)
    }

    private fun waitingNow(): List<String> {
        val since = System.currentTimeMillis() - 60_000
        waiting.entries.removeIf { it.value < since }
        return waiting.keys.toList()
    }

    private fun cardsOf(me: String) = (freeCards[me] ?: 0) + (cards[me] ?: 0)

    private fun useCard(me: String, call: Call) {
        if ((freeCards[me] ?: 0) > 0) { freeCards.merge(me, -1, Int::plus); call.freeCardUsed.add(me) }
        else cards.merge(me, -1, Int::plus)
    }

    private fun newId() = "vr" + ids.getAndIncrement()

    private fun now() = System.currentTimeMillis() / 1000

    private fun duration(call: Call) = if (call.startTime == 0L) 0 else ((if (call.endTime > 0) call.endTime else now()) - call.startTime).toInt()

    private fun avatar(u: Map<String, Any?>) = u["head_url"] ?: u["avatar"] ?: ""

    private fun member(identity: String): Map<String, Any?> {
        val u = state.user(identity).orEmpty()
        return mapOf(
            "identity" to identity, "nickname" to (u["nick_name"] ?: ""), "head_url" to avatar(u), "nation_flag" to (u["nation_flag"] ?: ""),
            "open_micro" to true, "open_camera" to true, "rtc_uid" to (identity.toIntOrNull() ?: identity.hashCode()),
        )
    }

    private fun info(call: Call) = mapOf(
        "room_id" to call.id, "type" to call.type, "rtc_token" to "rtc-" + call.id, "sdk" to 2, "start_time" to call.startTime,
        "ver" to call.ver, "status" to call.status, "calling" to member(call.caller), "called" to member(call.called), "auto_translate" to 0,
    )

    /** The room as a 1206 message names it to [to]; a match names each side its own sender, a call names its caller. */
    private fun rtc(call: Call, to: String) = mapOf(
        "room_id" to call.id, "rtc_token" to "rtc-" + call.id, "sdk" to 2, "rtc_uid" to (to.toIntOrNull() ?: to.hashCode()),
        "identity" to to, "called" to (if (to == call.caller) call.called else call.caller),
    )

    /**
     * Sends an official message to [to], a moment after the reply that caused it. The relay hands
     * it over on the app's main thread, where the IM SDK calls its listeners.
     */
    private fun push(to: String, type: Int, data: Any?) {
        pushed.add(Triple(to, type, data))
        runCatching {
            android.os.Handler(android.os.Looper.getMainLooper()).postDelayed({
                if (V2TIMManager.getInstance().loginUser == to) {
                    val msg = V2TIMManager.getMessageManager().createCustomMessage(gson.toJson(mapOf("type" to type, "data" to data)).toByteArray())
                    V2TIMManager.getMessageManager().insertC2CMessageToLocalStorage(msg, "7777", "7777", null)
                }
            }, 200)
        }
    }
}
