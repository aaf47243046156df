/*
 * Keeps an in-memory set of blocked user ids mirrored to BlackUserStore, where each change updates
 * the set first and then the store. Lookups read only the set, so entries already stored show up
 * there only after init has reloaded them on the common dispatcher.
 */
package app.helper

import app.chat.entity.BlackUser
import app.storage.BlackUserStore
import kotlinx.coroutines.withContext

object BlackListHelper {

    @JvmStatic
    val instance: BlackListHelper get() = this

    private val blackUserIds = mutableSetOf<String>()

    /**
     * Replaces the whole set; duplicate ids collapse in the set, though every entry, duplicates
     * included, is passed to the store.
     */
    fun setBlackList(blackIdList: List<String>) {
        with(blackUserIds) {
            clear()
            addAll(blackIdList)
        }
        BlackUserStore.saveBlackUsers(blackIdList.map {
            BlackUser(it)
        })
    }

    // The ids blocked now, as loaded or last set.
    fun getBlackListCache(): Set<String> = blackUserIds.toSet()

    fun clear() {
        blackUserIds.clear()
        BlackUserStore.clearBlackUsers()
    }

    fun isBlocked(id: String?): Boolean {
        // A null id counts as not blocked.
        if (id == null) {
            return false
        }

        return blackUserIds.contains(id)
    }

    fun block(userId: String) {
        blackUserIds.add(userId)
        BlackUserStore.saveBlackUser(BlackUser(userId))
    }

    fun unblock(userId: String) {
        blackUserIds.remove(userId)
        BlackUserStore.deleteBlackUser(userId)
    }

    fun setBlocked(userId: String, isBlock: Boolean) {
        if (isBlock) block(userId) else unblock(userId)
    }

    // Reloads the in-memory set from the stored black list.
    suspend fun init() = withContext(AppScopeHelper.commonDispatcher) {
        val blackIds = BlackUserStore.getBlackUserIds()
        blackUserIds.clear()
        // A null result from the store leaves the set empty.
        blackUserIds.addAll(blackIds ?: emptyList())
    }
}
