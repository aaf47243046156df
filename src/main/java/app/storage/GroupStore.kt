/*
 * Stores chat group records through RoomDbHelper. Deletes and saves are handed to
 * RoomDbHelper.runAsync and run under this object's lock, while getGroupsByIds reads under the
 * same lock in the caller's coroutine.
 */
package app.storage

import app.chat.entity.ConvGroupInfo
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

object GroupStore {

    private val lock = ReentrantLock()

    /**
     * 删除指定群组
     */
    fun deleteGroupAsync(groupId: String) {
        RoomDbHelper.runAsync { deleteGroupLocked(groupId) }
    }

    /**
     * 删除指定群组
     */
    private fun deleteGroupLocked(groupId: String) {
        lock.withLock {
            RoomDbHelper.deleteGroup(groupId)
        }
    }

    /**
     * 查询多个群聊
     * @param ids 群聊ID集合
     * @return List<ConvGroupInfo> 群聊列表
     */
    suspend fun getGroupsByIds(ids: List<String>): List<ConvGroupInfo> {
        lock.withLock {
            return RoomDbHelper.getGroupsByIds(ids)
        }
    }

    /**
     * 插入或更新群聊
     */
    fun saveGroupsAsync(groups: List<ConvGroupInfo>?) {
        // A null list is passed on as is; how updateGroups treats it is up to RoomDbHelper.
        RoomDbHelper.runAsync { saveGroupsLocked(groups) }
    }

    private fun saveGroupsLocked(groups: List<ConvGroupInfo>?) {
        lock.withLock {
            RoomDbHelper.updateGroups(groups)
        }
    }
}
