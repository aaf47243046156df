/*
 * Loads the room config; any thrown error is logged under the same tag and returned as a failed
 * Result.
 */
package app.helper

import app.log.LogHelper

/**
 * 拉取房间配置
 */
class InitRoomConfigJob {
    suspend fun run(): Result<Unit> {
        return runCatching {
            AppInitHelper.callInitRoomConfig()
        }.also { e ->
            e.exceptionOrNull()?.let {
                LogHelper.logError("AppInitHelper", "initRoomConfig error $it")
            }
        }
    }
}
