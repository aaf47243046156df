// Stand-in for the IM cloud's server-side calls: the app server's stand-in keeps groups and users in step with the local relay.
package com.tencent.imsdk.v2

/** What the app's server asks of the IM cloud: group members, user profiles, and who has written to whom. */
object LocalImServer {

    /** Whether the first user has blocked the second; the app's server sets it from its blacklists. */
    @Volatile
    var blocks: (owner: String, sender: String) -> Boolean = { _, _ -> false }

    /** Makes [groupID] a group of [type] named [name] whose members are exactly [members]. */
    fun syncGroup(groupID: String, type: String, name: String?, members: Collection<String>) {
        LocalIm.ensureGroup(groupID, type, name, null)
        LocalIm.setMembers(groupID, members)
    }

    /** Empties the cloud: a new app server starts with no messages, groups or users here either. */
    fun reset() = LocalIm.reset()

    /** Takes [member] out of [groupID]; the member's listeners hear of it when that member is logged in here. */
    fun removeMember(groupID: String, member: String) {
        if (LocalIm.leaveGroup(groupID, member) && member == LocalIm.loginUser) {
            LocalIm.groupListeners.forEach { it.onQuitFromGroup(groupID) }
        }
    }

    /** Dismisses [groupID]: every member leaves; a logged-in member's listeners are told. */
    fun dismissGroup(groupID: String) {
        val wasMember = LocalIm.loginUser?.let { it in LocalIm.membersOf(groupID) } == true
        LocalIm.setMembers(groupID, emptyList())
        if (wasMember) LocalIm.groupListeners.forEach { it.onGroupDismissed(groupID, null) }
    }

    /** Posts a custom message from [sender] into [groupID]: every member's box keeps it, as the cloud delivers a server's message. */
    fun postToGroup(groupID: String, sender: String, data: ByteArray) {
        LocalIm.membersOf(groupID).forEach { member ->
            LocalIm.insert(member, V2TIMManager.getMessageManager().createCustomMessage(data), null, groupID, sender)
        }
    }

    /** Posts a custom one-to-one message from [sender] to [receiver], kept in both boxes, as the cloud delivers a server's message. */
    fun postToUser(sender: String, receiver: String, data: ByteArray) {
        LocalIm.insert(receiver, V2TIMManager.getMessageManager().createCustomMessage(data), sender, null, sender)
        LocalIm.insert(sender, V2TIMManager.getMessageManager().createCustomMessage(data), receiver, null, sender)
    }

    /**
     * The app server's notice to [receiver] from its official account 7777: kept in the receiver's box (the app reads the
     * ones it missed from there) and delivered, but sent as the server sends its notices, leaving the conversation list alone.
     */
    fun notice(receiver: String, data: ByteArray) = LocalIm.insert(receiver, V2TIMManager.getMessageManager().createCustomMessage(data)
        .apply { isExcludedFromLastMessage = true; isExcludedFromUnreadCount = true }, "7777", null, "7777")

    /** The profile the relay shows for [userID] (name and face of its messages). */
    fun putUser(userID: String, nickName: String?, faceUrl: String?) =
        LocalIm.putUser(V2TIMUserFullInfo().apply { this.userID = userID; this.nickName = nickName; this.faceUrl = faceUrl })

    /** The users [owner] has sent a one-to-one message to. */
    fun wroteTo(owner: String): Set<String> = LocalIm.c2cPeers(owner, sent = true)

    /** The users who have sent [owner] a one-to-one message. */
    fun wroteBy(owner: String): Set<String> = LocalIm.c2cPeers(owner, sent = false)

    /**
     * The custom messages of [groupID] that the boxes of [holders] keep, oldest first, each once: a sent message by its id,
     * a server's message (a copy inserted for each member) by its sender, time and data.
     */
    fun groupMessages(groupID: String, holders: Collection<String>): List<V2TIMMessage> =
        holders.flatMap { LocalIm.messages(it, LocalIm.groupId(groupID)) }
            .filter { it.status != V2TIMMessage.V2TIM_MSG_STATUS_HAS_DELETED && it.customElem?.data != null }
            .distinctBy { if (it.status == V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_IMPORTED) "${it.sender}|${it.timestamp}|${String(it.customElem.data)}" else it.msgID }
            .sortedWith(compareBy({ it.timestamp }, { it.seq }))
}
