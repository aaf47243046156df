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
 * a chat call invites one user who answers or refuses (or misses it, unanswered for data.json
 * call_match.invite_seconds); both sides then join the room, hang up and read the end info. What
 * the other side must hear goes out as an official IM message (sender 7777): 1206 a room to join,
 * 1210 an incoming call, 1211 a call cancelled or missed, 1216 a call refused or missed.
 * The IM relay is in this process, so a message reaches the user logged in to it; every message
 * is also kept in [pushed]. The chat page's own voice and video calls are [PrivateCallApi].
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

    // Calls from a chat in a private call room (V1.PrivateChatRoom.*): see PrivateCallApi below.
    val privateCalls = PrivateCallApi(server, this)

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
        val seconds = settings?.get("invite_seconds")?.asLong ?: 60
        push(target, 1210, mapOf(
            "room_id" to call.id, "type" to call.type, "display_seconds" to seconds,
            "user" to mapOf("identity" to me, "nickname" to (u["nick_name"] ?: ""), "head_url" to avatar(u), "nation_flag" to (u["nation_flag"] ?: ""),
                "birthday" to (u["birthday"] ?: ""), "gender" to (u["gender"] ?: 0), "current_country" to (u["current_country"] ?: "")),
        ))
        // Unanswered when its time is out, the call ends as missed: the callee's invite goes (1211), the caller stops waiting (1216).
        PrivateCallApi.timer.schedule({
            synchronized(call) {
                if (call.status == 1 && !call.answered) {
                    call.status = 99; call.endType = 2; call.endTime = now(); call.ver++
                    push(target, 1211, mapOf("room_id" to call.id, "type" to call.type))
                    push(me, 1216, mapOf("room_id" to call.id))
                }
            }
        }, seconds, java.util.concurrent.TimeUnit.SECONDS)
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
    fun push(to: String, type: Int, data: Any?) {
        pushed.add(Triple(to, type, data))
        runCatching {
            android.os.Handler(android.os.Looper.getMainLooper()).postDelayed({
                if (V2TIMManager.getInstance().loginUser == to) com.tencent.imsdk.v2.LocalImServer.notice(to, gson.toJson(mapOf("type" to type, "data" to data)).toByteArray())
            }, 200)
        }
    }
}

/**
 * Calls from a chat (V1.PrivateChatRoom.*): CreateRoom opens a call room {room: ChatCallInfo, token,
 * uid} with the caller in it and the callee waiting; the callee hears of it by an official 1017
 * message {data_id, room_id, type 4 voice / 5 video, expire_time, inviter}, reads it back by
 * RoomInviteInfo(invite_id), then Join(invite_id) or Reject(invite_id). Reject(room_id) alone is
 * leaving; a room with fewer than two left ends (room_status 2). What the room's members must hear
 * goes to the room's IM group as {type, data}: 1 refresh, 2 closed, 3 joined, 4 left, 7 video
 * sharing ended (type 1 the sharer's camera off, 3 a third joined); an invite no longer pending, or
 * unanswered by its expire_time (data.json chat_call.invite_seconds), is withdrawn by 1021 {data_id}; an ended call
 * leaves a 1020 record {type 1 answered / 5 missed, id, duration, status 1} in the two users' chat.
 * RoomUserCallDetail(room_id) is the room as the asker sees it; with call_id, the call's record.
 * Video time: each user has data.json chat_call.daily_video_seconds a day; a video call's caller
 * shares hers with the room (v_share_user) and spends what the call used; with none left, a video
 * call or a camera is refused 16000. UpdateUserDoNotDisturb(1) keeps a caller's calls away (14010).
 */
class PrivateCallApi(private val server: AppServer, private val calls: CallApi) {
    private val state = server.state
    private val gson = Gson()

    class Member(val identity: String) {
        @Volatile var joinedAt = 0L // seconds; 0 while invited
        @Volatile var left = false
        @Volatile var cameraBanned = 1
        @Volatile var mikeBanned = 0
        val inCall get() = joinedAt > 0 && !left
    }

    class Room(val id: Int, val caller: String, val video: Boolean) {
        val roomId = "pc$id"
        val members = java.util.LinkedHashMap<String, Member>()
        @Volatile var status = 1 // 1 open, 2 ended
        @Volatile var version = 1
        @Volatile var startTime = 0L // seconds, once two are in the call
        @Volatile var endTime = 0L
        @Volatile var sharer: String? = null
        val operations = ConcurrentHashMap<String, String>() // keep-sharing question id -> asked member
    }

