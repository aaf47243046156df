/*
 * Checks the work order setup by reloading the app config; errors are not caught here.
 */
package app.helper

/**
 * 检测工单配置
 */
class CheckWorkOrderConfigJob {
    suspend fun run() {
        AppInitHelper.callInitAppConfig()
    }
}
