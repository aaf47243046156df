/*
 * Loads the charge config; a thrown error is logged and handed back as a failed Result rather than
 * rethrown.
 */
package app.helper

import app.log.LogHelper

/**
 * 拉取充值配置
 */
class InitChargeConfigJob {
    suspend fun run(): Result<Unit> {
        return runCatching {
            AppInitHelper.callInitChargeConfig()
        }.also { e ->
            e.exceptionOrNull()?.let {
                LogHelper.logError("AppInitHelper", "initChargeConfig error $it")
            }
        }
    }
}
