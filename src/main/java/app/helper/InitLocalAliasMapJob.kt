/*
 * Calls the cache release step as a plain, non-suspending function; any error is logged and
 * returned as a failed Result.
 */
package app.helper

import app.log.LogHelper

/**
 * 初始化本地别名映射
 */
class InitLocalAliasMapJob {
    fun run(): Result<Unit> {
        return runCatching {
            AppInitHelper.callReleaseCache()
        }.also { e ->
            e.exceptionOrNull()?.let {
                LogHelper.logError("AppInitHelper", "initLocalAliasMap error $it")
            }
        }
    }
}
