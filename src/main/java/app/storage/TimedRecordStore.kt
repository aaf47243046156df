/*
 * Keeps one timestamp per user as a UserRelatedBehavior row. insertRecordAsync saves the current
 * time in seconds under this object's lock via RoomDbHelper.runAsync, and getRecordCount reads it
 * back synchronously under the same lock.
 */
package app.storage

import app.chat.entity.UserRelatedBehavior
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * 时间记录工具类
 */
object TimedRecordStore {

    private val lock = ReentrantLock()


    /**
     * 清除所有记录数据
     */
    fun clearAllRecordsAsync() {
        RoomDbHelper.runAsync { clearAllRecordsLocked() }
    }

    private fun clearAllRecordsLocked() {
        lock.withLock {
            RoomDbHelper.clearLoveManorDecorates()
        }
    }

    /**
     * 获取指定用户记录的时间（秒）
     *
     * @return Int 记录的时间，未找到时为0
     */
    fun getRecordCount(id: String): Int {
        lock.withLock {
            // Returns the stored seconds value itself, or 0 when no row exists for the id.
            return RoomDbHelper.getUserRelatedBehavior(id)?.closeRiskBehaviorTime
                ?: 0
        }
    }

    /**
     * 以当前时间（秒）插入新的记录
     */
    fun insertRecordAsync(userId: String) {
        RoomDbHelper.runAsync { insertRecordLocked(userId) }
    }

    private fun insertRecordLocked(userId: String) {
        lock.withLock {
            // Milliseconds divided by 1000 give epoch seconds; for example, 1700000000123 ms
            // becomes 1700000000, which still fits in an Int.
            val userRelatedBehavior = UserRelatedBehavior(
                identity = userId,
                closeRiskBehaviorTime = (System.currentTimeMillis() / 1000).toInt()
            )
            RoomDbHelper.saveUserRelatedBehavior(userRelatedBehavior)
        }
    }
}
