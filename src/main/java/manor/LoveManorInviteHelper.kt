package manor

import java.util.concurrent.ConcurrentHashMap

/**
 * The love manor invites the user has sent, by the invited user's identity, as the relation pages
 * learn of them: checkInvite gives the pending invite id, or null when there is none.
 */
object LoveManorInviteHelper {
    private val invites = ConcurrentHashMap<String, String>()

    @JvmStatic
    fun checkInvite(identity: String?): String? = identity?.let { invites[it] }

    @JvmStatic
    fun putInvite(identity: String, inviteId: String) {
        invites[identity] = inviteId
    }

    @JvmStatic
    fun removeInvite(identity: String?) {
        identity?.let { invites.remove(it) }
    }

    @JvmStatic
    fun clear() = invites.clear()
}