    class Invite(val id: Int, val room: Room, val inviter: String, val invitee: String, val expire: Long) {
        @Volatile var status = 0 // 0 pending, 1 accepted, 2 refused, 3 withdrawn
    }

    val rooms = ConcurrentHashMap<String, Room>()
    val invites = ConcurrentHashMap<Int, Invite>()
    // Whose calls each user keeps away (do not disturb).
    val doNotDisturb = ConcurrentHashMap<String, MutableSet<String>>()
    // Refusals today: "day|me|caller" -> count; video seconds used: "day|me" -> seconds.
    private val refusals = ConcurrentHashMap<String, Int>()
    private val videoUsed = ConcurrentHashMap<String, Long>()

    private val conf get() = state.data.getAsJsonObject("chat_call")

    init {
        server.handle("V1.PrivateChatRoom.CreateRoom") { id, d -> signed(id) { me -> create(me, d.getAsJsonObject("req") ?: d) } }
        server.handle("V1.PrivateChatRoom.RoomInviteInfo") { id, d ->
            signed(id) { me -> if (d.has("invite_id")) inviteInfo(me, d.get("invite_id").asInt) else invite(me, d.str("room_id"), d.getAsJsonArray("identities")?.map { it.asString }.orEmpty()) }
        }
        server.handle("V1.PrivateChatRoom.Join") { id, d -> signed(id) { me -> join(me, d) } }
        server.handle("V1.PrivateChatRoom.Reject") { id, d ->
            signed(id) { me -> if (d.has("invite_id")) refuse(me, d.get("invite_id").asInt) else leave(me, d.str("room_id")) }
        }
        server.handle("V1.PrivateChatRoom.RoomUserCallDetail") { id, d ->
            signed(id) { me -> if (d.has("call_id")) record(me, d.get("call_id").asInt) else inRoom(me, d.str("room_id")) { r, _ -> callData(r, me) } }
        }
        server.handle("V1.PrivateChatRoom.TurnOffDurationSharing") { id, d -> signed(id) { me -> media(me, d) } }
        server.handle("V1.PrivateChatRoom.AgreeContinueSharing") { id, d ->
            signed(id) { me ->
                inRoom(me, d.str("room_id")) { r, m ->
                    if (r.operations.remove(d.str("operate_id")) != me) return@inRoom Reply(10001, "no such question", null)
                    // Refusing the shared time: the camera stays on with her own time, or goes off.
                    if (d.get("agree")?.asBoolean != true && availSeconds(me) <= 0) m.cameraBanned = 1
                    changed(r); null
                }
            }
        }
        server.handle("V1.PrivateChatRoom.EndTransitionToAudio") { id, d ->
            signed(id) { me -> inRoom(me, d.str("room_id")) { r, m -> m.cameraBanned = 1; changed(r); null } }
        }
        server.handle("V1.PrivateChatRoom.EndTransitionToContinue") { id, d ->
            signed(id) { me ->
                inRoom(me, d.str("room_id")) { r, _ ->
                    if (availSeconds(me) <= 0) return@inRoom Reply(16000, "no video time left today", null)
                    // Two in the call: her time is the room's; more: each camera spends its own.
                    if (r.sharer == null && r.members.values.count { it.inCall } <= 2) r.sharer = me
                    changed(r); null
                }
            }
        }
        server.handle("V1.PrivateChatRoom.UpdateUserDoNotDisturb") { id, d ->
            signed(id) { me ->
                val target = d.str("target_identity")
                if (state.user(target) == null) return@signed Reply(10001, "no such user", null)
                val set = doNotDisturb.getOrPut(me) { ConcurrentHashMap.newKeySet() }
                if (d.get("action")?.asInt == 1) set.add(target) else set.remove(target)
                null
            }
        }
    }

    /** Answers [block] for a signed-in caller; a Reply it returns is the answer itself. */
    private fun signed(identity: String?, block: (String) -> Any?): Reply =
        server.signed(identity, block).let { (it.data as? Reply) ?: it }

    /** Answers [block] for a member still in the open room; anyone else is told the room is gone (15004). */
    private fun inRoom(me: String, roomId: String, block: (Room, Member) -> Any?): Any? {
        val r = rooms[roomId] ?: return Reply(15004, "the call has ended", null)
        synchronized(r) {
            val m = r.members[me]?.takeIf { it.inCall && r.status == 1 } ?: return Reply(15004, "the call has ended", null)
            return block(r, m)
        }
    }

