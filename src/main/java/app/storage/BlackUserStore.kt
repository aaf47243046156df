/*
 * Keeps the blacklist in the Room store behind RoomDbHelper. Each write is wrapped in a lambda
 * handed to RoomDbHelper.runAsync, and the private *Locked helper run there takes this object's
 * one lock. hasBlackUserName instead runs on the caller's thread under that lock, and
 * getBlackUserIds reads without it.
 */
package app.storage

import app.chat.entity.BlackUser
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * 黑名单用户管理类
 * 提供对黑名单用户的增删改查操作
 */
object BlackUserStore {
    /**
     * Taken by every *Locked helper and by hasBlackUserName; being reentrant, a thread that holds
     * it can take it again without deadlock.
     */
    private val lock = ReentrantLock()

    /**
     * 保存单个黑名单用户
     */
    fun saveBlackUser(blackUser: BlackUser) {
        RoomDbHelper.runAsync { saveBlackUserLocked(blackUser) }
    }

    private fun saveBlackUserLocked(blackUser: BlackUser) {
        lock.withLock {
            RoomDbHelper.addBlackUser(blackUser)
        }
    }

    /**
     * 保存黑名单用户列表
     */
    fun saveBlackUsers(blackUsers: List<BlackUser>) {
        RoomDbHelper.runAsync { saveBlackUsersLocked(blackUsers) }
    }

    private fun saveBlackUsersLocked(blackUsers: List<BlackUser>) {
        lock.withLock {
            // The whole list is saved under one lock hold, so no other locked call here runs
            // between its rows; an empty list saves nothing.
            blackUsers.forEach { RoomDbHelper.addBlackUser(it) }
        }
    }

    fun clearBlackUsers() {
        RoomDbHelper.runAsync { clearBlackUsersLocked() }
    }

    private fun clearBlackUsersLocked() {
        lock.withLock {
            RoomDbHelper.clearBlackUsers()
        }
    }

    suspend fun getBlackUserIds(): List<String> {
        return RoomDbHelper.getAllBlackUserIds().orEmpty()
    }

    /**
     * 检查用户是否在黑名单列表中
     * @param userId 要检查的用户ID
     * @return true=在黑名单中
     */
    fun hasBlackUserName(userId: String): Boolean {
        lock.withLock {
            val blackUser = RoomDbHelper.getBlackUser(userId)
            return !blackUser?.identity.isNullOrEmpty()
        }
    }

    /**
     * 从黑名单中删除指定用户
     */
    fun deleteBlackUser(userId: String) {
        RoomDbHelper.runAsync { deleteBlackUserLocked(userId) }
    }

    private fun deleteBlackUserLocked(userId: String) {
        lock.withLock {
            RoomDbHelper.deleteBlackUser(userId)
        }
    }
}
