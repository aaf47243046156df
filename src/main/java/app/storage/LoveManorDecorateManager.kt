/*
 * Guards RoomDbHelper's DressDecorateInfo records with a private ReentrantLock, in the same
 * pattern as DecorateManager. Saves, removals and time updates are passed to RoomDbHelper.execute
 * and lock inside that block. Lookups by id, by path and for the full list lock on the calling
 * thread and return RoomDbHelper's result.
 */
package app.storage

import app.chat.entity.DressDecorateInfo
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

object LoveManorDecorateManager {

    /**
     * Used only by this object, so dress writes can overlap with DecorateManager's decoration
     * writes.
     */
    private val lock = ReentrantLock()

    private fun saveLoveManorLocked(loveManorDecorateInfo: DressDecorateInfo) {
        lock.withLock {
            RoomDbHelper.saveLoveManorDecorate(loveManorDecorateInfo)
        }
    }

    private fun removeLoveManorLocked(decorateId: Int) {
        lock.withLock {
            RoomDbHelper.deleteLoveManorDecorate(decorateId)
        }
    }

    private fun updateLoveManorTimeLocked(decorateId: Int, updateTime: Long) {
        lock.withLock {
            RoomDbHelper.updateLoveManorDecorateTime(decorateId, updateTime)
        }
    }

    /**
     * 保存装扮信息
     */
    fun saveLoveManor(loveManorDecorateInfo: DressDecorateInfo) {
        // The lock is held only around the database call, not while the block waits in execute.
        RoomDbHelper.execute {
            saveLoveManorLocked(loveManorDecorateInfo)
        }
    }

    /**
     * 移除装扮
     */
    fun removeLoveManor(decorateId: Int) {
        RoomDbHelper.execute {
            removeLoveManorLocked(decorateId)
        }
    }

    /**
     * 获取装扮信息
     */
    fun getLoveManor(decorateId: Int) = lock.withLock {
        RoomDbHelper.getLoveManorDecorate(decorateId)
    }

    /**
     * 获取装扮信息
     */
    fun getLoveManorByPath(path: String) = lock.withLock {
        RoomDbHelper.getLoveManorDecorateByPath(path)
    }

    /**
     * 获取所有的装扮信息
     */
    fun getAllLoveManors() = lock.withLock {
        // Blocks the caller until no write holds the lock.
        RoomDbHelper.getAllLoveManorDecorates()
    }

    /**
     * 更新装扮时间
     */
    fun updateLoveManorTime(decorateId: Int, updateTime: Long) {
        RoomDbHelper.execute {
            updateLoveManorTimeLocked(decorateId, updateTime)
        }
    }

}
