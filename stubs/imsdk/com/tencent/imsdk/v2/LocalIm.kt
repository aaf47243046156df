// Local relay that stands in for the IM cloud: it stores every message sent or inserted, per user,
// delivers new ones to the registered listeners of the logged-in user and builds conversation lists.
package com.tencent.imsdk.v2

import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicLong

/**
 * Every map here is guarded by one lock. A user's box maps conversation IDs (c2c_ or group_ plus
 * the peer or group) to messages in append order, and settings are keyed by owner and conversation
 * joined with a bar. send and insert stamp the sender, time and a sequence number before append,
 * which queues any copy another user sent to the logged-in user. notifyConversations flushes that
 * queue to the message listeners outside the lock. Then, for the logged-in user only, it rebuilds
 * the changed conversations from box and setting and reports the unread total.
 */
internal object LocalIm {
    const val ERR_NOT_LOGGED_IN = 6014
    const val ERR_INVALID = 6017
    const val ERR_NOT_FOUND = 10010
    const val ERR_IN_PEER_BLACKLIST = 20007
    const val AT_ALL = "__kImSDK_MesssageAtALL__"

    @Volatile
    var loginUser: String? = null

    private val lock = Any()
    private val random = AtomicLong(System.nanoTime())

    /** owner -> conversationID -> messages, oldest first. */
    private val boxes = HashMap<String, LinkedHashMap<String, MutableList<V2TIMMessage>>>()
    private val seqs = HashMap<String, Long>()
    private val groupTypes = HashMap<String, String>()
    private val groupNames = HashMap<String, String>()
    private val groupMembers = HashMap<String, MutableSet<String>>()
    private val users = HashMap<String, V2TIMUserFullInfo>()
    private val settings = HashMap<String, ConvSetting>()

    private class ConvSetting {
        var pinned = false
        var pinTime = 0L
        var recvOpt = 0
        var draft: String? = null
        var draftTime = 0L
    }

    val sdkListeners = CopyOnWriteArrayList<V2TIMSDKListener>()
    val msgListeners = CopyOnWriteArrayList<V2TIMAdvancedMsgListener>()
    val groupListeners = CopyOnWriteArrayList<V2TIMGroupListener>()
    val convListeners = CopyOnWriteArrayList<V2TIMConversationListener>()

    fun nextUuid(path: String?): String = UUID.nameUUIDFromBytes((path ?: "").toByteArray()).toString()

    fun c2cId(userID: String) = "c2c_$userID"
    fun groupId(groupID: String) = "group_$groupID"
    private fun now() = System.currentTimeMillis() / 1000

    private fun box(owner: String) = boxes.getOrPut(owner) { LinkedHashMap() }
    private fun setting(owner: String, convID: String) = settings.getOrPut("$owner|$convID") { ConvSetting() }

    fun putUser(info: V2TIMUserFullInfo) = synchronized(lock) {
        val id = info.userID ?: return@synchronized
        users[id] = info
    }

    fun userOf(id: String?): V2TIMUserFullInfo? = synchronized(lock) { users[id] }

    fun ensureGroup(groupID: String, type: String?, name: String?, member: String?) = synchronized(lock) {
        if (type != null || !groupTypes.containsKey(groupID)) groupTypes[groupID] = type ?: "Public"
        if (name != null) groupNames[groupID] = name
        if (member != null) groupMembers.getOrPut(groupID) { mutableSetOf() }.add(member)
    }

    fun leaveGroup(groupID: String, member: String): Boolean = synchronized(lock) {
        groupMembers[groupID]?.remove(member) == true
    }

    fun setMembers(groupID: String, members: Collection<String>) = synchronized(lock) {
        groupMembers.getOrPut(groupID) { mutableSetOf() }.apply { clear(); addAll(members) }
    }

    fun membersOf(groupID: String): Set<String> = synchronized(lock) { groupMembers[groupID].orEmpty().toSet() }

    /** The peers of [owner]'s one-to-one conversations holding a message [owner] sent, or one [owner] got. */
    fun c2cPeers(owner: String, sent: Boolean): Set<String> = synchronized(lock) {
        boxes[owner].orEmpty().filter { (id, list) -> id.startsWith("c2c_") && list.any { (it.sender == owner) == sent } }
            .keys.map { it.removePrefix("c2c_") }.toSet()
    }

