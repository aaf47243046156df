/*
 * Fetches the free barrage count from the network and, only on success, stores its countAlias in
 * AppMemoryCache.badgeCount; a failure leaves the badge unchanged.
 */
package com.solvotec.room.core

import app.api.AppMemoryCache
import app.common.flow.ApiResult
import netdata.NetData

internal class CheckFreeBarrageCountJob {
    suspend fun run() {
        val result = NetData.getFreeBarrageCount()
        if (result is ApiResult.Failure) { return }
        result as ApiResult.Success
        val count = result.data.countAlias
        AppMemoryCache.badgeCount = count
    }
}
