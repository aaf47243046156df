/*
 * Loads the app config; any thrown error is logged and returned as a failed Result instead of
 * rethrown.
 */
package app.helper

import app.log.LogHelper

/**
 * 拉取 App 配置
 */
class InitAppConfigJob {
    suspend fun run(): Result<Unit> {
        return runCatching {
            AppInitHelper.callInitAppConfig()
        }.also { e ->
            e.exceptionOrNull()?.let {
                LogHelper.logError("AppInitHelper", "initAppConfig error $it")
            }
        }
    }
}