    /**
     * Sends [msg] from the logged-in user to [receiver] or [groupID]: the sender's box keeps [msg]
     * itself, each other member gets a copy; copies for the logged-in user are delivered to the
     * message listeners. Returns the message id, or null when nobody is logged in.
     */
    fun send(msg: V2TIMMessage, receiver: String?, groupID: String?, priority: Int): String? {
        val self = loginUser ?: return null
        val delivered = mutableListOf<V2TIMMessage>()
        synchronized(lock) {
            val me = users[self]
            msg.msgID = msg.msgID.ifEmpty { "${self}-${System.currentTimeMillis()}-${random.incrementAndGet()}" }
            msg.sender = self
            msg.nickName = me?.nickName ?: msg.nickName
            msg.faceUrl = me?.faceUrl ?: msg.faceUrl
            msg.timestamp = now()
            msg.random = random.incrementAndGet()
            msg.priority = priority
            msg.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC
            msg.read = true
            if (!groupID.isNullOrEmpty()) {
                msg.groupID = groupID
                msg.userID = null
                val key = groupId(groupID)
                msg.seq = nextSeq(key)
                val members = groupMembers.getOrPut(groupID) { mutableSetOf() }.apply { add(self) }
                if (!groupTypes.containsKey(groupID)) groupTypes[groupID] = "Public"
                append(self, key, msg)
                members.filter { it != self }.forEach { member ->
                    val copy = msg.copyForHolder().apply { read = false }
                    append(member, key, copy)
                }
            } else {
                val peer = receiver ?: return null
                msg.userID = peer
                msg.groupID = null
                msg.seq = nextSeq("c2c:" + listOf(self, peer).sorted().joinToString("|"))
                append(self, c2cId(peer), msg)
                if (peer == self) return@synchronized
                val copy = msg.copyForHolder().apply { userID = self; read = false }
                append(peer, c2cId(self), copy)
            }
        }
        // A message to oneself is the only one the sender's own listeners hear of.
        if (receiver == self && groupID.isNullOrEmpty()) delivered.add(msg)
        delivered.forEach { m -> msgListeners.forEach { it.onRecvNewMessage(m) } }
        notifyConversations(self, listOf(convIdOf(msg)))
        return msg.msgID
    }

    /** Keeps [msg], refused by the cloud, in the sender's box only, marked as failed, as the SDK keeps failed messages. */
    fun failed(msg: V2TIMMessage, receiver: String) {
        val self = loginUser ?: return
        synchronized(lock) {
            msg.msgID = msg.msgID.ifEmpty { "${self}-${System.currentTimeMillis()}-${random.incrementAndGet()}" }
            msg.sender = self
            msg.userID = receiver
            msg.timestamp = now()
            msg.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL
            msg.read = true
            box(self).getOrPut(c2cId(receiver)) { mutableListOf() }.add(msg)
        }
        notifyConversations(self, listOf(c2cId(receiver)))
    }

    /** Stores [msg] as received by [owner] from [sender] without sending it anywhere. */
    fun insert(owner: String, msg: V2TIMMessage, peer: String?, groupID: String?, sender: String?): String {
        synchronized(lock) {
            msg.msgID = msg.msgID.ifEmpty { "local-${System.currentTimeMillis()}-${random.incrementAndGet()}" }
            msg.sender = sender ?: owner
            if (msg.nickName == null) msg.nickName = users[msg.sender]?.nickName
            if (msg.faceUrl == null) msg.faceUrl = users[msg.sender]?.faceUrl
            msg.timestamp = now()
            msg.status = V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_IMPORTED
            msg.read = msg.sender == owner
            val key = if (!groupID.isNullOrEmpty()) {
                msg.groupID = groupID; msg.userID = null
                groupId(groupID)
            } else {
                msg.userID = peer; msg.groupID = null
                c2cId(peer ?: "")
            }
            msg.seq = nextSeq("$owner#$key")
            append(owner, key, msg)
        }
        if (owner == loginUser) notifyConversations(owner, listOf(convIdOf(msg)))
        return msg.msgID
    }

    private fun nextSeq(key: String): Long {
        val next = (seqs[key] ?: 0L) + 1
        seqs[key] = next
        return next
    }

    private fun append(owner: String, convID: String, msg: V2TIMMessage) {
        box(owner).getOrPut(convID) { mutableListOf() }.add(msg)
        // Another user logged in here receives the copy at once.
        if (owner == loginUser && owner != msg.sender) pendingDelivery.add(msg)
    }

    private val pendingDelivery = mutableListOf<V2TIMMessage>()

    /** Forgets every message, group, user and setting, as a new cloud would; the registered listeners stay. */
    fun reset() = synchronized(lock) {
        listOf(boxes, seqs, groupTypes, groupNames, groupMembers, users, settings).forEach { it.clear() }
        pendingDelivery.clear()
    }

