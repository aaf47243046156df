/*
 * Handles one connectivity status: it logs it, drops the first status through the shared skip
 * flag, and refreshes the lottery entrance only when connected.
 */
package com.solvotec.room.core

import app.log.LogHelper
import kotlin.jvm.internal.Ref

class NetworkStatusCollector(
    private val skipFirst: Ref.BooleanRef,
    private val presenter: RoomCorePresenter,
) {

    suspend operator fun invoke(connected: Boolean) {
        LogHelper.logInfo(
            "RoomCorePresenter",
            "initGameEntrance networkConnectStatus connected:$connected"
        )
        // The same flag object is passed to every collector, so only the very first status is
        // skipped.
        if (skipFirst.element) {
            skipFirst.element = false
            return
        }
        if (!connected) {
            return
        }
        // 网络重连后触发刷新
        presenter.refreshLotteryEntrance(null)
    }
}
