/*
 * Caches user aliases in a synchronized in-memory map mirrored to the Room store. Writers update
 * the map first and then pass the change to RoomDbHelper, so getAlias and getAliases answer from
 * memory without touching the database. The cache starts empty and is bulk-loaded from the store
 * by loadAliasMap or initLocalAliasMap.
 */
package app.storage

import app.helper.AppScopeHelper
import app.model.UserAliasInfo
import java.util.Collections
import java.util.LinkedHashMap

/**
 * 用户备注信息管理类
 * 用于管理用户的自定义昵称（备注）
 */
object UserAliasHelper {

    private val aliasMap: MutableMap<String, String> = Collections.synchronizedMap(mutableMapOf())

    /**
     * 清除所有自定义昵称信息
     */
    fun clearAliases() {
        aliasMap.clear()
        RoomDbHelper.clearAliasesAsync()
    }

    /**
     * 移除单个用户的备注信息
     * @param userId 用户ID
     */
    fun removeAlias(userId: String) {
        removeAliases(listOf(userId))
    }

    fun removeAliases(userIds: List<String>) {
        userIds.forEach { userId ->
            aliasMap.remove(userId)
        }
        RoomDbHelper.deleteUserAliasesAsync(userIds)
    }

    /**
     * 获取指定用户的自定义昵称
     * @param userId 用户ID
     * @return 自定义昵称，未找到返回null
     */
    fun getAlias(userId: String?): String? {
        // A null or empty id returns null without a map lookup.
        return if (userId.isNullOrEmpty()) null else aliasMap[userId]
    }

    /**
     * 批量获取用户自定义昵称
     * @param userIds 用户ID列表
     * @return 包含用户ID和对应昵称的Map，列表为空时返回null
     */
    fun getAliases(userIds: List<String>): Map<String, String>? {
        if (userIds.isEmpty()) {
            return null
        }

        // 使用LinkedHashMap保持插入顺序
        val aliases = LinkedHashMap<String, String>()
        // For ids [a, b] where only a has the alias Ann, the result is {a=Ann, b=""}; a repeated
        // id keeps its first position.
        userIds.forEach { userId ->
            // 未找到备注时使用空字符串
            aliases[userId] = aliasMap[userId] ?: ""
        }
        return aliases
    }

    /**
     * 从本地数据库加载昵称映射到内存
     * @return 更新后的昵称映射
     */
    fun loadAliasMap(): Map<String, String> {
        val localAliases = RoomDbHelper.getAllAliases()
        // The map is cleared before it is refilled, so readers in between can see it empty or
        // partly filled; the returned value is the live cache itself, not a copy.
        aliasMap.clear()
        localAliases.forEach { alias ->
            val identity = alias.identityValue
            val aliasName = alias.aliasValue
            aliasMap[identity] = aliasName
        }
        return aliasMap
    }

    /**
     * 初始化本地昵称映射
     * 在协程中加载所有用户备注到内存
     */
    fun initLocalAliasMap() {
        // Does the same reload as loadAliasMap, but inside AppScopeHelper.launch and with nothing
        // returned.
        AppScopeHelper.launch {
            val localAliases = RoomDbHelper.getAllAliases()
            aliasMap.clear()
            localAliases.forEach {
                aliasMap[it.identityValue] = it.aliasValue
            }
        }
    }

    /**
     * 设置自定义昵称
     * @param userId 用户ID
     * @param nickname 自定义昵称
     */
    fun setAlias(userId: String, nickname: String) {
        aliasMap[userId] = nickname
        RoomDbHelper.saveUserAlias(userId, nickname)
    }

    fun saveAliases(aliasesInfo: List<UserAliasInfo>) {
        aliasesInfo.forEach {
            aliasMap[it.identityValue] = it.aliasValue
        }
        RoomDbHelper.saveUserAliases(aliasesInfo)
    }
}
