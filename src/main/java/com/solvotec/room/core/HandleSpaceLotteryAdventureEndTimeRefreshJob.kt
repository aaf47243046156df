/*
 * Logs, waits endTime plus 2000 ms, logs again, then asks the presenter to refresh the lottery
 * entrance with null. endTime is used as a delay length, so an endTime of 5000 waits 7 seconds.
 */
package com.solvotec.room.core

import app.log.LogHelper
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

/*活动结束后刷新抽奖入口的Job*/
internal class HandleSpaceLotteryAdventureEndTimeRefreshJob(
    private val endTime: Long,
    private val presenter: RoomCorePresenter
) {

    suspend fun run() {
        LogHelper.logInfo("RoomCorePresenter", "start refreshLotteryEntrance on SpaceLotteryAdventureEndTime job $endTime")
        delay((endTime + 2000).milliseconds)
        LogHelper.logInfo("RoomCorePresenter", "refreshLotteryEntrance on SpaceLotteryAdventureEndTime")
        presenter.refreshLotteryEntrance(null)
    }
}