    private fun create(me: String, req: com.google.gson.JsonObject): Any? {
        val callee = req.str("callee")
        if (state.user(callee) == null || callee == me) return Reply(10001, "no such user", null)
        if (state.blackLists[callee]?.contains(me) == true || doNotDisturb[callee]?.contains(me) == true) {
            return Reply(14010, "The user does not take your calls now", null)
        }
        if (busy(me) || busy(callee)) return Reply(14010, "The user is in another call", null)
        val video = req.get("cameraBanned")?.asInt == 0
        if (video && availSeconds(me) <= 0) return Reply(16000, "No video call time left today", null)
        val r = Room(ids.getAndIncrement(), me, video)
        r.members[me] = Member(me).apply { joinedAt = now(); cameraBanned = if (video) 0 else 1; mikeBanned = req.get("micBanned")?.asInt ?: 0 }
        if (video) r.sharer = me
        rooms[r.roomId] = r
        com.tencent.imsdk.v2.LocalImServer.syncGroup(r.roomId, "AVChatRoom", null, listOf(me))
        sendInvite(r, me, callee)
        return callData(r, me)
    }

    private fun busy(identity: String) = rooms.values.any { r -> r.status == 1 && r.members[identity]?.let { !it.left } == true }

    private fun sendInvite(r: Room, from: String, to: String) {
        r.members[to] = Member(to)
        val inv = Invite(ids.getAndIncrement(), r, from, to, now() + (conf?.get("invite_seconds")?.asLong ?: 60))
        invites[inv.id] = inv
        calls.push(to, 1017, inviteDetail(inv))
        // Unanswered when its time is out, the invite is withdrawn without waiting to be read again.
        timer.schedule({ expire(inv) }, (inv.expire + 1) * 1000 - System.currentTimeMillis(), java.util.concurrent.TimeUnit.MILLISECONDS)
    }

    /** A pending invite past its time is withdrawn; a room left with nobody to talk to ends. */
    private fun expire(inv: Invite) = synchronized(inv.room) {
        if (inv.status == 0 && inv.expire < now()) {
            withdraw(inv)
            if (inv.room.status == 1) afterLeaving(inv.room)
        }
    }

    /** More users asked into an open room from the call page; each gets an invite. */
    private fun invite(me: String, roomId: String, identities: List<String>): Any? = inRoom(me, roomId) { r, _ ->
        identities.filter { state.user(it) != null && r.members[it]?.let { m -> !m.left } != true && doNotDisturb[it]?.contains(me) != true }
            .forEach { sendInvite(r, me, it) }
        changed(r); null
    }

    private fun inviteDetail(inv: Invite) = mapOf(
        "data_id" to inv.id, "room_id" to inv.room.roomId, "type" to (if (inv.room.video) 5 else 4), "expire_time" to inv.expire,
        "inviter" to user(inv.inviter), "invite_status" to inv.status, "status" to inv.room.status,
        "members" to inv.room.members.values.filter { it.inCall && it.identity != inv.inviter }.map { user(it.identity) },
    )

    private fun inviteInfo(me: String, inviteId: Int): Any? {
        val inv = invites[inviteId]?.takeIf { me == it.invitee || me == it.inviter } ?: return Reply(10001, "no such invite", null)
        expire(inv)
        return inviteDetail(inv)
    }

    private fun join(me: String, d: com.google.gson.JsonObject): Any? {
        val inv = invites[d.get("invite_id")?.asInt ?: 0]?.takeIf { it.invitee == me } ?: return Reply(15200, "no such invite", null)
        val r = inv.room
        synchronized(r) {
            if (inv.status != 0 || r.status != 1) return Reply(15201, "the call has ended", null)
            if (inv.expire < now()) { expire(inv); return Reply(15202, "the invite has expired", null) }
            if (r.video && d.get("camera_off")?.asInt == 0 && r.sharer == null && availSeconds(me) <= 0) return Reply(16000, "No video call time left today", null)
            inv.status = 1
            val m = r.members.getValue(me)
            m.joinedAt = now(); m.left = false
            m.cameraBanned = if (r.video) d.get("camera_off")?.asInt ?: 1 else 1
            m.mikeBanned = d.get("mic_off")?.asInt ?: 0
            if (r.startTime == 0L && r.members.values.count { it.inCall } >= 2) r.startTime = now()
            notice(r, 3, mapOf("identity" to me))
            // A video call grown past two: the shared time ends, and whose camera used it chooses (7, type 3).
            val old = r.sharer
            if (r.video && old != null && r.members.values.count { it.inCall } > 2) {
                r.sharer = null
                val users = r.members.values.filter { it.inCall && it.identity != old && it.cameraBanned == 0 }.map { it.identity }
                if (users.isNotEmpty()) notice(r, 7, mapOf("type" to 3, "receiver" to users))
            }
            changed(r)
            return callData(r, me)
        }
    }

