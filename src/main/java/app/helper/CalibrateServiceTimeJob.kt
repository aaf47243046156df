/*
 * Measures how far the server clock is from the device clock, then stores, reports and applies
 * that gap; a failed fetch changes nothing.
 */
package app.helper

import app.common.flow.ApiResult
import app.log.LogHelper
import net.NetData

/**
 * 校准服务器时间
 */
class CalibrateServiceTimeJob {
    suspend fun run() {
        val r = NetData.fetchBalance()
        if (r is ApiResult.Failure) return

        val localNow = (System.currentTimeMillis() / 1000).toDouble()
        val serviceNowSeconds = ((r as ApiResult.Success<*>).data as Number).toDouble()
        // Positive when the server is ahead, so server 1000 and local 990 give a span of 10.
        val span = serviceNowSeconds - localNow
        LogHelper.logInfo("AppInitHelper", "span：$span")
        SpHelper.setServerTimeSpan(span)

        // 上报服务器时间、本地时间、时间差
        EventReporter.reportClientServerTimeInfo(serviceNowSeconds, localNow, span)

        TimeFormatHelper.setTimeOffset(span)
    }
}
