/*
 * Stores chat users through RoomDbHelper behind one ReentrantLock. Saves and the clear are handed
 * to RoomDbHelper.runAsync, whose lambda calls a private *Locked helper that takes the lock.
 * deleteConversation, getUser and getUsers instead run on the caller's thread under the same lock,
 * so they wait while a write holds it.
 */
package app.storage

import app.chat.entity.ConvUserInfo
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * 用户数据仓库类
 * 提供用户数据的增删改查等核心功能，支持会话管理和用户信息维护
 */
object UserRepository {

    private val lock = ReentrantLock()

    /**
     * 插入或更新用户信息（通过RoomDbHelper执行）
     */
    fun saveUserAsync(user: ConvUserInfo?) {
        // A null user is dropped here, before any work is scheduled.
        if (user == null) return
        RoomDbHelper.runAsync { saveUserLocked(user) }
    }

    /**
     * 保存用户信息
     * 线程安全的用户插入/更新实现
     */
    private fun saveUserLocked(user: ConvUserInfo) {
        lock.withLock {
            RoomDbHelper.saveUser(user)
        }
    }

    /**
     * 批量插入或更新用户信息（通过RoomDbHelper执行）
     */
    fun saveUsersAsync(users: List<ConvUserInfo>?) {
        // Unlike saveUserAsync, this does not filter out a null list; it reaches updateUsers as
        // is.
        RoomDbHelper.runAsync { saveUsersLocked(users) }
    }

    /**
     * 清空用户数据库（通过RoomDbHelper执行）
     */
    fun clearAllUsersAsync() {
        RoomDbHelper.runAsync { clearAllUsersLocked() }
    }

    /**
     * 清空用户数据库
     */
    private fun clearAllUsersLocked() {
        lock.withLock {
            RoomDbHelper.clearUsers()
        }
    }

    /**
     * Runs synchronously on the caller's thread and blocks while another locked call holds the
     * lock.
     */
    fun deleteConversation(convId: String) {
        lock.withLock {
            RoomDbHelper.deleteConversation(convId)
        }
    }

    /**
     * 批量插入或更新用户信息
     * 线程安全的多用户批量操作实现
     */
    private fun saveUsersLocked(users: List<ConvUserInfo>?) {
        lock.withLock {
            RoomDbHelper.updateUsers(users)
        }
    }

    /**
     * 查询单个用户
     * @param id 用户ID
     */
    fun getUser(id: String): ConvUserInfo? {
        lock.withLock {
            return RoomDbHelper.getUserById(id)
        }
    }

    /**
     * 查询多个用户
     * @param ids 用户ID集合
     */
    fun getUsers(ids: List<String>): List<ConvUserInfo> {
        lock.withLock {
            return RoomDbHelper.getUsersByIds(ids)
        }
    }


}