    /** Delivers copies that reached the logged-in user's box; runs outside the store lock. */
    fun flushDelivery() {
        val list = synchronized(lock) { pendingDelivery.toList().also { pendingDelivery.clear() } }
        list.forEach { m -> msgListeners.forEach { it.onRecvNewMessage(m) } }
    }

    fun convIdOf(msg: V2TIMMessage): String =
        if (!msg.groupID.isNullOrEmpty()) groupId(msg.groupID!!) else c2cId(msg.userID ?: "")

    fun messages(owner: String, convID: String): List<V2TIMMessage> = synchronized(lock) {
        boxes[owner]?.get(convID)?.toList().orEmpty()
    }

    fun history(owner: String, option: V2TIMMessageListGetOption): List<V2TIMMessage> {
        val convID = if (!option.groupID.isNullOrEmpty()) groupId(option.groupID!!) else c2cId(option.userID ?: "")
        var all = messages(owner, convID).filter { it.status != V2TIMMessage.V2TIM_MSG_STATUS_HAS_DELETED }
        option.messageTypeList?.takeIf { it.isNotEmpty() }?.let { types -> all = all.filter { it.elemType in types } }
        if (option.getTimePeriod > 0) {
            all = all.filter { it.timestamp >= option.getTimeBegin && it.timestamp <= option.getTimeBegin + option.getTimePeriod }
        }
        val older = option.getType == V2TIMMessageListGetOption.V2TIM_GET_CLOUD_OLDER_MSG ||
            option.getType == V2TIMMessageListGetOption.V2TIM_GET_LOCAL_OLDER_MSG
        val anchor = option.lastMsg
        val count = if (option.count <= 0) all.size else option.count
        return if (older) {
            val upTo = when {
                anchor != null -> all.indexOfFirst { it.msgID == anchor.msgID }.let { if (it < 0) all.count { m -> m.seq < anchor.seq } else it }
                option.lastMsgSeq > 0 -> all.count { it.seq <= option.lastMsgSeq }
                else -> all.size
            }
            all.subList(0, upTo).asReversed().take(count)
        } else {
            val from = when {
                anchor != null -> all.indexOfFirst { it.msgID == anchor.msgID }.let { if (it < 0) all.count { m -> m.seq <= anchor.seq } else it + 1 }
                option.lastMsgSeq > 0 -> all.count { it.seq < option.lastMsgSeq }
                else -> 0
            }
            all.drop(from).take(count)
        }
    }

    fun find(owner: String, ids: List<String>): List<V2TIMMessage> = synchronized(lock) {
        val set = ids.toSet()
        boxes[owner]?.values?.flatten()?.filter { it.msgID in set }.orEmpty()
    }

    /** Applies [change] to every stored copy of the message [msgID]; returns the owners touched. */
    fun updateAll(msgID: String, change: (V2TIMMessage) -> Unit): Set<String> = synchronized(lock) {
        val owners = mutableSetOf<String>()
        boxes.forEach { (owner, convs) ->
            convs.values.forEach { list -> list.filter { it.msgID == msgID }.forEach { change(it); owners.add(owner) } }
        }
        owners
    }

    fun delete(owner: String, ids: Set<String>) {
        val touched = synchronized(lock) {
            val touched = mutableListOf<String>()
            boxes[owner]?.forEach { (convID, list) -> if (list.removeAll { it.msgID in ids }) touched.add(convID) }
            touched
        }
        notifyConversations(owner, touched)
    }

    fun clear(owner: String, convID: String) {
        synchronized(lock) { boxes[owner]?.get(convID)?.clear() }
        notifyConversations(owner, listOf(convID))
    }

    fun removeConversation(owner: String, convID: String) {
        synchronized(lock) {
            boxes[owner]?.remove(convID)
            settings.remove("$owner|$convID")
        }
        convListeners.forEach { it.onConversationDeleted(listOf(convID)) }
        notifyConversations(owner, emptyList())
    }

    fun markRead(owner: String, convID: String) {
        synchronized(lock) { boxes[owner]?.get(convID)?.forEach { it.read = true } }
        notifyConversations(owner, listOf(convID))
    }

    fun markAllRead(owner: String) {
        val ids = synchronized(lock) {
            boxes[owner]?.values?.forEach { list -> list.forEach { it.read = true } }
            boxes[owner]?.keys?.toList().orEmpty()
        }
        notifyConversations(owner, ids)
    }

