/*
 * Loads the client config; an exception is caught, logged and returned as a failed Result, so
 * callers never see it thrown.
 */
package app.helper

import app.log.LogHelper

/**
 * 拉取 Client 端配置
 */
class InitClientConfigJob {
    suspend fun run(): Result<Unit> {
        return runCatching {
            AppInitHelper.callInitClientConfig()
        }.also { e ->
            e.exceptionOrNull()?.let {
                LogHelper.logError("AppInitHelper", "initClientConfig error $it")
            }
        }
    }
}