    private fun refuse(me: String, inviteId: Int): Any? {
        val inv = invites[inviteId]?.takeIf { it.invitee == me } ?: return Reply(10001, "no such invite", null)
        val r = inv.room
        synchronized(r) {
            if (inv.status != 0) return Reply(10002, "the invite is no longer pending", null)
            inv.status = 2
            r.members[me]?.left = true
            calls.push(me, 1021, mapOf("type" to 4, "data_id" to inv.id))
            afterLeaving(r)
        }
        val key = "${today()}|$me|${inv.inviter}"
        return mapOf("today_reject_count" to refusals.merge(key, 1, Int::plus))
    }

    private fun leave(me: String, roomId: String): Any? {
        val r = rooms[roomId] ?: return Reply(15004, "the call has ended", null)
        synchronized(r) {
            val m = r.members[me]?.takeIf { !it.left } ?: return Reply(15004, "the call has ended", null)
            if (r.status != 1) return mapOf("today_reject_count" to 0)
            m.left = true
            // The caller gone before anyone answered: her invites are withdrawn.
            if (me == r.caller && r.startTime == 0L) invites.values.filter { it.room === r && it.status == 0 }.forEach { withdraw(it) }
            if (r.sharer == me) r.sharer = null
            notice(r, 4, mapOf("identity" to me))
            afterLeaving(r)
        }
        return mapOf("today_reject_count" to 0)
    }

    private fun withdraw(inv: Invite) {
        inv.status = 3
        inv.room.members[inv.invitee]?.let { if (!it.inCall) it.left = true }
        calls.push(inv.invitee, 1021, mapOf("type" to 4, "data_id" to inv.id))
    }

    /** A room with fewer than two in the call and nobody left to answer ends; otherwise its members refresh. */
    private fun afterLeaving(r: Room) {
        val inCall = r.members.values.count { it.inCall }
        val waiting = r.members.values.count { it.joinedAt == 0L && !it.left }
        if (inCall >= 2 || (inCall == 1 && waiting > 0)) { changed(r); return }
        invites.values.filter { it.room === r && it.status == 0 }.forEach { withdraw(it) }
        r.status = 2
        r.endTime = now()
        r.version++
        if (r.video && r.startTime > 0) {
            val used = r.endTime - r.startTime
            val payers = r.sharer?.let { listOf(it) } ?: r.members.values.filter { it.joinedAt > 0 && it.cameraBanned == 0 }.map { it.identity }
            payers.forEach { videoUsed.merge("${today()}|$it", used, Long::plus) }
        }
        notice(r, 2, null)
        // The call's record in the chat of the caller and the one she called.
        val callee = r.members.keys.firstOrNull { it != r.caller } ?: return
        val answered = r.startTime > 0
        val record = mapOf("type" to 1020, "data" to mapOf("type" to (if (answered) 1 else 5), "id" to r.id, "duration" to clock(duration(r)), "status" to 1))
        onMain { com.tencent.imsdk.v2.LocalImServer.postToUser(r.caller, callee, gson.toJson(record).toByteArray()) }
    }

    /** Turns the asker's own microphone or camera on or off. */
    private fun media(me: String, d: com.google.gson.JsonObject): Any? = inRoom(me, d.str("room_id")) { r, m ->
        if (d.str("identity").let { it.isNotEmpty() && it != me }) return@inRoom Reply(10001, "not your own media", null)
        val close = d.get("close")?.asBoolean == true
        var answer: Any? = null
        if (d.get("mike")?.asBoolean == true) m.mikeBanned = if (close) 1 else 0
        else if (close) {
            m.cameraBanned = 1
            if (r.sharer == me) {
                // The sharer's camera off: the others no longer use her time.
                r.sharer = null
                val others = r.members.values.filter { it.inCall && it.identity != me && it.cameraBanned == 0 }.map { it.identity }
                if (others.isNotEmpty()) notice(r, 7, mapOf("type" to 1, "old_sharer_nickname" to nick(me), "receiver" to others))
            }
        } else {
            val sharer = r.sharer
            if (sharer != null && sharer != me) {
                val op = "op" + ids.getAndIncrement()
                r.operations[op] = me
                answer = mapOf("shared_nickname" to nick(sharer), "operate_biz_sn" to op)
            } else if (availSeconds(me) <= 0) return@inRoom Reply(16000, "No video call time left today", null)
            m.cameraBanned = 0
        }
        changed(r)
        answer
    }