    fun setPinned(owner: String, convID: String, pinned: Boolean) {
        synchronized(lock) { setting(owner, convID).apply { this.pinned = pinned; pinTime = System.currentTimeMillis() } }
        notifyConversations(owner, listOf(convID))
    }

    fun setRecvOpt(owner: String, convID: String, opt: Int) {
        synchronized(lock) { setting(owner, convID).recvOpt = opt }
        notifyConversations(owner, listOf(convID))
    }

    fun recvOpt(owner: String, convID: String): Int = synchronized(lock) { settings["$owner|$convID"]?.recvOpt ?: 0 }

    fun setDraft(owner: String, convID: String, draft: String?) {
        synchronized(lock) {
            setting(owner, convID).apply { this.draft = draft; draftTime = if (draft.isNullOrEmpty()) 0 else now() }
            box(owner).getOrPut(convID) { mutableListOf() }
        }
        notifyConversations(owner, listOf(convID))
    }

    fun conversation(owner: String, convID: String): V2TIMConversation? = synchronized(lock) {
        val list = boxes[owner]?.get(convID) ?: return@synchronized null
        build(owner, convID, list)
    }

    fun conversations(owner: String): List<V2TIMConversation> = synchronized(lock) {
        // A conversation holding only messages that leave the list alone (the server's notices) is not listed.
        boxes[owner].orEmpty().filter { (_, list) -> list.isEmpty() || !list.all { it.isExcludedFromLastMessage } }.map { (convID, list) -> build(owner, convID, list) }
            .sortedWith(compareByDescending<V2TIMConversation> { it.isPinned }.thenByDescending { it.orderKey })
    }

    fun totalUnread(owner: String): Long = conversations(owner).filter { it.recvOpt == 0 }.sumOf { it.unreadCount.toLong() }

    private fun build(owner: String, convID: String, list: List<V2TIMMessage>): V2TIMConversation {
        val s = settings["$owner|$convID"]
        val isGroup = convID.startsWith("group_")
        val target = convID.substringAfter('_')
        val last = list.lastOrNull { it.status != V2TIMMessage.V2TIM_MSG_STATUS_HAS_DELETED && !it.isExcludedFromLastMessage }
        val unread = list.filter { !it.isRead && it.sender != owner && !it.isExcludedFromUnreadCount }
        val atInfo = if (isGroup) unread.mapNotNull { m ->
            val atMe = owner in m.groupAtUserList
            val atAll = AT_ALL in m.groupAtUserList
            if (!atMe && !atAll) null else V2TIMGroupAtInfo().apply {
                seq = m.seq
                atType = when {
                    atMe && atAll -> V2TIMGroupAtInfo.TIM_AT_ALL_AT_ME
                    atAll -> V2TIMGroupAtInfo.TIM_AT_ALL
                    else -> V2TIMGroupAtInfo.TIM_AT_ME
                }
            }
        } else emptyList()
        val peer = if (isGroup) null else users[target]
        val lastTime = maxOf(last?.timestamp ?: 0, s?.draftTime ?: 0)
        return V2TIMConversation().also { c ->
            c.conversationID = convID
            c.type = if (isGroup) V2TIMConversation.V2TIM_GROUP else V2TIMConversation.V2TIM_C2C
            c.userID = if (isGroup) null else target
            c.groupID = if (isGroup) target else null
            c.groupType = if (isGroup) groupTypes[target] ?: "Public" else null
            c.showName = if (isGroup) groupNames[target] ?: target else peer?.nickName
                ?: list.lastOrNull { it.sender == target }?.nickName ?: target
            c.faceUrl = if (isGroup) null else peer?.faceUrl ?: list.lastOrNull { it.sender == target }?.faceUrl
            c.unreadCount = unread.size
            c.lastMessage = last
            c.draftText = s?.draft
            c.draftTimestamp = s?.draftTime ?: 0
            c.pinned = s?.pinned == true
            c.recvOpt = s?.recvOpt ?: 0
            c.groupAtInfoList = atInfo
            c.orderKey = lastTime
        }
    }

    /** Tells the conversation listeners of the logged-in user about changed conversations. */
    fun notifyConversations(owner: String, convIDs: List<String>) {
        flushDelivery()
        if (owner != loginUser || convListeners.isEmpty()) return
        val changed = convIDs.distinct().mapNotNull { conversation(owner, it) }
        if (changed.isNotEmpty()) convListeners.forEach { it.onConversationChanged(changed) }
        val total = totalUnread(owner)
        convListeners.forEach { it.onTotalUnreadMessageCountChanged(total) }
    }
}
