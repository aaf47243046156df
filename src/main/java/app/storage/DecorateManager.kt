/*
 * Wraps RoomDbHelper's decoration calls behind one ReentrantLock owned by this object. Each write
 * is handed to RoomDbHelper.execute and takes the lock only inside that block. Each read takes the
 * same lock on the caller's thread and returns RoomDbHelper's result directly. Reads and writes
 * therefore never run their database calls at the same time.
 */
package app.storage

import app.chat.entity.DecorateInfo
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

object DecorateManager {
    /**
     * Shared by every read and write here. It is separate from LoveManorDecorateManager's lock, so
     * the two objects do not block each other.
     */
    private val lock = ReentrantLock()

    /**
     * 加锁保存装饰
     */
    private fun saveDecorateLocked(decorateInfo: DecorateInfo) {
        lock.withLock {
            RoomDbHelper.saveDecorate(decorateInfo)
        }
    }

    /**
     * 加锁移除装饰
     */
    private fun removeDecorateLocked(decorateId: Int) {
        lock.withLock {
            RoomDbHelper.deleteDecorate(decorateId)
        }
    }

    /**
     * 加锁更新装饰资源文件名
     */
    private fun updateDecoratePathLocked(decorateId: Int, sourceFileName: String) {
        lock.withLock {
            RoomDbHelper.updateLoveManorDecorateSource(decorateId, sourceFileName)
        }
    }

    /**
     * 加锁更新装饰时间
     */
    private fun updateDecorateTimeLocked(decorateId: Int, updateTime: Long) {
        lock.withLock {
            RoomDbHelper.updateDecorateTime(decorateId, updateTime)
        }
    }

    /**
     * 保存装饰信息
     */
    fun saveDecorate(decorateInfo: DecorateInfo) {
        // The lock is taken inside the execute block, so it is held only while the database call
        // runs.
        RoomDbHelper.execute {
            saveDecorateLocked(decorateInfo)
        }
    }

    /**
     * 移除装饰
     */
    fun removeDecorate(decorateId: Int) {
        RoomDbHelper.execute {
            removeDecorateLocked(decorateId)
        }
    }

    /**
     * 获取装饰信息
     */
    suspend fun getDecorate(decorateId: Int) = lock.withLock {
        // kotlin.concurrent withLock blocks the thread rather than suspending, so the coroutine's
        // thread waits while a write holds the lock.
        RoomDbHelper.getLoveManorPetDecorate(decorateId)
    }

    /**
     * 获取装饰信息
     */
    fun getDecorateByPath(path: String) = lock.withLock {
        RoomDbHelper.getDecorateByPath(path)
    }

    /**
     * 获取所有的装饰信息
     */
    fun getAllDecorates() = lock.withLock {
        RoomDbHelper.getAllDecorates()
    }

    /**
     * 更新装饰资源文件名
     */
    fun updateDecoratePath(decorateId: Int, sourceFileName: String) {
        RoomDbHelper.execute {
            updateDecoratePathLocked(decorateId, sourceFileName)
        }
    }

    /**
     * 更新装饰时间
     */
    fun updateDecorateTime(decorateId: Int, updateTime: Long) {
        // Goes through execute like every other write, and takes the lock inside the block.
        RoomDbHelper.execute {
            updateDecorateTimeLocked(decorateId, updateTime)
        }
    }
}