    private fun record(me: String, callId: Int): Any? {
        val r = rooms["pc$callId"]?.takeIf { me in it.members.keys } ?: return Reply(10001, "no such call", null)
        return mapOf(
            "duration" to duration(r), "room_id" to r.roomId, "user" to user(me), "inviter" to (if (me != r.caller) user(r.caller) else null),
            "interact_members" to r.members.values.filter { it.joinedAt > 0 && it.identity != me && it.identity != r.caller }.map { user(it.identity) },
        )
    }

    private fun changed(r: Room) {
        r.version++
        notice(r, 1, null)
    }

    /** A notice to the room's IM group, as the cloud posts the server's messages into it. */
    private fun notice(r: Room, type: Int, data: Any?) {
        val bytes = gson.toJson(mapOf("type" to type, "data" to data)).toByteArray()
        onMain { com.tencent.imsdk.v2.LocalImServer.postToGroup(r.roomId, "7777", bytes) }
    }

    private fun onMain(block: () -> Unit) {
        runCatching { android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(block, 200) }
    }

    private fun callData(r: Room, me: String) = mapOf("room" to roomInfo(r, me), "token" to "rtc-" + r.roomId, "uid" to uid(me))

    private fun roomInfo(r: Room, me: String): Map<String, Any?> {
        val inCall = r.members.values.filter { it.inCall }
        return mapOf(
            "room_id" to r.roomId, "version" to r.version, "room_status" to r.status, "user" to member(r.members.getValue(me)),
            "open_camera_list" to inCall.filter { it.cameraBanned == 0 }.map { member(it) },
            "banned_camera_list" to inCall.filter { it.cameraBanned != 0 }.map { member(it) },
            "waiting_list" to r.members.values.filter { it.joinedAt == 0L && !it.left }.map { member(it) },
            "permission" to 4, "sdk" to (if (r.video) 5 else 4), "avail_video_time" to availSeconds(r.sharer ?: me),
            "v_share_user" to (r.sharer ?: ""), "mode" to (if (r.video) 1 else 2),
        )
    }

    private fun member(m: Member): Map<String, Any?> {
        val u = state.user(m.identity).orEmpty()
        return mapOf(
            "identity" to m.identity, "uid" to uid(m.identity), "nick_name" to nick(m.identity), "head_url" to (u["head_url"] ?: u["avatar"] ?: ""),
            "is_vip" to (u["is_vip"] ?: 0), "mike_banned" to m.mikeBanned, "camera_banned" to m.cameraBanned,
            "accept_time" to m.joinedAt.takeIf { it > 0 }, "interaction_status" to (if (m.inCall) 3 else 0),
        )
    }

    private fun user(identity: String): Map<String, Any?> {
        val u = state.user(identity).orEmpty()
        return mapOf("identity" to identity, "nickname" to nick(identity), "head_url" to (u["head_url"] ?: u["avatar"] ?: ""))
    }

    private fun nick(identity: String) = state.user(identity)?.get("nick_name")?.toString().orEmpty()

    private fun uid(identity: String) = identity.toIntOrNull() ?: (identity.hashCode() and 0x7fffffff)

    fun availSeconds(identity: String) = ((conf?.get("daily_video_seconds")?.asLong ?: 0) - (videoUsed["${today()}|$identity"] ?: 0)).coerceAtLeast(0)

    private fun duration(r: Room) = if (r.startTime == 0L) 0 else ((if (r.endTime > 0) r.endTime else now()) - r.startTime).toInt()

    private fun clock(seconds: Int) = "%02d:%02d".format(seconds / 60, seconds % 60)

    private fun today() = java.time.LocalDate.now().toString()

    private fun now() = System.currentTimeMillis() / 1000

    companion object {
        // Room and invite ids, unique in the process: the IM relay (and its room groups) outlives one server.
        private val ids = AtomicInteger(1)
        val timer = java.util.concurrent.Executors.newSingleThreadScheduledExecutor { Thread(it, "invite-expiry").apply { isDaemon = true } }
    }
}
