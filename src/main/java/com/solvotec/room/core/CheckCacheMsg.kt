/*
 * Drains the presenter's cached-message queue and parses each drained message, logging and
 * skipping any that throw.
 */
package com.solvotec.room.core

import app.log.LogHelper
import app.room.RoomCacheMsg
import app.room.RoomParsedMsg

internal suspend fun checkCacheMsg(presenter: RoomCorePresenter): List<RoomParsedMsg> {
    val msgList = arrayListOf<RoomCacheMsg>()
    while (true) {
        // The loop ends only when peek finds the queue empty; a null poll just loops again.
        presenter.mCacheMsgQueue.peek() ?: break
        presenter.mCacheMsgQueue.poll()?.let {
            msgList.add(it)
        }
    }
    val result = arrayListOf<RoomParsedMsg?>()
    msgList.forEach { cacheMsg ->
        try {
            val parsedMsg = presenter.parseCacheMsg(cacheMsg)
            result.add(parsedMsg)
        } catch (t: Throwable) {
            LogHelper.instance.logInfo("RoomCorePresenter", "parseCacheMsgResult error ${t.message}")
        }
    }
    // Null parse results are dropped, so the returned list can be shorter than the drained one.
    return result.filterNotNull()
}
